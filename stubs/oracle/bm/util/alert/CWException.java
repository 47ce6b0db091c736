// Stands in for the host IDE: the diagrammer's checked exception for a change it refuses.
package oracle.bm.util.alert;

public class CWException extends Exception {
  public CWException(String message) {
    super(message);
  }

  public CWException(String message, Throwable cause) {
    super(message, cause);
  }
}
