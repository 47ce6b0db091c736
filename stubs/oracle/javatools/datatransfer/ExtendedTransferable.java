// Stands in for the host IDE: a transferable that lists its data as TransferDataInfos.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.Transferable;
import java.util.List;

public interface ExtendedTransferable extends Transferable {
  List<TransferDataInfo> getTransferDataInfos();
}
