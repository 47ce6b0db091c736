/*
 * Handles the go-to-code request for a Struts action: non-data actions get the inherited behavior,
 * while data actions are resolved to their page definition. That definition's controller class
 * source is then opened in an editor, or generated when it is missing.
 */
package oracle.adfdt.controller.struts.util.db;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.ui.db.DataActionUtils;
import oracle.adfdt.controller.struts.ui.db.PageControllerBuilder;
import oracle.adfdt.controller.struts.util.StrutsDialogConfigurer;
import oracle.adfdt.controller.struts.util.StrutsDialogConfigurerImpl;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public final class ADFStrutsDialogConfigurer
  extends StrutsDialogConfigurerImpl
{
  // singleton
  public static StrutsDialogConfigurer getInstance()
  { return sInstance; }
  
  public void gotoCode(Context ctx, Action action)
  {
    Project proj = ctx.getProject();

    // Only data actions have a page definition to resolve; any other action returns right after
    // the superclass handles it.
    if (!ModelUtils.isDataAction(proj, action))
    {
      super.gotoCode(ctx, action);
      return;
    }

    // Expects the context node to be a Struts config node; any other node type throws
    // ClassCastException here.
    StrutsConfigNode configNode = (StrutsConfigNode) ctx.getNode();
    String actPath = action.getPath();

    // The URI and package both come from the config file URL plus the action path, and they key
    // the lookup that creates the usage if it is absent.
    Application actApp = ApplicationManager.findOrCreateApplication(proj);
    String actUri = DataActionUtils.deriveActionUri(proj, configNode.getURL(), actPath);
    String actPkg = DataActionUtils.deriveActionPackage(proj, configNode.getURL(), actPath);

    PageDefinitionUsage actPageDefUsage =
      PageDefinitionManager.findOrCreatePageDefinitionUsageFromPath(proj, actUri, actPkg, actApp);
    PageDefinition defn = actPageDefUsage.findOrCreatePageDefinition();
    Node contrNode = null;

    String contrClsNm = defn.getControllerClassName();
    if (contrClsNm != null)
      contrNode = Utils.getJavaSourceNode(proj, contrClsNm);

    // A class name without a Java source node in the project also falls through to generation.
    if (Utils.isDefined(contrClsNm) && contrNode != null)
    {
      Utils.showEditor(proj, contrNode);
    }
    else
    {
      // no existing page controller source: generate one
      PageControllerBuilder generator = new PageControllerBuilder(defn, action);

      generator.invoke(ctx);
    }
  }

  // singleton instance:
  private final static ADFStrutsDialogConfigurer sInstance = new ADFStrutsDialogConfigurer();
}
