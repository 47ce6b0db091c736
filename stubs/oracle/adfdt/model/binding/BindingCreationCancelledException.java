// Stands in for the host IDE: the user cancelled the creation of a binding.
package oracle.adfdt.model.binding;

public class BindingCreationCancelledException extends Exception {
  public BindingCreationCancelledException() {
  }
}
