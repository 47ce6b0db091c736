package oracle.adfdt.controller.struts.diagram.registry;

import oracle.bm.diagrammer.registry.RDiagramComponent;

/**
 * The page-flow component of the diagram type: actions, pages and the forwards between them.
 */
public class RStrutsPageFlowDiagramComponent extends RDiagramComponent {
  public void registerElements() {
    registerShape("StrutsAction", RStrutsActionNode.class, true);
    registerShape("Page", RPageNode.class, true);
    registerShape("StrutsForward", RStrutsForward.class, true);
  }
}
