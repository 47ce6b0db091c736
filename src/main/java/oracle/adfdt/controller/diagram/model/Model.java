package oracle.adfdt.controller.diagram.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The model components of a diagram, by id.
 */
public class Model {
  private final Object mOwner;
  private final Map<String, ModelComponent> mComponents = new LinkedHashMap<String, ModelComponent>();
  private int mNextId;

  public Model(Object owner) {
    mOwner = owner;
  }

  /** The model impl this model belongs to. */
  public Object getOwner() {
    return mOwner;
  }

  public ModelComponent getComponent(String id) {
    return mComponents.get(id);
  }

  public List<ModelComponent> getComponents() {
    return new ArrayList<ModelComponent>(mComponents.values());
  }

  /** Adds the component under a new id and returns the id. */
  public String addComponent(ModelComponent component) {
    String id = component.getShortLabel() + (++mNextId);
    mComponents.put(id, component);
    component.setModel(this, id);
    return id;
  }

  public void removeComponent(ModelComponent component) {
    mComponents.remove(component.getId());
  }
}
