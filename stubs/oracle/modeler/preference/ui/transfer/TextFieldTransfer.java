// Stands in for the host IDE: binds a text field to a text or number preference.
package oracle.modeler.preference.ui.transfer;

import javax.swing.JTextField;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.preference.BasePreferences;

public class TextFieldTransfer extends PreferenceTransfer {
  private final JTextField mField;

  public TextFieldTransfer(PreferenceDefinition definition, JTextField field) {
    super(definition);
    mField = field;
  }

  public void load(BasePreferences prefs) {
    mField.setText(String.valueOf(prefs.get(getDefinition())));
  }

  // A number preference keeps a number.
  public void store(BasePreferences prefs) {
    String text = mField.getText().trim();
    prefs.put(getDefinition(), getDefinition().getDefaultValue() instanceof Integer ? (Object) Integer.valueOf(text) : text);
  }
}
