// Stands in for the host IDE: finds or creates the page-definition usage of a page.
package oracle.adfdtinternal.model.ide.managers;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.ide.model.Project;

public class PageDefinitionManager {
  // The usage the page map gives the URI, else the usage of the package path, else a new usage of
  // that path whose id is the path's last segment (numbered when another usage holds it); a new
  // usage gets the URI's page-map entry and the application is saved.
  public static PageDefinitionUsage findOrCreatePageDefinitionUsageFromPath(Project project, String uri, String pkg,
                                                                            Application app) {
    PageDefinitionUsage usage = app.getPageDefinitionUsageForURI(uri);
    if (usage == null)
      usage = app.findPageDefinitionUsageByPath(pkg);
    if (usage == null) {
      String base = pkg.substring(pkg.lastIndexOf('.') + 1);
      String id = base;
      for (int i = 1; app.findPageDefinitionUsage(id) != null; i++)
        id = base + i;
      usage = app.addPageDefinitionUsage(id, pkg);
      app.addPageMapEntry(uri, id);
      JdevUtils.getApplicationNodeObject(app).saveToXML();
    }
    return usage;
  }
}
