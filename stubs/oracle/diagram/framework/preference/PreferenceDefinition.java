// Stands in for the host IDE: a diagram preference, its name and default value.
package oracle.diagram.framework.preference;

public class PreferenceDefinition {
  private final String mName;
  private final Object mDefaultValue;

  public PreferenceDefinition(String name, Object defaultValue) {
    mName = name;
    mDefaultValue = defaultValue;
  }

  public String getName() { return mName; }
  public Object getDefaultValue() { return mDefaultValue; }

  public String toString() { return mName; }
}
