package oracle.adfdt.controller.struts.addin.db;

import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.view.rich.binding.action.NodeToPageDefinitionAction;
import oracle.ide.Context;

/**
 * Context action to navigate from a Struts DataAction element to the
 * PageDefinition for that action.
 *
 */
public class DataActionToPageDefinitionAction
  extends NodeToPageDefinitionAction
{
  public DataActionToPageDefinitionAction(Context ideContext)
  {
    super(ideContext);
  }

  /**
   * @return the PageDefinitionUsage object which points to the
   * PageDefinition for the currently selected DataAction element;
   * or null otherwise.
   */
  protected PageDefinitionUsage findPageDefinitionUsage()
  {
    // Null when the context is null, the project has no cpx application, or no usage matches the
    // action's derived path.
    return PageDefinitionUtils.findPageDefinitionUsage(getIdeContext());
  }

  /**
   * @return the PageDefinition for the currently selected DataAction
   * element; or null if not found
   */
  protected PageDefinition findPageDefinition()
  {
    PageDefinition pageDef = null;
    // A missing usage yields a null page definition rather than an exception.
    PageDefinitionUsage pdUsage = findPageDefinitionUsage();

    if (pdUsage != null)
    {
      pageDef = pdUsage.getPageDefinition();
    }

    return pageDef;
  }
}
