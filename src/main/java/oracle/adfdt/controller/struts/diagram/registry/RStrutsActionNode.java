package oracle.adfdt.controller.struts.diagram.registry;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramView;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.diagram.redact.StrutsActionRedactor;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

/**
 * Shape type of struts actions. A node made for the palette gets a new model component, which
 * creates its action in the struts-config.
 */
public class RStrutsActionNode extends RBaseStrutsNode {
  public RStrutsActionNode() {
    this(StrutsActionNode.class, "StrutsAction");
  }

  public RStrutsActionNode(Class shape, String type) {
    super(shape, type);
  }

  public Redactor getRedactor(DiagramView view, String property, String namespace) {
    return view instanceof StrutsDiagramView ?
      getRedactor((StrutsDiagramView)view, property, namespace) : null;
  }

  public Redactor getRedactor(StrutsDiagramView view, String property, String namespace) {
    return new StrutsActionRedactor(view.getDoc().getApplicationContext(), view);
  }

  /** The menu actions the component allows go to the diagram's popup menu. */
  public void addPopupItems(DiagramElement el, ContextMenu menu, PopupMenu popMenu) throws Exception {
    ModelComponent component = ((BaseStrutsNode)el).getModelComponent();
    for (IdeAction action : component.getAllowedActions(true))
      popMenu.add(action);
  }

  /** A forward action of the config is shown as the page it forwards to. */
  public DiagramNode createNode(Diagram diagram, ModelComponent component) {
    if (((StrutsAction)component).getForward() == null)
      return super.createNode(diagram, component);
    DiagramNode node = new StrutsPageNode(ElementReference.createElementReference(component, getType()));
    node.setDiagram(diagram);
    return node;
  }

  protected DiagramNode createShape(ElementReference elemRef) {
    return new StrutsActionNode(elemRef);
  }

  protected ModelComponent newModelComponent() {
    return new StrutsAction();
  }

  /** The action leaves the struts-config and its component the model. */
  protected void deleteModelElement(DiagramShape shape) throws Exception {
    ModelComponent component = ((BaseStrutsNode)shape).getModelComponent();
    ModelUtils.removeElement(((StrutsActionImpl)component.getModelComponentImpl()).getAction().getElement());
    component.getModel().removeComponent(component);
  }
}
