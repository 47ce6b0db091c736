// Stands in for the host IDE: the body of a class of the source model, kept as lines.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

public class SourceClassBody {
  private final List<String> mLines = new ArrayList<String>();

  public void addLine(String line) { mLines.add(line); }
  public List<String> getLines() { return mLines; }

  public String getText() {
    StringBuilder sb = new StringBuilder();
    for (String line : mLines)
      sb.append(line.length() > 0 ? "  " + line : "").append("\n");
    return sb.toString();
  }
}
