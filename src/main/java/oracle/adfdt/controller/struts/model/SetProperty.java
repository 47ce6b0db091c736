package oracle.adfdt.controller.struts.model;

import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A set-property element of an action or form bean.
 */
public class SetProperty {
  // the children an action or form bean holds before its set-properties, and the set-properties
  private static final List HEAD = Arrays.asList(new String[] { "icon", "display-name", "description", "set-property" });

  private final Element mElement;

  public SetProperty(Element element) {
    mElement = element;
  }

  public Element getElement() { return mElement; }
  public String getProperty() { return ModelUtils.getAttribute(mElement, "property"); }
  public String getValue() { return ModelUtils.getAttribute(mElement, "value"); }
  public void setValue(String value) { ModelUtils.setAttribute(mElement, "value", value); }

  public static SetProperty find(Element parent, String property) {
    Element e = ModelUtils.findChild(parent, "set-property", "property", property);
    return e == null ? null : new SetProperty(e);
  }

  /** Adds the set-property where the DTD wants it: after the last set-property, before a forward or other later child. */
  public static SetProperty add(Element parent, String property, String value) {
    Node before = null;
    for (Node n = parent.getFirstChild(); n != null && before == null; n = n.getNextSibling())
      if (n instanceof Element && !HEAD.contains(n.getNodeName()))
        before = n;
    Element e = (Element)parent.insertBefore(parent.getOwnerDocument().createElement("set-property"), before);
    e.setAttribute("property", property);
    e.setAttribute("value", value);
    return new SetProperty(e);
  }
}
