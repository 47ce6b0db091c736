// Stands in for the host IDE: a registered shape type of a diagram: creates its nodes, takes drops, adds popup items.
package oracle.bm.diagrammer.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;

public class RegisteredShape {
  private final Class mShapeClass;
  private final String mType;

  public RegisteredShape(Class shapeClass, String type) {
    mShapeClass = shapeClass;
    mType = type;
  }

  public Class getShapeClass() { return mShapeClass; }
  public String getType() { return mType; }

  // A new node of the shape class for the diagram, referencing an element of this type (not yet added).
  public DiagramNode createNode(Diagram diagram) throws Exception {
    DiagramNode node = (DiagramNode)mShapeClass.getConstructor(ElementReference.class)
      .newInstance(ElementReference.createElementReference(null, mType));
    node.setDiagram(diagram);
    return node;
  }

  // Removes what hangs on the shape: the edges starting or ending at it leave the diagram, and
  // with deleteModel its model element is deleted (deleteModelElement). The shape itself stays in
  // the diagram contents for the caller to take out.
  public void removeElement(DiagramShape shape, boolean confirm, boolean deleteModel) throws Exception {
    if (shape instanceof DiagramNode && shape.getDiagram() != null) {
      DiagramNode node = (DiagramNode)shape;
      for (DiagramEdge edge : node.getSrcEdges())
        shape.getDiagram().removeShape(edge);
      for (DiagramEdge edge : node.getDstEdges())
        shape.getDiagram().removeShape(edge);
    }
    if (deleteModel)
      deleteModelElement(shape);
  }

  protected void deleteModelElement(DiagramShape shape) throws Exception {
  }

  // How the dragged elements can be dropped on current: 0 not at all.
  public int canAcceptList(DiagramElementContainer current, InfoMap[] infoMaps, boolean inRegion) {
    return 0;
  }

  // Drops the elements on the container; true when the drop was handled.
  public boolean dropList(Frame parent, DiagramElementContainer modelContext, DiagramElementContainer diagContext,
                          InfoMap[] infoMaps, Point2D.Float where, boolean repeat,
                          boolean isShortcutDrop, boolean isCopyActionDrop) throws Exception {
    return false;
  }

  public void addPopupItems(DiagramElement el, ContextMenu menu, PopupMenu popMenu) throws Exception {
  }

  // The shape palette image of the type (class-path resource), if any.
  protected String getSPImageLocation() {
    return null;
  }

  public boolean isRegisteredContainer() {
    return false;
  }

  public Redactor getRedactor(DiagramView view, String property, String namespace) {
    return null;
  }
}
