// Stands in for the host IDE: a transaction manager whose edits join the XML editor's current transaction token.
package oracle.adfdt.jdev.transaction;

import oracle.adfdt.transaction.TransactionManager;
import oracle.bali.xml.share.TransactionToken;

public class JDevTransactionManager implements TransactionManager {
  private TransactionToken mToken;

  public TransactionToken getTransactionToken() { return mToken; }
  public void setTransactionToken(TransactionToken token) { mToken = token; }
}
