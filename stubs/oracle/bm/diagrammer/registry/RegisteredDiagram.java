// Stands in for the host IDE: a registered diagram type: its name, editor class, components and properties.
package oracle.bm.diagrammer.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bm.diagrammer.dropHandler.BaseDropHandler;

public class RegisteredDiagram {
  private final String mName;
  private final List<RDiagramComponent> mComponents = new ArrayList<RDiagramComponent>();
  private final Map<String, Object> mProperties = new HashMap<String, Object>();
  private boolean mComponentsRegistered;

  public RegisteredDiagram(String name) {
    mName = name;
  }

  public String getName() { return mName; }

  // The editor class a diagram of this type opens in.
  protected Class getEditorClass() {
    return null;
  }

  // A new editor of the type's editor class.
  public Object createEditor() throws Exception {
    return getEditorClass().getDeclaredConstructor().newInstance();
  }

  protected void registerDiagramComponents() {
  }

  protected void registerDiagramComponent(RDiagramComponent component) {
    mComponents.add(component);
    component.initialize();
  }

  // The components, registered on first use.
  public synchronized List<RDiagramComponent> getDiagramComponents() {
    if (!mComponentsRegistered) {
      mComponentsRegistered = true;
      registerDiagramComponents();
    }
    return mComponents;
  }

  // The shape type registered under type by the first component that has one.
  public RegisteredShape getRegisteredShape(String type) {
    for (RDiagramComponent component : getDiagramComponents()) {
      RegisteredShape shape = component.getRegisteredShape(type);
      if (shape != null)
        return shape;
    }
    return null;
  }

  public RegisteredEdge getRegisteredEdge(String type) {
    RegisteredShape shape = getRegisteredShape(type);
    return shape instanceof RegisteredEdge ? (RegisteredEdge)shape : null;
  }

  // The registered shape type for a shape class: the exact class first, else the closest superclass.
  public RegisteredShape getRegisteredShapeFor(Class shapeClass) {
    for (Class c = shapeClass; c != null; c = c.getSuperclass()) {
      for (RDiagramComponent component : getDiagramComponents())
        for (RegisteredShape shape : component.getRegisteredShapes())
          if (shape.getShapeClass() == c)
            return shape;
    }
    return null;
  }

  public List<BaseDropHandler> getDropHandlers() {
    List<BaseDropHandler> handlers = new ArrayList<BaseDropHandler>();
    for (RDiagramComponent component : getDiagramComponents())
      handlers.addAll(component.getDropHandlers());
    return handlers;
  }

  public Object getPreferencesUIForDiagram() {
    return null;
  }

  public Object getProperty(String property) { return mProperties.get(property); }
  public void setProperty(String property, Object value) { mProperties.put(property, value); }
}
