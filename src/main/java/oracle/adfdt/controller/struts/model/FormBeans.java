/*
 * Wraps a form-beans element and creates FormBean views over its form-bean children.
 */
package oracle.adfdt.controller.struts.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The form-beans element.
 */
public class FormBeans {
  private final Element mElement;

  public FormBeans(Element element) {
    mElement = element;
  }

  public List findFormBeans() {
    List beans = new ArrayList();
    for (Element e : ModelUtils.getChildren(mElement, "form-bean"))
      beans.add(new FormBean(e));
    return beans;
  }

  public FormBean findFormBean(String name) {
    Element e = ModelUtils.findChild(mElement, "form-bean", "name", name);
    // Returns the first form-bean with that name; a null name returns null.
    return e == null ? null : new FormBean(e);
  }

  public FormBean addFormBean(String name, String type) {
    // Appends without checking names, so after a duplicate add, findFormBean still returns the
    // earlier bean.
    Element e = ModelUtils.addChild(mElement, "form-bean");
    e.setAttribute("name", name);
    e.setAttribute("type", type);
    return new FormBean(e);
  }
}
