// Stands in for the host IDE: one representation of the data of a transfer.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;

public abstract class TransferDataInfo {
  public static final String METADATA_LONG_DESCRIPTION = "longDescription";

  public abstract Object getData(FetchMode fetchMode, boolean oneFileOnly) throws IOException;
  public abstract DataFlavor getDataFlavor();

  public Object getMetadata(Object key) {
    return null;
  }
}
