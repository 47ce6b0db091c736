package oracle.adfdt.controller.struts.diagram.legacyprefs;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.preference.BasePreferences;

/**
 * Converts the properties of a legacy Struts diagram into the values of the diagram preferences.
 */
public class StrutsDiagramConverter {
  /**
   * Registers the mappings of the display and Struts properties.
   */
  public StrutsDiagramConverter() {
    registerPropertyMapping("showPageBreaks", BasePreferences.DIAGRAM_SHOW_PAGE_BREAKS);
    registerPropertyMapping("showGrid", BasePreferences.DIAGRAM_SHOW_GRID);
    registerPropertyMapping("enableGrid", BasePreferences.DIAGRAM_SNAP_TO_GRID);
    registerPropertyMapping("gridSpacing", BasePreferences.DIAGRAM_GRID_SIZE);
    registerPropertyMapping("maxEntriesShownInList", BasePreferences.DIAGRAM_MAX_ENTRIES_IN_SHAPE);
    registerPropertyMapping("maxWidth", BasePreferences.DIAGRAM_MAX_SHAPE_WIDTH);
    registerPropertyMapping("layoutStyle", BasePreferences.DIAGRAM_LAYOUT);
    registerPropertyMapping("paperOrientation", BasePreferences.DIAGRAM_PAGE_ORIENTATION);
    registerPropertyMapping("actionAutoPrefix", StrutsLegacyPreferences.ACTION_AUTO_PREFIX);
    registerPropertyMapping("dropPageForward", StrutsLegacyPreferences.DROP_PAGE_FORWARD_FROM_NAVIGATOR);
  }

  protected void registerPropertyMapping(String legacyName, PreferenceDefinition pref) {
    mMappings.put(legacyName, pref);
  }

  /**
   * The values of the mapped legacy properties (a java.util.Properties or another Map) by
   * preference, each of the type of the preference's default; unmapped properties are left out.
   */
  public Map<PreferenceDefinition, Object> convert(Map<?, ?> legacyProperties) {
    Map<PreferenceDefinition, Object> values = new LinkedHashMap<PreferenceDefinition, Object>();
    for (Map.Entry<String, PreferenceDefinition> mapping : mMappings.entrySet()) {
      Object value = legacyProperties.get(mapping.getKey());
      if (value != null)
        values.put(mapping.getValue(), convertValue(mapping.getValue(), value.toString()));
    }
    return values;
  }

  private static Object convertValue(PreferenceDefinition pref, String value) {
    Object defaultValue = pref.getDefaultValue();
    if (defaultValue instanceof Boolean)
      return Boolean.valueOf(value.trim());
    if (defaultValue instanceof Integer)
      return Integer.valueOf(value.trim());
    return value;
  }

  private final Map<String, PreferenceDefinition> mMappings =
    new LinkedHashMap<String, PreferenceDefinition>();
}
