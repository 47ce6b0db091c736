// Stands in for the host IDE: a source of EL variables for code completion.
package oracle.jdeveloper.el;

import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import oracle.ide.Context;

public abstract class VariableProvider {
  public abstract String getShortLabel();
  public abstract String getLongLabel();
  public abstract Icon getIcon();
  public abstract String getToolTipText();
  public abstract boolean supportsContext(Context context, Object location, ELType type);
  public abstract Set getVariables(Context context, Object location, ELType type);
  public abstract Set getProperties(Context context, Object location, ELType type, List tokens);
  public abstract Property getProperty(Context context, Object location, ELType type, List propertyNameTokens);
}
