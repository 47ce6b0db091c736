// Stands in for the host IDE: a page-definition file (id, controller class, executables, bindings), a view over its node's DOM.
package oracle.adfdt.model.objects;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PageDefinition {
  public static final String NAMESPACE = "http://xmlns.oracle.com/adfm/uimodel";
  private final BaseXmlNode mNode;
  private final JDevTransactionManager mTransactionManager = new JDevTransactionManager();

  public PageDefinition(BaseXmlNode node) {
    mNode = node;
  }

  public BaseXmlNode getNode() { return mNode; }
  public Document getDocument() { return mNode.getXmlModel().getDocument(); }
  public TransactionManager getTransactionManager() { return mTransactionManager; }

  private Element getRoot() { return getDocument().getDocumentElement(); }

  public String getId() { return getRoot().getAttribute("id"); }

  // Null when the page definition names no controller class.
  public String getControllerClassName() {
    return getRoot().hasAttribute("ControllerClass") ? getRoot().getAttribute("ControllerClass") : null;
  }

  public void setControllerClassName(String name) {
    Xml.set(getRoot(), "ControllerClass", name);
  }

  public ControlBinding findControlBinding(String id) {
    Element e = Xml.find(Xml.child(getRoot(), "bindings"), null, "id", id);
    if (e == null)
      return null;
    ControlBinding binding = CtrlAction.isActionTag(e.getNodeName()) ? new CtrlAction(e) : new ControlBinding(e);
    binding.setBindingContainer(this);
    return binding;
  }

  public void addControlBinding(ControlBinding binding) {
    Xml.findOrAddChild(getRoot(), NAMESPACE, "bindings").appendChild(binding.getElement());
    binding.setBindingContainer(this);
  }

  public Executable findExecutable(String id) {
    Element e = Xml.find(Xml.child(getRoot(), "executables"), null, "id", id);
    if (e == null)
      return null;
    Executable exec = ActionBindingReference.TAG.equals(e.getNodeName()) ? new ActionBindingReference(e) : new Executable(e);
    exec.setBindingContainer(this);
    return exec;
  }

  public void addExecutable(Executable executable) {
    Xml.findOrAddChild(getRoot(), NAMESPACE, "executables").appendChild(executable.getElement());
    executable.setBindingContainer(this);
  }

  // Whether a binding or an executable has the id.
  public boolean isIdUsed(String id) {
    return findControlBinding(id) != null || findExecutable(id) != null;
  }

  public boolean equals(Object o) {
    return o instanceof PageDefinition && ((PageDefinition)o).mNode == mNode;
  }

  public int hashCode() { return mNode.hashCode(); }
}
