// Stands in for the host IDE: a menu action; running it hands the context to its command.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.function.Consumer;

import javax.swing.AbstractAction;

import oracle.ide.Context;

public class IdeAction extends AbstractAction {
  private final Consumer<Context> mCommand;
  private Context mContext;

  public IdeAction(String name, Consumer<Context> command) {
    super(name);
    mCommand = command;
  }

  public String getName() { return (String)getValue(NAME); }
  public void setContext(Context context) { mContext = context; }

  public void performAction(Context context) {
    if (mCommand != null)
      mCommand.accept(context);
  }

  public void actionPerformed(ActionEvent e) {
    performAction(mContext);
  }
}
