// Stands in for the host IDE: one node per URL, created on first request as the type the file is recognized as.
package oracle.ide.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

public class NodeFactory {
  private static final Map<String, Node> sNodes = new HashMap<String, Node>();
  private static final Map<String, Class> sRootElementTypes = new HashMap<String, Class>();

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

  // Node-type recognition, which addins fill: an XML file with that root element opens as a node of the class.
  public static synchronized void registerRootElement(String rootElement, Class nodeClass) {
    sRootElementTypes.put(rootElement, nodeClass);
  }

  // An XML file becomes the node registered for its root element, else an XML source node; anything else a text node.
  public static Node findOrCreate(URL url) {
    Node node = find(url);
    if (node != null)
      return node;
    if (!url.getFile().endsWith(".xml") && !url.getFile().endsWith(".cpx"))
      return findOrCreate(TextNode.class, url);
    Class type = sRootElementTypes.get(readRootElement(new File(url.getFile())));
    return findOrCreate(type != null ? type : oracle.bali.xml.addin.XMLSourceNode.class, url);
  }

  // The name of the file's root element; null when the file is missing or not XML.
  private static String readRootElement(File file) {
    if (!file.isFile())
      return null;
    try (InputStream in = new FileInputStream(file)) {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader reader = factory.createXMLStreamReader(in);
      while (reader.hasNext())
        if (reader.next() == XMLStreamConstants.START_ELEMENT)
          return reader.getLocalName();
    } catch (Exception e) {
    }
    return null;
  }
}
