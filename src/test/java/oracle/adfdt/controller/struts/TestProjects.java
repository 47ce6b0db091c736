/*
 * Builds throwaway Struts projects on disk: create writes a web.xml and a struts-config.xml under
 * public_html/WEB-INF and then opens the folder as a project, while the other helpers build action
 * markup and read or write UTF-8 files.
 */
package oracle.adfdt.controller.struts;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.model.Project;

/**
 * Writes the small project folders the tests work on.
 */
public class TestProjects {
  public static final String DATA_ACTION = "oracle.adf.controller.v2.struts.actions.DataAction";
  public static final String DATA_FORWARD_ACTION = "oracle.adf.controller.v2.struts.actions.DataForwardAction";

  /**
   * Maps the ActionServlet as servlet "action" to *.do, with config set to
   * /WEB-INF/struts-config.xml, so an action path such as "/dept" is reached as "/dept.do".
   */
  private static final String WEB_XML =
    "<?xml version=\"1.0\"?>\n<web-app>\n" +
    "  <servlet><servlet-name>action</servlet-name><servlet-class>org.apache.struts.action.ActionServlet</servlet-class>\n" +
    "    <init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param>\n" +
    "  </servlet>\n" +
    "  <servlet-mapping><servlet-name>action</servlet-name><url-pattern>*.do</url-pattern></servlet-mapping>\n" +
    "</web-app>\n";

  /** A project with web.xml (*.do) and a struts-config.xml whose root holds the given XML. */
  public static Project create(File dir, String strutsConfigBody) throws IOException {
    write(new File(dir, "public_html/WEB-INF/web.xml"), WEB_XML);
    write(new File(dir, "public_html/WEB-INF/struts-config.xml"),
          "<?xml version=\"1.0\"?>\n<struts-config>\n" + strutsConfigBody + "\n</struts-config>\n");
    // The project is opened only after both files exist.
    return Project.open(dir);
  }

  /** An action element of the given path and type. */
  public static String action(String path, String type) {
    // Attribute values go in without XML escaping, so they must hold no quotes or ampersands.
    return "<action path=\"" + path + "\" type=\"" + type + "\"/>";
  }

  public static void write(File file, String text) throws IOException {
    // Creates missing parent folders, so nested paths such as src/view/pageDefs can be written
    // directly.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  public static String read(File file) throws IOException {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }
}
