// Stands in for the host IDE: creates the control binding of a palette node in a page definition.
package oracle.adfdtinternal.model.ide.dbpanel;

import oracle.adfdt.model.binding.BindingCreationCancelledException;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlAction;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;

import org.w3c.dom.Element;

public class DataBindingManager {
  // A binding (not yet added) whose id is the node's name: a methodAction for "DCMethodAction", else an action.
  public ControlBinding createControlBinding(PageDefinition pageDef, String type, DataControlTreeNode node)
    throws BindingCreationCancelledException {
    boolean method = "DCMethodAction".equals(type);
    Element e = pageDef.getDocument().createElementNS(PageDefinition.NAMESPACE, method ? "methodAction" : "action");
    e.setAttribute("id", node.getName());
    if (node.getDataControl() != null)
      e.setAttribute("DataControl", node.getDataControl().getId());
    if (method)
      e.setAttribute("MethodName", node.getName());
    CtrlAction binding = new CtrlAction(e);
    binding.setBindingContainer(pageDef);
    return binding;
  }
}
