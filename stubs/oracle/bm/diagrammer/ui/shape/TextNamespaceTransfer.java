// Stands in for the host IDE: binds a text field to a key of a preference namespace.
package oracle.bm.diagrammer.ui.shape;

import javax.swing.JTextField;

import oracle.ide.util.Namespace;

public class TextNamespaceTransfer extends NamespaceTransfer {
  private final JTextField mField;

  public TextNamespaceTransfer(Class namespaceClass, String key, JTextField field) {
    super(namespaceClass, key);
    mField = field;
  }

  public void load(Namespace namespace) {
    Object value = namespace.get(getKey());
    mField.setText(value == null ? "" : value.toString());
  }

  // An empty field stores nothing.
  public void store(Namespace namespace) {
    String text = mField.getText().trim();
    if (text.length() > 0)
      namespace.put(getKey(), text);
  }
}
