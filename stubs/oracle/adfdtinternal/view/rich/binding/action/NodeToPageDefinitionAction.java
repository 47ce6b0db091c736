// Stands in for the host IDE: a menu action that opens the page definition of the selected node.
package oracle.adfdtinternal.view.rich.binding.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;

public abstract class NodeToPageDefinitionAction extends AbstractAction {
  private final Context mContext;

  public NodeToPageDefinitionAction(Context ideContext) {
    super("Go to Page Definition");
    mContext = ideContext;
  }

  public Context getIdeContext() { return mContext; }

  protected abstract PageDefinition findPageDefinition();

  protected abstract PageDefinitionUsage findPageDefinitionUsage();

  public void actionPerformed(ActionEvent e) {
    PageDefinition pageDef = findPageDefinition();
    if (pageDef != null)
      EditorManager.getEditorManager().openEditor(pageDef.getNode());
  }
}
