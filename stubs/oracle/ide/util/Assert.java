// Stands in for the host IDE: assertion helpers that report without stopping.
package oracle.ide.util;

public class Assert {
  public static void printStackTrace() {
    new Throwable("Assertion").printStackTrace();
  }
}
