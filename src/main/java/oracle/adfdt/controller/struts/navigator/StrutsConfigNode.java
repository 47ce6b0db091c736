package oracle.adfdt.controller.struts.navigator;

import java.io.File;
import java.net.URL;

import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * The node of a struts-config.xml file.
 */
public class StrutsConfigNode extends XMLSourceNode {
  public StrutsConfigNode(URL url) {
    super(url);
  }

  public XmlModel getModel(Project project) {
    return getXmlContext(project).getModel();
  }

  public StrutsConfig getStrutsConfig() {
    return new StrutsConfig(getXmlModel());
  }

  public StrutsConfig getStrutsConfig(Project project, WebApp webApp) {
    return new StrutsConfig(getModel(project));
  }

  /** The struts config; null when the document is not a struts-config. */
  public StrutsConfig findStrutsConfig(Project project, WebApp webApp) {
    XmlModel model = getModel(project);
    if (model.getDocument().getDocumentElement() == null ||
        !"struts-config".equals(model.getDocument().getDocumentElement().getNodeName()))
      return null;
    return new StrutsConfig(model);
  }

  /** The node of this config's page-flow diagram, in the open project the file lies in; null when none. */
  public StrutsModelNode getModelNode() {
    for (File dir = getFile().getParentFile(); dir != null; dir = dir.getParentFile()) {
      Node node = NodeFactory.find(URLFactory.newDirURL(dir.getAbsolutePath()));
      if (node instanceof Project)
        return StrutsDiagramUtils.getModelNode((Project)node, this);
    }
    return null;
  }
}
