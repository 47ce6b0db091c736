// Stands in for the host IDE: the data-binding design-time context of an XML view, holding its transaction token.
package oracle.adfdt.jdev;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.TransactionToken;

public class JDevDesignTimeContext {
  private final XmlContext mViewContext;
  private TransactionToken mToken;

  public JDevDesignTimeContext(XmlContext viewXmlContext) {
    mViewContext = viewXmlContext;
  }

  // Keeps the token already set; otherwise takes the given one.
  public void ensureTokenSet(TransactionToken token) {
    if (mToken == null)
      mToken = token;
  }

  public TransactionToken getTransactionToken() { return mToken; }

  public void setupEnvironmentForView() {
  }
}
