package oracle.adfdt.controller.util;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * Helpers shared by the controller tools.
 */
public class CommonUtils {
  /**
   * The class of that name on the project's class path (its sources and its libraries); null when
   * the project has neither its source nor its class file.
   */
  public static JavaClass getJotClass(Project project, String className) {
    return JavaClass.getJavaClass(project, className);
  }
}
