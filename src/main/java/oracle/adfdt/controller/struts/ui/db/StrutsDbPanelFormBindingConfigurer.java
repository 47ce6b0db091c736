package oracle.adfdt.controller.struts.ui.db;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

public class StrutsDbPanelFormBindingConfigurer extends StrutsDbPanelBindingConfigurer
{
  @Override
  public void configureProject(Project project, ControlBinding binding)
  {
    super.configureProject(project, binding);

    StrutsConfig config = null;

    WebApp webApp = Utils.getWebApp(project);
    StrutsConfigNode node = Utils.getStrutsConfigNode(project, webApp);
    if (node != null)
    {
      config = node.getStrutsConfig(project, webApp);
    }
    if (config == null)
    {
      return;
    }
  }

  /**
   * Finds the action with the given path, adding it when missing.
   */
  public static final Action addAction(Project project, String actionName)
  {
    // This returns null when the project has no web app, no struts config node or no loadable
    // config. An existing action with this name is reused, so repeated calls do not add duplicates.
    WebApp webApp = Utils.getWebApp(project);
    if (webApp == null)
    {
      return null;
    }
    
    StrutsConfigNode node = Utils.getStrutsConfigNode(project, webApp);
    if (node == null)
    {
      return null;
    }
    StrutsConfig model = node.getStrutsConfig(project, webApp);
    if (model == null)
    {
      return null;
    }

    ActionMappings actionMappings = model.getActionMappings();
    Action action = actionMappings.findAction(actionName);
    if (action == null)
    {
      action = actionMappings.addAction(actionName);
    }
    return action;
  }
}
