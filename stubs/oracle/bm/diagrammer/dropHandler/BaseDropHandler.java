// Stands in for the host IDE: turns objects dropped on a diagram into element references.
package oracle.bm.diagrammer.dropHandler;

import java.util.List;

import oracle.bm.diagrammer.DiagramView;

public abstract class BaseDropHandler {
  // Whether dropped project nodes must belong to the diagram's project.
  public boolean requiresSameProject() {
    return true;
  }

  public abstract boolean interested(DiagramView view, Object object);

  // The element references (ElementReference) for the objects.
  public abstract List processObjects(DiagramView view, Object[] objects) throws Exception;
}
