package oracle.adfdt.controller.struts.diagram.registry;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.registry.RegisteredShape;
import oracle.bm.diagrammer.shape.DiagramNode;

/**
 * Shape type of the page-flow nodes: each node references its model component.
 */
public abstract class RBaseStrutsNode extends RegisteredShape {
  public RBaseStrutsNode(Class shape, String type) {
    super(shape, type);
  }

  /** A node with a new model component, added to the diagram's model. */
  public DiagramNode createNode(Diagram diagram) throws Exception {
    ModelComponent component = newModelComponent();
    ((StrutsDiagram)diagram).getModel().getModel().addComponent(component);
    DiagramNode node = createShape(ElementReference.createElementReference(component, getType()));
    node.setDiagram(diagram);
    return node;
  }

  /** A node for a component already in the model. */
  public DiagramNode createNode(Diagram diagram, ModelComponent component) {
    DiagramNode node = createShape(ElementReference.createElementReference(component, getType()));
    node.setDiagram(diagram);
    return node;
  }

  protected abstract DiagramNode createShape(ElementReference elemRef);

  protected abstract ModelComponent newModelComponent();
}
