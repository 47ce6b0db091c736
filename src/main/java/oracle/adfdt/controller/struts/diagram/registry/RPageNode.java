/*
 * Registers the "Page" shape type, which pairs PageNode shapes with StrutsPage components.
 * createNode in RBaseStrutsNode uses createShape and newModelComponent to build new page nodes.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.model.StrutsPage;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;

/**
 * Shape type of pages.
 */
public class RPageNode extends RBaseStrutsNode {
  public RPageNode() {
    super(PageNode.class, "Page");
  }

  protected DiagramNode createShape(ElementReference elemRef) {
    return new PageNode(elemRef);
  }

  protected ModelComponent newModelComponent() {
    return new StrutsPage();
  }

  /** A page is not in the struts-config; only its component leaves the model. */
  protected void deleteModelElement(DiagramShape shape) throws Exception {
    ModelComponent component = ((PageNode)shape).getModelComponent();
    component.getModel().removeComponent(component);
  }
}
