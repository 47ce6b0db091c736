package oracle.adfdt.controller.struts.model;

import java.util.List;

import org.w3c.dom.Element;

/**
 * An action element of struts-config.xml.
 */
public interface Action {
  Element getElement();

  String getPath();
  void setPath(String path);

  /** The action class; "" when absent. */
  String getType();
  void setType(String type);

  /** The mapping class; "" when absent. */
  String getClassName();
  void setClassName(String className);

  String getParameter();
  void setParameter(String parameter);

  /** The forward attribute; null when absent. */
  String getForward();
  void setForward(String forward);

  /** The form bean name. */
  String getName();
  void setName(String name);

  SetProperty findSetProperty(String property);
  SetProperty addSetProperty(String property, String value);
  void removeSetProperty(SetProperty property);

  /** The forward elements of the action. */
  List findForwards();
  Forward findForward(String name);
  /** Puts the forward element (e.g. of a clone) on this action. */
  void addForward(Forward forward);

  /** A detached copy of the action element. */
  Action cloneAction();
}
