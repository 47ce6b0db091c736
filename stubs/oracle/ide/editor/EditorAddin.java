// Stands in for the host IDE: an addin that provides an editor.
package oracle.ide.editor;

public abstract class EditorAddin {
  public abstract Class getEditorClass();

  public void initialize() {
    EditorManager.getEditorManager().register(this);
  }
}
