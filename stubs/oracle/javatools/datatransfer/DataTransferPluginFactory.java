// Stands in for the host IDE: creates the plugins that augment a transferable.
package oracle.javatools.datatransfer;

public interface DataTransferPluginFactory {
  DataTransferPlugin createPlugin(AugmentableTransferable trans);
}
