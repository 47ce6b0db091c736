// Stands in for the host IDE: the DOM nodes selected in an XML editor.
package oracle.bali.xml.model;

import org.w3c.dom.Node;

public class Selection {
  private final Node[] mNodes;

  public Selection(Node... nodes) {
    mNodes = nodes;
  }

  public Node getFirstSelectedNode() {
    return mNodes.length > 0 ? mNodes[0] : null;
  }
}
