// Stands in for the host IDE: adds representations to a dropped transferable.
package oracle.javatools.datatransfer;

public interface DataTransferPlugin {
  void augment(AugmentableTransferable transferable);
}
