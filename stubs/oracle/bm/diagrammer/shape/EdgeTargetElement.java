// Stands in for the host IDE: a diagram element an edge can start or end at.
package oracle.bm.diagrammer.shape;

import oracle.bm.diagrammer.DiagramElement;

public interface EdgeTargetElement extends DiagramElement {
}
