/*
 * Exercises addDataAction from the first StrutsConfigDbUtils hook on pages of a project whose
 * diagram shows a /start action and a /dept.jsp page. While data pages are in use, a page becomes
 * a data forward action named after the page, placed where the page shape was. Existing forwards
 * and edges are redirected to it rather than duplicated. After setUseDataPage(false), a data
 * action named after the page is created with a forward to it, and a numeric suffix resolves a
 * name clash. The single test runs these steps in order on the same diagram, so later steps see
 * earlier results.
 */
package oracle.adfdt.controller.struts.diagram.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.net.URL;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataForwardActionNode;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdtinternal.model.ide.struts.StrutsConfigDbUtils;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.ide.ExtensionRegistry;
import oracle.ide.IdeMain;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataActionForPageJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void onADiagramAPageGetsADataPageOrADataActionWithAForward() throws Exception {
    File dir = mTmp.getRoot();
    // Three mappings: /start forwards "go" to /dept.jsp, /menu forwards "toLeads" to /leads.do,
    // and /leads is a forward action to /leads.jsp. Only /start and the dept page are written to
    // the diagram file.
    Project project = TestProjects.create(dir, "<action-mappings><action path=\"/start\" type=\"view.StartAction\">" +
      "<forward name=\"go\" path=\"/dept.jsp\"/></action><action path=\"/menu\" type=\"view.MenuAction\">" +
      "<forward name=\"toLeads\" path=\"/leads.do\"/></action><action path=\"/leads\" forward=\"/leads.jsp\"/></action-mappings>");
    TestProjects.write(new File(dir, "model/public_html/WEB-INF/struts-config.oxd_struts"),
      "<page-flow-diagram><shape type=\"StrutsAction\" path=\"/start\" x=\"30\" y=\"30\"/>" +
      "<shape type=\"Page\" path=\"/dept.jsp\" x=\"200\" y=\"30\"/></page-flow-diagram>");
    project.markCurrent();
    IdeMain.start(dir);
    // Takes the first registered hook; get(0) throws if none is registered.
    StrutsConfigDbUtils utils = (StrutsConfigDbUtils)ExtensionRegistry.getHooks(StrutsConfigDbUtils.class).get(0);
    StrutsConfigNode node = Utils.getStrutsConfigNode(project);
    StrutsDiagram diagram = node.getModelNode().getStrutsDiagram();
    ActionMappings mappings = node.getStrutsConfig().getActionMappings();
    // Prompting is turned off, so addDataAction is expected to act without asking.
    diagram.setPromptOnDataPage(false);

    // use data page: the page shape is replaced by a data page that keeps its place and edges
    assertEquals("/dept", utils.addDataAction(project, page(dir, "dept.jsp")));
    assertNull(diagram.findPageNode("/dept.jsp"));
    StrutsDataForwardActionNode dataPage = (StrutsDataForwardActionNode)diagram.findActionNode("/dept");
    assertEquals("/dept.jsp", dataPage.getPagePath());
    // x = 200 is the x the removed page shape had in the diagram file.
    assertEquals(200f, dataPage.getExtent(new Rectangle2D.Float()).x, 0);
    DiagramEdge[] edges = dataPage.getDstEdges();
    assertEquals(1, edges.length);
    assertSame(diagram.findActionNode("/start"), edges[0].getSrcNode());
    assertEquals(TestProjects.DATA_FORWARD_ACTION, mappings.findAction("/dept").getType());
    // the copied edge keeps the user's forward, now leading to the data page
    Forward forward = (Forward)mappings.findAction("/start").findForwards().get(0);
    assertEquals("go", forward.getName());
    assertEquals("/dept.do", forward.getPath());
    // Exactly one forward remains, so the redirect rewrote the existing forward instead of adding
    // another.
    assertEquals(1, mappings.findAction("/start").findForwards().size());

    // a forward action's page becomes a data page in its place; its sources keep one forward and one edge
    assertEquals("/leads", utils.addDataAction(project, page(dir, "leads.jsp")));
    Action menu = mappings.findAction("/menu");
    assertEquals(1, menu.findForwards().size());
    assertEquals("toLeads", ((Forward)menu.findForwards().get(0)).getName());
    assertEquals("/leads.do", ((Forward)menu.findForwards().get(0)).getPath());
    assertEquals(1, diagram.findActionNode("/menu").getSrcEdges().length);

    // an edge the user draws gets a new forward
    RegisteredEdge.EdgeContext ctx = new RegisteredEdge.EdgeContext(diagram, null, diagram.findActionNode("/menu"), dataPage);
    diagram.addShape(diagram.getRegisteredEdge("StrutsForward").createEdge(true, ctx), true);
    assertEquals("success", ((Forward)menu.findForwards().get(1)).getName());

    // data action: a page shape, and a data action named after the page with a forward to it
    diagram.setUseDataPage(false);
    // Both pages are named dept but sit in different folders. The first becomes /deptDataAction,
    // and the clash makes the second /deptDataAction1.
    assertEquals("/deptDataAction", utils.addDataAction(project, page(dir, "a/dept.jsp")));
    assertEquals("/deptDataAction1", utils.addDataAction(project, page(dir, "b/dept.jsp")));
    Action action = mappings.findAction("/deptDataAction1");
    assertEquals(TestProjects.DATA_ACTION, action.getType());
    assertEquals("/b/dept.jsp", ((Forward)action.findForwards().get(0)).getPath());
    BaseStrutsNode pageNode = diagram.findPageNode("/b/dept.jsp");
    // The page shape's incoming edge comes from the new data action, matching that action's
    // forward.
    assertSame(diagram.findActionNode("/deptDataAction1"), pageNode.getDstEdges()[0].getSrcNode());
  }

  /**
   * Builds the file URL of a page under public_html in the project folder, the form addDataAction
   * takes.
   */
  private static URL page(File dir, String path) throws Exception {
    return new File(dir, "public_html/" + path).toURI().toURL();
  }
}
