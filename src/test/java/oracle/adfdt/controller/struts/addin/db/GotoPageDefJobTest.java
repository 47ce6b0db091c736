/*
 * Checks the Struts explorer's context menu item that opens a data action's page definition. open
 * writes a project with /dept and /emp data actions and a /plain action, plus a DataBindings.cpx
 * and a page definition for /dept only, then starts the host. show selects an action in the
 * struts-config model and shows the menu so the tests can count its items.
 */
package oracle.adfdt.controller.struts.addin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.addin.StrutsAddin;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.IdeMain;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GotoPageDefJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  private Project mProject;
  private StrutsConfigNode mNode;
  private ContextMenu mMenu;

  @Test
  public void menuOpensThePageDefinitionOfTheSelectedDataAction() throws Exception {
    open();
    // Only /dept has both a data action type and a pageMap entry, so it yields exactly one item,
    // which is then run.
    assertEquals(1, show(mNode, "/dept").size());
    mMenu.getItems().get(0).getAction().actionPerformed(null);
    List<Node> opened = EditorManager.getEditorManager().getOpenedNodes();
    // The usage path view.pageDefs.deptPageDef names src/view/pageDefs/deptPageDef.xml, which must
    // be the file of the most recently opened editor.
    assertTrue(opened.get(opened.size() - 1).getURL().getFile().endsWith("src/view/pageDefs/deptPageDef.xml"));
  }

  @Test
  public void noItemWithoutADataActionAndItsPageDefinition() throws Exception {
    open();
    // /emp is a data action without a pageMap entry, /plain is not a data action, and null selects
    // nothing, so none of them gets an item.
    assertTrue(show(mNode, "/emp").isEmpty());
    assertTrue(show(mNode, "/plain").isEmpty());
    assertTrue(show(mNode, null).isEmpty());
    File web = new File(mTmp.getRoot(), "public_html/WEB-INF/web.xml");
    // Even with /dept selected, showing the menu on the web.xml node gives no item.
    assertTrue(show(NodeFactory.findOrCreate(URLFactory.newFileURL(web.getPath())), "/dept").isEmpty());
  }

  private void open() throws Exception {
    File dir = mTmp.getRoot();
    TestProjects.create(dir, "<action-mappings>" + TestProjects.action("/dept", TestProjects.DATA_ACTION) +
                        TestProjects.action("/emp", TestProjects.DATA_ACTION) +
                        TestProjects.action("/plain", "view.PlainAction") + "</action-mappings>");
    // The pageMap key is the action path plus the .do extension from web.xml, and its usageId
    // leads to the usage entry.
    TestProjects.write(new File(dir, "src/DataBindings.cpx"), "<Application>" +
                       "<pageMap><page path=\"/dept.do\" usageId=\"deptPageDef\"/></pageMap><pageDefinitionUsages>" +
                       "<page id=\"deptPageDef\" path=\"view.pageDefs.deptPageDef\"/></pageDefinitionUsages></Application>");
    TestProjects.write(new File(dir, "src/view/pageDefs/deptPageDef.xml"),
                       "<pageDefinition xmlns=\"http://xmlns.oracle.com/adfm/uimodel\" id=\"deptPageDef\"/>");
    mProject = IdeMain.start(dir);
    mNode = Utils.getStrutsConfigNode(mProject);
    mMenu = ((StrutsAddin)AddinManager.getAddinManager().getAddin(StrutsAddin.class)).getStrutsExplorer().getContextMenu();
  }

  /** Selects the action of the path (nothing for null) and shows the explorer's menu on the node. */
  private List show(Node node, String path) {
    // The selection is always made in the struts-config model, whichever node the menu is shown
    // on.
    XmlModel model = mNode.getModel(mProject);
    NodeList actions = model.getDocument().getElementsByTagName("action");
    // Clearing first keeps an earlier call's selection from carrying over when the path matches
    // nothing.
    model.setSelection(null);
    for (int i = 0; i < actions.getLength(); i++)
      if (((Element)actions.item(i)).getAttribute("path").equals(path))
        model.setSelection(new Selection(actions.item(i)));
    mMenu.show(new Context(node, mProject));
    return mMenu.getItems();
  }
}
