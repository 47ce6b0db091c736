/*
 * Drops data control nodes, wrapped as Transferables by DataTransfer, onto a StrutsDiagramView
 * showing the data action /dept and the plain action /plain. A getEmp drop on the data action
 * writes a cpx page map entry and a page definition with a method binding and an invoke action. A
 * node rejected by canAcceptList, a drop on the plain action, and a drop passed straight to
 * dropObjects change nothing, and a read-only diagram refuses dragEnter. Results are read back by
 * XPath on the written files.
 */
package oracle.adfdt.controller.struts.diagram.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.geom.Point2D;
import java.io.File;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramView;
import oracle.adfdt.controller.struts.diagram.db.registry.RStrutsDataActionNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataTransfer;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.ide.IdeMain;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiagramDropJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  private final DataControl mDc = new DataControl("HRService");
  /**
   * The drop points lie 20 units right of and below where the diagram file places /dept (30,30)
   * and /plain (150,30).
   */
  private final Point mDept = new Point(50, 50);
  private final Point mPlain = new Point(170, 50);
  private File mDir;
  private StrutsDiagram mDiagram;

  @Test
  public void methodDropOnADataActionShapeBindsTheMethod() throws Exception {
    StrutsDiagramView view = open();
    Transferable t = transferable("getEmp", 30);
    // dragEnter runs before drop; true means the data action at mDept accepts the transfer.
    assertTrue(view.dragEnter(t, mDept));
    view.drop(t, mDept);

    String cpx = "src/DataBindings.cpx";
    // local-name() matches elements whatever their namespace, so the page definition's default
    // namespace does not get in the way.
    assertEquals("deptPageDef", xpath(cpx, "//*[local-name()='pageMap']/*[@path='/dept.do']/@usageId"));
    String pageDef = "src/view/pageDefs/deptPageDef.xml";
    assertEquals("HRService", xpath(pageDef, "//*[local-name()='methodAction'][@id='getEmp']/@DataControl"));
    // The invoke action's id is the method name plus "Ref", and it binds to the method action.
    assertEquals("getEmp", xpath(pageDef, "//*[local-name()='invokeAction'][@id='getEmpRef']/@Binds"));
    // The drop-target element is cleared once the drop completes.
    assertNull(mDiagram.getDropTargetElement());

    mDiagram.setReadOnly(true);
    assertFalse(view.dragEnter(t, mDept));
  }

  @Test
  public void onlyMethodNodesDroppedOnADataActionApply() throws Exception {
    StrutsDiagramView view = open();
    RStrutsDataActionNode type = (RStrutsDataActionNode)mDiagram.getRegisteredShape("StrutsDataAction");
    // canAcceptList yields 2 for getEmp with kind 30 and findDept with kind 40, but 0 for Emp with
    // kind 10.
    assertEquals(2, type.canAcceptList(null, infoMaps("getEmp", 30), false));
    assertEquals(2, type.canAcceptList(null, infoMaps("findDept", 40), false));
    assertEquals(0, type.canAcceptList(null, infoMaps("Emp", 10), false));

    // Neither drop may write a file, which the missing src folder afterwards confirms.
    view.drop(transferable("Emp", 10), mDept);
    view.drop(transferable("getEmp", 30), mPlain);
    // A Transferable passed straight to dropObjects must not be accepted.
    assertFalse(view.dropObjects(new Object[] { transferable("getEmp", 30) }, new Point2D.Float(50, 50), true));
    assertFalse(new File(mDir, "src").exists());
  }

  /** A project whose diagram shows the data action /dept and the plain action /plain. */
  private StrutsDiagramView open() throws Exception {
    mDir = mTmp.getRoot();
    Project project = TestProjects.create(mDir, "<action-mappings>" +
      TestProjects.action("/dept", TestProjects.DATA_ACTION) +
      TestProjects.action("/plain", "view.PlainAction") + "</action-mappings>");
    TestProjects.write(new File(mDir, "model/public_html/WEB-INF/struts-config.oxd_struts"),
      "<page-flow-diagram><shape type=\"StrutsDataAction\" path=\"/dept\" x=\"30\" y=\"30\"/>" +
      "<shape type=\"StrutsAction\" path=\"/plain\" x=\"150\" y=\"30\"/></page-flow-diagram>");
    project.markCurrent();
    IdeMain.start(mDir);
    mDiagram = Utils.getStrutsConfigNode(project).getModelNode().getStrutsDiagram();
    return new StrutsDiagramView(mDiagram);
  }

  /**
   * Wraps a tree node of the HRService data control, with the given name and kind, in a
   * Transferable.
   */
  private Transferable transferable(String name, int type) {
    return DataTransfer.createTransferable(new DataControlTreeNode(mDc, name, type));
  }

  /**
   * Builds a single info map whose elementReference property refers to the node, tagged with the
   * drop handler's data-control type.
   */
  private InfoMap[] infoMaps(String name, int type) {
    InfoMap map = new InfoMap();
    map.setProperty("elementReference", ElementReference.createElementReference(
      new DataControlTreeNode(mDc, name, type), DataControlDropHandler.DATA_CONTROL_TYPE));
    return new InfoMap[] { map };
  }

  /**
   * Parses the named project file and returns the XPath result as a string.
   */
  private String xpath(String file, String expr) throws Exception {
    return (String)XPathFactory.newInstance().newXPath()
      .evaluate(expr, XMLSourceNode.parse(TestProjects.read(new File(mDir, file))), XPathConstants.STRING);
  }
}
