// Stands in for the host IDE: an element shown on a diagram, backed by its primary model element.
package oracle.bm.diagrammer;

import oracle.bm.data.ElementReference;

public interface DiagramElement {
  ElementReference getPrimaryElement();
}
