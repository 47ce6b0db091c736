/*
 * Builds the page-flow model from the struts-config in two passes. The first pass adds a component
 * for every action, through the createActionComponent hook. The second adds one StrutsPage for
 * each distinct forward path that does not end with the servlet extension. StrutsActionImpl
 * reaches back to this object as the owner of mModel, for the project, the config and the diagram.
 */
package oracle.adfdt.controller.struts.diagram.model;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;

/**
 * The page-flow model of a struts-config: a component for each action and one for each page its
 * forwards lead to.
 */
public class StrutsModelImpl {
  private final Project mProject;
  private final StrutsConfigNode mConfigNode;
  /**
   * Created with this object as owner, so components can get from their Model back to this model
   * impl.
   */
  private final Model mModel = new Model(this);
  /**
   * Null until setDiagram is called.
   */
  private StrutsDiagram mDiagram;

  public StrutsModelImpl(Project project, StrutsConfigNode configNode) {
    mProject = project;
    mConfigNode = configNode;
    // The servlet extension separates forwards to actions from forwards to pages in the second
    // pass.
    String ext = Utils.getServletExtension(project);
    for (Object a : getStrutsConfig().getActionMappings().findActions()) {
      Action action = (Action)a;
      // This hook runs from the constructor, so an override sees only what this class has already
      // set, which is the project and the config node.
      ModelComponent component = createActionComponent(action);
      component.setAction(action);
      mModel.addComponent(component);
    }
    // Pages: forward targets that are not actions, each once.
    for (Object a : getStrutsConfig().getActionMappings().findActions()) {
      for (Object f : ((Action)a).findForwards()) {
        String path = ((Forward)f).getPath();
        // For example, with an extension of ".do", a forward to "/login.do" leads to an action and
        // is skipped. "/home.jsp" becomes a page, unless a page with that path, compared ignoring
        // case, already exists.
        if (Utils.isDefined(path) && !path.endsWith(ext) && findPage(path) == null)
          addPage(path);
      }
    }
  }

  /** The component of an action of the config. */
  protected ModelComponent createActionComponent(Action action) {
    return new StrutsAction();
  }

  /**
   * Adds the page without checking for duplicates; callers check with findPage first.
   */
  public StrutsPage addPage(String path) {
    StrutsPage page = new StrutsPage();
    page.setPath(path);
    mModel.addComponent(page);
    return page;
  }

  /**
   * A linear scan that compares paths ignoring case, so "/Home.jsp" finds "/home.jsp". The path
   * must not be null, because equalsIgnoreCase is called on it.
   */
  public StrutsPage findPage(String path) {
    for (ModelComponent c : mModel.getComponents())
      if (c instanceof StrutsPage && path.equalsIgnoreCase(c.getPath()))
        return (StrutsPage)c;
    return null;
  }

  public Project getProject() { return mProject; }
  public StrutsConfigNode getDescriptorNode() { return mConfigNode; }
  public Model getModel() { return mModel; }

  /**
   * Wraps the config node's model for this project in a new StrutsConfig on each call.
   */
  public StrutsConfig getStrutsConfig() {
    return new StrutsConfig(mConfigNode.getModel(mProject));
  }

  public StrutsDiagram getDiagram() { return mDiagram; }
  public void setDiagram(StrutsDiagram diagram) { mDiagram = diagram; }
}
