package oracle.adfdt.controller.struts.diagram.model;

import java.util.List;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentImpl;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;

/**
 * Model side of a struts action: it wraps the action element of the struts-config, so every
 * change is a change in struts-config.xml.
 */
public class StrutsActionImpl implements ModelComponentImpl {
  private Action mAction;
  private ModelComponent mComponent;

  public StrutsActionImpl() {
  }

  public StrutsActionImpl(Action action) {
    mAction = action;
  }

  public void setComponent(ModelComponent component) {
    mComponent = component;
  }

  /**
   * A new component gets its action here, under the first free path of its default prefix:
   * "/dataAction", then "/dataAction1", "/dataAction2" and so on.
   */
  public void initialize() {
    if (mAction == null) {
      ActionMappings mappings = getMergedStrutsConfig().getActionMappings();
      String prefix = getDefaultPrefix();
      String path = prefix;
      for (int i = 1; mappings.findAction(path) != null; i++)
        path = prefix + i;
      mAction = mappings.addAction(path);
    }
  }

  public Action getAction() { return mAction; }

  public String getPath() { return mAction.getPath(); }

  /**
   * Renames the action; the forwards that led to the old action path lead to the new one.
   */
  public void setPath(String path) {
    String oldPath = mAction.getPath();
    mAction.setPath(path);
    if (!Utils.isDefined(oldPath) || !Utils.isDefined(path) || oldPath.equals(path))
      return;
    String oldUri = Utils.deriveActionPath(getProject(), oldPath);
    String newUri = Utils.deriveActionPath(getProject(), path);
    List actions = getMergedStrutsConfig().getActionMappings().findActions();
    for (Object a : actions) {
      for (Object f : ((Action)a).findForwards()) {
        Forward forward = (Forward)f;
        if (oldUri.equals(forward.getPath()))
          ModelUtils.setAttribute(forward.getElement(), "path", newUri);
      }
    }
  }

  public String getType() { return mAction.getType(); }
  public void setType(String type) { mAction.setType(type); }
  public String getClassName() { return mAction.getClassName(); }
  public void setClassName(String className) { mAction.setClassName(className); }
  public String getFormBean() { return mAction.getName(); }
  public void setFormBean(String formBean) { mAction.setName(formBean); }
  public String getParameter() { return mAction.getParameter(); }
  public void setParameter(String parameter) { mAction.setParameter(parameter); }

  public boolean isReady() {
    return Utils.isDefined(getPath());
  }

  /** The struts-config the diagram shows. */
  public StrutsConfig getMergedStrutsConfig() {
    return getModel().getStrutsConfig();
  }

  public Project getProject() { return getModel().getProject(); }
  public StrutsDiagram getDiagram() { return getModel().getDiagram(); }

  public StrutsModelImpl getModel() {
    return (StrutsModelImpl)mComponent.getModel().getOwner();
  }

  public String getId() { return mComponent.getId(); }

  protected String getDefaultPrefix() { return "/action"; }
}
