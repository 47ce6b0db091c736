// Stands in for the host IDE: offers the operations that may apply a transfer to an XML context.
package oracle.bali.xml.model.datatransfer.operation;

import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.ExtendedTransferable;

public interface OperationFactory {
  List createRelevantOperations(XmlContext context, ExtendedTransferable data);
}
