// Stands in for the host IDE: a component of a diagram type: the shape types and drop handlers it registers.
package oracle.bm.diagrammer.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bm.diagrammer.dropHandler.BaseDropHandler;

public class RDiagramComponent {
  private final Map<String, RegisteredShape> mShapes = new LinkedHashMap<String, RegisteredShape>();
  private final Map<String, BaseDropHandler> mDropHandlers = new LinkedHashMap<String, BaseDropHandler>();
  private final List<String> mPaletteTypes = new ArrayList<String>();
  private boolean mInitialized;

  // Called once by the diagram type: registerElements, then registerDropHandlers.
  public void initialize() {
    if (mInitialized)
      return;
    mInitialized = true;
    registerElements();
    registerDropHandlers();
  }

  public void registerElements() {
  }

  protected void registerDropHandlers() {
  }

  // Registers a RegisteredShape (or RegisteredEdge) class, created with its no-arg constructor, under type.
  protected void registerShape(String type, Class registeredClass, boolean onPalette) {
    try {
      mShapes.put(type, (RegisteredShape)registeredClass.getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot register shape " + type, e);
    }
    if (onPalette)
      mPaletteTypes.add(type);
  }

  // A later handler under the same key replaces the earlier one.
  protected void registerDropHandler(String key, BaseDropHandler handler) {
    mDropHandlers.put(key, handler);
  }

  public RegisteredShape getRegisteredShape(String type) { return mShapes.get(type); }
  public List<RegisteredShape> getRegisteredShapes() { return new ArrayList<RegisteredShape>(mShapes.values()); }
  public List<String> getPaletteTypes() { return mPaletteTypes; }
  public List<BaseDropHandler> getDropHandlers() { return new ArrayList<BaseDropHandler>(mDropHandlers.values()); }

  public Object getPreferencesUIForDiagram() {
    return null;
  }
}
