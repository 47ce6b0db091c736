/*
 * Describes one legacy preference page and builds its panel. The options object holds the node
 * name, the edited preferences and a panel class, and createPanel instantiates that class through
 * its public no-argument constructor. The nested panel builds one component per display
 * preference, then the two Struts components, and registers a transfer for each one. loadFrom and
 * storeTo then copy values between the preferences and every registered component, in registration
 * order. The type of a preference's default decides whether it gets a check box or a text field.
 */
package oracle.adfdt.controller.struts.diagram.legacyprefs;

import java.awt.Insets;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.modeler.preference.BasePreferences;
import oracle.modeler.preference.ui.LegacyOptions;
import oracle.modeler.preference.ui.PreferencesPanel;
import oracle.modeler.preference.ui.transfer.CheckBoxTransfer;
import oracle.modeler.preference.ui.transfer.PreferenceTransfer;
import oracle.modeler.preference.ui.transfer.TextFieldTransfer;

/**
 * Legacy preference page of the Struts page flow diagram: its node name, the preferences it
 * edits and the panel class that shows them.
 */
public class StrutsDiagramOptions implements LegacyOptions {
  public StrutsDiagramOptions(Class panelClass, PreferenceDefinition[] prefs, String nodeName) {
    mPanelClass = panelClass;
    mPrefs = prefs;
    mNodeName = nodeName;
  }

  public String getNodeName() {
    return mNodeName;
  }

  public PreferenceDefinition[] getPreferences() {
    return mPrefs;
  }

  public JPanel createPanel() {
    try {
      // Any failure becomes an IllegalStateException. This includes a class without a public
      // no-argument constructor and a class that is not a JPanel, since the cast sits inside the
      // try.
      return (JPanel) mPanelClass.getConstructor().newInstance();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private final Class mPanelClass;
  private final PreferenceDefinition[] mPrefs;
  private final String mNodeName;

  /**
   * The display settings, then the Struts settings (layoutOtherComponents); each component is
   * bound to its preference by a transfer.
   */
  public static class StrutsDiagramOptionsPanel extends JPanel implements PreferencesPanel {
    /**
     * Each row pairs a preference with its label. The row order here is both the order on screen
     * and the index into mDisplay, so the two must stay aligned.
     */
    private static final Object[][] DISPLAY = {
      {BasePreferences.DIAGRAM_SHOW_PAGE_BREAKS, "Show Page Breaks"},
      {BasePreferences.DIAGRAM_SHOW_GRID, "Show Grid"},
      {BasePreferences.DIAGRAM_SNAP_TO_GRID, "Snap to Grid"},
      {BasePreferences.DIAGRAM_GRID_SIZE, "Grid Size:"},
      {BasePreferences.DIAGRAM_MAX_ENTRIES_IN_SHAPE, "Maximum Entries Shown in a Shape:"},
      {BasePreferences.DIAGRAM_MAX_SHAPE_WIDTH, "Maximum Shape Width:"},
      {BasePreferences.DIAGRAM_LAYOUT, "Layout Style:"},
      {BasePreferences.DIAGRAM_PAGE_ORIENTATION, "Page Orientation:"}};

    public StrutsDiagramOptionsPanel() {
      // Components are created before layout because layout reads mDisplay and the two Struts
      // fields. mTransfers is already set here, since field initializers run before the
      // constructor body.
      createComponents();
      LayoutBuilder builder = new LayoutBuilder();
      Insets i = new Insets(2, 2, 2, 2);
      // The label comes from the same DISPLAY row as the component. A check box ignores it because
      // its text was set when it was created.
      for (int n = 0; n < mDisplay.length; n++)
        layoutRow(mDisplay[n], (String) DISPLAY[n][1], i, builder);
      layoutOtherComponents(i, builder);
      builder.addToPanel(this);
    }

    protected void createComponents() {
      // createComponent registers a transfer as it goes, so the display transfers come before the
      // two Struts transfers.
      mDisplay = new JComponent[DISPLAY.length];
      for (int n = 0; n < DISPLAY.length; n++)
        mDisplay[n] = createComponent((PreferenceDefinition) DISPLAY[n][0], (String) DISPLAY[n][1]);

      mDropPageForward = new JCheckBox("Create Forward when a Page is Dropped from the Navigator");
      mDropPageForward.setName("DropPageForward");
      registerTransfer(new CheckBoxTransfer(StrutsLegacyPreferences.DROP_PAGE_FORWARD_FROM_NAVIGATOR, mDropPageForward));
      mActionAutoPrefix = new JTextField(12);
      mActionAutoPrefix.setName("ActionAutoPrefix");
      registerTransfer(new TextFieldTransfer(StrutsLegacyPreferences.ACTION_AUTO_PREFIX, mActionAutoPrefix));
    }

    /**
     * The Struts settings, below the display settings.
     */
    protected void layoutOtherComponents(Insets i, LayoutBuilder builder) {
      // The label is null because a check box row never uses it.
      layoutRow(mDropPageForward, null, i, builder);
      layoutRow(mActionAutoPrefix, "Action Path Prefix:", i, builder);
    }

    protected void registerTransfer(PreferenceTransfer transfer) {
      mTransfers.add(transfer);
    }

    // PreferencesPanel

    public void loadFrom(BasePreferences prefs) {
      // Each transfer copies its own preference into its component; storeTo does the reverse.
      for (PreferenceTransfer transfer : mTransfers)
        transfer.load(prefs);
    }

    public void storeTo(BasePreferences prefs) {
      for (PreferenceTransfer transfer : mTransfers)
        transfer.store(prefs);
    }

    // A check box for a boolean preference, else a text field
    private JComponent createComponent(PreferenceDefinition pref, String text) {
      // For example, a preference whose default is Boolean.TRUE gets a check box. A String
      // default, such as the action prefix, gets a 12-column text field.
      if (pref.getDefaultValue() instanceof Boolean) {
        JCheckBox box = new JCheckBox(text);
        box.setName(pref.getName());
        registerTransfer(new CheckBoxTransfer(pref, box));
        return box;
      }
      JTextField field = new JTextField(12);
      field.setName(pref.getName());
      registerTransfer(new TextFieldTransfer(pref, field));
      return field;
    }

    // A check box alone on its row; a field after its label
    private static void layoutRow(JComponent c, String label, Insets i, LayoutBuilder builder) {
      // A check box takes a row of its own. Any other component follows its label and a horizontal
      // gap, and nl ends the row in both cases.
      if (c instanceof JCheckBox) {
        builder.add(c, i, 3, false, true);
      }
      else {
        builder.add(new JLabel(label), i, 1, false, false);
        builder.addHGap();
        builder.add(c, i, 1, true, true);
      }
      builder.nl();
    }

    private final List<PreferenceTransfer> mTransfers = new ArrayList<PreferenceTransfer>();
    private JComponent[] mDisplay;
    private JCheckBox mDropPageForward;
    private JTextField mActionAutoPrefix;
  }
}
