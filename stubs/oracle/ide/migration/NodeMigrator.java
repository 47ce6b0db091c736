// Stands in for the host IDE: a migrator of old nodes, registered by name; it runs its helpers on the nodes.
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.TraversableContext;

public class NodeMigrator {
  private static final Map<String, NodeMigrator> sMigrators = new HashMap<String, NodeMigrator>();
  private final List<NodeMigratorHelper> mHelpers = new ArrayList<NodeMigratorHelper>();

  public static synchronized void registerNodeMigrator(String name, NodeMigrator migrator) {
    sMigrators.put(name, migrator);
  }

  public static synchronized NodeMigrator getNodeMigrator(String name) {
    return sMigrators.get(name);
  }

  public void addHelper(NodeMigratorHelper helper) { mHelpers.add(helper); }
  public List<NodeMigratorHelper> getHelpers() { return mHelpers; }

  // Runs every helper on the infos.
  public void migrate(MigrationInfo[] infos, TraversableContext context) {
    for (NodeMigratorHelper helper : new ArrayList<NodeMigratorHelper>(mHelpers))
      helper.migrate(infos, context);
  }
}
