/*
 * Looks up a tiles definition by name for a struts config. It walks the config's plug-in elements
 * and takes the definitions-config property of each TilesPlugin. It then reads each file that
 * property lists, resolved against the project's HTML root, until one holds a definition of that
 * name.
 */
package oracle.adfdt.controller.struts.tiles.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Element;

/**
 * Tiles helpers: the definitions of the tiles-defs files a struts-config names.
 */
public class TilesUtils {
  private static final String TILES_PLUGIN = "org.apache.struts.tiles.TilesPlugin";
  private static final String DEFINITIONS_CONFIG = "definitions-config";

  /**
   * The definition called name in the tiles-defs files that the config's TilesPlugin names by its
   * definitions-config property; null when there is none.
   */
  public static Definition findTilesDefinition(Project project, StrutsConfig config, String name) {
    // A null or blank name returns null before the config is read.
    if (!Utils.isDefined(name))
      return null;
    Element root = config.getModel().getDocument().getDocumentElement();
    for (Element plugin : ModelUtils.getChildren(root, "plug-in")) {
      if (!TILES_PLUGIN.equals(plugin.getAttribute("className")))
        continue;
      Element prop = ModelUtils.findChild(plugin, "set-property", "property", DEFINITIONS_CONFIG);
      if (prop == null)
        continue;
      // The value is a comma-separated list searched in order, so "/WEB-INF/a.xml, /WEB-INF/b.xml"
      // checks a.xml first and the first match wins; each path is trimmed before it is resolved.
      for (String path : prop.getAttribute("value").split(",")) {
        File file = new File(URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                               path.trim()).getFile());
        if (!file.exists())
          continue;
        try {
          String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
          Element defs = XMLSourceNode.parse(text).getDocumentElement();
          Element def = ModelUtils.findChild(defs, "definition", "name", name);
          if (def != null)
            return new Definition(def);
        } catch (IOException e) {
          // A read failure is reported, and the search goes on with the next path.
          Utils.showException(e);
        }
      }
    }
    // Reached when no TilesPlugin, property, existing file or definition matches.
    return null;
  }
}
