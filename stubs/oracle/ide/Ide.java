// Stands in for the host IDE: the IDE itself; the stand-in has no main window.
package oracle.ide;

import java.awt.Frame;

public class Ide {
  public static Frame getMainWindow() {
    return null;
  }
}
