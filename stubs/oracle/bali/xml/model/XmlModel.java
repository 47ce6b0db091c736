// Stands in for the host IDE: the DOM of an XML node, with transactions, a read lock and a selection.
package oracle.bali.xml.model;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;

public class XmlModel extends AbstractModel {
  private final Document mDocument;
  private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
  private Document mSnapshot;
  private int mDepth;
  private Selection mSelection;

  public XmlModel(Document document) {
    mDocument = document;
  }

  public Document getDocument() { return mDocument; }

  // Nested transactions join the outermost one, whose start state a rollback restores.
  public void startTransaction(String name) {
    if (mDepth++ == 0)
      mSnapshot = (Document)mDocument.cloneNode(true);
  }

  public void commitTransaction() throws XmlCommitException {
    if (mDepth == 0)
      throw new XmlCommitException("no transaction");
    if (--mDepth == 0)
      mSnapshot = null;
  }

  public void rollbackTransaction() {
    if (mSnapshot != null) {
      for (Node n = mDocument.getFirstChild(); n != null; ) {
        Node next = n.getNextSibling();
        if (!(n instanceof DocumentType))
          mDocument.removeChild(n);
        n = next;
      }
      for (Node n = mSnapshot.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof DocumentType))
          mDocument.appendChild(mDocument.importNode(n, true));
      }
    }
    mSnapshot = null;
    mDepth = 0;
  }

  public void acquireReadLock() { mLock.readLock().lock(); }
  public void releaseReadLock() { mLock.readLock().unlock(); }

  public Selection getSelection() { return mSelection; }
  public void setSelection(Selection selection) { mSelection = selection; }
}
