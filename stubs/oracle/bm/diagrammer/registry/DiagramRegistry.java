// Stands in for the host IDE: the host's registry of diagram types, kept by name (e.g. "oxd_struts").
package oracle.bm.diagrammer.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiagramRegistry {
  private static final Map<String, RegisteredDiagram> sDiagrams = new LinkedHashMap<String, RegisteredDiagram>();

  // A later type of the same name replaces the earlier one.
  public static synchronized void registerDiagram(RegisteredDiagram diagram) {
    sDiagrams.put(diagram.getName(), diagram);
  }

  public static synchronized RegisteredDiagram getDiagram(String name) {
    return sDiagrams.get(name);
  }

  public static synchronized List<RegisteredDiagram> getDiagrams() {
    return new ArrayList<RegisteredDiagram>(sDiagrams.values());
  }
}
