package oracle.adfdt.controller.struts.diagram;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;

/**
 * Migrates the page-flow diagram file of a struts config.
 */
public class StrutsDiagramMigrator {
  private static final String V1_PREFIX = "oracle.adf.controller.struts.";
  private static final String V2_PREFIX = "oracle.adf.controller.v2.struts.";

  /**
   * Points the diagram's references to the v1 data action classes at the v2 classes. Nothing is
   * done when the diagram file does not exist.
   */
  public static void fixv1DataActionReference(Project project, URL diagramURL, int version) {
    File file = new File(diagramURL.getFile());
    if (!file.exists())
      return;
    try {
      String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
      String fixed = text.replace(V1_PREFIX, V2_PREFIX);
      if (!fixed.equals(text))
        Files.write(file.toPath(), fixed.getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e) {
      Utils.showException(e);
    }
  }
}
