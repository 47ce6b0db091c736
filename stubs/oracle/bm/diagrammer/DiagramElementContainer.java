// Stands in for the host IDE: a diagram element that other elements can be dropped into.
package oracle.bm.diagrammer;

public interface DiagramElementContainer {
}
