// Stands in for the host IDE: the drop position in an XML editor, a DOM node and whether it is inside it.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition {
  private final Node mTarget;
  private final boolean mInside;

  public DomPosition(Node target, boolean inside) {
    mTarget = target;
    mInside = inside;
  }

  public Node getTargetNode() { return mTarget; }
  public boolean isInside() { return mInside; }
}
