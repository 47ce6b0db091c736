// Stands in for the host IDE: DOM helpers of the data-binding model files.
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class Xml {
  // The child elements of the tag, or all child elements for a null tag.
  static List<Element> children(Element parent, String tag) {
    List<Element> list = new ArrayList<Element>();
    if (parent == null)
      return list;
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && (tag == null || tag.equals(n.getNodeName())))
        list.add((Element)n);
    return list;
  }

  static Element child(Element parent, String tag) {
    List<Element> list = children(parent, tag);
    return list.isEmpty() ? null : list.get(0);
  }

  static Element find(Element parent, String tag, String attr, String value) {
    for (Element e : children(parent, tag))
      if (value != null && value.equals(e.getAttribute(attr)))
        return e;
    return null;
  }

  static Element findOrAddChild(Element parent, String namespace, String tag) {
    Element e = child(parent, tag);
    if (e == null)
      e = (Element)parent.appendChild(parent.getOwnerDocument().createElementNS(namespace, tag));
    return e;
  }

  // Sets the attribute; null removes it.
  static void set(Element e, String name, String value) {
    if (value == null)
      e.removeAttribute(name);
    else
      e.setAttribute(name, value);
  }
}
