// Stands in for the host IDE: what a diagram type's options page handler gives the preference page.
package oracle.modeler.preference.ui;

import javax.swing.JPanel;

public interface DiagramOptionsHandler {
  String getPresentationName();

  // The keys of the diagram's preference namespace the page edits.
  String[] getKeys();

  // A new panel, which is a NamespacePanel.
  JPanel createPanel();
}
