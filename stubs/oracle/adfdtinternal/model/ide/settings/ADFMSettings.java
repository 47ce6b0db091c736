// Stands in for the host IDE: a project's data-binding settings (metadata package, page-definition sub-package).
package oracle.adfdtinternal.model.ide.settings;

import oracle.ide.model.Project;

public class ADFMSettings {
  private ADFMSettings() {
  }

  public static ADFMSettings getInstance(Project project) {
    return new ADFMSettings();
  }

  public String getMetaDataPackage() { return "view"; }
  public String getPageDefinitionSubPackage() { return "pageDefs"; }
}
