package oracle.adfdt.controller.struts.diagram;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * Helpers of the page-flow diagram: its file, its pages and forwards.
 */
public class StrutsDiagramUtils {
  private static final String DIAGRAM_EXT = ".oxd_struts";

  /** The folder the project's page-flow diagrams are kept in: <project>/model/. */
  public static URL getBaseDiagramPath(Project project) {
    return URLFactory.newURL(project.getURL(), "model/");
  }

  /** The diagram's path for a config's path: "/public_html/WEB-INF/struts-config.xml" gives ".../struts-config.oxd_struts". */
  public static String deriveDiagramUri(String configUri) {
    int dot = configUri.lastIndexOf('.');
    return (dot > configUri.lastIndexOf('/') ? configUri.substring(0, dot) : configUri) + DIAGRAM_EXT;
  }

  public static URL getDiagramURL(Project project, StrutsConfigNode configNode) {
    String configUri = Utils.extractRelativeUri(project.getURL(), configNode.getURL());
    return URLFactory.newURL(getBaseDiagramPath(project), deriveDiagramUri(configUri));
  }

  /** The node of the config's diagram; null when the config has no diagram file. */
  public static StrutsModelNode getModelNode(Project project, StrutsConfigNode configNode) {
    URL url = getDiagramURL(project, configNode);
    if (!URLFileSystem.exists(url))
      return null;
    StrutsModelNode node = (StrutsModelNode)NodeFactory.findOrCreate(StrutsModelNode.class, url);
    node.setConfig(project, configNode);
    return node;
  }

  /** The page path below the HTML root, with the module of the diagram's config in front. */
  public static String getPathWithModuleName(StrutsDiagram diagram, String page) {
    Project project = diagram.getModel().getProject();
    WebApp webApp = Utils.getWebApp(project);
    if (webApp == null || !Utils.isDefined(page))
      return page;
    String module = Utils.getModuleName(project, webApp, diagram.getModel().getDescriptorNode().getURL());
    if (!Utils.isDefined(module))
      return page;
    return "/" + module + (page.startsWith("/") ? page : "/" + page);
  }

  public static File getPageFile(StrutsDiagram diagram, String page) {
    URL root = J2eeSettings.getInstance(diagram.getModel().getProject()).getHtmlRootDirectory();
    return new File(URLFactory.newURL(root, getPathWithModuleName(diagram, page)).getFile());
  }

  /** The page node of a data page (its parameter) or forward action (its forward attribute). */
  public static TextNode getPageNode(StrutsDiagram diagram, StrutsAction action, boolean create) {
    return getPageNode(diagram, getPagePath(action), create);
  }

  private static String getPagePath(StrutsAction action) {
    String page = action.getForward() != null ? action.getForward() : action.getParameter();
    return Utils.getPathComponents(page)[0];
  }

  /** The page's node; null when its file is missing, unless create, which creates the (empty) file.
   *  A data page's "unknown" placeholder is no page. */
  public static TextNode getPageNode(StrutsDiagram diagram, String page, boolean create) {
    if (!Utils.isDefined(page) || "unknown".equals(page))
      return null;
    File file = getPageFile(diagram, page);
    if (!file.exists()) {
      if (!create)
        return null;
      try {
        file.getParentFile().mkdirs();
        file.createNewFile();
      } catch (IOException e) {
        Utils.showException(e);
      }
    }
    return (TextNode)NodeFactory.findOrCreate(URLFactory.newFileURL(file.getPath()));
  }

  /** Opens the action's page in an editor and returns the page path; null when it has none. */
  public static String gotoPage(Context context, StrutsAction action) {
    StrutsDiagram diagram = ((StrutsActionImpl)action.getModelComponentImpl()).getDiagram();
    TextNode node = getPageNode(diagram, action, true);
    if (node == null)
      return null;
    EditorManager.getEditorManager().openEditor(node);
    return getPagePath(action);
  }

  /** The forward of the action that leads to path; null when none. */
  public static Forward findForwardTo(Action action, String path) {
    for (Object f : action.findForwards())
      if (path.equalsIgnoreCase(((Forward)f).getPath()))
        return (Forward)f;
    return null;
  }

  /** Adds a forward to the action under the first free name of name, name1, name2... */
  public static Forward addForward(Action action, String name, String path) {
    String free = name;
    for (int i = 1; action.findForward(free) != null; i++)
      free = name + i;
    Forward forward = new Forward(ModelUtils.addChild(action.getElement(), "forward"));
    forward.getElement().setAttribute("name", free);
    forward.getElement().setAttribute("path", path);
    return forward;
  }
}
