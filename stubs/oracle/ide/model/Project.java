// Stands in for the host IDE: a project is a folder on disk, with a library list and a version file.
package oracle.ide.model;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;

public class Project extends Node {
  public static final String CURRENT_VERSION = "10.1.3";
  private static final String VERSION_FILE = ".version";
  private static final String DEFAULT_PACKAGE = "view";
  private final List<String> mLibraries = new ArrayList<String>();
  private String mDefaultRunTarget;

  public Project(URL url) {
    super(url);
  }

  public static Project open(File dir) {
    return (Project)NodeFactory.findOrCreate(Project.class, URLFactory.newDirURL(dir.getAbsolutePath()));
  }

  public String getBaseDirectory() {
    return getURL().getFile();
  }

  // The node's file lies in the project folder.
  public boolean containsChild(Node node) {
    return node != null && node.getURL() != null && node.getURL().getFile().startsWith(getBaseDirectory()) &&
      new File(node.getURL().getFile()).exists();
  }

  public List<String> getLibraries() { return mLibraries; }

  // The run settings' default run target, such as "/dept.do".
  public String getDefaultRunTarget() { return mDefaultRunTarget; }
  public void setDefaultRunTarget(String target) { mDefaultRunTarget = target; }

  // The package new classes of the project go in.
  public String getDefaultPackage() { return DEFAULT_PACKAGE; }

  // The version the folder was last opened with; null for a folder that has none.
  public String getVersion() {
    File f = new File(getBaseDirectory(), VERSION_FILE);
    try {
      return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
    } catch (IOException e) {
      return null;
    }
  }

  public void markCurrent() throws IOException {
    Files.write(new File(getBaseDirectory(), VERSION_FILE).toPath(), CURRENT_VERSION.getBytes(StandardCharsets.UTF_8));
  }
}
