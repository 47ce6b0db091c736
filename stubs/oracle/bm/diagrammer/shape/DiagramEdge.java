// Stands in for the host IDE: an edge shape between two elements, with its bend points.
package oracle.bm.diagrammer.shape;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.registry.RegisteredEdge;

public class DiagramEdge extends DiagramShape {
  private EdgeTargetElement mSrc;
  private EdgeTargetElement mDst;
  private RegisteredEdge mRegisteredEdge;
  private final PathRef mPath = new PathRef();

  public DiagramEdge(ElementReference elemRef) {
    super(elemRef);
  }

  public DiagramEdge(InfoMap map) {
    super(map);
  }

  public EdgeTargetElement getSrcNode() { return mSrc; }
  public void setSrcNode(EdgeTargetElement src) { mSrc = src; }
  public EdgeTargetElement getDstNode() { return mDst; }
  public void setDstNode(EdgeTargetElement dst) { mDst = dst; }

  public RegisteredEdge getRegisteredEdge() { return mRegisteredEdge; }
  public void setRegisteredEdge(RegisteredEdge registeredEdge) { mRegisteredEdge = registeredEdge; }

  public PathRef getPathRef() { return mPath; }

  // Replaces the bend points (Point2D.Float) of the edge.
  public void setPoints(List points) {
    mPath.mPoints.clear();
    for (Object p : points)
      mPath.mPoints.add((Point2D.Float)p);
  }

  // Bounds of the bend points, or of the two ends when there are none.
  public Rectangle2D.Float getExtent(Rectangle2D.Float r) {
    boolean first = true;
    for (Point2D.Float p : mPath.mPoints) {
      if (first)
        r.setRect(p.x, p.y, 0, 0);
      else
        r.add(p);
      first = false;
    }
    for (EdgeTargetElement end : new EdgeTargetElement[] { mSrc, mDst }) {
      if (mPath.mPoints.isEmpty() && end instanceof DiagramShape) {
        Rectangle2D.Float e = ((DiagramShape)end).getExtent(new Rectangle2D.Float());
        if (first)
          r.setRect(e);
        else
          r.add(e);
        first = false;
      }
    }
    return r;
  }

  // The edge's path: its bend points in order.
  public static class PathRef {
    private final List<Point2D.Float> mPoints = new ArrayList<Point2D.Float>();

    // A copy of the bend points.
    public List getPoints() {
      List<Point2D.Float> copy = new ArrayList<Point2D.Float>();
      for (Point2D.Float p : mPoints)
        copy.add(new Point2D.Float(p.x, p.y));
      return copy;
    }
  }
}
