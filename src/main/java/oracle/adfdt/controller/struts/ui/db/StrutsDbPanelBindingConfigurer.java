/*
 * Applies the web-project configuration of HttpProject to the data-panel binding configurer
 * interface. The binding argument is ignored and commitChanges does nothing, so all the work
 * happens in configureProject.
 */
package oracle.adfdt.controller.struts.ui.db;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.configurers.HttpProject;
import oracle.adfdtinternal.model.ide.dbpanel.DbPanelBindingConfigurer;
import oracle.ide.model.Project;

public class StrutsDbPanelBindingConfigurer extends HttpProject 
  implements DbPanelBindingConfigurer 
{
  public void configureProject(Project project, ControlBinding binding)
  {
    configureProject(null, project);
  }

  public void commitChanges() 
  {        
  }
}
