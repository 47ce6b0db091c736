// Stands in for the host IDE: the start; loads the extension manifest, registers its parts, opens and migrates a project.
package oracle.ide;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.panels.TraversableContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IdeMain {
  public static final String MANIFEST = "META-INF/extension.xml";
  private static final String VERSION_1013 = "10.1.3";
  private static boolean sLoaded;

  // The arguments are the project folder's path, which may hold spaces.
  public static void main(String[] args) throws Exception {
    start(new File(String.join(" ", args)));
  }

  // Loads the host and the extensions once, then opens the project folder, migrating it when it is old.
  public static synchronized Project start(File dir) throws Exception {
    if (!sLoaded) {
      sLoaded = true;
      registerHost();
      Enumeration<URL> manifests = IdeMain.class.getClassLoader().getResources(MANIFEST);
      while (manifests.hasMoreElements())
        loadManifest(manifests.nextElement());
    }
    Project project = Project.open(dir);
    System.out.println("project " + project.getBaseDirectory() + " opened");
    String version = project.getVersion();
    if (version == null || compareVersions(version, Project.CURRENT_VERSION) < 0) {
      boolean post1013 = version != null && compareVersions(version, VERSION_1013) >= 0;
      MigrationInfo info = new MigrationInfo(project, MigrationInfo.MIGRATION_PENDING, post1013);
      NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).migrate(new MigrationInfo[] { info }, new TraversableContext());
      project.markCurrent();
      System.out.println("project " + project.getBaseDirectory() + " migrated from version " + (version == null ? "(none)" : version));
    }
    return project;
  }

  private static void registerHost() {
    NodeMigrator.registerNodeMigrator(ProjectMigrator.MIGRATOR_NAME, new ProjectMigrator());
    System.out.println("migrator " + ProjectMigrator.MIGRATOR_NAME + " registered");
    XMLEditorAddin xmlAddin = new XMLEditorAddin();
    AddinManager.getAddinManager().registerAddin(xmlAddin);
    xmlAddin.initialize();
    System.out.println("addin " + XMLEditorAddin.class.getName() + " initialized");
  }

  private static void loadManifest(URL url) throws Exception {
    Document doc;
    try (InputStream in = url.openStream()) {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
    NodeList addins = doc.getElementsByTagName("addin");
    for (int i = 0; i < addins.getLength(); i++) {
      String className = addins.item(i).getTextContent().trim();
      Object addin = Class.forName(className).getConstructor().newInstance();
      AddinManager.getAddinManager().registerAddin(addin);
      addin.getClass().getMethod("initialize").invoke(addin);
      System.out.println("addin " + className + " initialized");
    }
    NodeList hooks = doc.getElementsByTagName("hook");
    for (int i = 0; i < hooks.getLength(); i++) {
      Element hook = (Element)hooks.item(i);
      Class hookClass = Class.forName(hook.getAttribute("class"));
      // a hook with a node attribute is created for that node name
      Object instance = hook.hasAttribute("node") ?
        hookClass.getConstructor(String.class).newInstance(hook.getAttribute("node")) :
        hookClass.getConstructor().newInstance();
      String name = hook.hasAttribute("interface") ? hook.getAttribute("interface") : hook.getAttribute("name");
      ExtensionRegistry.register(name, instance);
      System.out.println("hook " + hookClass.getName() + " registered for " + name);
    }
  }

  // Compares dotted version numbers part by part: "10.1.2" is older than "10.1.3".
  private static int compareVersions(String a, String b) {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
      int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
      if (x != y)
        return x < y ? -1 : 1;
    }
    return 0;
  }
}
