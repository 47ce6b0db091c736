package oracle.adfdt.controller.struts.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers over the struts-config DOM.
 */
public class ModelUtils {
  public static final String DATA_ACTION = "oracle.adf.controller.v2.struts.actions.DataAction";
  public static final String DATA_FORWARD_ACTION = "oracle.adf.controller.v2.struts.actions.DataForwardAction";

  // the order of the struts-config children, so that an added child lands where the DTD wants it
  private static final List CHILD_ORDER = Arrays.asList(new String[] {
    "data-sources", "form-beans", "global-exceptions", "global-forwards", "action-mappings",
    "controller", "message-resources", "plug-in" });

  /** Wraps the element at or around the node, whatever it is. */
  public static Action createAction(XmlModel model, Node node) {
    return new ActionImpl(model, DomUtils.asElement(node));
  }

  /** True when the node is an action element of the struts-config in the context. */
  public static boolean isAction(Context context, Node node) {
    return node instanceof Element && "action".equals(node.getNodeName()) &&
      node.getParentNode() != null && "action-mappings".equals(node.getParentNode().getNodeName());
  }

  public static boolean isDataAction(Project project, Action action) {
    if (action == null || action.getElement() == null || !"action".equals(action.getElement().getNodeName()))
      return false;
    return extendsOneOf(project, action.getType().trim(), DATA_ACTION, DATA_FORWARD_ACTION);
  }

  public static boolean isDataForwardAction(Project project, Action action) {
    return isDataAction(project, action) && extendsOneOf(project, action.getType().trim(), DATA_FORWARD_ACTION);
  }

  /** True when the type is one of the classes or extends one, following its superclasses in the project. */
  private static boolean extendsOneOf(Project project, String type, String... classNames) {
    while (Utils.isDefined(type)) {
      if (Arrays.asList(classNames).contains(type))
        return true;
      JavaClass cls = project != null ? CommonUtils.getJotClass(project, type) : null;
      type = cls != null ? cls.getSuperclassName() : null;
    }
    return false;
  }

  /** The attribute's value; null when absent. */
  public static String getAttribute(Element e, String name) {
    return e.hasAttribute(name) ? e.getAttribute(name) : null;
  }

  /** The attribute's value; "" when absent. */
  public static String getString(Element e, String name) {
    return e.getAttribute(name);
  }

  /** Sets the attribute; null removes it. */
  public static void setAttribute(Element e, String name, String value) {
    if (value == null)
      e.removeAttribute(name);
    else
      e.setAttribute(name, value);
  }

  public static List<Element> getChildren(Element parent, String tag) {
    List<Element> list = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && tag.equals(n.getNodeName()))
        list.add((Element)n);
    return list;
  }

  /** The first child with the tag whose attribute has the value; any child with the tag when attr is null. */
  public static Element findChild(Element parent, String tag, String attr, String value) {
    for (Element e : getChildren(parent, tag))
      if (attr == null || (value != null && value.equals(e.getAttribute(attr))))
        return e;
    return null;
  }

  public static Element addChild(Element parent, String tag) {
    return (Element)parent.appendChild(parent.getOwnerDocument().createElement(tag));
  }

  /** The child with the tag; added in its DTD place when absent. */
  public static Element findOrAddChild(Element parent, String tag) {
    Element e = findChild(parent, tag, null, null);
    if (e != null)
      return e;
    e = parent.getOwnerDocument().createElement(tag);
    int order = CHILD_ORDER.indexOf(tag);
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && CHILD_ORDER.indexOf(n.getNodeName()) > order)
        return (Element)parent.insertBefore(e, n);
    return (Element)parent.appendChild(e);
  }

  public static void removeElement(Element e) {
    if (e != null && e.getParentNode() != null)
      e.getParentNode().removeChild(e);
  }
}
