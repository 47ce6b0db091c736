package oracle.adfdt.controller.struts.diagram.shape;

import java.awt.Frame;

import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;

/**
 * The diagram shape of a page; its path is the page path under the HTML root.
 */
public class PageNode extends BaseStrutsNode implements Page {
  public PageNode(ElementReference elemRef) {
    super(elemRef);
  }

  public PageNode(InfoMap rootNode) {
    super(rootNode);
  }

  public String getPagePath() {
    return getPath();
  }

  public void setPagePath(String aPagePath) {
    setPath(aPagePath);
  }

  public Node getPageNode(boolean create) throws Exception {
    if (getDiagram() == null)
      return null;
    return StrutsDiagramUtils.getPageNode((StrutsDiagram)getDiagram(), getPagePath(), create);
  }

  /** Opens the page in an editor. Failures are ignored. */
  public void gotoPage(Frame modalContext) {
    try {
      EditorManager.getEditorManager().openEditor(getPageNode(true));
    } catch (Exception e) {
    }
  }

  /** A page has no action to take forwards, so there is nothing to bring in step. */
  public void synchPage() {
  }
}
