/*
 * Diagram preferences page for ADF Struts. The outer class hands the base options the panel class
 * and the full list of preference definitions it edits. The nested panel adds two check boxes for
 * the data page settings: createComponents builds them and binds each to its preference through a
 * CheckBoxTransfer. layoutOtherComponents then places both boxes on one row after the base
 * components.
 */
package oracle.adfdt.controller.struts.diagram.db.legacyprefs;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;

import oracle.adfdt.controller.struts.diagram.legacyprefs.StrutsDiagramOptions;
import oracle.adfdt.controller.struts.diagram.legacyprefs.StrutsLegacyPreferences;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.modeler.preference.BasePreferences;
import oracle.modeler.preference.ui.transfer.CheckBoxTransfer;

public class ADFStrutsDiagramOptions extends StrutsDiagramOptions {
  public ADFStrutsDiagramOptions(String nodeName) {
    // The last two entries, USE_DATA_PAGE and PROMPT_ON_DATA_PAGE, are the ones the nested panel's
    // check boxes edit.
    super(ADFStrutsDiagramOptionsPanel.class, 
          new PreferenceDefinition[] { BasePreferences.DIAGRAM_SHOW_PAGE_BREAKS, BasePreferences.DIAGRAM_SHOW_GRID,
                                       BasePreferences.DIAGRAM_SNAP_TO_GRID, BasePreferences.DIAGRAM_GRID_SIZE,
                                       BasePreferences.DIAGRAM_MAX_ENTRIES_IN_SHAPE,
                                       BasePreferences.DIAGRAM_MAX_SHAPE_WIDTH, BasePreferences.DIAGRAM_LAYOUT,
                                       BasePreferences.DIAGRAM_PAGE_ORIENTATION, StrutsLegacyPreferences.ACTION_AUTO_PREFIX,
                                       StrutsLegacyPreferences.DROP_PAGE_FORWARD_FROM_NAVIGATOR, StrutsLegacyPreferences.USE_DATA_PAGE,
                                       StrutsLegacyPreferences.PROMPT_ON_DATA_PAGE }, nodeName);
  }

  /**
   *  Slightly modified version of the default Struts panel.
   */
  public static class ADFStrutsDiagramOptionsPanel extends StrutsDiagramOptions.StrutsDiagramOptionsPanel {
    private JCheckBox m_useDataPage;
    private JCheckBox m_promptOnDataPage;

    public ADFStrutsDiagramOptionsPanel() {
      super();
    }


    /**
     * Reads both check box fields, so createComponents must have run first; the base components
     * are laid out before the data page row.
     */
    protected void layoutOtherComponents(Insets i, LayoutBuilder builder) {
      super.layoutOtherComponents(i, builder);

      // Row 1
      Component c = m_useDataPage;
      builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
      builder.add(c, i, 1, false, false); // can't call setHGrow!
      builder.addHGap();

      // Row 1
      c = m_promptOnDataPage;
      builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);
      // Unlike the first add, this one passes true, and nl then closes the row the two boxes
      // share.
      builder.add(c, i, 1, false, true); // can't call setHGrow!
      builder.nl();
    }


    protected void createComponents() {
      super.createComponents();

      m_useDataPage = new JCheckBox();
      m_useDataPage.setName("UseDataPage");
      m_promptOnDataPage = new JCheckBox();
      m_promptOnDataPage.setName("PromptOnDataPage");

      // If the first registration throws, the second is skipped too; failures are only printed and
      // the panel is still built.
      try {
        registerTransfer(new CheckBoxTransfer(StrutsLegacyPreferences.USE_DATA_PAGE, m_useDataPage));
        registerTransfer(new CheckBoxTransfer(StrutsLegacyPreferences.PROMPT_ON_DATA_PAGE, m_promptOnDataPage));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

  }
}
