// Stands in for the host IDE: the operation factories registered on an XML context.
package oracle.bali.xml.model.datatransfer.operation;

import java.util.ArrayList;
import java.util.List;

public class OperationManager {
  private final List<OperationFactory> mFactories = new ArrayList<OperationFactory>();

  public void registerOperationFactory(OperationFactory factory) { mFactories.add(factory); }
  public List<OperationFactory> getOperationFactories() { return mFactories; }
}
