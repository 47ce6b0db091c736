package oracle.adfdt.controller.struts.diagram.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;

/**
 * The diagram shape of a struts action.
 */
public class StrutsActionNode extends BaseStrutsNode {
  public StrutsActionNode(ElementReference elemRef) {
    super(elemRef);
  }

  public StrutsActionNode(InfoMap rootNode) {
    super(rootNode);
  }
}
