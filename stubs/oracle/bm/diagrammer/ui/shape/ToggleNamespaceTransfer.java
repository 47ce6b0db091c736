// Stands in for the host IDE: binds a tri-state check box to a boolean key of a preference namespace.
package oracle.bm.diagrammer.ui.shape;

import oracle.bm.util.ui.TriStateCheckBox;
import oracle.ide.util.Namespace;

public class ToggleNamespaceTransfer extends NamespaceTransfer {
  private final TriStateCheckBox mBox;

  public ToggleNamespaceTransfer(Class namespaceClass, String key, TriStateCheckBox box) {
    super(namespaceClass, key);
    mBox = box;
  }

  // An absent key leaves the box unset.
  public void load(Namespace namespace) {
    Object value = namespace.get(getKey());
    if (value == null)
      mBox.setUnset();
    else
      mBox.setSelected(Boolean.valueOf(value.toString()).booleanValue());
  }

  // An unset box stores nothing.
  public void store(Namespace namespace) {
    if (!mBox.isUnset())
      namespace.put(getKey(), Boolean.valueOf(mBox.isSelected()));
  }
}
