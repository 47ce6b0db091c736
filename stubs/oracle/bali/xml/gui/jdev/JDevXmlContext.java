// Stands in for the host IDE: the XML context of one XML node in one project.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;

public class JDevXmlContext extends XmlContext {
  private final XMLSourceNode mNode;
  private final Project mProject;

  public JDevXmlContext(XMLSourceNode node, Project project) {
    mNode = node;
    mProject = project;
  }

  public XMLSourceNode getIdeDocument() { return mNode; }
  public Project getProject() { return mProject; }
  public XmlModel getModel() { return mNode.getXmlModel(); }

  // The context of the XML node that an IDE context points at; null for any other node.
  public static JDevXmlContext getXmlContext(Context context) {
    return context.getNode() instanceof XMLSourceNode ?
      ((XMLSourceNode)context.getNode()).getXmlContext(context.getProject()) : null;
  }

  public static Context createContext(JDevXmlContext context) {
    return new Context(context.getIdeDocument(), context.getProject());
  }
}
