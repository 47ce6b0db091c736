/*
 * The data-action shape reuses StrutsActionNode unchanged and only gives data actions a shape type
 * of their own.
 */
package oracle.adfdt.controller.struts.diagram.db.shape;

import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;

/**
 * The diagram shape of a data action.
 */
public class StrutsDataActionNode extends StrutsActionNode {
  /**
   * Built from an element reference to the model component.
   */
  public StrutsDataActionNode(ElementReference elemRef) {
    super(elemRef);
  }

  /**
   * Built from a stored InfoMap node.
   */
  public StrutsDataActionNode(InfoMap rootNode) {
    super(rootNode);
  }
}
