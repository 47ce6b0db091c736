// Stands in for the host IDE: a data control of the data-control palette.
package oracle.adfdt.model.objects;

import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.ide.Context;
import oracle.ide.model.Project;

public class DataControl {
  private final String mId;

  public DataControl(String id) {
    mId = id;
  }

  public String getId() { return mId; }

  // Makes the client project's application use this data control.
  public void configureClientProject(Context context, Project project) {
    ApplicationManager.findOrCreateApplication(project).addDataControlUsage(mId);
  }
}
