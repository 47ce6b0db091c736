// Stands in for the host IDE: the model of a web.xml file (servlets, their init-params and mappings).
package oracle.jdeveloper.xml.j2ee.war;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.NodeFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebApp {
  private final Element mRoot;

  public WebApp(URL url) {
    mRoot = ((XMLSourceNode)NodeFactory.findOrCreate(XMLSourceNode.class, url)).getXmlModel().getDocument().getDocumentElement();
  }

  // The name of the first servlet of the class; null when there is none.
  public String getServletName(String servletClass) {
    for (Element servlet : elements(mRoot, "servlet"))
      if (servletClass.equals(text(servlet, "servlet-class")))
        return text(servlet, "servlet-name");
    return null;
  }

  public Map<String, String> getInitParams(String servletName) {
    // A repeated param-name keeps its last value, and the keys keep document order.
    Map<String, String> params = new LinkedHashMap<String, String>();
    for (Element servlet : elements(mRoot, "servlet"))
      if (servletName != null && servletName.equals(text(servlet, "servlet-name")))
        for (Element param : elements(servlet, "init-param"))
          params.put(text(param, "param-name"), text(param, "param-value"));
    return params;
  }

  public List<String> getUrlPatterns(String servletName) {
    List<String> patterns = new ArrayList<String>();
    for (Element mapping : elements(mRoot, "servlet-mapping"))
      if (servletName != null && servletName.equals(text(mapping, "servlet-name")))
        patterns.add(text(mapping, "url-pattern"));
    return patterns;
  }

  /**
   * getElementsByTagName matches descendants at any depth in document order, not only direct
   * children.
   */
  private static List<Element> elements(Element parent, String tag) {
    List<Element> list = new ArrayList<Element>();
    NodeList nodes = parent.getElementsByTagName(tag);
    for (int i = 0; i < nodes.getLength(); i++)
      list.add((Element)nodes.item(i));
    return list;
  }

  private static String text(Element parent, String tag) {
    List<Element> list = elements(parent, tag);
    return list.isEmpty() ? null : list.get(0).getTextContent().trim();
  }
}
