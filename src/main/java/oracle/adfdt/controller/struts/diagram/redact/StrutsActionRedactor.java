/*
 * Gives action shapes their own redactor. It adds nothing to the base Redactor except the node
 * class it handles.
 */
package oracle.adfdt.controller.struts.diagram.redact;

import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;

/**
 * Redactor for action shapes.
 */
public class StrutsActionRedactor extends Redactor {
  public StrutsActionRedactor(AppContext ac, DiagramView view) {
    super(ac, view);
  }

  /**
   * StrutsActionNode is the node class this redactor handles.
   */
  protected Class getNodeClass() {
    return StrutsActionNode.class;
  }
}
