package oracle.adfdt.controller.struts.diagram.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;

/**
 * The diagram shape of a forward action: an action whose forward attribute names a page, shown as
 * that page.
 */
public class StrutsPageNode extends StrutsActionNode {
  public StrutsPageNode(ElementReference elemRef) {
    super(elemRef);
  }

  public StrutsPageNode(InfoMap rootNode) {
    super(rootNode);
  }
}
