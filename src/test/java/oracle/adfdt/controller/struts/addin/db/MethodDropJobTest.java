/*
 * Checks dropping a data control method onto an action in the struts-config XML editor. open
 * writes a project with actions /dept (data action), /plain (own class), one with no path and /emp
 * (project class), starts the host, and keeps the config's XML context. drop places a palette node
 * on an action. xpath reads the saved files to check what the drop wrote to DataBindings.cpx and
 * the page definition.
 */
package oracle.adfdt.controller.struts.addin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataTransfer;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.XmlEditorDrop;
import oracle.ide.IdeMain;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class MethodDropJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  /**
   * Every dropped node belongs to this one data control, so each methodAction must name HRService.
   */
  private final DataControl mDc = new DataControl("HRService");
  private File mDir;
  private JDevXmlContext mContext;

  @Test
  public void methodDropBindsTheMethodInTheActionsPageDefinition() throws Exception {
    open();
    assertTrue(drop("/dept", true, new DataControlTreeNode(mDc, "getEmp", 30)));

    String cpx = "src/DataBindings.cpx";
    // The first drop adds a pageMap entry from /dept.do to deptPageDef and a usage whose path
    // names the page definition file.
    assertEquals("deptPageDef", xpath(cpx, "//*[local-name()='pageMap']/*[@path='/dept.do']/@usageId"));
    assertEquals("view.pageDefs.deptPageDef", xpath(cpx, "//*[local-name()='pageDefinitionUsages']/*[@id='deptPageDef']/@path"));
    String pageDef = "src/view/pageDefs/deptPageDef.xml";
    assertEquals("HRService", xpath(pageDef, "//*[local-name()='methodAction'][@id='getEmp']/@DataControl"));
    // The invokeAction's id is the method name plus "Ref": getEmp gives getEmpRef.
    assertEquals("renderModel", xpath(pageDef, "//*[local-name()='invokeAction'][@id='getEmpRef'][@Binds='getEmp']/@Refresh"));
    assertFalse(mContext.getProject().getLibraries().isEmpty());

    // a second method joins the same page definition
    assertTrue(drop("/dept", true, new DataControlTreeNode(mDc, "findDept", 40)));
    // The second drop reuses the existing pageMap entry and page definition rather than adding new
    // ones.
    assertEquals("1", xpath(cpx, "count(//*[local-name()='pageMap']/*)"));
    assertEquals("2", xpath(pageDef, "count(//*[local-name()='methodAction'])"));
    assertEquals("findDept", xpath(pageDef, "//*[local-name()='invokeAction'][@id='findDeptRef']/@Binds"));

    // an action class of the project that extends the data action is a data action
    TestProjects.write(new File(mDir, "src/view/EmpAction.java"), "package view;\nimport " + TestProjects.DATA_ACTION +
      ";\npublic class EmpAction extends DataAction {}\n");
    // /emp's class is written only after the host started, yet the drop treats it as a data action
    // and creates empPageDef.xml after the action's path.
    assertTrue(drop("/emp", true, new DataControlTreeNode(mDc, "getEmp", 30)));
    assertEquals("getEmp", xpath("src/view/pageDefs/empPageDef.xml", "//*[local-name()='methodAction']/@id"));
  }

  @Test
  public void dropsThatDoNotApplyChangeNothing() throws Exception {
    open();
    DataControlTreeNode method = new DataControlTreeNode(mDc, "getEmp", 30);
    // /plain is not a data action, a drop with inside false is refused, the node built from Emp is
    // refused, and so is the action with no path.
    assertFalse(drop("/plain", true, method));
    assertFalse(drop("/dept", false, method));
    assertFalse(drop("/dept", true, new DataControlTreeNode(mDc, "Emp", 10)));
    assertFalse(drop(null, true, method));
    // No src folder means none of the refused drops wrote a cpx or a page definition.
    assertFalse(new File(mDir, "src").exists());
  }

  private void open() throws Exception {
    mDir = mTmp.getRoot();
    TestProjects.create(mDir, "<action-mappings>" +
      TestProjects.action("/dept", TestProjects.DATA_ACTION) +
      TestProjects.action("/plain", "view.PlainAction") +
      "<action type=\"" + TestProjects.DATA_ACTION + "\"/>" + TestProjects.action("/emp", "view.EmpAction") + "</action-mappings>");
    // the host starts the addins, whose setup hook equips the struts-config's XML context
    Project project = IdeMain.start(mDir);
    StrutsConfigNode node = Utils.getStrutsConfigNode(project);
    mContext = node.getXmlContext(project);
  }

  /** Drops the palette node on the action of the path (the action without a path for null). */
  private boolean drop(String path, boolean inside, DataControlTreeNode dcNode) throws Exception {
    Element mappings = ModelUtils.findChild(mContext.getModel().getDocument().getDocumentElement(), "action-mappings", null, null);
    // A null path picks the action by position: index 2 is the pathless one, after /dept and
    // /plain.
    Element target = path != null ? ModelUtils.findChild(mappings, "action", "path", path) :
      ModelUtils.getChildren(mappings, "action").get(2);
    return XmlEditorDrop.drop(mContext, target, inside, DataTransfer.createTransferable(dcNode));
  }

  private String xpath(String file, String expr) throws Exception {
    // Parsing the file from disk checks what was saved, not the in-memory model; count() results
    // come back as strings such as "2".
    return (String)XPathFactory.newInstance().newXPath()
      .evaluate(expr, XMLSourceNode.parse(TestProjects.read(new File(mDir, file))), XPathConstants.STRING);
  }
}
