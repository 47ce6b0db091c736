// Stands in for the host IDE: the addin of the XML source editor.
package oracle.bali.xml.addin;

import oracle.ide.editor.EditorAddin;

public class XMLEditorAddin extends EditorAddin {
  public Class getEditorClass() {
    return XMLSourceEditor.class;
  }

  // The XML source editor.
  public static class XMLSourceEditor {
  }
}
