// Stands in for the host IDE: the XML node of a data-binding file (cpx, page definition).
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;

public class BaseXmlNode extends XMLSourceNode {
  public BaseXmlNode(URL url) {
    super(url);
  }
}
