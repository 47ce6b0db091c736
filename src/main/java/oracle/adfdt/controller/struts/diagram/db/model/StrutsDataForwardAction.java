/*
 * Diagram model component for a data forward action, a data action that also acts as a page. It
 * names StrutsDataForwardActionImpl as its impl and asks that impl whether the page is a Tiles
 * definition. It adds a page line to the tooltip and offers menu actions that depend on readiness.
 */
package oracle.adfdt.controller.struts.diagram.db.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.model.IStrutsPage;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.controller.IdeAction;

public class StrutsDataForwardAction extends StrutsDataAction 
  implements IStrutsPage {
  public StrutsDataForwardAction() {
    super();
  }

  protected Class getImplClass() { return StrutsDataForwardActionImpl.class; }
  public String getShortLabel() { return "StrutsDataForwardAction"; }

  protected String getUnrealizedToolTip() {
    return Res.format(26, Res.getString(32));
  }

  public boolean isTilesDefinition() {
    return ((IStrutsPage)getModelComponentImpl()).isTilesDefinition();
  }
  protected ArrayList getToolTipLines() {
    ArrayList strings = super.getToolTipLines();
    String pageDef = getParameter();
    // The parameter is shown as the page only when it is defined and not the "unknown" placeholder
    // written by the impl's initialize; otherwise a fallback resource string is shown.
    strings.add(Res.getString(16) + " " +
                (Utils.isDefined(pageDef) && !"unknown".equals(pageDef)?pageDef:Res.getString(18)));
    return strings;
  }

  public IdeAction[] getAllowedActions(boolean hasView) {
    boolean ready = isReady();
    MenuActions m = StrutsModelAddin.getMenuActions();
      // A ready action offers go-to-page and an unready one offers create-page; with a view,
      // synchronize-page is added as a fourth entry.
      return hasView ? new IdeAction[] {ready?m.ACT_GOTO_PAGE:m.ACT_CREATE_PAGE,
                                        m.ACT_GOTO_CODE, m.ACT_SET_AS_DEFAULT, m.ACT_SYNCH_PAGE} :
                       new IdeAction[] {ready?m.ACT_GOTO_PAGE:m.ACT_CREATE_PAGE, m.ACT_GOTO_CODE, m.ACT_SET_AS_DEFAULT};
  }

}
