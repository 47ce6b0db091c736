/*
 * Checks the two preference pages for the page-flow diagram's data-page settings, and the
 * converter for legacy settings. The diagram options page uses tri-state boxes, so a key the
 * diagram has no value for shows as unset, and edits reach the diagram's preferences only on
 * apply. The legacy page edits a BasePreferences object through plain check boxes. The first
 * legacy-diagram-converter hook maps a Properties set to typed preference values and drops keys it
 * does not know. Components are found by name through byName, which walks the whole panel tree.
 */
package oracle.adfdt.controller.struts.diagram.db.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.TestProjects;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.legacyprefs.StrutsDiagramConverter;
import oracle.adfdt.controller.struts.diagram.legacyprefs.StrutsLegacyPreferences;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.diagrammer.registry.DiagramRegistry;
import oracle.bm.util.ui.TriStateCheckBox;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.ide.ExtensionRegistry;
import oracle.ide.IdeMain;
import oracle.ide.model.Project;
import oracle.modeler.preference.BasePreferences;
import oracle.modeler.preference.ui.PreferencePages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OptionsJobTest {
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void theDiagramOptionsPageEditsTheDataPageSettingsOfTheDiagram() throws Exception {
    File dir = mTmp.getRoot();
    Project project = TestProjects.create(dir, "<action-mappings/>");
    TestProjects.write(new File(dir, "model/public_html/WEB-INF/struts-config.oxd_struts"), "<page-flow-diagram/>");
    project.markCurrent();
    IdeMain.start(dir);
    StrutsDiagram diagram = Utils.getStrutsConfigNode(project).getModelNode().getStrutsDiagram();
    // Prompt is stored as false while useDataPage is never set, so the two boxes start in
    // different states.
    diagram.setPromptOnDataPage(false);

    PreferencePages.Page page =
      PreferencePages.openDiagramOptions(diagram, DiagramRegistry.getDiagram("oxd_struts"), "Page Flow Diagram");
    Map<String, Component> c = byName(page.getPanel(), new HashMap<String, Component>());
    for (String name : new String[] { "ShowGrid", "DropPageForward", "ActionAutoPrefix" })
      assertTrue(name, c.containsKey(name));
    TriStateCheckBox use = (TriStateCheckBox)c.get("UseDataPage");
    TriStateCheckBox prompt = (TriStateCheckBox)c.get("PromptOnDataPage");
    // a key the diagram has no value for is unset and stays so
    assertTrue(use.isUnset());
    // The stored false shows as a set but unselected box.
    assertFalse(prompt.isUnset() || prompt.isSelected());

    prompt.doClick();
    ((JTextField)c.get("ActionAutoPrefix")).setText("/app");
    // The click changes only the page: the diagram still reads false until apply.
    assertFalse(diagram.getPromptOnDataPage());
    page.apply();
    assertTrue(diagram.getPromptOnDataPage());
    assertEquals(Boolean.TRUE, diagram.getPreferences().get("promptOnDataPage"));
    // useDataPage stays absent because its box was never touched, and the prefix is stored exactly
    // as typed.
    assertEquals(null, diagram.getPreferences().get("useDataPage"));
    assertEquals("/app", diagram.getPreferences().get("actionAutoPrefix"));

    // Two clicks from unset, followed by apply, must leave the diagram not using data pages.
    use.doClick();
    use.doClick();
    page.apply();
    assertFalse(diagram.getUseDataPage());
  }

  @Test
  public void theLegacyPageAndConverterMapTheDataPageSettings() throws Exception {
    IdeMain.start(mTmp.getRoot());
    BasePreferences prefs = new BasePreferences();
    prefs.put(StrutsLegacyPreferences.USE_DATA_PAGE, Boolean.FALSE);
    // Only useDataPage is stored, as false; prompt has no stored value, yet its box shows as
    // selected.
    PreferencePages.Page page = PreferencePages.openLegacyOptions("oxd_struts", prefs);
    Map<String, Component> c = byName(page.getPanel(), new HashMap<String, Component>());
    JCheckBox use = (JCheckBox)c.get("UseDataPage");
    JCheckBox prompt = (JCheckBox)c.get("PromptOnDataPage");
    assertFalse(use.isSelected());
    assertTrue(prompt.isSelected());
    prompt.doClick();
    page.apply();
    // After apply, prompt is stored as false, and the untouched useDataPage keeps its false value.
    assertEquals(Boolean.FALSE, prefs.get(StrutsLegacyPreferences.PROMPT_ON_DATA_PAGE));
    assertEquals(Boolean.FALSE, prefs.get(StrutsLegacyPreferences.USE_DATA_PAGE));

    // Takes the first converter hook. gridSpacing "20" becomes the grid size Integer 20, the two
    // data-page flags become Booleans, and "unknown" is dropped, which leaves three entries.
    StrutsDiagramConverter converter =
      (StrutsDiagramConverter)ExtensionRegistry.getHooks("legacy-diagram-converter").get(0);
    Properties legacy = new Properties();
    legacy.setProperty("useDataPage", "false");
    legacy.setProperty("promptOnDataPage", "true");
    legacy.setProperty("gridSpacing", "20");
    legacy.setProperty("unknown", "x");
    Map<PreferenceDefinition, Object> values = converter.convert(legacy);
    assertEquals(3, values.size());
    assertEquals(Boolean.FALSE, values.get(StrutsLegacyPreferences.USE_DATA_PAGE));
    assertEquals(Boolean.TRUE, values.get(StrutsLegacyPreferences.PROMPT_ON_DATA_PAGE));
    assertEquals(Integer.valueOf(20), values.get(BasePreferences.DIAGRAM_GRID_SIZE));
  }

  /**
   * Walks the tree depth first, recording each named component and recursing into each Container.
   * When two components share a name, the later one overwrites the earlier.
   */
  private static Map<String, Component> byName(Container parent, Map<String, Component> map) {
    for (Component c : parent.getComponents()) {
      if (c.getName() != null)
        map.put(c.getName(), c);
      if (c instanceof Container)
        byName((Container)c, map);
    }
    return map;
  }
}
