// Stands in for the host IDE: the preference pages and the gestures that open them.
package oracle.modeler.preference.ui;

import javax.swing.JPanel;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.registry.RegisteredDiagram;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.ide.ExtensionRegistry;
import oracle.ide.util.Namespace;
import oracle.modeler.preference.BasePreferences;

public class PreferencePages {
  // The hook name under which the manifest registers legacy diagram preference pages.
  public static final String LEGACY_OPTIONS = "legacy-diagram-options";

  // An open page: its panel shows a working copy of the preferences; apply() stores it back.
  public static class Page {
    private final JPanel mPanel;
    private final Runnable mApply;

    Page(JPanel panel, Runnable apply) {
      mPanel = panel;
      mApply = apply;
    }

    public JPanel getPanel() { return mPanel; }
    public void apply() { mApply.run(); }
  }

  // Opens the options page of a diagram: its type's handler class (getPreferencesUIForDiagram) on the diagram's preferences.
  public static Page openDiagramOptions(Diagram diagram, RegisteredDiagram type, String presentationName) {
    final Namespace diagramPrefs = diagram.getPreferences();
    DiagramOptionsHandler handler;
    try {
      Class handlerClass = (Class) type.getPreferencesUIForDiagram();
      handler = (DiagramOptionsHandler) handlerClass.getConstructor(String.class).newInstance(presentationName);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    final String[] keys = handler.getKeys();
    final Namespace copy = new Namespace();
    copyKeys(keys, diagramPrefs, copy);
    final JPanel panel = handler.createPanel();
    ((NamespacePanel) panel).loadFrom(copy);
    return new Page(panel, () -> {
      ((NamespacePanel) panel).storeTo(copy);
      copyKeys(keys, copy, diagramPrefs);
    });
  }

  // Opens the registered legacy page of the node name on the preferences, or null.
  public static Page openLegacyOptions(String nodeName, final BasePreferences prefs) {
    for (Object hook : ExtensionRegistry.getHooks(LEGACY_OPTIONS)) {
      final LegacyOptions options = (LegacyOptions) hook;
      if (!nodeName.equals(options.getNodeName()))
        continue;
      final BasePreferences copy = new BasePreferences();
      copyPreferences(options.getPreferences(), prefs, copy);
      final JPanel panel = options.createPanel();
      ((PreferencesPanel) panel).loadFrom(copy);
      return new Page(panel, () -> {
        ((PreferencesPanel) panel).storeTo(copy);
        copyPreferences(options.getPreferences(), copy, prefs);
      });
    }
    return null;
  }

  private static void copyKeys(String[] keys, Namespace from, Namespace to) {
    for (String key : keys)
      if (from.get(key) != null)
        to.put(key, from.get(key));
  }

  private static void copyPreferences(PreferenceDefinition[] defs, BasePreferences from, BasePreferences to) {
    for (PreferenceDefinition def : defs)
      to.put(def, from.get(def));
  }
}
