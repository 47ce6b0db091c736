/*
 * Diagram model component for a Struts data action. It names StrutsDataActionImpl as its impl
 * class. Each property accessor casts the model component impl to IStrutsDataAction and delegates
 * to it, so the values live in that impl's action set-properties. The class also supplies the
 * unrealized tooltip text and a fixed set of context menu actions.
 */
package oracle.adfdt.controller.struts.diagram.db.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.ide.controller.IdeAction;

public class StrutsDataAction extends StrutsAction implements IStrutsDataAction {
  public StrutsDataAction() {
    super();
  }

  protected Class getImplClass() { return StrutsDataActionImpl.class; }
  public String getShortLabel() { return "StrutsDataAction"; }
  /**
   * Every accessor assumes getModelComponentImpl returns an IStrutsDataAction, as getImplClass
   * implies; an impl of any other type would fail the cast.
   */
  public String getMethodName() {
    return ((IStrutsDataAction)getModelComponentImpl()).getMethodName();
  }

  public void setMethodName(String methodName) {
    ((IStrutsDataAction)getModelComponentImpl()).setMethodName(methodName);
  }


  public String getResultLocation() {
    return ((IStrutsDataAction)getModelComponentImpl()).getResultLocation();
  }

  public void setResultLocation(String resultLocation) {
    ((IStrutsDataAction)getModelComponentImpl()).setResultLocation(resultLocation);
  }

  public String getParamNames() {
    return ((IStrutsDataAction)getModelComponentImpl()).getParamNames();
  }

  public void setParamNames(String paramNames) {
    ((IStrutsDataAction)getModelComponentImpl()).setParamNames(paramNames);
  }

  public Integer getNumParams() {
    return ((IStrutsDataAction)getModelComponentImpl()).getNumParams();
  }

  public void setNumParams(Integer numParams) {
    ((IStrutsDataAction)getModelComponentImpl()).setNumParams(numParams);
  }

  protected String getUnrealizedToolTip() {
    return Res.format(27, Res.getString(31));
  }


  protected ArrayList getToolTipLines() {
    return super.getToolTipLines();
  }

  /**
   * hasView is ignored, and the menu always offers just go-to-code and set-as-default.
   */
  public IdeAction[] getAllowedActions(boolean hasView) {
    MenuActions m = StrutsModelAddin.getMenuActions();
      return new IdeAction[]{m.ACT_GOTO_CODE, m.ACT_SET_AS_DEFAULT};
  }

}
