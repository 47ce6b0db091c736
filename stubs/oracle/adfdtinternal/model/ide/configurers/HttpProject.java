// Stands in for the host IDE: configures a web project for ADF data binding.
package oracle.adfdtinternal.model.ide.configurers;

import java.util.List;

import oracle.ide.model.Project;
import oracle.jbo.dt.common.ProjectConfigurer;
import oracle.jbo.dt.common.wizard.BaseWizardState;

public abstract class HttpProject implements ProjectConfigurer {
  public static final String[] WEB_LIBRARIES = { "JSP Runtime", "ADF Web Runtime" };

  // Adds each web library the project lacks.
  public void configureProject(BaseWizardState state, Project project) {
    List<String> libraries = project.getLibraries();
    for (String lib : WEB_LIBRARIES)
      if (!libraries.contains(lib))
        libraries.add(lib);
  }
}
