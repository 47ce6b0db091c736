package oracle.adfdt.controller.util;

import java.io.File;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * Helpers shared by the controller tools.
 */
public class CommonUtils {
  private static final String SOURCE_ROOT = "src";

  /**
   * The class of that name among the project's Java sources; null when the project does not hold
   * its source.
   */
  public static JavaClass getJotClass(Project project, String className) {
    return JavaClass.getJavaClass(new File(project.getBaseDirectory(), SOURCE_ROOT), className);
  }
}
