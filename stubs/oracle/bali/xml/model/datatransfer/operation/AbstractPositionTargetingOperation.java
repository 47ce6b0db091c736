// Stands in for the host IDE: an XML editor drop operation that applies data at a DOM position.
package oracle.bali.xml.model.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.TransferDataInfo;

public abstract class AbstractPositionTargetingOperation {
  public boolean isValid(AbstractModel model, DomPosition position, TransferDataInfo data, Object context) {
    return isValidData(model, data, context) && isValidPosition(model, position, data, context);
  }

  protected boolean isValidPosition(AbstractModel model, DomPosition position, TransferDataInfo data, Object context) {
    return hasRequiredFlavor(data);
  }

  protected boolean isValidData(AbstractModel model, TransferDataInfo data, Object context) {
    return hasRequiredFlavor(data);
  }

  private boolean hasRequiredFlavor(TransferDataInfo data) {
    DataFlavor required = getRequiredDataFlavor();
    return data != null && required != null && required.equals(data.getDataFlavor());
  }

  protected abstract DataFlavor getRequiredDataFlavor();

  public abstract boolean apply(AbstractModel model, DomPosition position, TransferDataInfo data,
                                TransactionToken token) throws IOException, XmlCommitException;
}
