// Stands in for the host IDE: reaches the XML nodes behind the data-binding objects.
package oracle.adfdtinternal.model.ide.jdev;

import java.io.IOException;
import java.net.URL;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class JdevUtils {
  // A data-binding object's node, which writes the object's document to its file.
  public static class NodeObject {
    private final BaseXmlNode mNode;

    NodeObject(BaseXmlNode node) {
      mNode = node;
    }

    public BaseXmlNode getNode() { return mNode; }

    public void saveToXML() {
      try {
        mNode.save();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  // The file of a package path under the project's source root: "view.pageDefs.deptPageDef" gives src/view/pageDefs/deptPageDef.xml.
  public static URL getSourceURL(Project project, String path, String extension) {
    return URLFactory.newURL(project.getURL(), "src/" + path.replace('.', '/') + extension);
  }

  public static URL getCpxURL(Project project) {
    return getSourceURL(project, "DataBindings", ".cpx");
  }

  public static BaseXmlNode getApplicationNode(Application app) {
    return app.getNode();
  }

  public static NodeObject getApplicationNodeObject(Application app) {
    return new NodeObject(app.getNode());
  }

  public static NodeObject getPageDefinitionNodeObject(PageDefinition pageDef) {
    return new NodeObject(pageDef.getNode());
  }
}
