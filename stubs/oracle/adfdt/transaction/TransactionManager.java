// Stands in for the host IDE: the transaction manager of a data-binding object.
package oracle.adfdt.transaction;

import oracle.bali.xml.share.TransactionToken;

public interface TransactionManager {
  TransactionToken getTransactionToken();
}
