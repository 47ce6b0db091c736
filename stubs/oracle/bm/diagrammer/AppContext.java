// Stands in for the host IDE: the application (editor) a diagram lives in; the host passes it drag-and-drop events.
package oracle.bm.diagrammer;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

import oracle.bm.data.ElementReference;
import oracle.ide.Context;
import oracle.ide.model.Project;

public interface AppContext {
  Context getContext();

  Project getProject();

  // Resolves a reference to its element; by default the reference id is the element.
  default Object resolveElement(ElementReference ref) {
    return ref.getReferenceID();
  }

  // The source node the element shows, which the IDE selects together with the element; none by default.
  default org.w3c.dom.Node getSourceNode(DiagramElement element) {
    return null;
  }

  // A drag entered the diagram view; by default nothing is accepted.
  default void processDragEnteredEvent(DiagramView view, DropTargetDragEvent dtde) {
    dtde.rejectDrag();
  }

  // A drop on the diagram view; by default it is refused.
  default void processDropEvent(DiagramView view, DropTargetDropEvent dtde) throws Exception {
    dtde.rejectDrop();
  }
}
