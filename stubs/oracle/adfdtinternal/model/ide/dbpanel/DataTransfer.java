// Stands in for the host IDE: the data-control palette's drag flavor.
package oracle.adfdtinternal.model.ide.dbpanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;

public class DataTransfer {
  private static final DataFlavor FLAVOR =
    new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + DataControlTreeNode.class.getName(), "Data Control");

  public static DataFlavor getDbPanelDataFlavor() { return FLAVOR; }

  // A drag of the palette node.
  public static Transferable createTransferable(final DataControlTreeNode node) {
    return new Transferable() {
      public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] { FLAVOR }; }
      public boolean isDataFlavorSupported(DataFlavor flavor) { return FLAVOR.equals(flavor); }
      public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!FLAVOR.equals(flavor))
          throw new UnsupportedFlavorException(flavor);
        return node;
      }
    };
  }
}
