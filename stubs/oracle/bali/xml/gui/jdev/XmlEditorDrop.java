// Stands in for the host IDE: the XML editor's drop gesture.
package oracle.bali.xml.gui.jdev;

import java.awt.datatransfer.Transferable;
import java.io.IOException;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.operation.AbstractPositionTargetingOperation;
import oracle.bali.xml.model.datatransfer.operation.OperationFactory;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPluginFactory;
import oracle.javatools.datatransfer.TransferDataInfo;

import org.w3c.dom.Node;

public class XmlEditorDrop {
  // Drops the data on the target node (inside it or beside it): the context's plugins augment the
  // transfer, then the first operation valid for a data info applies it in a transaction that is
  // committed when it applied and rolled back otherwise. Returns whether it applied.
  public static boolean drop(JDevXmlContext context, Node target, boolean inside, Transferable data)
    throws IOException, XmlCommitException {
    AugmentableTransferable transfer = new AugmentableTransferable(data);
    for (DataTransferPluginFactory factory : context.getDataTransferPluginRegistry().getFactories())
      factory.createPlugin(transfer).augment(transfer);

    DomPosition position = new DomPosition(target, inside);
    for (OperationFactory factory : context.getOperationManager().getOperationFactories()) {
      for (Object o : factory.createRelevantOperations(context, transfer)) {
        AbstractPositionTargetingOperation op = (AbstractPositionTargetingOperation)o;
        for (TransferDataInfo info : transfer.getTransferDataInfos()) {
          if (!op.isValid(context.getModel(), position, info, context))
            continue;
          TransactionToken token = context.createTransactionToken();
          boolean applied = false;
          try {
            applied = op.apply(context.getModel(), position, info, token);
          } finally {
            token.dispatch(op, applied);
          }
          return applied;
        }
      }
    }
    return false;
  }
}
