/*
 * Extends the Struts legacy diagram converter so the stored useDataPage and promptOnDataPage
 * settings map onto their StrutsLegacyPreferences definitions, registered after the base mappings
 * set up by super().
 */
package oracle.adfdt.controller.struts.diagram.db.legacyprefs;

import oracle.adfdt.controller.struts.diagram.legacyprefs.StrutsDiagramConverter;
import oracle.adfdt.controller.struts.diagram.legacyprefs.StrutsLegacyPreferences;

/**
 *  ADF Struts diagram converter.
 */
public class ADFStrutsDiagramConverter extends StrutsDiagramConverter {
  public ADFStrutsDiagramConverter() {
    super();
    registerPropertyMapping("useDataPage", StrutsLegacyPreferences.USE_DATA_PAGE);
    registerPropertyMapping("promptOnDataPage", StrutsLegacyPreferences.PROMPT_ON_DATA_PAGE);
  }
}
