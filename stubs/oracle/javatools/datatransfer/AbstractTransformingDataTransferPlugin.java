// Stands in for the host IDE: a plugin that turns the infos of one source flavor into new infos.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractTransformingDataTransferPlugin implements DataTransferPlugin {
  public void augment(AugmentableTransferable transferable) {
    DataFlavor source = getSourceFlavor();
    List<TransferDataInfo> infos = new ArrayList<TransferDataInfo>();
    for (TransferDataInfo info : transferable.getTransferDataInfos())
      if (source.equals(info.getDataFlavor()))
        infos.add(info);
    augmentImpl(transferable, infos);
  }

  protected abstract void augmentImpl(AugmentableTransferable transferable, Collection dataInfos);

  protected abstract DataFlavor getSourceFlavor();
}
