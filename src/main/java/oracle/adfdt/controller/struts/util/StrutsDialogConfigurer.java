package oracle.adfdt.controller.struts.util;

import oracle.adfdt.controller.struts.model.Action;
import oracle.ide.Context;

/**
 * The dialogs and navigation the Struts tools open for an action. The addin holds the one in use,
 * so an extension can put its own in place.
 */
public interface StrutsDialogConfigurer {
  /**
   * Takes the user to the code behind the action.
   */
  void gotoCode(Context ctx, Action action);
}
