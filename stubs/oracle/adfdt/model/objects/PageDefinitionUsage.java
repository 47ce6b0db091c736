// Stands in for the host IDE: a page-definition usage of the cpx, its id and the page definition's package path.
package oracle.adfdt.model.objects;

import java.net.URL;

import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PageDefinitionUsage {
  private final Application mApplication;
  private final String mId;
  private final String mPath;

  PageDefinitionUsage(Application application, String id, String path) {
    mApplication = application;
    mId = id;
    mPath = path;
  }

  public String getId() { return mId; }
  public String getPath() { return mPath; }

  private URL getURL() {
    return JdevUtils.getSourceURL(mApplication.getProject(), mPath, ".xml");
  }

  // The page definition; null when its file does not exist yet.
  public PageDefinition getPageDefinition() {
    URL url = getURL();
    if (NodeFactory.find(url) == null && !URLFileSystem.exists(url))
      return null;
    return findOrCreatePageDefinition();
  }

  // The page definition, its document made (with this usage's id) when the file has none.
  public PageDefinition findOrCreatePageDefinition() {
    BaseXmlNode node = (BaseXmlNode)NodeFactory.findOrCreate(BaseXmlNode.class, getURL());
    Document doc = node.getXmlModel().getDocument();
    if (doc.getDocumentElement() == null) {
      Element root = doc.createElementNS(PageDefinition.NAMESPACE, "pageDefinition");
      root.setAttribute("id", mId);
      root.appendChild(doc.createElementNS(PageDefinition.NAMESPACE, "executables"));
      root.appendChild(doc.createElementNS(PageDefinition.NAMESPACE, "bindings"));
      doc.appendChild(root);
    }
    return new PageDefinition(node);
  }
}
