package oracle.adfdt.controller.struts.util;

import oracle.adfdt.controller.struts.model.Action;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The plain Struts dialog configurer.
 */
public class StrutsDialogConfigurerImpl implements StrutsDialogConfigurer {
  /**
   * Opens the Java source of the action's class when the project holds it; otherwise nothing
   * happens.
   */
  public void gotoCode(Context ctx, Action action) {
    Project project = ctx.getProject();
    String type = action.getType();
    if (!Utils.isDefined(type))
      return;

    Node node = Utils.getJavaSourceNode(project, type);
    if (node != null)
      Utils.showEditor(project, node);
  }
}
