/*
 * Configures a project when a wizard finishes. It finds the project's web app and Struts config
 * node through Utils and resolves the application resources path from them. When a path is found,
 * it extends that resources file from a bundled properties template tagged with a fixed extension
 * id.
 */
package oracle.adfdt.controller.struts.db;

import oracle.adfdt.controller.struts.StrutsProjectConfigurer;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;
import oracle.jbo.dt.common.ProjectConfigurer;
import oracle.jbo.dt.common.wizard.BaseWizardState;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

public class ADFStrutsProjectConfigurer extends StrutsProjectConfigurer
  implements ProjectConfigurer {

  private static final String STRUTS_ADF_EXTENSION_ID = "oracle.struts.adf";
  private static final String ADF_PROPERTIES_TEMPLATE =
    "templates/adf/controller/ADFApplicationResources.properties";

  public ADFStrutsProjectConfigurer() {
    super();
  }

  @Override
  public void configureProject(BaseWizardState state, Project project) {
    WebApp webApp = Utils.getWebApp(project);
    StrutsConfigNode l_strutsConfigNode = Utils.getStrutsConfigNode(project, webApp);
    // A null path means no application resources file could be resolved, and the project is then
    // left unchanged.
    String l_appResourcePathName = getResourcePathName(project, webApp, l_strutsConfigNode);

    // Add properties file to extend application resources properties file.
    if (l_appResourcePathName != null)
      updateApplicationResourcePropertiesFile(project, STRUTS_ADF_EXTENSION_ID, l_appResourcePathName,
                                              ADF_PROPERTIES_TEMPLATE);
  }
}
