/*
 * Read-only view of a forward element; name and path are null when absent.
 */
package oracle.adfdt.controller.struts.model;

import org.w3c.dom.Element;

/**
 * A forward element of an action.
 */
public class Forward {
  private final Element mElement;

  public Forward(Element element) {
    mElement = element;
  }

  public Element getElement() { return mElement; }
  public String getName() { return ModelUtils.getAttribute(mElement, "name"); }
  public String getPath() { return ModelUtils.getAttribute(mElement, "path"); }
}
