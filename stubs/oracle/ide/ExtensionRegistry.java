// Stands in for the host IDE: the hook classes the manifest names, kept by the host interface they serve.
package oracle.ide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExtensionRegistry {
  private static final Map<String, List<Object>> sHooks = new LinkedHashMap<String, List<Object>>();

  public static synchronized void register(String hookName, Object hook) {
    List<Object> list = sHooks.get(hookName);
    if (list == null)
      sHooks.put(hookName, list = new ArrayList<Object>());
    list.add(hook);
  }

  public static synchronized List<Object> getHooks(String hookName) {
    List<Object> list = sHooks.get(hookName);
    return list == null ? new ArrayList<Object>() : new ArrayList<Object>(list);
  }

  public static List<Object> getHooks(Class hookInterface) {
    return getHooks(hookInterface.getName());
  }
}
