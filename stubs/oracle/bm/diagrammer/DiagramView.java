// Stands in for the host IDE: a view showing a diagram; the host's drag-and-drop gestures on the diagram start here.
package oracle.bm.diagrammer;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Point2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.Selection;

import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;
import oracle.bm.diagrammer.registry.RegisteredShape;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class DiagramView {
  private final Diagram mDoc;
  private boolean mDragAccepted;

  public DiagramView(Diagram doc) {
    mDoc = doc;
  }

  public Diagram getDoc() { return mDoc; }

  // Whether the editor accepted the last drag that entered the view.
  public boolean isDragAccepted() { return mDragAccepted; }

  // Gesture: a drag of t enters the view at p; the diagram's editor accepts or rejects it.
  public boolean dragEnter(Transferable t, Point p) {
    DragEvent e = new DragEvent(t, p);
    mDoc.getApplicationContext().processDragEnteredEvent(this, e);
    mDragAccepted = e.mAccepted;
    return mDragAccepted;
  }

  // Gesture: t is dropped on the view at p and the editor handles it; false when it refused the drop.
  public boolean drop(Transferable t, Point p) throws Exception {
    DropEvent e = new DropEvent(t, p);
    mDoc.getApplicationContext().processDropEvent(this, e);
    return !e.mRejected && e.mSuccess;
  }

  // Gesture: objects dropped on the diagram at where. The first interested drop handler of the
  // diagram type turns each object into element references, each put in an InfoMap under
  // "elementReference". The registered shape of the node under the point is asked canAcceptList
  // and then dropList. False when nothing was handled.
  public boolean dropObjects(Object[] objects, Point2D.Float where, boolean shortcut) throws Exception {
    AppContext ac = mDoc.getApplicationContext();
    Project project = ac == null ? null : ac.getProject();
    List<InfoMap> maps = new ArrayList<InfoMap>();
    for (Object object : objects) {
      for (BaseDropHandler handler : mDoc.getRegisteredDiagram().getDropHandlers()) {
        if (!handler.interested(this, object))
          continue;
        if (handler.requiresSameProject() && object instanceof Node &&
            (project == null || !project.containsChild((Node)object)))
          continue;
        List refs = handler.processObjects(this, new Object[] { object });
        if (refs != null) {
          for (Object ref : refs) {
            InfoMap map = new InfoMap();
            map.setProperty("elementReference", ref);
            maps.add(map);
          }
        }
        break;
      }
    }
    if (maps.isEmpty())
      return false;

    DiagramNode target = mDoc.findNodeAt(where.x, where.y);
    if (target == null)
      return false;
    RegisteredShape registered = mDoc.getRegisteredDiagram().getRegisteredShapeFor(target.getClass());
    if (registered == null)
      return false;
    InfoMap[] infoMaps = maps.toArray(new InfoMap[maps.size()]);
    if (registered.canAcceptList(target, infoMaps, false) == 0)
      return false;
    return registered.dropList(Ide.getMainWindow(), target, target, infoMaps, where, false, shortcut, false);
  }

  // Gesture: the user selects the shape and opens its popup menu. The menu's context is the editor's
  // node and project with the shape selected; the source selection follows, so the shape's source
  // node is selected in the node's XML model. The shape's registered type fills both menus.
  public ContextMenu showPopup(DiagramShape shape, PopupMenu popMenu) throws Exception {
    AppContext ac = mDoc.getApplicationContext();
    Context context = new Context(ac.getContext().getNode(), ac.getProject());
    context.setSelection(new Object[] { shape });
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    if (xmlContext != null)
      xmlContext.getModel().setSelection(new Selection(ac.getSourceNode(shape)));
    ContextMenu menu = new ContextMenu(context);
    mDoc.getRegisteredDiagram().getRegisteredShapeFor(shape.getClass()).addPopupItems(shape, menu, popMenu);
    return menu;
  }

  // Gesture: the user picks an item of the popup that showPopup filled: a diagram menu action or a
  // context menu item.
  public void pick(ContextMenu menu, Object item) {
    if (item instanceof IdeAction)
      ((IdeAction)item).performAction(menu.getContext());
    else
      ((JMenuItem)item).getAction().actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, null));
  }

  // Headless AWT creates no drop target, so the events get a context without a peer.
  private static DropTargetContext peerlessContext() {
    try {
      Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
      Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
      theUnsafe.setAccessible(true);
      Object unsafe = theUnsafe.get(null);
      java.lang.reflect.Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
      DropTarget target = (DropTarget)allocate.invoke(unsafe, DropTarget.class);
      DropTargetContext context = (DropTargetContext)allocate.invoke(unsafe, DropTargetContext.class);
      long offset = (Long)unsafeClass.getMethod("objectFieldOffset", Field.class)
        .invoke(unsafe, DropTargetContext.class.getDeclaredField("dropTarget"));
      unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, context, offset, target);
      return context;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static final class DragEvent extends DropTargetDragEvent {
    private final Transferable mTransferable;
    private boolean mAccepted;

    DragEvent(Transferable t, Point p) {
      super(peerlessContext(), p, DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE);
      mTransferable = t;
    }

    public void acceptDrag(int dragOperation) { mAccepted = true; }
    public void rejectDrag() { mAccepted = false; }
    public DataFlavor[] getCurrentDataFlavors() { return mTransferable.getTransferDataFlavors(); }
    public List<DataFlavor> getCurrentDataFlavorsAsList() { return Arrays.asList(getCurrentDataFlavors()); }
    public boolean isDataFlavorSupported(DataFlavor df) { return mTransferable.isDataFlavorSupported(df); }
    public Transferable getTransferable() { return mTransferable; }
  }

  private static final class DropEvent extends DropTargetDropEvent {
    private final Transferable mTransferable;
    private boolean mRejected;
    private boolean mSuccess = true;

    DropEvent(Transferable t, Point p) {
      super(peerlessContext(), p, DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE);
      mTransferable = t;
    }

    public void acceptDrop(int dropAction) { mRejected = false; }
    public void rejectDrop() { mRejected = true; }
    public void dropComplete(boolean success) { mSuccess = success; }
    public DataFlavor[] getCurrentDataFlavors() { return mTransferable.getTransferDataFlavors(); }
    public List<DataFlavor> getCurrentDataFlavorsAsList() { return Arrays.asList(getCurrentDataFlavors()); }
    public boolean isDataFlavorSupported(DataFlavor df) { return mTransferable.isDataFlavorSupported(df); }
    public Transferable getTransferable() { return mTransferable; }
  }
}
