package oracle.adfdt.controller.struts.diagram;

import java.net.URL;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.adfdt.controller.struts.diagram.registry.RDiagram;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bm.diagrammer.registry.DiagramRegistry;
import oracle.ide.Context;
import oracle.ide.editor.EditorAddin;
import oracle.ide.model.Project;

/**
 * The page-flow addin: it registers the page-flow editor and diagram type, and opens the diagram
 * of a struts-config.
 */
public class StrutsModelAddin extends EditorAddin {
  private static MenuActions sMenuActions;
  private final RDiagram mRDiagram;

  public StrutsModelAddin(RDiagram rDiagram) {
    mRDiagram = rDiagram;
  }

  public Class getEditorClass() {
    return mRDiagram.getDiagramEditorClass();
  }

  public void initialize() {
    super.initialize();
    DiagramRegistry.registerDiagram(mRDiagram);
  }

  /** The menu actions all page-flow components share. */
  public static synchronized MenuActions getMenuActions() {
    if (sMenuActions == null)
      sMenuActions = new MenuActions();
    return sMenuActions;
  }

  protected StrutsModelImpl createModelImplInternal(Project project, StrutsConfigNode configNode) {
    return new StrutsModelImpl(project, configNode);
  }

  /** Opens the diagram of the struts-config, kept in the diagram file, in a new editor. */
  public StrutsDiagram openDiagram(Project project, StrutsConfigNode configNode, URL diagramURL) throws Exception {
    StrutsDiagram diagram = new StrutsDiagram(mRDiagram, createModelImplInternal(project, configNode));
    StrutsEditor editor = (StrutsEditor)mRDiagram.createEditor();
    editor.open(diagram, new Context(configNode, project));
    diagram.setApplicationContext(editor);
    diagram.open(diagramURL);
    return diagram;
  }
}
