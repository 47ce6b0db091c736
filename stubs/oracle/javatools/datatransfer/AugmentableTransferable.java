// Stands in for the host IDE: a dropped transferable that plugins augment with more TransferDataInfos.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one info per flavor of the wrapped transferable plus those added by augment; lookups take
 * the first info whose flavor matches, and an UnsupportedFlavorException while fetching becomes an
 * IOException.
 */
public class AugmentableTransferable implements ExtendedTransferable {
  private final List<TransferDataInfo> mInfos = new ArrayList<TransferDataInfo>();

  // Starts with one info for each flavor of the original transferable.
  public AugmentableTransferable(final Transferable original) {
    for (final DataFlavor flavor : original.getTransferDataFlavors()) {
      mInfos.add(new TransferDataInfo() {
        public Object getData(FetchMode fetchMode, boolean oneFileOnly) throws IOException {
          try {
            return original.getTransferData(flavor);
          } catch (UnsupportedFlavorException e) {
            throw new IOException(e);
          }
        }

        public DataFlavor getDataFlavor() { return flavor; }
      });
    }
  }

  public void augment(TransferDataInfo info) { mInfos.add(info); }

  public List<TransferDataInfo> getTransferDataInfos() { return new ArrayList<TransferDataInfo>(mInfos); }

  public DataFlavor[] getTransferDataFlavors() {
    DataFlavor[] flavors = new DataFlavor[mInfos.size()];
    for (int i = 0; i < flavors.length; i++)
      flavors[i] = mInfos.get(i).getDataFlavor();
    return flavors;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    for (TransferDataInfo info : mInfos)
      if (flavor.equals(info.getDataFlavor()))
        return true;
    return false;
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
    for (TransferDataInfo info : mInfos)
      if (flavor.equals(info.getDataFlavor()))
        return info.getData(FetchMode.STANDARD, false);
    throw new UnsupportedFlavorException(flavor);
  }
}
