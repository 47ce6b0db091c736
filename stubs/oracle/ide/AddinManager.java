// Stands in for the host IDE: the addins the host has created.
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

public class AddinManager {
  private static final AddinManager sInstance = new AddinManager();
  private final List<Object> mAddins = new ArrayList<Object>();

  public static AddinManager getAddinManager() { return sInstance; }

  public void registerAddin(Object addin) { mAddins.add(addin); }

  // The first addin that is an instance of the class.
  public Object getAddin(Class addinClass) {
    for (Object addin : mAddins)
      if (addinClass.isInstance(addin))
        return addin;
    return null;
  }
}
