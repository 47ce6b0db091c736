// Stands in for the host IDE: lays components out in rows of columns (on a GridBagLayout).
package oracle.javatools.columnlayout;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JPanel;

public class LayoutBuilder {
  private static final int HGAP = 12;

  private final List<Component> mComponents = new ArrayList<Component>();
  private final List<GridBagConstraints> mConstraints = new ArrayList<GridBagConstraints>();
  private int mRow;
  private int mColumn;
  private int mDefaultAnchor = GridBagConstraints.WEST;

  public void setDefaultAnchor(int anchor) { mDefaultAnchor = anchor; }

  // Adds the component at the next column of the current row; the last in a row takes the rest of it.
  public void add(Component c, Insets insets, int span, boolean hGrow, boolean lastInRow) {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = mColumn;
    gbc.gridy = mRow;
    gbc.gridwidth = lastInRow ? GridBagConstraints.REMAINDER : span;
    gbc.weightx = hGrow ? 1.0 : 0.0;
    gbc.fill = hGrow ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
    gbc.anchor = mDefaultAnchor;
    gbc.insets = insets;
    mComponents.add(c);
    mConstraints.add(gbc);
    mColumn += span;
  }

  public void addHGap() {
    add(Box.createHorizontalStrut(HGAP), new Insets(0, 0, 0, 0), 1, false, false);
  }

  // Starts a new row.
  public void nl() {
    mRow++;
    mColumn = 0;
  }

  // Puts the rows in the panel, kept at its top.
  public void addToPanel(JPanel panel) {
    panel.setLayout(new GridBagLayout());
    for (int i = 0; i < mComponents.size(); i++)
      panel.add(mComponents.get(i), mConstraints.get(i));
    GridBagConstraints filler = new GridBagConstraints();
    filler.gridx = 0;
    filler.gridy = mRow + 1;
    filler.gridwidth = GridBagConstraints.REMAINDER;
    filler.weightx = 1.0;
    filler.weighty = 1.0;
    panel.add(Box.createGlue(), filler);
  }
}
