/*
 * Gives a struts-config action the form of a diagram component. Each property call is passed on to
 * its StrutsActionImpl, so reads and writes go straight to the action element. The component also
 * adds its path to the tooltip and offers the same two menu actions everywhere.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.ide.controller.IdeAction;

/**
 * The model component of a struts-config action. Its properties are those of the action, read and
 * written through its StrutsActionImpl.
 */
public class StrutsAction extends ModelComponent {
  public StrutsAction() {
    super();
  }

  /**
   * Names StrutsActionImpl as the implementation class, which getImpl relies on when it casts.
   */
  protected Class getImplClass() { return StrutsActionImpl.class; }
  public String getShortLabel() { return "StrutsAction"; }

  /**
   * The cast holds only while the base class keeps an impl of the class that getImplClass names.
   */
  private StrutsActionImpl getImpl() {
    return (StrutsActionImpl)getModelComponentImpl();
  }

  public String getPath() { return getImpl().getPath(); }
  public void setPath(String path) { getImpl().setPath(path); }
  public String getType() { return getImpl().getType(); }
  public void setType(String type) { getImpl().setType(type); }
  public String getClassName() { return getImpl().getClassName(); }
  public void setClassName(String className) { getImpl().setClassName(className); }
  public String getFormBean() { return getImpl().getFormBean(); }
  /**
   * The form bean is stored as the action's name attribute, through StrutsActionImpl.setFormBean.
   */
  public void setFormBean(String formBean) { getImpl().setFormBean(formBean); }
  public String getParameter() { return getImpl().getParameter(); }
  public void setParameter(String parameter) { getImpl().setParameter(parameter); }

  /** The page the action forwards to by its forward attribute; null when none. */
  public String getForward() { return getImpl().getAction().getForward(); }

  /**
   * True once the action has a defined path.
   */
  public boolean isReady() { return getImpl().isReady(); }

  /**
   * Adds a line made of resource string 17, a space and the action path, after the inherited
   * tooltip lines.
   */
  protected ArrayList getToolTipLines() {
    ArrayList strings = super.getToolTipLines();
    strings.add(Res.getString(17) + " " + getPath());
    return strings;
  }

  /**
   * hasView is ignored. Both actions come from the one MenuActions instance that StrutsModelAddin
   * creates lazily and shares.
   */
  public IdeAction[] getAllowedActions(boolean hasView) {
    MenuActions m = StrutsModelAddin.getMenuActions();
    return new IdeAction[] { m.ACT_GOTO_CODE, m.ACT_SET_AS_DEFAULT };
  }
}
