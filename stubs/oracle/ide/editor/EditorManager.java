// Stands in for the host IDE: the editors and layouts registered for node types, and the nodes opened.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Node;

public class EditorManager {
  private static final EditorManager sInstance = new EditorManager();
  private final List<EditorAddin> mEditorAddins = new ArrayList<EditorAddin>();
  private final Map<String, Object[]> mLayouts = new LinkedHashMap<String, Object[]>();
  private final List<Node> mOpened = new ArrayList<Node>();

  public static EditorManager getEditorManager() { return sInstance; }

  public void register(EditorAddin addin) { mEditorAddins.add(addin); }
  public void unregister(EditorAddin addin) { mEditorAddins.remove(addin); }
  public List<EditorAddin> getEditorAddins() { return mEditorAddins; }

  // Keyed by node class and layout name: the editor class and the layout listener.
  public void registerPreferredLayoutListener(Class nodeClass, Class editorClass, String layoutName, Object listener) {
    mLayouts.put(nodeClass.getName() + "#" + layoutName, new Object[] { editorClass, listener });
  }

  public Object[] getPreferredLayout(Class nodeClass, String layoutName) {
    return mLayouts.get(nodeClass.getName() + "#" + layoutName);
  }

  public void openEditor(Node node) {
    mOpened.add(node);
    System.out.println("opened " + node.getURL());
  }

  public List<Node> getOpenedNodes() { return mOpened; }
}
