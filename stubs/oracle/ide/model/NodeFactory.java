// Stands in for the host IDE: one node per URL, created on first request.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NodeFactory {
  private static final Map<String, Node> sNodes = new HashMap<String, Node>();

  public static synchronized Node find(URL url) {
    return url == null ? null : sNodes.get(url.toString());
  }

  public static synchronized Node findOrCreate(Class nodeClass, URL url) {
    Node node = find(url);
    if (node == null) {
      try {
        node = (Node)nodeClass.getConstructor(URL.class).newInstance(url);
      } catch (Exception e) {
        throw new IllegalArgumentException(e);
      }
      sNodes.put(url.toString(), node);
    }
    return node;
  }

  // An XML file becomes an XML source node, anything else a text node.
  public static Node findOrCreate(URL url) {
    Node node = find(url);
    if (node != null)
      return node;
    return findOrCreate(url.getFile().endsWith(".xml") || url.getFile().endsWith(".cpx") ?
                        oracle.bali.xml.addin.XMLSourceNode.class : TextNode.class, url);
  }
}
