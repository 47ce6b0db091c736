/*
 * Checks EL variable completion for Struts config files opened as IDE nodes. It builds a project
 * in a temporary folder, writes an extra module config, marks the project current and only then
 * starts the IDE. The default config and the module config must each open as a StrutsConfigNode
 * with operation factories and offer exactly four implicit objects. web.xml must open as another
 * node type and offer none.
 */
package oracle.adfdt.controller.struts.el.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.Context;
import oracle.ide.IdeMain;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.el.ELManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ELVariablesJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void strutsConfigOffersTheImplicitObjects() throws Exception {
    Project project = TestProjects.create(mTmp.getRoot(), "");
    TestProjects.write(new File(mTmp.getRoot(), "public_html/WEB-INF/struts-config-staff.xml"), "<struts-config/>");
    project.markCurrent();
    IdeMain.start(mTmp.getRoot());
    ELManager el = ELManager.getELManager();

    // the host opens the default and a module config by URL, as struts config nodes
    for (String config : new String[] { "struts-config.xml", "struts-config-staff.xml" }) {
      Node node = open("public_html/WEB-INF/" + config);
      assertTrue(node instanceof StrutsConfigNode);
      assertFalse(((StrutsConfigNode)node).getXmlContext(project).getOperationManager().getOperationFactories().isEmpty());
      // assertEquals relies on TreeSet.equals, so the result must be a Set holding these four
      // names and nothing more, in any order.
      assertEquals(new TreeSet<String>(Arrays.asList("param", "paramValues", "requestScope", "sessionScope")),
                   el.completeVariables(new Context(node, project), null, null));
    }

    Node web = open("public_html/WEB-INF/web.xml");
    assertFalse(web instanceof StrutsConfigNode);
    assertTrue(el.completeVariables(new Context(web, project), null, null).isEmpty());
  }

  /**
   * Resolves the path under the temporary root to a file URL and lets NodeFactory find or create
   * the node for it, so the node's class is whatever the host maps that URL to.
   */
  private Node open(String path) {
    return NodeFactory.findOrCreate(URLFactory.newFileURL(new File(mTmp.getRoot(), path).getPath()));
  }
}
