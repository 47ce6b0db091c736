// Stands in for the host IDE: finds or creates a project's data-binding application (src/DataBindings.cpx).
package oracle.adfdtinternal.model.ide.managers;

import oracle.adfdt.model.objects.Application;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import org.w3c.dom.Document;

public class ApplicationManager {
  // The project's application; a new one has an empty Application document (written on save).
  public static Application findOrCreateApplication(Project project) {
    BaseXmlNode node = (BaseXmlNode)NodeFactory.findOrCreate(BaseXmlNode.class, JdevUtils.getCpxURL(project));
    Document doc = node.getXmlModel().getDocument();
    if (doc.getDocumentElement() == null)
      doc.appendChild(doc.createElementNS(Application.NAMESPACE, "Application"));
    return new Application(node, project);
  }
}
