// Stands in for the host IDE: a listener told when a context menu is about to show.
package oracle.ide.controller;

public interface ContextMenuListener {
  void menuWillShow(ContextMenu popup);
}
