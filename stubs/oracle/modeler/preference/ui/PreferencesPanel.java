// Stands in for the host IDE: a preference panel whose components show preference values.
package oracle.modeler.preference.ui;

import oracle.modeler.preference.BasePreferences;

public interface PreferencesPanel {
  void loadFrom(BasePreferences prefs);
  void storeTo(BasePreferences prefs);
}
