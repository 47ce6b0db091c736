// Stands in for the host IDE: binds a component of a preference page to a preference's value.
package oracle.modeler.preference.ui.transfer;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.preference.BasePreferences;

public abstract class PreferenceTransfer {
  private final PreferenceDefinition mDefinition;

  protected PreferenceTransfer(PreferenceDefinition definition) { mDefinition = definition; }

  public PreferenceDefinition getDefinition() { return mDefinition; }

  public abstract void load(BasePreferences prefs);
  public abstract void store(BasePreferences prefs);
}
