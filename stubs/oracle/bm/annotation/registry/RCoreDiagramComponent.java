// Stands in for the host IDE: the annotation (notes) core component of a diagram type; it registers nothing the extension uses.
package oracle.bm.annotation.registry;

import oracle.bm.diagrammer.registry.RDiagramComponent;

public class RCoreDiagramComponent extends RDiagramComponent {
}
