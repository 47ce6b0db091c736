package oracle.adfdt.controller.struts;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;
import oracle.jbo.dt.common.wizard.BaseWizardState;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

import org.w3c.dom.Element;

/**
 * Sets a project up for Struts. Extensions add their own entries to the project's application
 * resources file through updateApplicationResourcePropertiesFile.
 */
public abstract class StrutsProjectConfigurer {
  private static final String MESSAGE_RESOURCES = "message-resources";
  private static final String PARAMETER = "parameter";
  private static final String KEY = "key";

  public StrutsProjectConfigurer() {
  }

  public abstract void configureProject(BaseWizardState state, Project project);

  /**
   * The file of the application resources the struts config names in its default message-resources
   * element, the one without a key: "com.x.Messages" gives <project>/src/com/x/Messages.properties.
   * Null when the config is missing or names none.
   */
  protected String getResourcePathName(Project project, WebApp webApp, StrutsConfigNode configNode) {
    if (configNode == null)
      return null;
    Element root = configNode.getModel(project).getDocument().getDocumentElement();
    if (root == null)
      return null;
    List<Element> resources = ModelUtils.getChildren(root, MESSAGE_RESOURCES);
    for (Element e : resources) {
      String name = ModelUtils.getAttribute(e, PARAMETER);
      if (Utils.isDefined(name) && !Utils.isDefined(ModelUtils.getAttribute(e, KEY))) {
        File src = new File(project.getBaseDirectory(), "src");
        return new File(src, name.trim().replace('.', '/') + ".properties").getPath();
      }
    }
    return null;
  }

  /**
   * Appends the entries of the class-path template to the resources file, under a comment line
   * naming the extension. A file that already has that line is left as it is, so the entries are
   * added once.
   */
  protected void updateApplicationResourcePropertiesFile(Project project, String extensionId,
                                                         String resourcePathName, String templateResource) {
    File file = new File(resourcePathName);
    String marker = "# " + extensionId;
    try {
      String text = "";
      if (file.exists()) {
        text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        for (String line : text.split("\r?\n"))
          if (line.trim().equals(marker))
            return;
      }
      String template;
      try (InputStream in = getClass().getClassLoader().getResourceAsStream(templateResource)) {
        template = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
      }
      StringBuilder sb = new StringBuilder();
      if (text.length() > 0 && !text.endsWith("\n"))
        sb.append("\n");
      sb.append(marker).append("\n").append(template);
      if (!template.endsWith("\n"))
        sb.append("\n");
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.ISO_8859_1),
                  StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
