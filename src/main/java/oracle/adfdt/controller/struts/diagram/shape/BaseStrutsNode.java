package oracle.adfdt.controller.struts.diagram.shape;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.IStrutsPage;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

/**
 * A node of the page-flow diagram, showing a model component (an action or a page).
 */
public class BaseStrutsNode extends DiagramNode implements ModelComponentClient {
  // the links and form actions of a JSP: href="x.do", action="x.do"
  private static final Pattern LINK = Pattern.compile("(?:href|action)\\s*=\\s*[\"']([^\"'?#]+)");

  // the page path before the last change of path or parameter
  private String mOldPagePath;

  public BaseStrutsNode(ElementReference elemRef) {
    super(elemRef);
  }

  public BaseStrutsNode(InfoMap rootNode) {
    super(rootNode);
  }

  public ModelComponent getModelComponent() {
    return (ModelComponent)super.getModelComponent();
  }

  public String getPath() {
    return getModelComponent().getPath();
  }

  public void setPath(String path) {
    mOldPagePath = currentPagePath();
    getModelComponent().setPath(path);
    notifyChange();
  }

  /** The action's parameter; null for a page. */
  public String getParameter() {
    ModelComponent c = getModelComponent();
    return c instanceof StrutsAction ? ((StrutsAction)c).getParameter() : null;
  }

  public void setParameter(String parameter) {
    mOldPagePath = currentPagePath();
    ((StrutsAction)getModelComponent()).setParameter(parameter);
    notifyChange();
  }

  private String currentPagePath() {
    return this instanceof Page ? ((Page)this).getPagePath() : null;
  }

  /** Tells the shape that its component changed. */
  public void notifyChange() {
    try {
      notifyChangeInternal();
    } catch (Exception e) {
      Utils.showException(e);
    }
  }

  protected void notifyChangeInternal() throws Exception {
  }

  /**
   * Reads the page's links and form actions that lead to actions ("x.do") into forwards of this
   * node's action, one for each action path it does not yet forward to, named after the action.
   */
  protected void synchDiagramFromPage(Node node) {
    if (!(node instanceof TextNode) || !(getModelComponent() instanceof StrutsAction))
      return;
    StrutsDiagram diagram = (StrutsDiagram)getDiagram();
    String ext = Utils.getServletExtension(diagram.getModel().getProject());
    Action action = ((StrutsActionImpl)getModelComponent().getModelComponentImpl()).getAction();
    TextBuffer buffer = ((TextNode)node).acquireTextBuffer();
    Matcher m = LINK.matcher(buffer.getString(0, buffer.getLength()));
    boolean added = false;
    while (m.find()) {
      String target = m.group(1).trim();
      if (!target.endsWith(ext))
        continue;
      if (!target.startsWith("/"))
        target = "/" + target;
      if (StrutsDiagramUtils.findForwardTo(action, target) != null)
        continue;
      String name = target.substring(target.lastIndexOf('/') + 1, target.length() - ext.length());
      StrutsDiagramUtils.addForward(action, name, target);
      added = true;
    }
    if (added)
      diagram.refreshDiagram();
  }

  /**
   * Keeps the page file in step with the page path: when the path changed from one whose file
   * exists to one that has no file yet, the file moves to the new path. A tiles definition has no
   * file, so nothing moves to it.
   */
  protected void synchJSPFromDiagram() {
    String path = currentPagePath();
    String old = mOldPagePath;
    if (!Utils.isDefined(old) || !Utils.isDefined(path) || old.equals(path))
      return;
    ModelComponent c = getModelComponent();
    if (c instanceof IStrutsPage && ((IStrutsPage)c).isTilesDefinition())
      return;
    StrutsDiagram diagram = (StrutsDiagram)getDiagram();
    File oldFile = StrutsDiagramUtils.getPageFile(diagram, old);
    File newFile = StrutsDiagramUtils.getPageFile(diagram, path);
    if (oldFile.exists() && !newFile.exists()) {
      newFile.getParentFile().mkdirs();
      oldFile.renameTo(newFile);
    }
  }
}
