// Stands in for the host IDE: a transaction that could not be committed.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception {
  public XmlCommitException(String message) {
    super(message);
  }
}
