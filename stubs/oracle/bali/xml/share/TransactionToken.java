// Stands in for the host IDE: a transaction on an XML model, ended by dispatch (commit or roll back).
package oracle.bali.xml.share;

import oracle.bali.xml.model.XmlModel;

public class TransactionToken {
  private final XmlModel mModel;
  private Object mOwner;
  private String mName;
  private boolean mDispatched;

  public TransactionToken(XmlModel model) {
    mModel = model;
    model.startTransaction(null);
  }

  public void setOwnerIfUnset(Object owner) {
    if (mOwner == null)
      mOwner = owner;
  }

  public void setNameIfUnset(String name) {
    if (mName == null)
      mName = name;
  }

  public String getName() { return mName; }
  public boolean isDispatched() { return mDispatched; }

  public void dispatch(Object owner, boolean commit) {
    if (mDispatched)
      return;
    mDispatched = true;
    if (commit) {
      try {
        mModel.commitTransaction();
        return;
      } catch (Exception e) {
        // fall through to the roll back
      }
    }
    mModel.rollbackTransaction();
  }
}
