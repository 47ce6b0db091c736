// Stands in for the host IDE: DOM helpers.
package oracle.bali.xml.dom.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomUtils {
  // The node itself when it is an element, else the element that holds it.
  public static Element asElement(Node node) {
    if (node instanceof Attr)
      return ((Attr)node).getOwnerElement();
    while (node != null && !(node instanceof Element))
      node = node.getParentNode();
    return (Element)node;
  }
}
