// Stands in for the host IDE: the node and project an action works on, with named properties.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context {
  private Node mNode;
  private Project mProject;
  private Object[] mSelection;
  private final Map<String, Object> mProperties = new HashMap<String, Object>();

  public Context(Node node, Project project) {
    mNode = node;
    mProject = project;
  }

  public Node getNode() { return mNode; }
  public void setNode(Node node) { mNode = node; }
  public Project getProject() { return mProject; }
  public void setProject(Project project) { mProject = project; }
  // The elements selected where the action was started, such as diagram shapes.
  public Object[] getSelection() { return mSelection; }
  public void setSelection(Object[] selection) { mSelection = selection; }
  public Object getProperty(String key) { return mProperties.get(key); }
  public void setProperty(String key, Object value) { mProperties.put(key, value); }
  public void removeProperty(String key) { mProperties.remove(key); }
}
