// Stands in for the host IDE: records the undoable edits made on IDE nodes under a transaction token.
package oracle.bali.xml.gui.jdev.undo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.share.TransactionToken;
import oracle.ide.model.Node;

public class TransactionMediator {
  private static final TransactionMediator sInstance = new TransactionMediator();
  private final List<Object[]> mEdits = new ArrayList<Object[]>();

  public static TransactionMediator getInstance() { return sInstance; }

  public synchronized void addEdit(TransactionToken token, Node node, UndoableEdit edit) {
    mEdits.add(new Object[] { token, node, edit });
  }

  // The recorded edits: each {token, node, edit}.
  public synchronized List<Object[]> getEdits() { return new ArrayList<Object[]>(mEdits); }
}
