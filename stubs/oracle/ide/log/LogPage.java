// Stands in for the host IDE: a page of the log window; its lines are kept and printed.
package oracle.ide.log;

import java.util.ArrayList;
import java.util.List;

public class LogPage {
  private final List<String> mLines = new ArrayList<String>();

  public void log(String msg) {
    mLines.add(msg);
    System.out.println(msg);
  }

  public List<String> getLines() { return mLines; }
}
