// Stands in for the host IDE: the default component every diagram type carries; it registers nothing of its own.
package oracle.bm.diagrammer.registry;

public class RDefaultDiagramComponent extends RDiagramComponent {
}
