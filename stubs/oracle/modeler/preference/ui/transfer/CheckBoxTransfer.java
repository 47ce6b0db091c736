// Stands in for the host IDE: binds a check box to a boolean preference.
package oracle.modeler.preference.ui.transfer;

import javax.swing.JCheckBox;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.preference.BasePreferences;

public class CheckBoxTransfer extends PreferenceTransfer {
  private final JCheckBox mBox;

  public CheckBoxTransfer(PreferenceDefinition definition, JCheckBox box) {
    super(definition);
    mBox = box;
  }

  public void load(BasePreferences prefs) {
    mBox.setSelected(Boolean.TRUE.equals(prefs.get(getDefinition())));
  }

  public void store(BasePreferences prefs) {
    prefs.put(getDefinition(), Boolean.valueOf(mBox.isSelected()));
  }
}
