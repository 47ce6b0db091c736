package oracle.adfdt.controller.struts.diagram;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.Set;

import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.ide.Context;
import oracle.ide.model.Project;

import org.w3c.dom.Node;

/**
 * The page-flow editor of a struts-config: the application context of its diagram.
 */
public class StrutsEditor implements AppContext {
  private static final String ACTION_HELP_TOPIC = "f1_pfm_cpaction_html";
  private static final String PAGE_HELP_TOPIC = "f1_pfm_cppage_html";

  private Context mContext;
  private StrutsDiagram mDiagram;

  public StrutsEditor() {
  }

  /** Shows the diagram; the context holds the struts-config node and its project. */
  public void open(StrutsDiagram diagram, Context context) {
    mDiagram = diagram;
    mContext = context;
  }

  public Context getContext() { return mContext; }
  public Project getProject() { return mContext.getProject(); }
  public StrutsConfigNode getStrutsConfigNode() { return (StrutsConfigNode)mContext.getNode(); }
  public StrutsDiagram getCurrentDiagram() { return mDiagram; }

  /** The action element a shape shows, which the IDE selects in the struts-config source with it. */
  public Node getSourceNode(DiagramElement element) {
    Object impl = element instanceof BaseStrutsNode ?
      ((BaseStrutsNode)element).getModelComponent().getModelComponentImpl() : null;
    return impl instanceof StrutsActionImpl ? ((StrutsActionImpl)impl).getAction().getElement() : null;
  }

  /** The base editor takes no drags of its own. */
  public void processDragEnteredEvent(DiagramView view, DropTargetDragEvent dtde) {
    dtde.rejectDrag();
  }

  public void processDropEvent(DiagramView view, DropTargetDropEvent dtde) throws Exception {
    dtde.rejectDrop();
  }

  /**
   * Drops the objects on the diagram at (x, y) once the drag-and-drop event is over; here the
   * event is already done, so the drop runs at once.
   */
  protected void dropNavigatorNodeLater(DiagramView view, List objects, Set inProject,
                                        List elementRefs, int x, int y) throws Exception {
    view.dropObjects(objects.toArray(), new Point2D.Float(x, y), false);
  }

  /** The help topic of a shape; null when it has none. */
  protected String getHelpTopic(DiagramElement element) {
    if (element instanceof PageNode || element instanceof StrutsPageNode)
      return PAGE_HELP_TOPIC;
    if (element instanceof StrutsActionNode)
      return ACTION_HELP_TOPIC;
    return null;
  }
}
