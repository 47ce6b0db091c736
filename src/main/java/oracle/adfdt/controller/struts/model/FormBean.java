/*
 * Wraps one form-bean element, reading and writing its attributes in place.
 */
package oracle.adfdt.controller.struts.model;

import org.w3c.dom.Element;

/**
 * A form-bean element.
 */
public class FormBean {
  private final Element mElement;

  public FormBean(Element element) {
    mElement = element;
  }

  public String getName() { return ModelUtils.getAttribute(mElement, "name"); }
  /**
   * Unlike getName, this returns "" rather than null when the attribute is missing.
   */
  public String getType() { return ModelUtils.getString(mElement, "type"); }
  public void setType(String type) { ModelUtils.setAttribute(mElement, "type", type); }
  public void setClassName(String className) { ModelUtils.setAttribute(mElement, "className", className); }

  /**
   * Removes only the first set-property with that property name; if none exists, nothing happens.
   */
  public void removeSetProperty(String property) {
    SetProperty prop = SetProperty.find(mElement, property);
    if (prop != null)
      ModelUtils.removeElement(prop.getElement());
  }
}
