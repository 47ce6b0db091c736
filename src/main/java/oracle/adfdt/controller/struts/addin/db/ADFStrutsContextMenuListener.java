package oracle.adfdt.controller.struts.addin.db;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

/**
 * Adds the "Go to Page Definition" item to the context menu of the struts-config source when a
 * data action with a page definition is selected.
 */
public class ADFStrutsContextMenuListener implements ContextMenuListener {
  public void menuWillShow(ContextMenu popup) {
    PageDefinitionUtils.addShowPageDefToContextMenu(popup);
  }
}
