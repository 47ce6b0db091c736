/*
 * Boots the IDE on a new project whose folder name contains a space, then checks that startup left
 * each extension point holding the expected ADF Struts implementation. The checked points are the
 * editor layouts for the Struts config node, the dialog configurer, the EL variable provider, the
 * XML setup hook, the explorer context menu listener and the project migrator helper. It also
 * checks the registered page-flow diagram with its data shapes and three extension hooks. Each
 * check compares an exact class or a singleton instance, so a subclass registered in place of the
 * expected class fails.
 */
package oracle.adfdt.controller.struts.addin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.addin.StrutsAddin;
import oracle.adfdt.controller.struts.db.ADFStrutsProjectConfigurer;
import oracle.adfdt.controller.struts.diagram.db.ADFStrutsEditor;
import oracle.adfdt.controller.struts.diagram.db.legacyprefs.ADFStrutsDiagramOptions;
import oracle.adfdt.controller.struts.diagram.db.registry.RADFDiagram;
import oracle.adfdt.controller.struts.diagram.db.registry.RStrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.db.registry.RStrutsDataForwardActionNode;
import oracle.adfdt.controller.struts.el.db.StrutsVariableProvider;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.ui.db.StrutsDbPanelFormBindingConfigurer;
import oracle.adfdt.controller.struts.util.db.ADFStrutsDialogConfigurer;
import oracle.adfdtinternal.model.ide.dbpanel.DbPanelBindingConfigurer;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.model.XmlContext;
import oracle.bm.diagrammer.registry.DiagramRegistry;
import oracle.bm.diagrammer.registry.RegisteredDiagram;
import oracle.ide.AddinManager;
import oracle.ide.ExtensionRegistry;
import oracle.ide.IdeMain;
import oracle.ide.editor.EditorManager;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.jbo.dt.common.ProjectConfigurer;
import oracle.jdeveloper.el.ELManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void startRegistersTheExtension() throws Exception {
    // a folder name with a space
    File dir = mTmp.newFolder("grocery web");
    // The project is built with empty action-mapping content; IdeMain.start then opens it, and its
    // version must equal the current one.
    TestProjects.create(dir, "");
    Project project = IdeMain.start(dir);
    assertEquals(Project.CURRENT_VERSION, project.getVersion());

    EditorManager editors = EditorManager.getEditorManager();
    // The XML layout is an ordered pair: the plain XML source editor comes first and the ADF
    // Struts layout singleton second. The Page Flow layout's first entry is the diagram editor
    // class.
    Object[] xml = editors.getPreferredLayout(StrutsConfigNode.class, "XML");
    assertSame(XMLEditorAddin.XMLSourceEditor.class, xml[0]);
    assertSame(ADFStrutsLayout.getInstance(), xml[1]);
    assertSame(ADFStrutsEditor.class, editors.getPreferredLayout(StrutsConfigNode.class, "Page Flow")[0]);
    assertSame(ADFStrutsDialogConfigurer.getInstance(), StrutsAddin.getDialogConfigurer());
    assertTrue(has(ELManager.getELManager().getVariableProviders(), StrutsVariableProvider.class));
    assertTrue(has(XmlContext.getSetupHooks(), ADFStrutsAddin.ADFSetupHook.class));
    StrutsAddin addin = (StrutsAddin)AddinManager.getAddinManager().getAddin(StrutsAddin.class);
    assertTrue(has(addin.getStrutsExplorer().getContextMenu().getContextMenuListeners(), ADFStrutsContextMenuListener.class));
    assertTrue(has(NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).getHelpers(), ADFStrutsProjectMigrator.class));
    // The page-flow diagram is looked up by its registry id, and its type must be the ADF subclass
    // with exactly three diagram components.
    RegisteredDiagram diagram = DiagramRegistry.getDiagram("oxd_struts");
    assertSame(RADFDiagram.class, diagram.getClass());
    assertEquals(3, diagram.getDiagramComponents().size());
    // Both data shape types must be registered under these names on that diagram.
    assertSame(RStrutsDataActionNode.class, diagram.getRegisteredShape("StrutsDataAction").getClass());
    assertSame(RStrutsDataForwardActionNode.class, diagram.getRegisteredShape("StrutsDataForwardAction").getClass());
    assertTrue(has(ExtensionRegistry.getHooks(ProjectConfigurer.class), ADFStrutsProjectConfigurer.class));
    assertTrue(has(ExtensionRegistry.getHooks(DbPanelBindingConfigurer.class), StrutsDbPanelFormBindingConfigurer.class));
    assertTrue(has(ExtensionRegistry.getHooks("legacy-diagram-options"), ADFStrutsDiagramOptions.class));
  }

  /**
   * Matches by exact runtime class with ==, not instanceof, so an instance of a subclass does not
   * count. Returns false for an empty list, and a null element throws NullPointerException.
   */
  private static boolean has(List<?> list, Class cls) {
    for (Object o : list)
      if (o.getClass() == cls)
        return true;
    return false;
  }
}
