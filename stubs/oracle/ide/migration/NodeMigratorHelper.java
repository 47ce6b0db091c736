// Stands in for the host IDE: a helper an extension adds to a node migrator.
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public abstract class NodeMigratorHelper {
  public abstract void migrate(MigrationInfo[] infos, TraversableContext context);
}
