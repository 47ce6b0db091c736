// Stands in for the host IDE: one node to migrate, its status and whether its kept version is 10.1.3 or later.
package oracle.ide.migration;

import oracle.ide.model.Node;

public class MigrationInfo {
  public static final int MIGRATION_PENDING = 0;

  private final Node mNode;
  private final int mStatus;
  private final boolean mPost1013;

  public MigrationInfo(Node node, int status, boolean versionPost1013) {
    mNode = node;
    mStatus = status;
    mPost1013 = versionPost1013;
  }

  public Node getNode() { return mNode; }
  public int getMigrationStatus() { return mStatus; }
  public boolean isVersionPost1013() { return mPost1013; }
}
