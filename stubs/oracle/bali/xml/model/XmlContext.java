// Stands in for the host IDE: an XML editing context, with its operations, plugins and setup hooks.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.model.datatransfer.operation.OperationManager;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;

public abstract class XmlContext {
  private static final List<XmlContextSetupHook> sHooks = new ArrayList<XmlContextSetupHook>();
  private final OperationManager mOperationManager = new OperationManager();
  private final DataTransferPluginRegistry mPluginRegistry = new DataTransferPluginRegistry();

  public static void registerSetupHook(XmlContextSetupHook hook) { sHooks.add(hook); }
  public static List<XmlContextSetupHook> getSetupHooks() { return sHooks; }

  public void runSetupHooks() {
    for (XmlContextSetupHook hook : new ArrayList<XmlContextSetupHook>(sHooks))
      hook.setup(this);
  }

  public abstract XmlModel getModel();

  public OperationManager getOperationManager() { return mOperationManager; }
  public DataTransferPluginRegistry getDataTransferPluginRegistry() { return mPluginRegistry; }

  public TransactionToken createTransactionToken() {
    return new TransactionToken(getModel());
  }
}
