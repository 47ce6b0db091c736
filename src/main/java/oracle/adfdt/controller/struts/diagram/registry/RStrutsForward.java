package oracle.adfdt.controller.struts.diagram.registry;

import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

/**
 * Edge type of forwards: an edge is a forward element of its source action, leading to the page
 * or action at its target.
 */
public class RStrutsForward extends RegisteredEdge {
  private static final String DEFAULT_NAME = "success";

  public RStrutsForward() {
    super(DiagramEdge.class, "StrutsForward");
  }

  public DiagramEdge createEdge(boolean interactive, EdgeContext ctx) throws Exception {
    return createEdge(ctx.getDiagram(), ctx.getSrc(), ctx.getDst());
  }

  /**
   * A new forward of the source action (named "success", or "success1"... when taken) to the
   * target: a page path, or an action path with the servlet extension. The edge is not yet added.
   */
  public DiagramEdge createEdge(Diagram diagram, EdgeTargetElement src, EdgeTargetElement dst) {
    BaseStrutsNode target = (BaseStrutsNode)dst;
    String path = target.getPath();
    if (!(target instanceof PageNode))
      path = path + Utils.getServletExtension(((StrutsDiagram)diagram).getModel().getProject());
    Action action = ((StrutsActionImpl)((BaseStrutsNode)src).getModelComponent().getModelComponentImpl()).getAction();
    return createEdge(diagram, StrutsDiagramUtils.addForward(action, DEFAULT_NAME, path), src, dst);
  }

  /** The edge of an existing forward. */
  public DiagramEdge createEdge(Diagram diagram, Forward forward, EdgeTargetElement src, EdgeTargetElement dst) {
    DiagramEdge edge = new DiagramEdge(ElementReference.createElementReference(forward, getType()));
    edge.setSrcNode(src);
    edge.setDstNode(dst);
    edge.setRegisteredEdge(this);
    edge.setDiagram(diagram);
    return edge;
  }
}
