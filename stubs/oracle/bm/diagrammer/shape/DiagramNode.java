// Stands in for the host IDE: a node shape with its bounds; edges of its diagram start or end at it.
package oracle.bm.diagrammer.shape;

import java.awt.Frame;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.DiagramElementContainer;

public class DiagramNode extends DiagramShape implements DiagramElementContainer, EdgeTargetElement {
  public static final float DEFAULT_WIDTH = 80;
  public static final float DEFAULT_HEIGHT = 60;

  private final Rectangle2D.Float mBounds = new Rectangle2D.Float(0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT);

  public DiagramNode(ElementReference elemRef) {
    super(elemRef);
  }

  public DiagramNode(InfoMap map) {
    super(map);
  }

  public Rectangle2D.Float getExtent(Rectangle2D.Float r) {
    r.setRect(mBounds);
    return r;
  }

  public void adjustOffset(float dx, float dy) {
    mBounds.x += dx;
    mBounds.y += dy;
  }

  // Called when the user double-clicks the node; by default nothing happens.
  public void invokeAction(Frame modalContext) {
  }

  public boolean contains(float x, float y) {
    return mBounds.contains(x, y);
  }

  // The edges of the node's diagram that end at it.
  public DiagramEdge[] getDstEdges() {
    return findEdges(false);
  }

  // The edges of the node's diagram that start at it.
  public DiagramEdge[] getSrcEdges() {
    return findEdges(true);
  }

  private DiagramEdge[] findEdges(boolean src) {
    List<DiagramEdge> edges = new ArrayList<DiagramEdge>();
    if (getDiagram() != null) {
      for (DiagramShape shape : getDiagram().getShapeSet()) {
        if (shape instanceof DiagramEdge) {
          DiagramEdge edge = (DiagramEdge)shape;
          if ((src ? edge.getSrcNode() : edge.getDstNode()) == this)
            edges.add(edge);
        }
      }
    }
    return edges.toArray(new DiagramEdge[edges.size()]);
  }
}
