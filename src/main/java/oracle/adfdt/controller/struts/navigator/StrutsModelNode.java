package oracle.adfdt.controller.struts.navigator;

import java.net.URL;

import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.ide.AddinManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The node of a page-flow diagram file; its diagram is opened on first request.
 */
public class StrutsModelNode extends Node {
  private Project mProject;
  private StrutsConfigNode mConfigNode;
  private StrutsDiagram mDiagram;

  public StrutsModelNode(URL url) {
    super(url);
  }

  /** The struts-config the diagram shows, in its project. */
  public void setConfig(Project project, StrutsConfigNode configNode) {
    mProject = project;
    mConfigNode = configNode;
  }

  public synchronized StrutsDiagram getStrutsDiagram() {
    if (mDiagram == null) {
      StrutsModelAddin addin = (StrutsModelAddin)AddinManager.getAddinManager().getAddin(StrutsModelAddin.class);
      try {
        mDiagram = addin.openDiagram(mProject, mConfigNode, getURL());
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
    return mDiagram;
  }
}
