package oracle.adfdt.controller.struts.el.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.IdeMain;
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
    TestProjects.create(mTmp.getRoot(), "");
    Project project = IdeMain.start(mTmp.getRoot());
    ELManager el = ELManager.getELManager();

    Context config = new Context(Utils.getStrutsConfigNode(project), project);
    assertEquals(new TreeSet<String>(Arrays.asList("param", "paramValues", "requestScope", "sessionScope")),
                 el.completeVariables(config, null, null));

    File web = new File(mTmp.getRoot(), "public_html/WEB-INF/web.xml");
    Context other = new Context(NodeFactory.findOrCreate(URLFactory.newFileURL(web.getPath())), project);
    assertTrue(el.completeVariables(other, null, null).isEmpty());
  }
}
