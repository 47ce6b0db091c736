// Stands in for the host IDE: the diagram's own popup menu items, shown next to the IDE context menu.
package oracle.bm.diagrammer.ui;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu {
  private final List<Object> mItems = new ArrayList<Object>();

  public void add(Object item) { mItems.add(item); }
  public List<Object> getItems() { return mItems; }
}
