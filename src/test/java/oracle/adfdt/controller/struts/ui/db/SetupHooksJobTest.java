/*
 * Exercises the hooks the Struts extension registers with the IDE, each looked up in
 * ExtensionRegistry after IdeMain.start. These are the project configurer that appends ADF entries
 * to the struts config's message bundle, the data panel binding configurer that adds the web
 * libraries, the form binding configurer's action creation, and the settings manager's lists. The
 * steps share one project, so the binding and action checks see the state the configurer left
 * behind.
 */
package oracle.adfdt.controller.struts.ui.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.db.ADFStrutsProjectConfigurer;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdtinternal.model.ide.configurers.HttpProject;
import oracle.adfdtinternal.model.ide.dbpanel.DbPanelBindingConfigurer;
import oracle.adfdtinternal.model.ide.dbpanel.SettingsManager;
import oracle.ide.ExtensionRegistry;
import oracle.ide.IdeMain;
import oracle.ide.model.Project;
import oracle.jbo.dt.common.ProjectConfigurer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SetupHooksJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void setupHooksConfigureTheProject() throws Exception {
    File dir = mTmp.newFolder("app");
    Project project = TestProjects.create(dir, "<message-resources key=\"images\" parameter=\"view.Images\"/>" +
      "<message-resources parameter=\"view.ApplicationResources\"/>");
    IdeMain.start(dir);
    File resources = new File(dir, "src/view/ApplicationResources.properties");
    TestProjects.write(resources, "welcome=Hello\n");

    // the project configurer adds the ADF entries once, however often it runs
    ProjectConfigurer configurer = hook(ProjectConfigurer.class, ADFStrutsProjectConfigurer.class);
    // Running the configurer twice is what makes the single-marker check below meaningful.
    configurer.configureProject(null, project);
    configurer.configureProject(null, project);
    String text = TestProjects.read(resources);
    // The file's existing text must stay first, with the marker and the ADF entries appended after
    // it.
    assertTrue(text.startsWith("welcome=Hello\n# oracle.struts.adf\n"));
    // The first and last index match only when the marker occurs once, and the line above proves
    // it occurs at all.
    assertEquals(text.indexOf("# oracle.struts.adf"), text.lastIndexOf("# oracle.struts.adf"));
    assertTrue(text.contains("adf.errors.header="));
    // The keyed "images" bundle gets no file, so only the message-resources entry without a key is
    // written.
    assertFalse(new File(dir, "src/view/Images.properties").exists());

    // no message-resources: no file
    File other = mTmp.newFolder("other");
    // A project whose config has no message-resources must not even get a src folder.
    configurer.configureProject(null, TestProjects.create(other, ""));
    assertFalse(new File(other, "src").exists());

    // a new binding makes it a web project
    hook(DbPanelBindingConfigurer.class, StrutsDbPanelBindingConfigurer.class).configureProject(project, null);
    assertTrue(project.getLibraries().containsAll(Arrays.asList(HttpProject.WEB_LIBRARIES)));

    // an action is added once, then found
    Action added = StrutsDbPanelFormBindingConfigurer.addAction(project, "/x");
    // The second call must return a view over the same DOM element, so the action is found rather
    // than added twice.
    assertSame(added.getElement(), StrutsDbPanelFormBindingConfigurer.addAction(project, "/x").getElement());
    // A project opened on an empty folder has no Struts config, and there the call gives null.
    assertNull(StrutsDbPanelFormBindingConfigurer.addAction(Project.open(mTmp.newFolder("bare")), "/x"));

    SettingsManager settings = hook(SettingsManager.class, StrutsSettingsManager.class);
    assertEquals(Arrays.asList("Method"), settings.getDataMethodsList());
    assertTrue(settings.getDataControlList().isEmpty() && settings.getCollectionNodeList().isEmpty());
  }

  /**
   * Matches on the exact runtime class, so a subclass of impl does not count, and the first match
   * is returned cast to the hook interface. If nothing matches, the test fails with the
   * implementation's name.
   */
  private static <T> T hook(Class<T> hookInterface, Class impl) {
    for (Object hook : ExtensionRegistry.getHooks(hookInterface))
      if (hook.getClass() == impl)
        return hookInterface.cast(hook);
    throw new AssertionError("no " + impl.getName() + " registered");
  }
}
