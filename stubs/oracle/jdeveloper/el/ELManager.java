// Stands in for the host IDE: the EL variable providers, asked at EL code completion.
package oracle.jdeveloper.el;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.ide.Context;

public class ELManager {
  private static final ELManager sInstance = new ELManager();
  private final List<VariableProvider> mProviders = new ArrayList<VariableProvider>();

  public static ELManager getELManager() { return sInstance; }

  public void registerVariableProvider(VariableProvider provider) { mProviders.add(provider); }
  public List<VariableProvider> getVariableProviders() { return mProviders; }

  // The completion gesture: the variables of every provider that supports the context.
  public Set<String> completeVariables(Context context, Object location, ELType type) {
    Set<String> names = new TreeSet<String>();
    for (VariableProvider provider : mProviders)
      if (provider.supportsContext(context, location, type))
        for (Object v : provider.getVariables(context, location, type))
          names.add(String.valueOf(v));
    return names;
  }
}
