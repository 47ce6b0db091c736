// Stands in for the host IDE: the modeler's diagram preferences and a store of their values.
package oracle.modeler.preference;

import java.util.HashMap;
import java.util.Map;

import oracle.diagram.framework.preference.PreferenceDefinition;

public class BasePreferences {
  public static final PreferenceDefinition DIAGRAM_SHOW_PAGE_BREAKS = new PreferenceDefinition("diagram.showPageBreaks", Boolean.FALSE);
  public static final PreferenceDefinition DIAGRAM_SHOW_GRID = new PreferenceDefinition("diagram.showGrid", Boolean.TRUE);
  public static final PreferenceDefinition DIAGRAM_SNAP_TO_GRID = new PreferenceDefinition("diagram.snapToGrid", Boolean.TRUE);
  public static final PreferenceDefinition DIAGRAM_GRID_SIZE = new PreferenceDefinition("diagram.gridSize", Integer.valueOf(10));
  public static final PreferenceDefinition DIAGRAM_MAX_ENTRIES_IN_SHAPE = new PreferenceDefinition("diagram.maxEntriesInShape", Integer.valueOf(10));
  public static final PreferenceDefinition DIAGRAM_MAX_SHAPE_WIDTH = new PreferenceDefinition("diagram.maxShapeWidth", Integer.valueOf(300));
  public static final PreferenceDefinition DIAGRAM_LAYOUT = new PreferenceDefinition("diagram.layout", "hierarchical");
  public static final PreferenceDefinition DIAGRAM_PAGE_ORIENTATION = new PreferenceDefinition("diagram.pageOrientation", "portrait");

  private final Map<PreferenceDefinition, Object> mValues = new HashMap<PreferenceDefinition, Object>();

  // The value set for the definition, else its default.
  public Object get(PreferenceDefinition def) {
    return mValues.containsKey(def) ? mValues.get(def) : def.getDefaultValue();
  }

  public void put(PreferenceDefinition def, Object value) { mValues.put(def, value); }
}
