/*
 * Maps each struts-config action to its model component, and adds the data kinds to the page-flow
 * model. For each action, the superclass constructor calls createActionComponent, which is
 * overridden here.
 */
package oracle.adfdt.controller.struts.diagram.db.model;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.model.Project;

/**
 * The page-flow model with the data kinds: data actions and data pages (data forward actions).
 */
public class ADFStrutsModelImpl extends StrutsModelImpl {
  public ADFStrutsModelImpl(Project project, StrutsConfigNode configNode) {
    super(project, configNode);
  }

  /**
   * The data forward test runs first, so an action that both tests accept becomes a
   * StrutsDataForwardAction. An action that neither test accepts gets the plain StrutsAction
   * component.
   */
  protected ModelComponent createActionComponent(Action action) {
    if (ModelUtils.isDataForwardAction(getProject(), action))
      return new StrutsDataForwardAction();
    if (ModelUtils.isDataAction(getProject(), action))
      return new StrutsDataAction();
    return super.createActionComponent(action);
  }
}
