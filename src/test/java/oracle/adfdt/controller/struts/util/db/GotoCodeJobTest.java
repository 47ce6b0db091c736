/*
 * Drives the Go to Code menu action on actions selected in the Struts config model and checks
 * which file ends up opened. For a data action without a page controller, it first generates a
 * PageController subclass, names it in the page definition and maps the action in
 * DataBindings.cpx. A later run opens the existing class unchanged. For a plain action it opens
 * the action class's source. mProject and mNode are set once, after IdeMain.start, and both
 * helpers read them.
 */
package oracle.adfdt.controller.struts.util.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.ui.DialogArb;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.IdeMain;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class GotoCodeJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  private Project mProject;
  private StrutsConfigNode mNode;

  @Test
  public void gotoCodeGeneratesThenOpensThePageController() throws Exception {
    File dir = mTmp.getRoot();
    mProject = TestProjects.create(dir, "<action-mappings>" +
      TestProjects.action("/editDept", TestProjects.DATA_ACTION) +
      TestProjects.action("/plain", "view.PlainAction") + "</action-mappings>");
    File plain = new File(dir, "src/view/PlainAction.java");
    // The plain action's class is written before the IDE starts, so Go to Code has a source file
    // to open.
    TestProjects.write(plain, "package view;\npublic class PlainAction {}\n");
    IdeMain.start(dir);
    mNode = Utils.getStrutsConfigNode(mProject);

    // a data action without a page controller: one is generated
    gotoCode("/editDept");
    // The names follow from the path: "/editDept" gives class EditDeptPageController in package
    // view and page definition editDeptPageDef under src/view/pageDefs.
    File cls = new File(dir, "src/view/EditDeptPageController.java");
    String text = TestProjects.read(cls);
    assertTrue(text.startsWith("package view;"));
    assertTrue(text.contains("import oracle.adf.controller.v2.lifecycle.PageController;"));
    assertTrue(text.contains("import oracle.adf.controller.v2.context.PageLifecycleContext;"));
    assertTrue(text.contains("public class EditDeptPageController extends PageController"));
    // The two generated comments must appear in this order in the class body.
    assertTrue(text.indexOf("// " + DialogArb.getString(20)) < text.indexOf("// " + DialogArb.getString(21)));
    assertTrue(TestProjects.read(new File(dir, "src/view/pageDefs/editDeptPageDef.xml"))
               .contains("view.EditDeptPageController"));
    assertEquals(cls, lastOpened());
    // the cpx on disk maps the action to its new page definition
    assertTrue(TestProjects.read(new File(dir, "src/DataBindings.cpx")).contains("path=\"/editDept.do\" usageId=\"editDeptPageDef\""));

    // the page definition names it now: the second Go to Code opens it as it is
    TestProjects.write(cls, text + "// edited\n");
    gotoCode("/editDept");
    assertTrue(TestProjects.read(cls).endsWith("// edited\n"));
    assertEquals(cls, lastOpened());

    // a plain action opens its action class
    gotoCode("/plain");
    assertEquals(plain, lastOpened());
  }

  private void gotoCode(String path) {
    XmlModel model = mNode.getModel(mProject);
    Element mappings = ModelUtils.findChild(model.getDocument().getDocumentElement(), "action-mappings", null, null);
    // Go to Code receives only the node and project as context, so the action element to act on is
    // set as the model's selection first.
    model.setSelection(new Selection(ModelUtils.findChild(mappings, "action", "path", path)));
    StrutsModelAddin.getMenuActions().ACT_GOTO_CODE.performAction(new Context(mNode, mProject));
  }

  private File lastOpened() {
    List<Node> opened = EditorManager.getEditorManager().getOpenedNodes();
    // The last opened node is taken as the one Go to Code opened; an empty list would throw here.
    // File equality compares paths, so the URL's path must match the path built from the temporary
    // folder.
    return new File(opened.get(opened.size() - 1).getURL().getFile());
  }
}
