package oracle.adfdt.controller.struts.diagram;

import oracle.bm.diagrammer.DiagramView;

/**
 * A view showing a page-flow diagram.
 */
public class StrutsDiagramView extends DiagramView {
  public StrutsDiagramView(StrutsDiagram diagram) {
    super(diagram);
  }
}
