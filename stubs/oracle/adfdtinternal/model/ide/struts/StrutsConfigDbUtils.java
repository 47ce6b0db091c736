// Stands in for the host IDE: the hook through which the data-binding tools reach the Struts data actions.
package oracle.adfdtinternal.model.ide.struts;

import java.net.URL;

import oracle.ide.model.Project;

public interface StrutsConfigDbUtils {
  String deriveActionUri(Project project, String actionPath);
  String deriveActionPackage(Project project, String actionPath);
  String getRelatedDataActionPath(Project project, URL docURL);
  String addDataAction(Project project, URL docURL);
}
