/*
 * Builds the Struts page-flow diagram options page as a column of tri-state check boxes followed
 * by labelled text fields, one per preference key in the two tables. While the components are
 * created, each one gets a namespace transfer bound to its key. loadFrom and storeTo then run
 * every transfer in creation order to copy values between a Namespace and the components. The
 * nested handler builds such a panel by reflection when the options page is opened.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.Component;
import java.awt.Insets;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bm.diagrammer.ui.shape.NamespaceTransfer;
import oracle.bm.diagrammer.ui.shape.TextNamespaceTransfer;
import oracle.bm.diagrammer.ui.shape.ToggleNamespaceTransfer;
import oracle.bm.util.ui.TriStateCheckBox;
import oracle.ide.util.Namespace;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.modeler.preference.ui.DiagramOptionsHandler;
import oracle.modeler.preference.ui.NamespacePanel;

/**
 * Options panel of the Struts page flow diagram: the display settings and the Struts settings,
 * each component tied to its key of the diagram's preference namespace.
 */
public class StrutsOptionsPanel extends JPanel implements NamespacePanel
{
  // Keys shown as check boxes, with their text
  private static final String[][] TOGGLES = {
    {"showPageBreaks", "Show Page Breaks"},
    {"showGrid", "Show Grid"},
    {"enableGrid", "Snap to Grid"},
    {"dropPageForward", "Create Forward when a Page is Dropped from the Navigator"}};

  // Keys shown as text fields, with their labels
  private static final String[][] FIELDS = {
    {"gridSpacing", "Grid Spacing:"},
    {"maxEntriesShownInList", "Maximum Entries Shown in a List:"},
    {"maxWidth", "Maximum Shape Width:"},
    {"layoutStyle", "Layout Style:"},
    {"paperOrientation", "Paper Orientation:"},
    {"actionAutoPrefix", "Action Path Prefix:"}};

  /**
   * Components must exist before layoutComponents reads mToggles and mFields. mTransfers is
   * already non-null here, because field initializers run before this body.
   */
  public StrutsOptionsPanel()
  {
    createComponents();
    LayoutBuilder builder = new LayoutBuilder();
    // Every cell gets a 2-pixel margin on each side.
    layoutComponents(builder, new Insets(2, 2, 2, 2));
    builder.addToPanel(this);
  }

  // PROTECTED METHODS

  protected void createComponents()
  {
    // The array index matches the TOGGLES index, so each check box stays paired with its key and
    // text.
    mToggles = new TriStateCheckBox[TOGGLES.length];
    for (int i = 0; i < TOGGLES.length; i++)
    {
      mToggles[i] = new TriStateCheckBox();
      mToggles[i].setText(TOGGLES[i][1]);
      // The component name is derived from the key, so "showGrid" becomes "ShowGrid".
      mToggles[i].setName(componentName(TOGGLES[i][0]));
      registerTransfer(new ToggleNamespaceTransfer(Namespace.class, TOGGLES[i][0], mToggles[i]));
    }
    // The layout reads labels from FIELDS by the same index, so this array must keep the table's
    // order.
    mFields = new JTextField[FIELDS.length];
    for (int i = 0; i < FIELDS.length; i++)
    {
      // Each field is 12 columns wide; the transfer moves its text to and from the key.
      mFields[i] = new JTextField(12);
      mFields[i].setName(componentName(FIELDS[i][0]));
      registerTransfer(new TextNamespaceTransfer(Namespace.class, FIELDS[i][0], mFields[i]));
    }
  }

  /**
   * One check box a row, then each field on a row after its label.
   */
  protected void layoutComponents(LayoutBuilder builder, Insets cellInsets)
  {
    // All check box rows come first, each closed by nl(); then each field row holds a label, a gap
    // and the field.
    for (int i = 0; i < mToggles.length; i++)
    {
      builder.add(mToggles[i], cellInsets, 3, false, true);
      builder.nl();
    }
    for (int i = 0; i < mFields.length; i++)
    {
      Component label = new JLabel(FIELDS[i][1]);
      builder.add(label, cellInsets, 1, false, false);
      builder.addHGap();
      builder.add(mFields[i], cellInsets, 1, true, true);
      builder.nl();
    }
  }

  protected void registerTransfer(NamespaceTransfer transfer)
  {
    // Transfers run in the order they are registered, which is toggles first, then fields.
    mTransfers.add(transfer);
  }

  // NamespacePanel

  public void loadFrom(Namespace namespace)
  {
    // Each transfer copies its key's value from the namespace into its component.
    for (NamespaceTransfer transfer : mTransfers)
      transfer.load(namespace);
  }

  public void storeTo(Namespace namespace)
  {
    // Each transfer writes its component's value back under its key.
    for (NamespaceTransfer transfer : mTransfers)
      transfer.store(namespace);
  }

  // "dropPageForward" names its component "DropPageForward"
  private static String componentName(String key)
  {
    // Only the first character is upper-cased; the keys in both tables are non-empty.
    return Character.toUpperCase(key.charAt(0)) + key.substring(1);
  }

  /**
   * Handler of the options page: the panel class to build and the preference keys it edits.
   */
  public static class PanelContentHandler implements DiagramOptionsHandler
  {
    /**
     * The keys array is stored as given and returned by getKeys without a copy, so the caller and
     * the handler share it.
     */
    public PanelContentHandler(Class panelClass, String[] keys, String namespace,
                               String presentationName, boolean isInitialSelection)
    {
      mPanelClass = panelClass;
      mKeys = keys;
      mNamespace = namespace;
      mPresentationName = presentationName;
      mInitialSelection = isInitialSelection;
    }

    public String getPresentationName()
    {
      return mPresentationName;
    }

    public String[] getKeys()
    {
      return mKeys;
    }

    public JPanel createPanel()
    {
      try
      {
        // Requires a public no-argument constructor on panelClass, such as StrutsOptionsPanel's.
        // Any reflective failure, including an exception thrown by that constructor, is rethrown
        // as an IllegalStateException.
        return (JPanel) mPanelClass.getConstructor().newInstance();
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }

    private final Class mPanelClass;
    private final String[] mKeys;
    private final String mNamespace;
    private final String mPresentationName;
    private final boolean mInitialSelection;
  }

  private final List<NamespaceTransfer> mTransfers = new ArrayList<NamespaceTransfer>();
  private TriStateCheckBox[] mToggles;
  private JTextField[] mFields;
}
