// Stands in for the host IDE: named properties describing a diagram element (dragged or saved).
package oracle.bm.data;

import java.util.HashMap;
import java.util.Map;

public class InfoMap {
  private final Map<String, Object> mProperties = new HashMap<String, Object>();

  public Object getProperty(String name) { return mProperties.get(name); }
  public void setProperty(String name, Object value) { mProperties.put(name, value); }
}
