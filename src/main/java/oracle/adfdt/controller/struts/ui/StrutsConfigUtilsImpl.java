package oracle.adfdt.controller.struts.ui;

import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * Struts configuration utilities of a project.
 */
public class StrutsConfigUtilsImpl {
  /**
   * The action mappings of the project's struts config; null when there is no web app, config
   * or mappings.
   */
  protected ActionMappings findActionMappings(Project project) {
    WebApp webApp = Utils.getWebApp(project);
    StrutsConfigNode node = webApp == null ? null : Utils.getStrutsConfigNode(project, webApp);
    StrutsConfig config = node == null ? null : node.findStrutsConfig(project, webApp);
    return config == null ? null : config.findActionMappings();
  }
}
