// Stands in for the host IDE: a registered legacy diagram preference page.
package oracle.modeler.preference.ui;

import javax.swing.JPanel;

import oracle.diagram.framework.preference.PreferenceDefinition;

public interface LegacyOptions {
  String getNodeName();

  PreferenceDefinition[] getPreferences();

  // A new panel, which is a PreferencesPanel.
  JPanel createPanel();
}
