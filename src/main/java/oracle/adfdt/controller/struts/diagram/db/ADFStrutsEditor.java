/*
 * Diagram editor that adds drops in the database panel flavor to the base Struts editor and gives
 * the two data action node kinds their own help topics. Drag-enter decides whether a drag is
 * accepted. The drop handler defers placing the transferable to dropNavigatorNodeLater at the drop
 * point. Any other flavor falls through to the superclass handling.
 */
package oracle.adfdt.controller.struts.diagram.db;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataForwardActionNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataTransfer;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;

public class ADFStrutsEditor extends StrutsEditor {
  // Help topics for IDE help
  private static final String DATA_ACTION_HELP_TOPIC =
    "f1_pfm_cpdataaction_html";
  private static final String DATA_FORWARD_ACTION_HELP_TOPIC =
    "f1_pfm_cpdatapage_html";

  public ADFStrutsEditor() {
    super();
  }
  
  public void processDragEnteredEvent(DiagramView view, 
                                      DropTargetDragEvent dtde) {
    // A read-only diagram rejects every drag before the flavor is checked, so nothing can be
    // dropped onto it.
    if (getCurrentDiagram().isReadOnly()) {
      dtde.rejectDrag();
    } else if (dtde.isDataFlavorSupported(DataTransfer.getDbPanelDataFlavor())) {
      dtde.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
    } else {
      super.processDragEnteredEvent(view, dtde);
    }
  }

  public void processDropEvent(DiagramView view,
                               DropTargetDropEvent dtde) throws Exception {
                                   
    if (dtde.isDataFlavorSupported(DataTransfer.getDbPanelDataFlavor())) {
      Set inProject = new HashSet();
      List elementReferences = new ArrayList();
      List eltList = new ArrayList();
      // The whole Transferable, not its unpacked data, is passed as the single element, and the
      // in-project set and reference list start empty.
      eltList.add(dtde.getTransferable());
      dropNavigatorNodeLater(view, eltList, inProject,
                             elementReferences, dtde.getLocation().x, dtde.getLocation().y);
    } else {
      super.processDropEvent(view, dtde);
    }
  }

  protected String getHelpTopic(DiagramElement element) {
    String helpTopic = null;
    // Forward nodes are tested before data action nodes, so a node that is an instance of both
    // gets the data page topic.
    if (element instanceof StrutsDataForwardActionNode) {
      helpTopic = DATA_FORWARD_ACTION_HELP_TOPIC;
    } else if (element instanceof StrutsDataActionNode) {
      helpTopic = DATA_ACTION_HELP_TOPIC;
    } else {
      helpTopic = super.getHelpTopic(element);
    }
    return helpTopic;
  }
}
