// Stands in for the host IDE: a project's web settings; the HTML root is its public_html folder.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class J2eeSettings {
  private final Project mProject;

  private J2eeSettings(Project project) {
    mProject = project;
  }

  public static J2eeSettings getInstance(Project project) {
    return new J2eeSettings(project);
  }

  public URL getHtmlRootDirectory() {
    return URLFactory.newURL(mProject.getURL(), "public_html/");
  }
}
