package oracle.adfdt.controller.struts.diagram.registry;

import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.bm.annotation.registry.RCoreDiagramComponent;
import oracle.bm.diagrammer.registry.RDefaultDiagramComponent;
import oracle.bm.diagrammer.registry.RegisteredDiagram;

/**
 * The page-flow diagram type: it opens in a StrutsEditor and holds the Struts page-flow shapes.
 */
public class RDiagram extends RegisteredDiagram {
  public RDiagram(String name) {
    super(name);
  }

  protected Class getEditorClass() {
    return StrutsEditor.class;
  }

  /** The editor class, for the addin that registers the type. */
  public Class getDiagramEditorClass() {
    return getEditorClass();
  }

  protected void registerDiagramComponents() {
    registerDiagramComponent(new RCoreDiagramComponent());
    registerDiagramComponent(new RStrutsPageFlowDiagramComponent());
    registerDiagramComponent(new RDefaultDiagramComponent());
  }
}
