// Stands in for the host IDE: an executable that invokes an action binding (<invokeAction Binds=".." Refresh=".."/>).
package oracle.adfdt.model.objects;

import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Element;

public class ActionBindingReference extends Executable {
  static final String TAG = "invokeAction";

  public ActionBindingReference() {
  }

  ActionBindingReference(Element element) {
    super(element);
  }

  public String getNameSpaceUrl() { return PageDefinition.NAMESPACE; }
  public String getXMLElementTag() { return TAG; }

  public void initializeFromElement(TransactionManager manager, Element element) {
    setElement(element);
  }

  public void setBindsName(String name) { setAttribute("Binds", name); }

  public void setImplicitRefreshFlagFromString(String refresh) { setAttribute("Refresh", refresh); }
}
