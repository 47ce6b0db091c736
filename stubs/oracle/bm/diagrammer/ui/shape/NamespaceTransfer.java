// Stands in for the host IDE: binds a component of an options page to a key of a preference namespace.
package oracle.bm.diagrammer.ui.shape;

import oracle.ide.util.Namespace;

public abstract class NamespaceTransfer {
  private final Class mNamespaceClass;
  private final String mKey;

  protected NamespaceTransfer(Class namespaceClass, String key) {
    mNamespaceClass = namespaceClass;
    mKey = key;
  }

  public Class getNamespaceClass() { return mNamespaceClass; }
  public String getKey() { return mKey; }

  public abstract void load(Namespace namespace);
  public abstract void store(Namespace namespace);
}
