// Stands in for the host IDE: a registered edge type of a diagram: creates its edges between two elements.
package oracle.bm.diagrammer.registry;

import java.awt.Frame;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public class RegisteredEdge extends RegisteredShape {
  public RegisteredEdge(Class edgeClass, String type) {
    super(edgeClass, type);
  }

  // A new edge of the edge class from the context's source to its target (not yet added).
  public DiagramEdge createEdge(boolean interactive, EdgeContext ctx) throws Exception {
    DiagramEdge edge = (DiagramEdge)getShapeClass().getConstructor(ElementReference.class)
      .newInstance(ElementReference.createElementReference(null, getType()));
    edge.setSrcNode(ctx.getSrc());
    edge.setDstNode(ctx.getDst());
    edge.setRegisteredEdge(this);
    edge.setDiagram(ctx.getDiagram());
    return edge;
  }

  // Where an edge is created: the diagram, the parent window and its two ends.
  public static class EdgeContext {
    private final Diagram mDiagram;
    private final Frame mFrame;
    private final EdgeTargetElement mSrc;
    private final EdgeTargetElement mDst;

    public EdgeContext(Diagram diagram, Frame frame, EdgeTargetElement src, EdgeTargetElement dst) {
      mDiagram = diagram;
      mFrame = frame;
      mSrc = src;
      mDst = dst;
    }

    public Diagram getDiagram() { return mDiagram; }
    public Frame getFrame() { return mFrame; }
    public EdgeTargetElement getSrc() { return mSrc; }
    public EdgeTargetElement getDst() { return mDst; }
  }
}
