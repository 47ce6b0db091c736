// Stands in for the host IDE: a hook that configures the project when the data panel creates a binding.
package oracle.adfdtinternal.model.ide.dbpanel;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.ide.model.Project;

public interface DbPanelBindingConfigurer {
  void configureProject(Project project, ControlBinding binding);
  void commitChanges();
}
