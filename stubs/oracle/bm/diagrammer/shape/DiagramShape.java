// Stands in for the host IDE: a shape on a diagram (node or edge), showing its primary model element.
package oracle.bm.diagrammer.shape;

import java.awt.geom.Rectangle2D;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;

public abstract class DiagramShape implements DiagramElement {
  private ElementReference mPrimaryElement;
  private Diagram mDiagram;

  protected DiagramShape(ElementReference elemRef) {
    mPrimaryElement = elemRef;
  }

  // A shape restored from its saved properties; "elementReference" names its element.
  protected DiagramShape(InfoMap map) {
    this((ElementReference)map.getProperty("elementReference"));
  }

  public ElementReference getPrimaryElement() { return mPrimaryElement; }
  public void setPrimaryElement(ElementReference elemRef) { mPrimaryElement = elemRef; }

  // The diagram holding the shape; null before it is added or created for one.
  public Diagram getDiagram() { return mDiagram; }
  public void setDiagram(Diagram diagram) { mDiagram = diagram; }

  // The model element the shape shows, resolved through the diagram's application context.
  public Object getModelComponent() {
    if (mPrimaryElement == null)
      return null;
    return mPrimaryElement.getElementReferenced(mDiagram == null ? null : mDiagram.getApplicationContext());
  }

  // Fills r with the shape's bounds and returns it.
  public abstract Rectangle2D.Float getExtent(Rectangle2D.Float r);
}
