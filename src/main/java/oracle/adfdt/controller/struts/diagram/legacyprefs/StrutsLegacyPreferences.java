/*
 * Holds constants only, and the type of each default matters. The Boolean defaults get check boxes
 * in the options panel and are parsed as booleans when legacy properties are converted. The String
 * default of the action prefix gets a text field and is kept as text.
 */
package oracle.adfdt.controller.struts.diagram.legacyprefs;

import oracle.diagram.framework.preference.PreferenceDefinition;

/**
 * The Struts page flow diagram preferences of the legacy preference pages.
 */
public class StrutsLegacyPreferences {
  public static final PreferenceDefinition USE_DATA_PAGE =
    new PreferenceDefinition("struts.useDataPage", Boolean.TRUE);
  public static final PreferenceDefinition PROMPT_ON_DATA_PAGE =
    new PreferenceDefinition("struts.promptOnDataPage", Boolean.TRUE);
  public static final PreferenceDefinition ACTION_AUTO_PREFIX =
    new PreferenceDefinition("struts.actionAutoPrefix", "");
  public static final PreferenceDefinition DROP_PAGE_FORWARD_FROM_NAVIGATOR =
    new PreferenceDefinition("struts.dropPageForwardFromNavigator", Boolean.TRUE);

  /**
   * Private, so the holder is never instantiated.
   */
  private StrutsLegacyPreferences() {
  }
}
