package oracle.adfdt.controller.struts.diagram.db.shape;

import java.awt.Frame;

import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;

/**
 * Diagram shape for a data action that forwards to a page. The page path is stored as the action's
 * parameter, so getPagePath and setPagePath read and write that one value.
 */
public class StrutsDataForwardActionNode extends StrutsDataActionNode implements Page {

  private Node mPageNode;


  public StrutsDataForwardActionNode(ElementReference elemRef) {
    super(elemRef);
  }

  public StrutsDataForwardActionNode(InfoMap rootNode) {
    super(rootNode);
  }

  /**
    * Invoked when the shape is double clicked on.  The page it represents
    * should be brought into an editor.
    */
  public void invokeAction(Frame modalContext) {
    gotoPage(modalContext);
  }

  public String getPagePath() {
    return getParameter();
  }

  public void setPagePath(String aPagePath) {
    setParameter(aPagePath);
  }

  /** Returns the page node associated with this action node, or null if the
    * node is not on a diagram. The create flag is passed on to the lookup.
    */
  public Node getPageNode(boolean create) throws Exception {
    TextNode node = null;
    Diagram diagram = getDiagram();
    if ( diagram == null ) {
      return null;
    }
    node = StrutsDiagramUtils.getPageNode((StrutsDiagram)diagram,(StrutsAction)getModelComponent(),create);
    // The last lookup result is kept in mPageNode, even when it is null.
    mPageNode = node;
    return node;
  }

  /** Opens the page in an editor.  Failures are ignored.
    */
  public void gotoPage(Frame modalContext) {
    try {
      AppContext appContext = getDiagram().getApplicationContext();
      StrutsDiagramUtils.gotoPage(appContext.getContext(), (StrutsAction)getModelComponent());
    } catch (Exception e) {
    }
  }

  /**
   * Synchronizes the diagram from the page node, if one exists.
   */
  public void synchPage() {
    Node node = null;
    try {
      // Passing false means no page node is created just to synchronize. A failed lookup is
      // treated as having no page.
      node = getPageNode(false);
    } catch(Exception e) {
      node = null;
    }
    if ( node != null ) {
      synchDiagramFromPage(node);
    }
  }

  @Override
  protected void notifyChangeInternal() throws Exception {
    // The superclass handles the change first, and only then is the JSP updated from the diagram.
    super.notifyChangeInternal();
    synchJSPFromDiagram();
  }

}
