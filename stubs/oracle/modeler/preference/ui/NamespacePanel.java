// Stands in for the host IDE: an options panel whose components show keys of a preference namespace.
package oracle.modeler.preference.ui;

import oracle.ide.util.Namespace;

public interface NamespacePanel {
  void loadFrom(Namespace namespace);
  void storeTo(Namespace namespace);
}
