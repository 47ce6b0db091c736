/*
 * Extends the Struts diagram options panel with two tri-state checkboxes for the useDataPage and
 * promptOnDataPage preferences. createComponents builds the inherited controls first, then the
 * checkboxes, and registers a namespace transfer for each, binding it to the Namespace property of
 * the same name. layoutComponents appends both checkboxes on one row after the inherited layout.
 * The nested PanelContentHandler names this panel class together with the full list of preference
 * keys it handles, including the two new ones.
 */
package oracle.adfdt.controller.struts.diagram.db.registry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JFrame;

import oracle.adfdt.controller.struts.diagram.registry.StrutsOptionsPanel;
import oracle.bm.diagrammer.ui.shape.ToggleNamespaceTransfer;
import oracle.bm.util.ui.TriStateCheckBox;
import oracle.ide.util.Namespace;
import oracle.javatools.columnlayout.LayoutBuilder;

public class ADFStrutsOptionsPanel extends StrutsOptionsPanel
{
  // PROTECTED METHODS

  protected void createComponents()
  {
    super.createComponents();

    // Each box gets a component name matching the preference it edits.
    mUseDataPage = new TriStateCheckBox();   
    mUseDataPage.setName("UseDataPage");
    mPromptOnDataPage = new TriStateCheckBox();
    mPromptOnDataPage.setName("PromptOnDataPage");
        
    // Tie the checkboxes to the Namespace properties
    try {
       // A failure here is only printed, so the panel still builds; if the first registration
       // throws, the second box is left unbound.
       registerTransfer(new ToggleNamespaceTransfer(Namespace.class, "useDataPage", mUseDataPage));
       registerTransfer(new ToggleNamespaceTransfer(Namespace.class, "promptOnDataPage", mPromptOnDataPage));
    } 
    catch (Exception e) {
       e.printStackTrace();
    }   
  }


  protected void layoutComponents(LayoutBuilder builder, Insets cellInsets)
  {    
    super.layoutComponents(builder, cellInsets);

    Component c = mUseDataPage;

    // Both boxes are anchored top-left, addHGap separates them, and nl ends the row after the
    // second one.
    builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);   
    builder.add(c, cellInsets, 1, false, false);
    builder.addHGap();

    c = mPromptOnDataPage;
    builder.setDefaultAnchor(GridBagConstraints.NORTHWEST);  
    builder.add(c, cellInsets, 1, false, true);
    builder.nl();
  }

  public static void main(String[] argv)
  {
    JFrame frame = new JFrame("Test");
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add("Center", new StrutsOptionsPanel());
    frame.pack();
    frame.setVisible(true);
  }
     
  public static class PanelContentHandler extends StrutsOptionsPanel.PanelContentHandler
  {
    public PanelContentHandler(String presentationName )
    {
       // Without a namespace, the handler falls back to the displayPreference namespace and is not
       // the initial selection.
       this("displayPreference", presentationName, false);
    }

    public PanelContentHandler(String namespace, String presentationName )
    {
       this(namespace, presentationName, false);
    }

    public PanelContentHandler(String namespace, String presentationName, boolean isInitialSelection )
    {
       // The last two keys are the properties bound in createComponents; the rest are passed along
       // with them for the base handler.
       super(ADFStrutsOptionsPanel.class, new String[]{                                              
                                              "showPageBreaks",    
                                              "showGrid", 
                                              "enableGrid",
                                              "gridSpacing",
                                              "maxEntriesShownInList",
                                              "maxWidth",
                                              "layoutStyle",
                                              "paperOrientation",
                                              "dropPageForward",
                                              "actionAutoPrefix",
                                              "useDataPage",
                                              "promptOnDataPage"},
                                              namespace,
                                              presentationName,
                                              isInitialSelection );
    }
  }
  private TriStateCheckBox mUseDataPage, mPromptOnDataPage;   
}
