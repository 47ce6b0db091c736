// Stands in for the host IDE: a named set of preference properties.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace {
  private final Map<String, Object> mProperties = new HashMap<String, Object>();

  public Object get(String key) { return mProperties.get(key); }
  public void put(String key, Object value) { mProperties.put(key, value); }

  public boolean getBoolean(String key, boolean defaultValue) {
    Object value = mProperties.get(key);
    return value == null ? defaultValue : Boolean.valueOf(value.toString()).booleanValue();
  }
}
