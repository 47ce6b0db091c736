// Stands in for the host IDE: a check box with a third, unset state.
package oracle.bm.util.ui;

import javax.swing.JCheckBox;

public class TriStateCheckBox extends JCheckBox {
  private boolean mUnset = true;

  public TriStateCheckBox() {
    // A click sets the box.
    addActionListener(e -> mUnset = false);
  }

  public boolean isUnset() { return mUnset; }

  public void setUnset() {
    super.setSelected(false);
    mUnset = true;
  }

  public void setSelected(boolean selected) {
    mUnset = false;
    super.setSelected(selected);
  }
}
