// Stands in for the host IDE: the project's DataBindings.cpx, a view over its XML node's DOM.
package oracle.adfdt.model.objects;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class Application {
  public static final String NAMESPACE = "http://xmlns.oracle.com/adfm/application";
  private final BaseXmlNode mNode;
  private final Project mProject;
  private final JDevTransactionManager mTransactionManager = new JDevTransactionManager();

  public Application(BaseXmlNode node, Project project) {
    mNode = node;
    mProject = project;
  }

  public BaseXmlNode getNode() { return mNode; }
  public Project getProject() { return mProject; }
  public TransactionManager getTransactionManager() { return mTransactionManager; }

  private Element getRoot() {
    return mNode.getXmlModel().getDocument().getDocumentElement();
  }

  // The usage id the page map gives the URI; null when it has none.
  public String findPageMapEntry(String uri) {
    Element e = Xml.find(Xml.child(getRoot(), "pageMap"), "page", "path", uri);
    return e == null ? null : e.getAttribute("usageId");
  }

  public void addPageMapEntry(String uri, String usageId) {
    Element e = mNode.getXmlModel().getDocument().createElementNS(getRoot().getNamespaceURI(), "page");
    e.setAttribute("path", uri);
    e.setAttribute("usageId", usageId);
    Xml.findOrAddChild(getRoot(), getRoot().getNamespaceURI(), "pageMap").appendChild(e);
  }

  public void removePageMapEntry(String uri) {
    Element e = Xml.find(Xml.child(getRoot(), "pageMap"), "page", "path", uri);
    if (e != null)
      e.getParentNode().removeChild(e);
  }

  public PageDefinitionUsage findPageDefinitionUsage(String id) {
    Element e = Xml.find(Xml.child(getRoot(), "pageDefinitionUsages"), "page", "id", id);
    return e == null ? null : new PageDefinitionUsage(this, id, e.getAttribute("path"));
  }

  // The usage whose page-definition package path is given; null when there is none.
  public PageDefinitionUsage findPageDefinitionUsageByPath(String path) {
    Element e = Xml.find(Xml.child(getRoot(), "pageDefinitionUsages"), "page", "path", path);
    return e == null ? null : new PageDefinitionUsage(this, e.getAttribute("id"), path);
  }

  public PageDefinitionUsage getPageDefinitionUsageForURI(String uri) {
    String id = findPageMapEntry(uri);
    return id == null ? null : findPageDefinitionUsage(id);
  }

  public PageDefinitionUsage addPageDefinitionUsage(String id, String path) {
    Element e = mNode.getXmlModel().getDocument().createElementNS(getRoot().getNamespaceURI(), "page");
    e.setAttribute("id", id);
    e.setAttribute("path", path);
    Xml.findOrAddChild(getRoot(), getRoot().getNamespaceURI(), "pageDefinitionUsages").appendChild(e);
    return new PageDefinitionUsage(this, id, path);
  }

  // Names the data control among the application's data-control usages, once.
  public void addDataControlUsage(String id) {
    Element usages = Xml.findOrAddChild(getRoot(), getRoot().getNamespaceURI(), "dataControlUsages");
    if (Xml.find(usages, "dc", "id", id) == null) {
      Element e = mNode.getXmlModel().getDocument().createElementNS(getRoot().getNamespaceURI(), "dc");
      e.setAttribute("id", id);
      usages.appendChild(e);
    }
  }
}
