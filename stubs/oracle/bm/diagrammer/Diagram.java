// Stands in for the host IDE: a diagram document: its shapes, its registered diagram type, preferences and editor.
package oracle.bm.diagrammer;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import oracle.bm.diagrammer.registry.RegisteredDiagram;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.registry.RegisteredShape;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.util.alert.CWException;
import oracle.ide.util.Namespace;

public class Diagram {
  // Space between a new shape and the shapes already there (or the page corner).
  public static final float SHAPE_GAP = 30;

  private RegisteredDiagram mRegisteredDiagram;
  private AppContext mApplicationContext;
  private final ShapeSet mContents = new ShapeSet(this);
  private final Namespace mPreferences = new Namespace();
  private boolean mReadOnly;
  private Point2D.Float mPageTopLeft = new Point2D.Float(0, 0);

  public Diagram() {
  }

  public Diagram(RegisteredDiagram registeredDiagram) {
    mRegisteredDiagram = registeredDiagram;
  }

  public RegisteredDiagram getRegisteredDiagram() { return mRegisteredDiagram; }
  public void setRegisteredDiagram(RegisteredDiagram registeredDiagram) { mRegisteredDiagram = registeredDiagram; }

  // The editor the diagram is open in.
  public AppContext getApplicationContext() { return mApplicationContext; }
  public void setApplicationContext(AppContext appContext) { mApplicationContext = appContext; }

  public boolean isReadOnly() { return mReadOnly; }
  public void setReadOnly(boolean readOnly) { mReadOnly = readOnly; }

  // The diagram's display preferences.
  public Namespace getPreferences() { return mPreferences; }

  // The top-left corner of the visible page.
  public Point2D.Float getPageTopLeft() { return mPageTopLeft; }
  public void setPageTopLeft(Point2D.Float topLeft) { mPageTopLeft = topLeft; }

  public ShapeSet getShapeSet() { return mContents; }
  public ShapeSet getContents() { return mContents; }

  // Where a new shape goes: below the shapes there, or in from the page corner on an empty diagram.
  public float[] getNewShapeOffset() {
    if (mContents.size() == 0) {
      Point2D.Float tl = mPageTopLeft == null ? new Point2D.Float(0, 0) : mPageTopLeft;
      return new float[] { tl.x + SHAPE_GAP, tl.y + SHAPE_GAP };
    }
    Rectangle2D.Float r = mContents.getExtent(new Rectangle2D.Float());
    return new float[] { r.x, r.y + r.height + SHAPE_GAP };
  }

  // Adds the shape; with notify the diagram is told (shapeAdded). A read-only diagram refuses.
  public void addShape(DiagramShape shape, boolean notify) throws CWException {
    if (mReadOnly)
      throw new CWException("The diagram is read-only");
    mContents.addShapeNoNotify(shape);
    if (notify)
      shapeAdded(shape);
  }

  // Adds the shapes in order; parent is the container they go in (null: the diagram).
  public void addShapes(DiagramShape[] shapes, DiagramElementContainer parent, boolean notify) throws CWException {
    for (DiagramShape shape : shapes)
      addShape(shape, notify);
  }

  // Removes the shape and tells the diagram (shapeRemoved). A read-only diagram refuses.
  public void removeShape(DiagramShape shape) throws CWException {
    if (mReadOnly)
      throw new CWException("The diagram is read-only");
    mContents.removeShapeNoNotify(shape);
    shapeRemoved(shape);
  }

  // Called after a shape was added with notification.
  protected void shapeAdded(DiagramShape shape) {
  }

  // Called after a shape was removed with notification.
  protected void shapeRemoved(DiagramShape shape) {
  }

  // The topmost node whose bounds hold the point, or null.
  public DiagramNode findNodeAt(float x, float y) {
    DiagramNode found = null;
    for (DiagramShape shape : mContents)
      if (shape instanceof DiagramNode && ((DiagramNode)shape).contains(x, y))
        found = (DiagramNode)shape;
    return found;
  }

  public RegisteredShape getRegisteredShape(String type) {
    return mRegisteredDiagram.getRegisteredShape(type);
  }

  public RegisteredEdge getRegisteredEdge(String type) {
    return mRegisteredDiagram.getRegisteredEdge(type);
  }
}
