// Stands in for the host IDE: an action binding (a method action), its parameters as NamedData children.
package oracle.adfdt.model.objects;

import java.util.List;

import org.w3c.dom.Element;

public class CtrlAction extends ControlBinding {
  public CtrlAction(Element element) {
    super(element);
  }

  static boolean isActionTag(String tag) {
    return "methodAction".equals(tag) || "action".equals(tag);
  }

  // The value of the i-th parameter; null when there is no such parameter.
  public String getParameterValue(int i) {
    List<Element> params = Xml.children(getElement(), "NamedData");
    return i < params.size() && params.get(i).hasAttribute("NDValue") ? params.get(i).getAttribute("NDValue") : null;
  }

  // Adds parameters up to the i-th when missing.
  public void setParameterValue(int i, String value) {
    List<Element> params = Xml.children(getElement(), "NamedData");
    while (params.size() <= i)
      params.add((Element)getElement().appendChild(
        getElement().getOwnerDocument().createElementNS(PageDefinition.NAMESPACE, "NamedData")));
    Xml.set(params.get(i), "NDValue", value);
  }
}
