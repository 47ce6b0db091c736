package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

import org.w3c.dom.Element;

/**
 * Edge type of forwards: an edge is a forward element of its source action, leading to the page
 * or action at its target.
 */
public class RStrutsForward extends RegisteredEdge {
  private static final String DEFAULT_NAME = "success";

  public RStrutsForward() {
    super(DiagramEdge.class, "StrutsForward");
  }

  /**
   * An edge the user draws gets a new forward. An edge copied without interaction to a node put in
   * the place of the one the source led to keeps the forward it copies, now leading to the target.
   */
  public DiagramEdge createEdge(boolean interactive, EdgeContext ctx) throws Exception {
    Forward copied = interactive ? null : findCopiedForward(ctx);
    if (copied == null)
      return createEdge(ctx.getDiagram(), ctx.getSrc(), ctx.getDst());
    ModelUtils.setAttribute(copied.getElement(), "path", getTargetPath(ctx.getDiagram(), ctx.getDst()));
    return createEdge(ctx.getDiagram(), copied, ctx.getSrc(), ctx.getDst());
  }

  /**
   * The forward of a source edge to the node at the target's place, that no edge to the target
   * shows yet; null when there is none.
   */
  private static Forward findCopiedForward(EdgeContext ctx) {
    DiagramNode dst = (DiagramNode)ctx.getDst();
    Rectangle2D.Float place = dst.getExtent(new Rectangle2D.Float());
    List<Element> shown = new ArrayList<Element>();
    for (DiagramEdge copy : dst.getDstEdges())
      shown.add(StrutsDiagram.getForwardElement(copy));
    for (DiagramEdge edge : ((DiagramNode)ctx.getSrc()).getSrcEdges()) {
      Element forward = StrutsDiagram.getForwardElement(edge);
      if (forward == null || shown.contains(forward) || !(edge.getDstNode() instanceof DiagramNode))
        continue;
      Rectangle2D.Float r = ((DiagramNode)edge.getDstNode()).getExtent(new Rectangle2D.Float());
      if (r.x == place.x && r.y == place.y)
        return new Forward(forward);
    }
    return null;
  }

  /**
   * A new forward of the source action (named "success", or "success1"... when taken) to the
   * target. The edge is not yet added.
   */
  public DiagramEdge createEdge(Diagram diagram, EdgeTargetElement src, EdgeTargetElement dst) {
    Action action = ((StrutsActionImpl)((BaseStrutsNode)src).getModelComponent().getModelComponentImpl()).getAction();
    return createEdge(diagram, StrutsDiagramUtils.addForward(action, DEFAULT_NAME, getTargetPath(diagram, dst)), src, dst);
  }

  /** Where a forward to the target leads: a page path, or an action path with the servlet extension. */
  private static String getTargetPath(Diagram diagram, EdgeTargetElement dst) {
    BaseStrutsNode target = (BaseStrutsNode)dst;
    String path = target.getPath();
    if (!(target instanceof PageNode))
      path = path + Utils.getServletExtension(((StrutsDiagram)diagram).getModel().getProject());
    return path;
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
