// Stands in for the host IDE: the shapes of a diagram, in the order they were added.
package oracle.bm.diagrammer.util;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramShape;

public class ShapeSet implements Iterable<DiagramShape> {
  private final Diagram mDiagram;
  private final List<DiagramShape> mShapes = new ArrayList<DiagramShape>();

  public ShapeSet(Diagram diagram) {
    mDiagram = diagram;
  }

  public int size() { return mShapes.size(); }
  public boolean contains(DiagramShape shape) { return mShapes.contains(shape); }
  public Iterator<DiagramShape> iterator() { return new ArrayList<DiagramShape>(mShapes).iterator(); }

  public void addShapeNoNotify(DiagramShape shape) {
    if (!mShapes.contains(shape))
      mShapes.add(shape);
    shape.setDiagram(mDiagram);
  }

  // Takes the shape out without telling the diagram.
  public void removeShapeNoNotify(DiagramShape shape) {
    mShapes.remove(shape);
  }

  // Fills r with the union of the shapes' bounds (empty at 0,0 for no shapes) and returns it.
  public Rectangle2D.Float getExtent(Rectangle2D.Float r) {
    r.setRect(0, 0, 0, 0);
    Rectangle2D.Float e = new Rectangle2D.Float();
    boolean first = true;
    for (DiagramShape shape : mShapes) {
      shape.getExtent(e);
      if (first)
        r.setRect(e);
      else
        r.add(e);
      first = false;
    }
    return r;
  }
}
