// Stands in for the host IDE: window helpers.
package oracle.ide.util;

import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

public class IdeUtil {
  // The modal dialog now showing and active; null when there is none (always null headless).
  public static Window findActiveModalWindow() {
    if (GraphicsEnvironment.isHeadless())
      return null;
    for (Window w : Window.getWindows())
      if (w instanceof Dialog && ((Dialog)w).isModal() && w.isShowing() && w.isActive())
        return w;
    return null;
  }
}
