package oracle.adfdt.controller.struts.util;

import java.io.File;
import java.net.URL;
import java.util.Map;

import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * Struts project helpers: the web app, its struts config files and their modules, paths and names.
 */
public class Utils {
  private static final String ACTION_SERVLET = "org.apache.struts.action.ActionServlet";
  private static final String DEFAULT_CONFIG = "/WEB-INF/struts-config.xml";
  private static final String CONFIG_PARAM = "config";

  public static boolean isDefined(String s) {
    return s != null && s.trim().length() > 0;
  }

  /** The web app of the project's WEB-INF/web.xml; null when there is none. */
  public static WebApp getWebApp(Project project) {
    URL url = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF/web.xml");
    return URLFileSystem.exists(url) ? new WebApp(url) : null;
  }

  public static StrutsConfigNode getStrutsConfigNode(Project project) {
    return getStrutsConfigNode(project, getWebApp(project));
  }

  /**
   * The node of the first struts config the web app names (or the default one), as the host opens
   * it; null when its file is missing or is not a struts config.
   */
  public static StrutsConfigNode getStrutsConfigNode(Project project, WebApp webApp) {
    String path = DEFAULT_CONFIG;
    if (webApp != null) {
      String param = webApp.getInitParams(getActionServletName(webApp)).get(CONFIG_PARAM);
      if (isDefined(param))
        path = param.split(",")[0].trim();
    }
    URL url = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), path);
    Node node = URLFileSystem.exists(url) ? NodeFactory.findOrCreate(url) : null;
    return node instanceof StrutsConfigNode ? (StrutsConfigNode)node : null;
  }

  /** The extension of the action servlet's mapping, such as ".do". */
  public static String getServletExtension(WebApp webApp) {
    for (String pattern : webApp.getUrlPatterns(getActionServletName(webApp)))
      if (pattern != null && pattern.startsWith("*."))
        return pattern.substring(1);
    return ".do";
  }

  /** The action extension of the project's web app; ".do" when it has none. */
  public static String getServletExtension(Project project) {
    WebApp webApp = getWebApp(project);
    return webApp != null ? getServletExtension(webApp) : ".do";
  }

  /** The module whose config init-param names the config file; null for the default module. */
  public static String getModuleName(Project project, WebApp webApp, URL configUrl) {
    URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    for (Map.Entry<String, String> param : webApp.getInitParams(getActionServletName(webApp)).entrySet()) {
      if (!param.getKey().startsWith(CONFIG_PARAM + "/"))
        continue;
      for (String path : param.getValue().split(","))
        if (URLFactory.newURL(root, path.trim()).getFile().equals(configUrl.getFile()))
          return param.getKey().substring(CONFIG_PARAM.length() + 1);
    }
    return null;
  }

  private static String getActionServletName(WebApp webApp) {
    String name = webApp.getServletName(ACTION_SERVLET);
    return name != null ? name : "action";
  }

  /** The struts config of the context's document; null when it is not a struts-config. */
  public static StrutsConfig getStrutsConfig(JDevXmlContext context) {
    if (context == null || context.getModel().getDocument().getDocumentElement() == null ||
        !"struts-config".equals(context.getModel().getDocument().getDocumentElement().getNodeName()))
      return null;
    return new StrutsConfig(context.getModel());
  }

  /** The path and the query of a page reference: "/a.jsp?x=1" gives {"/a.jsp", "x=1"}. */
  public static String[] getPathComponents(String path) {
    if (path == null)
      return new String[] { null, null };
    int q = path.indexOf('?');
    return q < 0 ? new String[] { path, null } : new String[] { path.substring(0, q), path.substring(q + 1) };
  }

  /** The servlet path of an action of the default module: "/dept" gives "/dept.do". */
  public static String deriveActionPath(Project project, String actionPath) {
    String path = actionPath.trim();
    if (!path.startsWith("/"))
      path = "/" + path;
    return path + getServletExtension(project);
  }

  /** The path of url below base, with a leading slash. */
  public static String extractRelativeUri(URL base, URL url) {
    return "/" + URLFileSystem.toRelativeSpec(url, base);
  }

  public static void showException(Exception e) {
    e.printStackTrace();
  }

  /** The node of the class's source under the project's src folder; null when the file is missing. */
  public static Node getJavaSourceNode(Project project, String className) {
    URL url = URLFactory.newURL(project.getURL(), "src/" + className.replace('.', '/') + ".java");
    return new File(url.getFile()).exists() ? NodeFactory.findOrCreate(url) : null;
  }

  public static void showEditor(Project project, Node node) {
    EditorManager.getEditorManager().openEditor(node);
  }

  /** Drops characters a Java name can't hold, upper-casing the letter after each: "edit-dept" gives "editDept". */
  public static String toJavaClassName(String name) {
    StringBuilder sb = new StringBuilder();
    boolean upper = false;
    for (char c : name.toCharArray()) {
      if (sb.length() == 0 ? Character.isJavaIdentifierStart(c) : Character.isJavaIdentifierPart(c)) {
        sb.append(upper ? Character.toUpperCase(c) : c);
        upper = false;
      } else {
        upper = sb.length() > 0;
      }
    }
    return sb.toString();
  }
}
