// Stands in for the host IDE: project helpers of the Java tools.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;

public class JProjectUtil {
  // Adds the libraries the project does not have yet.
  public static void addLibraries(Project project, String[] libraries) {
    for (String library : libraries)
      if (!project.getLibraries().contains(library))
        project.getLibraries().add(library);
  }
}
