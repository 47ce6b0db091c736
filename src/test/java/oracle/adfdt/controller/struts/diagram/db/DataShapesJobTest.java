/*
 * Drives the data shapes of the page-flow diagram: data actions and data pages made from the
 * palette, along with their property accessors, readiness, tooltips, allowed menu actions and help
 * topics. It also covers page-path changes that move or keep page files, and popup menu items run
 * through a DiagramView. Each test first calls open, which builds a project with a /plain action
 * plus any extra mappings, writes an empty diagram file, starts the IDE and caches the diagram and
 * Struts config in fields. The create helper then adds palette shapes to that diagram. Assertions
 * read back the action mappings, the project files and the editor manager's opened nodes.
 */
package oracle.adfdt.controller.struts.diagram.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.db.model.StrutsDataAction;
import oracle.adfdt.controller.struts.diagram.db.model.StrutsDataForwardAction;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataForwardActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.IdeMain;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataShapesJobTest {
  /**
   * This mapping class is expected on data actions made from the palette, and the /emp fixture
   * sets it explicitly.
   */
  private static final String MAPPING = "oracle.adf.controller.v2.struts.actions.DataActionMapping";

  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  /**
   * These fields are set by open and read by the tests and helpers, so open must run before
   * create.
   */
  private File mDir;
  private Project mProject;
  private StrutsDiagram mDiagram;
  private StrutsConfig mConfig;

  @Test
  public void paletteDataShapesCreateTheirActions() throws Exception {
    open();
    // Palette shapes get default paths, with a numeric suffix on a clash: the first data action is
    // /dataAction, the second /dataAction1, and the data page /dataPage.
    StrutsDataAction first = (StrutsDataAction)create("StrutsDataAction").getModelComponent();
    create("StrutsDataAction");
    StrutsDataForwardActionNode page = (StrutsDataForwardActionNode)create("StrutsDataForwardAction");

    ActionMappings mappings = mConfig.getActionMappings();
    Action action = mappings.findAction("/dataAction");
    assertEquals(TestProjects.DATA_ACTION, action.getType());
    assertEquals(MAPPING, action.getClassName());
    assertEquals("DataForm", action.getName());
    assertNotNull(mappings.findAction("/dataAction1"));
    // Adding both data actions leaves a single form bean, the DataForm the first action names.
    assertEquals(1, mConfig.getFormBeans().findFormBeans().size());
    // Adding the data shapes adds the two ADF runtime libraries to the project, in this order.
    assertEquals(Arrays.asList("ADF Controller Runtime", "ADF Common Runtime"), mProject.getLibraries());
    Action dataPage = mappings.findAction("/dataPage");
    assertEquals(TestProjects.DATA_FORWARD_ACTION, dataPage.getType());
    // A data page from the palette has no page yet, so its page path reads "unknown".
    assertEquals("unknown", page.getPagePath());

    // The method name is set twice; only the last value, findEmp, must survive, both in the model
    // and in the action's methodName set-property.
    first.setMethodName("getEmp");
    first.setNumParams(2);
    first.setParamNames("id");
    first.setResultLocation("${requestScope.emp}");
    first.setMethodName("findEmp");
    assertEquals("findEmp", first.getMethodName());
    // getNumParams returns an Integer, so the expected value is boxed for the comparison.
    assertEquals(Integer.valueOf(2), first.getNumParams());
    assertEquals("id", first.getParamNames());
    assertEquals("${requestScope.emp}", first.getResultLocation());
    assertEquals("findEmp", action.findSetProperty("methodName").getValue());
  }

  @Test
  public void readinessTooltipsActionsHelpAndThePage() throws Exception {
    open();
    StrutsDataActionNode actionNode = (StrutsDataActionNode)create("StrutsDataAction");
    StrutsDataForwardActionNode pageNode = (StrutsDataForwardActionNode)create("StrutsDataForwardAction");
    StrutsDataAction action = (StrutsDataAction)actionNode.getModelComponent();
    StrutsDataForwardAction page = (StrutsDataForwardAction)pageNode.getModelComponent();
    MenuActions m = StrutsModelAddin.getMenuActions();

    // A fresh data action is ready and offers Go to Code, then Set as Default.
    assertTrue(action.isReady());
    assertArrayEquals(new IdeAction[] { m.ACT_GOTO_CODE, m.ACT_SET_AS_DEFAULT }, action.getAllowedActions(true));
    // Replacing its mapping class with another makes the action incomplete, and its tooltip says
    // so.
    action.setClassName("view.OtherMapping");
    assertFalse(action.isReady());
    assertTrue(action.getToolTip().startsWith("This Data Action is not complete"));

    // A data page is not ready until it has a page. Its tooltip ends with "Page: (none)", and
    // Create Page is its first offered action.
    assertFalse(page.isReady());
    assertTrue(page.getToolTip().contains("Data Page") && page.getToolTip().endsWith("Page: (none)"));
    assertEquals(m.ACT_CREATE_PAGE, page.getAllowedActions(false)[0]);
    // The page file links to plain.do, which synchPage later turns into a forward.
    TestProjects.write(new File(mDir, "public_html/dept.jsp"), "<a href=\"plain.do\">Plain</a>");
    pageNode.setPagePath("/dept.jsp");
    assertTrue(page.isReady());
    assertTrue(page.getToolTip().endsWith("Page: /dept.jsp"));
    // Once a page is set, four actions are offered, with Go to Page first.
    assertEquals(4, page.getAllowedActions(true).length);
    assertEquals(m.ACT_GOTO_PAGE, page.getAllowedActions(true)[0]);
    assertFalse(page.isTilesDefinition());

    // The diagram's application context is the ADF Struts editor, which maps data pages, data
    // actions and plain actions to three distinct help topics.
    ADFStrutsEditor editor = (ADFStrutsEditor)mDiagram.getApplicationContext();
    assertEquals("f1_pfm_cpdatapage_html", editor.getHelpTopic(pageNode));
    assertEquals("f1_pfm_cpdataaction_html", editor.getHelpTopic(actionNode));
    assertEquals("f1_pfm_cpaction_html", editor.getHelpTopic(mDiagram.findActionNode("/plain")));

    // go to page, refresh from the page's links, and the page file follows the page path
    pageNode.gotoPage(null);
    File jsp = new File(mDir, "public_html/dept.jsp");
    assertEquals(jsp.toURI().toURL(), last(EditorManager.getEditorManager().getOpenedNodes()).getURL());
    // synchPage reads the link to plain.do, giving /dataPage a forward to /plain.do and a single
    // source edge.
    pageNode.synchPage();
    Forward forward = (Forward)mConfig.getActionMappings().findAction("/dataPage").findForwards().get(0);
    assertEquals("/plain.do", forward.getPath());
    assertEquals(1, pageNode.getSrcEdges().length);
    // Moving the page path into pages/ moves the JSP there: the old file is gone and the new one
    // exists.
    pageNode.setPagePath("/pages/dept.jsp");
    assertFalse(jsp.exists());
    assertTrue(new File(mDir, "public_html/pages/dept.jsp").exists());

    // a tiles definition has no page file: the page's file stays where it is
    TestProjects.write(new File(mDir, "public_html/WEB-INF/tiles-defs.xml"),
                       "<tiles-definitions><definition name=\"book.detail\" path=\"/layout.jsp\"/></tiles-definitions>");
    // Adds a Tiles plug-in to the in-memory config document, with definitions-config pointing at
    // the tiles file written above, so book.detail resolves as a definition.
    Document doc = mConfig.getModel().getDocument();
    Element plugin = (Element)doc.getDocumentElement().appendChild(doc.createElement("plug-in"));
    plugin.setAttribute("className", "org.apache.struts.tiles.TilesPlugin");
    Element prop = (Element)plugin.appendChild(doc.createElement("set-property"));
    prop.setAttribute("property", "definitions-config");
    prop.setAttribute("value", "/WEB-INF/tiles-defs.xml");
    pageNode.setPagePath("book.detail");
    assertTrue(page.isTilesDefinition());
    // The JSP under pages/ keeps its content, and no file named after the definition appears.
    assertEquals("<a href=\"plain.do\">Plain</a>", TestProjects.read(new File(mDir, "public_html/pages/dept.jsp")));
    assertFalse(new File(mDir, "public_html/book.detail").exists());
  }

  @Test
  public void popupItemsActOnTheirShape() throws Exception {
    // /emp is a data page whose JSP is written below, /new is a data page with no JSP and no
    // mapping class, and /dept is a data action. The cpx maps /dept.do to deptPageDef, whose file
    // is written next.
    open("<action path=\"/emp\" type=\"" + TestProjects.DATA_FORWARD_ACTION + "\" parameter=\"/emp.jsp\" className=\"" + MAPPING + "\"/>" +
         "<action path=\"/new\" type=\"" + TestProjects.DATA_FORWARD_ACTION + "\" parameter=\"/new.jsp\"/>" +
         TestProjects.action("/dept", TestProjects.DATA_ACTION));
    TestProjects.write(new File(mDir, "public_html/emp.jsp"), "<a href=\"dept.do\">Dept</a>");
    TestProjects.write(new File(mDir, "src/DataBindings.cpx"), "<Application><pageMap><page path=\"/dept.do\" usageId=\"deptPageDef\"/>" +
      "</pageMap><pageDefinitionUsages><page id=\"deptPageDef\" path=\"view.pageDefs.deptPageDef\"/></pageDefinitionUsages></Application>");
    File pageDef = new File(mDir, "src/view/pageDefs/deptPageDef.xml");
    TestProjects.write(pageDef, "<pageDefinition xmlns=\"http://xmlns.oracle.com/adfm/uimodel\" id=\"deptPageDef\"/>");
    DiagramView view = new DiagramView(mDiagram);
    MenuActions m = StrutsModelAddin.getMenuActions();
    List<Node> opened = EditorManager.getEditorManager().getOpenedNodes();

    // data page: go to page, refresh from the page
    PopupMenu popup = new PopupMenu();
    ContextMenu menu = view.showPopup(mDiagram.findActionNode("/emp"), popup);
    // The expected item order for a data page with a page file is Go to Page, Go to Code, Set as
    // Default, then Synch Page.
    assertEquals(Arrays.asList(m.ACT_GOTO_PAGE, m.ACT_GOTO_CODE, m.ACT_SET_AS_DEFAULT, m.ACT_SYNCH_PAGE), popup.getItems());
    view.pick(menu, m.ACT_GOTO_PAGE);
    assertEquals(new File(mDir, "public_html/emp.jsp"), lastOpened());
    view.pick(menu, m.ACT_SYNCH_PAGE);
    // Synch reads emp.jsp's link to dept.do into /emp's first forward.
    assertEquals("/dept.do", ((Forward)mConfig.getActionMappings().findAction("/emp").findForwards().get(0)).getPath());

    // data action: its page definition, go to code, default run target
    menu = view.showPopup(mDiagram.findActionNode("/dept"), popup = new PopupMenu());
    // The first item of a data action's menu opens its page definition, found through the cpx
    // pageMap entry for /dept.do.
    view.pick(menu, menu.getItems().get(0));
    assertEquals(pageDef, lastOpened());
    view.pick(menu, m.ACT_GOTO_CODE);
    // Go to Code creates a controller class named after the action and records that class in the
    // page definition.
    assertTrue(new File(mDir, "src/view/DeptPageController.java").exists());
    assertTrue(TestProjects.read(pageDef).contains("view.DeptPageController"));
    view.pick(menu, m.ACT_SET_AS_DEFAULT);
    // The default run target is the action path with .do appended.
    assertEquals("/dept.do", mProject.getDefaultRunTarget());

    // a data page without its page file: create page
    menu = view.showPopup(mDiagram.findActionNode("/new"), popup = new PopupMenu());
    // For a data page whose JSP is missing, the first item creates the JSP and opens it.
    view.pick(menu, popup.getItems().get(0));
    assertTrue(new File(mDir, "public_html/new.jsp").exists());
    assertEquals(new File(mDir, "public_html/new.jsp"), lastOpened());

    // a data page from the palette, its page not set yet: no page is created or opened
    int count = opened.size();
    StrutsDataForwardActionNode unset = (StrutsDataForwardActionNode)create("StrutsDataForwardAction");
    // With the page still unset, invoking the shape, Go to Page and Create Page must neither
    // create a file for the "unknown" path nor open anything.
    unset.invokeAction(null);
    menu = view.showPopup(unset, popup = new PopupMenu());
    view.pick(menu, m.ACT_GOTO_PAGE);
    view.pick(menu, m.ACT_CREATE_PAGE);
    assertFalse(new File(mDir, "public_html/unknown").exists());
    assertEquals(count, opened.size());

    // nothing selected: Go to Code does nothing

    Utils.getStrutsConfigNode(mProject).getModel(mProject).setSelection(null);
    // The same menu is reused after the selection is cleared.
    view.pick(menu, m.ACT_GOTO_CODE);
    assertEquals(count, opened.size());
  }

  private void open() throws Exception {
    open("");
  }

  /**
   * The diagram file is written empty, so only shapes added by the test appear; /plain always
   * comes ahead of any extra actions.
   */
  private void open(String actions) throws Exception {
    mDir = mTmp.getRoot();
    mProject = TestProjects.create(mDir, "<action-mappings>" +
      TestProjects.action("/plain", "view.PlainAction") + actions + "</action-mappings>");
    TestProjects.write(new File(mDir, "model/public_html/WEB-INF/struts-config.oxd_struts"), "<page-flow-diagram/>");
    mProject.markCurrent();
    IdeMain.start(mDir);
    StrutsConfigNode node = Utils.getStrutsConfigNode(mProject);
    mDiagram = node.getModelNode().getStrutsDiagram();
    mConfig = node.getStrutsConfig();
  }

  /** A shape made from the palette and put on the diagram. */
  private StrutsActionNode create(String type) throws Exception {
    // The palette's registered shape type builds the node, and the tests expect its action mapping
    // to exist once addShape returns.
    StrutsActionNode node = (StrutsActionNode)mDiagram.getRegisteredShape(type).createNode(mDiagram);
    mDiagram.addShape(node, true);
    return node;
  }

  private static File lastOpened() {
    // Turns the URL path of the last opened node into a File, for comparison with expected paths.
    return new File(last(EditorManager.getEditorManager().getOpenedNodes()).getURL().getFile());
  }

  private static <T> T last(List<T> list) {
    // Throws on an empty list, so callers need at least one opened node.
    return list.get(list.size() - 1);
  }
}
