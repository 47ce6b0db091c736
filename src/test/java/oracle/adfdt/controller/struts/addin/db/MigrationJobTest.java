/*
 * Checks the migration of an old Struts config to the v2 data action classes. The first test
 * writes a v1 config with form beans, data actions, a custom subclass and a plain Struts action,
 * plus its cpx and page definition. It then starts the host and checks the rewritten config, the
 * backup, the page definition, the new pageMap entries and the log. The second checks that an
 * already-migrated config is left alone, and that a plain action on the v1 data mapping makes the
 * migrator return false and leave the config as it was.
 */
package oracle.adfdt.controller.struts.addin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.xml.xpath.XPathFactory;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.addin.AddinArb;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.model.objects.Application;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.IdeMain;
import oracle.ide.log.LogManager;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MigrationJobTest {
  private static final String V1 = "oracle.adf.controller.struts.";
  private static final String CONFIG = "public_html/WEB-INF/struts-config.xml";

  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void openingAnOldProjectMigratesItsStrutsConfig() throws Exception {
    File dir = mTmp.getRoot();
    // The /dept action carries the v1 properties the migration must remove or turn into bindings:
    // modelReference, methodName, numParams, resultLocation and two paramNames.
    TestProjects.create(dir, "<form-beans><form-bean name=\"DataForm\" type=\"" + V1 + "forms.BindingContainerActionForm\"/>" +
      "<form-bean name=\"ValForm\" type=\"" + V1 + "forms.BindingContainerValidationForm\" className=\"view.Cfg\">" +
      prop("modelReference", "deptPageDef") + "</form-bean></form-beans><action-mappings>" +
      "<action path=\"/dept\" type=\"" + V1 + "actions.DataAction\" className=\"" + V1 + "actions.DataActionMapping\">" +
      prop("modelReference", "deptPageDef") + prop("methodName", "deptPageDef.doIt") + prop("numParams", "2") +
      prop("resultLocation", "${requestScope.result}") + prop("paramNames[0]", "10") + prop("paramNames[1]", "${param.id}") +
      "</action><action path=\"/show\" type=\"" + V1 + "actions.DataForwardAction\" parameter=\"/show.jsp\">" +
      prop("modelReference", "deptPageDef") + "</action><action path=\"/custom\" type=\"view.CustomAction\">" +
      "<forward name=\"ok\" path=\"/ok.jsp\"/></action>" + TestProjects.action("/logout", "org.apache.struts.actions.ForwardAction") +
      "</action-mappings>");
    // the Struts library, whose ForwardAction is a plain Struts action
    URL struts = getClass().getClassLoader().getResource("org/apache/struts/actions/ForwardAction.class");
    File lib = new File(dir, "public_html/WEB-INF/lib/struts.jar");
    lib.getParentFile().mkdirs();
    // The jar that holds ForwardAction on the test class path is copied into WEB-INF/lib; the cast
    // needs that class to come from a jar.
    Files.copy(new File(((JarURLConnection)struts.openConnection()).getJarFileURL().toURI()).toPath(), lib.toPath());
    source(dir, V1 + "actions.DataAction", "package oracle.adf.controller.struts.actions; public class DataAction {}");
    // CustomAction extends the v1 DataAction, so the migration must treat /custom as a data action
    // subclass.
    source(dir, "view.CustomAction", "package view; import " + V1 + "actions.DataAction; public class CustomAction extends DataAction {}");
    // The cpx has usages but no pageMap, so the pageMap entries checked later come from the
    // migration.
    TestProjects.write(new File(dir, "src/DataBindings.cpx"), "<Application xmlns=\"" + Application.NAMESPACE + "\"><pageDefinitionUsages>" +
      "<page id=\"deptPageDef\" path=\"view.pageDefs.deptPageDef\"/></pageDefinitionUsages></Application>");
    File pageDef = new File(dir, "src/view/pageDefs/deptPageDef.xml");
    TestProjects.write(pageDef, "<pageDefinition xmlns=\"http://xmlns.oracle.com/adfm/uimodel\" id=\"deptPageDef\">" +
      "<executables/><bindings><methodAction id=\"doIt\"><NamedData NDName=\"a\"/>" +
      "<NamedData NDName=\"b\" NDValue=\"${bindings.keep}\"/></methodAction></bindings></pageDefinition>");

    IdeMain.start(dir);

    // The backup is the config path with _10120 appended, and it keeps the v1 content.
    assertTrue(TestProjects.read(new File(dir, CONFIG + "_10120")).contains(V1 + "actions.DataAction"));
    String config = TestProjects.read(new File(dir, CONFIG));
    assertFalse(config.contains(V1) || config.contains("modelReference") || config.contains("paramNames"));
    assertEquals("oracle.adf.controller.v2.struts.actions.DataForwardAction", xpath(config, "//action[@path='/show']/@type"));
    assertEquals("view.CustomAction", xpath(config, "//action[@path='/custom']/set-property[@property='v1ActionClass']/@value"));
    // Exactly one set-property precedes the forward, so the added v1ActionClass property sits
    // before it.
    assertEquals("1", xpath(config, "count(//action[@path='/custom']/forward/preceding-sibling::set-property)"));
    assertEquals("org.apache.struts.actions.ForwardAction", xpath(config, "//action[@path='/logout']/@type"));
    assertEquals("0", xpath(config, "count(//action[@path='/logout']/*)"));
    assertEquals("2", xpath(config, "count(//form-bean[starts-with(@type, 'oracle.adf.controller.v2.struts.forms.')])"));
    assertEquals("", xpath(config, "//form-bean[@name='ValForm']/@className"));

    String pd = TestProjects.read(pageDef);
    // paramNames[0] = 10 fills the first NamedData, which had no value, as the quoted literal
    // ${'10'}; the second keeps its own value although paramNames[1] was given.
    assertEquals("${'10'}", xpath(pd, "//*[local-name()='NamedData'][1]/@NDValue"));
    assertEquals("${bindings.keep}", xpath(pd, "//*[local-name()='NamedData'][2]/@NDValue"));
    assertEquals("doIt", xpath(pd, "//*[local-name()='invokeAction'][@id='doItRef']/@Binds"));
    // the page definition is shared by /dept and /show
    assertEquals("${requestScope['/dept'].execute}", xpath(pd, "//*[@id='doItRef']/@RefreshCondition"));
    String cpx = TestProjects.read(new File(dir, "src/DataBindings.cpx"));
    assertEquals("2", xpath(cpx, "count(//*[local-name()='pageMap']/*[@usageId='deptPageDef'][@path='/dept.do' or @path='/show.do'])"));
    // The namespaces of the pageMap and of the /show.do entry are joined, so the value is
    // Application.NAMESPACE twice only when both use it.
    assertEquals(Application.NAMESPACE + Application.NAMESPACE, xpath(cpx, "concat(namespace-uri(//*[local-name()='pageMap']), namespace-uri(//*[@path='/show.do']))"));
    // Message 25 of AddinArb, formatted with the config's path, must be in the log.
    assertTrue(LogManager.getLogManager().getMsgPage().getLines().contains(AddinArb.format(25, new File(dir, CONFIG).getPath())));
  }

  @Test
  public void migratedFilesAndPlainActionsOnTheDataMappingAreNotMigrated() throws Exception {
    // already migrated: left alone
    File done = mTmp.newFolder("done");
    TestProjects.create(done, "<action-mappings>" + TestProjects.action("/dept", TestProjects.DATA_ACTION) + "</action-mappings>");
    String before = TestProjects.read(new File(done, CONFIG));
    IdeMain.start(done);
    // The config's text is unchanged, and no backup is written.
    assertEquals(before, TestProjects.read(new File(done, CONFIG)));
    assertFalse(new File(done, CONFIG + "_10120").exists());

    // a plain action on the v1 mapping: everything rolled back, the diagram's reference fixed
    File dir = mTmp.newFolder("plain");
    // /plain uses the v1 DataActionMapping class, while its type, view.PlainAction, extends Struts
    // Action rather than the data action.
    Project project = TestProjects.create(dir, "<action-mappings><action path=\"/dept\" type=\"" + V1 + "actions.DataAction\">" +
      prop("modelReference", "deptPageDef") + "</action><action path=\"/plain\" type=\"view.PlainAction\" className=\"" +
      V1 + "actions.DataActionMapping\"/></action-mappings>");
    source(dir, V1 + "actions.DataAction", "package oracle.adf.controller.struts.actions; public class DataAction {}");
    source(dir, "view.PlainAction", "package view; public class PlainAction extends org.apache.struts.action.Action {}");
    // The diagram file sits under model/ at the config's path, with .oxd_struts in place of .xml.
    File diagram = new File(dir, "model/" + CONFIG.replace(".xml", ".oxd_struts"));
    TestProjects.write(diagram, "<diagram type=\"" + V1 + "actions.DataAction\"/>");
    before = TestProjects.read(new File(dir, CONFIG));

    ADFStrutsConfigMigrator.disableUI();
    XMLSourceNode node = Utils.getStrutsConfigNode(project);
    // The migrator is run directly on the config node and must report failure.
    assertFalse(new ADFStrutsConfigMigrator(Utils.getStrutsConfigNode(project), project, 10120).migrateStrutsConfig());
    assertEquals(before, TestProjects.read(new File(dir, CONFIG)));
    // The config node's in-memory document still holds the v1 type, so the rollback covers the
    // model as well as the file.
    assertTrue(XMLSourceNode.serialize(node.getXmlModel().getDocument()).contains("type=\"" + V1 + "actions.DataAction\""));
    assertFalse(new File(dir, "src/DataBindings.cpx").exists());
    // Only the diagram keeps its change: its type now names the v2 DataAction.
    assertEquals("<diagram type=\"oracle.adf.controller.v2.struts.actions.DataAction\"/>", TestProjects.read(diagram));
    List<String> log = LogManager.getLogManager().getMsgPage().getLines();
    // Message 26 with the config path is the last log line, and message 31 appears somewhere in
    // the log.
    assertEquals(AddinArb.format(26, new File(dir, CONFIG).getPath()), log.get(log.size() - 1));
    assertTrue(log.contains(AddinArb.getString(31)));
  }

  /**
   * Values go in unescaped, which the EL strings used here allow since they hold no quotes or
   * ampersands.
   */
  private static String prop(String name, String value) {
    return "<set-property property=\"" + name + "\" value=\"" + value + "\"/>";
  }

  private static void source(File dir, String className, String text) throws Exception {
    TestProjects.write(new File(dir, "src/" + className.replace('.', '/') + ".java"), text);
  }

  private static String xpath(String xml, String expr) throws Exception {
    // Parses the given text rather than a file, and returns the result as a string.
    return XPathFactory.newInstance().newXPath().evaluate(expr, XMLSourceNode.parse(xml));
  }
}
