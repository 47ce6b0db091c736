package oracle.adfdt.controller.struts.addin.db;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.panels.TraversableContext;

/**
 * A NodeMigratorHelper class that migrates the struts-config.xml
 * associated with the node being updated
 *
 */
public class ADFStrutsProjectMigrator extends NodeMigratorHelper
{
  /**
   * Default constructor
   */
  public ADFStrutsProjectMigrator()
  {
    super();
  }

  /**
   * Create this NodeMigratorHelper and initialize it
   */
  public static void initProjectMigrator()
  {
    // The helper is built before the lookup; if no project migrator is registered it is dropped
    // and no struts-config migration runs.
    ADFStrutsProjectMigrator mig = new ADFStrutsProjectMigrator();
    NodeMigrator strutsMigrator =
        NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);
    if (strutsMigrator != null)
    {
      strutsMigrator.addHelper(mig);
    }
  }

  /**
   * Migrate the ADF 10.1.2.0 struts-config.xml files to the post 10.1.3
   * DTD.
   * @param infos An array of MigrationInfo structures
   * @param context the TraversableContext
   */
  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
    MigrationInfo currInfo = null;

    // A null array or a null element throws. Infos whose status is not pending are skipped.
    for (int i = 0; i < infos.length; i++)
    {
      currInfo = infos[i];
      if (currInfo.getMigrationStatus() == MigrationInfo.MIGRATION_PENDING)
      {
        migrateStrutsConfig(currInfo);
      }
    }
  }

  /**
   * Migrate the struts-config.xml file if the migration info is for a
   * Project and the struts-config.xml file correlates to the 10.1.2.0 level
   * @param info the migration info of the node being migrated
   */
  private void migrateStrutsConfig(MigrationInfo info)
  {
    Node node = info.getNode();
    // Infos for any node other than a Project are ignored.
    final Project project =
      (node instanceof Project ? (Project)node : null);
    if (project != null)
    {
      // perform the migration if the project predates 10.1.3
      // and its struts-config.xml is at the 10.1.2 level
      if (!info.isVersionPost1013())
      {
        StrutsConfigNode configNode = Utils.getStrutsConfigNode(project);
        if (configNode != null)
        {
          // Migration needs all four conditions: a project node, a pre-10.1.3 version, an existing
          // struts-config node, and 10.1.2 content. If any fails, nothing changes.
          if (ADFStrutsConfigMigrator.is1012StrutsConfig(configNode, project))
          {
            // the UI is enabled only while the migration runs
            ADFStrutsConfigMigrator.enableUI();
            ADFStrutsConfigMigrator mig =
              new ADFStrutsConfigMigrator(configNode, project, 10120);
            mig.migrateStrutsConfig();
            ADFStrutsConfigMigrator.disableUI();
          }
        }
      }
    }
  }
}
