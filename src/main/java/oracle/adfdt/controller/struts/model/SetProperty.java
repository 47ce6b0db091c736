package oracle.adfdt.controller.struts.model;

import org.w3c.dom.Element;

/**
 * A set-property element of an action or form bean.
 */
public class SetProperty {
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

  public static SetProperty add(Element parent, String property, String value) {
    Element e = ModelUtils.addChild(parent, "set-property");
    e.setAttribute("property", property);
    e.setAttribute("value", value);
    return new SetProperty(e);
  }
}
