/*
 * Implements Action by reading and writing attributes directly on one action element. Each
 * forward, set-property or clone is returned as a new wrapper over the live DOM, so changes appear
 * in the document at once. The XmlModel is only carried over to clones.
 */
package oracle.adfdt.controller.struts.model.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Action over its DOM element; the element may be null when nothing is selected.
 */
public class ActionImpl implements Action {
  private final XmlModel mModel;
  private final Element mElement;

  public ActionImpl(XmlModel model, Element element) {
    mModel = model;
    mElement = element;
  }

  public Element getElement() { return mElement; }

  public String getPath() { return ModelUtils.getAttribute(mElement, "path"); }
  public void setPath(String path) { ModelUtils.setAttribute(mElement, "path", path); }
  /**
   * getType and getClassName return "" when the attribute is absent; the other getters return
   * null.
   */
  public String getType() { return ModelUtils.getString(mElement, "type"); }
  public void setType(String type) { ModelUtils.setAttribute(mElement, "type", type); }
  public String getClassName() { return ModelUtils.getString(mElement, "className"); }
  public void setClassName(String className) { ModelUtils.setAttribute(mElement, "className", className); }
  public String getParameter() { return ModelUtils.getAttribute(mElement, "parameter"); }
  /**
   * Passing null removes the attribute, and the same holds for every setter here.
   */
  public void setParameter(String parameter) { ModelUtils.setAttribute(mElement, "parameter", parameter); }
  public String getForward() { return ModelUtils.getAttribute(mElement, "forward"); }
  public void setForward(String forward) { ModelUtils.setAttribute(mElement, "forward", forward); }
  public String getName() { return ModelUtils.getAttribute(mElement, "name"); }
  public void setName(String name) { ModelUtils.setAttribute(mElement, "name", name); }

  public SetProperty findSetProperty(String property) { return SetProperty.find(mElement, property); }
  /**
   * The set-property goes after any icon, display-name, description and set-property children and
   * before the first other child, such as a forward.
   */
  public SetProperty addSetProperty(String property, String value) { return SetProperty.add(mElement, property, value); }

  /**
   * A null argument is ignored.
   */
  public void removeSetProperty(SetProperty property) {
    if (property != null)
      ModelUtils.removeElement(property.getElement());
  }

  /**
   * Lists only direct forward children, in document order, as new wrappers on each call.
   */
  public List findForwards() {
    List forwards = new ArrayList();
    for (Element e : ModelUtils.getChildren(mElement, "forward"))
      forwards.add(new Forward(e));
    return forwards;
  }

  public Forward findForward(String name) {
    // Returns the first forward whose name matches; a null name returns null.
    Element e = ModelUtils.findChild(mElement, "forward", "name", name);
    return e == null ? null : new Forward(e);
  }

  public void addForward(Forward forward) {
    // importNode makes a deep copy owned by this document. The copy is appended last, and the
    // given forward's element stays where it was.
    mElement.appendChild(mElement.getOwnerDocument().importNode(forward.getElement(), true));
  }

  public Action cloneAction() {
    // The deep copy includes forwards and set-properties, has no parent, and shares this action's
    // model.
    return new ActionImpl(mModel, (Element)mElement.cloneNode(true));
  }
}
