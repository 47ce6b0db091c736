// Stands in for the host IDE: a context menu whose listeners fill it each time it is shown on a selection.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;

import oracle.ide.Context;

public class ContextMenu {
  private Context mContext;
  private final List<ContextMenuListener> mListeners = new ArrayList<ContextMenuListener>();
  // the items with their sections, kept in section order
  private final List<JMenuItem> mItems = new ArrayList<JMenuItem>();
  private final List<Float> mSections = new ArrayList<Float>();

  public ContextMenu(Context context) {
    mContext = context;
  }

  public Context getContext() { return mContext; }

  public JMenuItem createMenuItem(Action action) {
    return new JMenuItem(action);
  }

  public void add(JMenuItem item, float section) {
    int i = 0;
    while (i < mSections.size() && mSections.get(i) <= section)
      i++;
    mItems.add(i, item);
    mSections.add(i, section);
  }

  public void addContextMenuListener(ContextMenuListener listener) { mListeners.add(listener); }
  public List<ContextMenuListener> getContextMenuListeners() { return mListeners; }

  public List<JMenuItem> getItems() { return mItems; }

  // The host gesture: the menu is shown on the given context; the listeners fill it anew.
  public void show(Context context) {
    mContext = context;
    show();
  }

  public void show() {
    mItems.clear();
    mSections.clear();
    for (ContextMenuListener listener : new ArrayList<ContextMenuListener>(mListeners))
      listener.menuWillShow(this);
  }
}
