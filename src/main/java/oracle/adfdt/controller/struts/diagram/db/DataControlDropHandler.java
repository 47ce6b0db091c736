/*
 * Drop handler that claims Transferables in the database panel flavor and turns the dropped data
 * into one element reference of a fixed data control type. It accepts drops that do not come from
 * the diagram's project.
 */
package oracle.adfdt.controller.struts.diagram.db;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.model.ide.dbpanel.DataTransfer;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;

public class DataControlDropHandler extends BaseDropHandler {
  public static final String DATA_CONTROL_TYPE = 
      "dataControlElementRefType";

  public DataControlDropHandler() {
    super();
  }
  
  public boolean requiresSameProject() {
    return false;
  }
  
  public boolean interested(DiagramView view, Object object) {
    if (object instanceof Transferable) {
      Transferable t = (Transferable)object;
      if (t.isDataFlavorSupported(DataTransfer.getDbPanelDataFlavor())) {
        return true;
      }
    }
    return false;
  }
  
  public List processObjects(DiagramView view,
                                                     Object[] objects) 
        throws Exception {
    // A null array yields null rather than an empty list, and only the first object is read, so
    // any further dropped objects are ignored.
    if (objects == null) {
      return null;
    }
    List thingsToAdd = new ArrayList();

    Transferable t = (Transferable)objects[0];
    // The data extracted in the panel flavor becomes the referenced object, tagged with
    // DATA_CONTROL_TYPE as its reference type.
    ElementReference bogusEr = 
        ElementReference.createElementReference(
            t.getTransferData(
            DataTransfer.getDbPanelDataFlavor()), DATA_CONTROL_TYPE);
    thingsToAdd.add(bogusEr);

    return thingsToAdd;
  }
}
