// Stands in for the host IDE: the data-transfer plugin factories registered on an XML context.
package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.List;

public class DataTransferPluginRegistry {
  private final List<DataTransferPluginFactory> mFactories = new ArrayList<DataTransferPluginFactory>();

  public void registerFactory(DataTransferPluginFactory factory) { mFactories.add(factory); }
  public List<DataTransferPluginFactory> getFactories() { return mFactories; }
}
