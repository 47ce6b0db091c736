/*
 * Wraps an action-mappings element and gives access to its action children as ActionImpl objects
 * bound to the same XmlModel.
 */
package oracle.adfdt.controller.struts.model;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * The action-mappings element.
 */
public class ActionMappings {
  private final XmlModel mModel;
  private final Element mElement;

  public ActionMappings(XmlModel model, Element element) {
    mModel = model;
    mElement = element;
  }

  /**
   * Builds new wrappers in document order on every call; an element with no action children gives
   * an empty list.
   */
  public List findActions() {
    List actions = new ArrayList();
    for (Element e : ModelUtils.getChildren(mElement, "action"))
      actions.add(new ActionImpl(mModel, e));
    return actions;
  }

  public Action findAction(String path) {
    // Returns the first action whose path equals the argument; a null path never matches, so the
    // result is null.
    Element e = ModelUtils.findChild(mElement, "action", "path", path);
    return e == null ? null : new ActionImpl(mModel, e);
  }

  public Action addAction(String path) {
    // Appends the action after any existing children without checking for a duplicate path.
    Element e = ModelUtils.addChild(mElement, "action");
    e.setAttribute("path", path);
    return new ActionImpl(mModel, e);
  }
}
