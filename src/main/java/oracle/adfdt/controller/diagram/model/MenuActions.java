package oracle.adfdt.controller.diagram.model;

import oracle.adfdt.controller.struts.addin.StrutsAddin;
import oracle.adfdt.controller.struts.addin.db.PageDefinitionUtils;
import oracle.adfdt.controller.struts.diagram.db.res.DiagramResource;
import oracle.adfdt.controller.struts.model.Action;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;

/**
 * The menu actions the page-flow components offer. Go to Code works on the action selected in the
 * struts-config of the context; the others are run by the page-flow diagram on its own selection.
 */
public class MenuActions {
  public final IdeAction ACT_GOTO_CODE =
    new IdeAction(DiagramResource.get(DiagramResource.GOTOCODE_TEXT), MenuActions::gotoCode);
  public final IdeAction ACT_SET_AS_DEFAULT =
    new IdeAction(DiagramResource.get(DiagramResource.SETASDEFAULT_TEXT), null);
  public final IdeAction ACT_GOTO_PAGE =
    new IdeAction(DiagramResource.get(DiagramResource.GOTOPAGE_TEXT), null);
  public final IdeAction ACT_CREATE_PAGE = new IdeAction("Create Page", null);
  public final IdeAction ACT_SYNCH_PAGE =
    new IdeAction(DiagramResource.get(DiagramResource.SYNCHPAGE_TEXT), null);

  public MenuActions() {
  }

  private static void gotoCode(Context ctx) {
    Action action = PageDefinitionUtils.getAction(ctx);
    StrutsAddin.getDialogConfigurer().gotoCode(ctx, action);
  }
}
