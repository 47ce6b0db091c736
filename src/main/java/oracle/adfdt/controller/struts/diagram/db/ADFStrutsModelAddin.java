/*
 * Editor addin that replaces the plain Struts diagram editor with ADFStrutsEditor. It is built on
 * an RADFDiagram registry. Its initialize unregisters the addin found under the base
 * StrutsModelAddin class, runs the base setup, and then registers ADFStrutsEditor with a page flow
 * layout for Struts config nodes.
 */
package oracle.adfdt.controller.struts.diagram.db;

import oracle.adfdt.controller.struts.addin.db.ADFStrutsLayout;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.db.model.ADFStrutsModelImpl;
import oracle.adfdt.controller.struts.diagram.db.registry.RADFDiagram;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.AddinManager;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;

public class ADFStrutsModelAddin extends StrutsModelAddin {
  private static final String LAYOUT_NAME = "Page Flow";

  public ADFStrutsModelAddin() {
    super(new RADFDiagram());
  }

  public void initialize() {
    AddinManager addinManager = AddinManager.getAddinManager();
    EditorAddin editorAddin  = (EditorAddin)addinManager.getAddin(StrutsModelAddin.class);
    EditorManager eManager = EditorManager.getEditorManager();
    // The lookup uses the base StrutsModelAddin class, and that addin is unregistered before
    // super.initialize runs, so its editor registration is gone before this addin sets itself up.
    eManager.unregister(editorAddin);
    super.initialize();
    eManager.registerPreferredLayoutListener(StrutsConfigNode.class,  
        ADFStrutsEditor.class, LAYOUT_NAME, ADFStrutsLayout.getInstance()); // or any other layout
  }

  /**
   * Creates the ADF-specific StrutsModelImpl subclass instance.
   * @return subclass instance of StrutsModelImpl.
   */
  protected StrutsModelImpl createModelImplInternal(Project project, 
                                                    StrutsConfigNode configNode) {
    return new ADFStrutsModelImpl(project, configNode);
  }
}
