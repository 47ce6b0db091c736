package oracle.adfdt.controller.diagram.model;

import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.addin.StrutsAddin;
import oracle.adfdt.controller.struts.addin.db.PageDefinitionUtils;
import oracle.adfdt.controller.struts.diagram.db.res.DiagramResource;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;

import org.w3c.dom.Element;

/**
 * The menu actions the page-flow components offer. Go to Code and Set as Default work on the action
 * selected in the struts-config of the context; the page actions on the shape selected on the
 * diagram.
 */
public class MenuActions {
  public final IdeAction ACT_GOTO_CODE =
    new IdeAction(DiagramResource.get(DiagramResource.GOTOCODE_TEXT), MenuActions::gotoCode);
  public final IdeAction ACT_SET_AS_DEFAULT =
    new IdeAction(DiagramResource.get(DiagramResource.SETASDEFAULT_TEXT), MenuActions::setAsDefault);
  public final IdeAction ACT_GOTO_PAGE =
    new IdeAction(DiagramResource.get(DiagramResource.GOTOPAGE_TEXT), MenuActions::invokeShape);
  public final IdeAction ACT_CREATE_PAGE = new IdeAction("Create Page", MenuActions::invokeShape);
  public final IdeAction ACT_SYNCH_PAGE =
    new IdeAction(DiagramResource.get(DiagramResource.SYNCHPAGE_TEXT), MenuActions::synchPage);

  public MenuActions() {
  }

  private static void gotoCode(Context ctx) {
    Action action = getSelectedAction(ctx);
    if (action != null)
      StrutsAddin.getDialogConfigurer().gotoCode(ctx, action);
  }

  /** The action's URI, such as "/dept.do", becomes the project's default run target. */
  private static void setAsDefault(Context ctx) {
    Action action = getSelectedAction(ctx);
    if (action != null && Utils.isDefined(action.getPath()))
      ctx.getProject().setDefaultRunTarget(Utils.deriveActionPath(ctx.getProject(), action.getPath()));
  }

  /** What a double click on the shape does: a page shape opens its page, created when missing. */
  private static void invokeShape(Context ctx) {
    if (getSelectedShape(ctx) instanceof DiagramNode)
      ((DiagramNode)getSelectedShape(ctx)).invokeAction(Ide.getMainWindow());
  }

  private static void synchPage(Context ctx) {
    if (getSelectedShape(ctx) instanceof Page)
      ((Page)getSelectedShape(ctx)).synchPage();
  }

  /** The action selected in the struts-config of the context; null when no action is selected. */
  private static Action getSelectedAction(Context ctx) {
    if (JDevXmlContext.getXmlContext(ctx) == null)
      return null;
    Element e = PageDefinitionUtils.getSelectedElement(ctx);
    return PageDefinitionUtils.isActionSelected(ctx, e) ?
      ModelUtils.createAction(PageDefinitionUtils.getXmlModel(ctx), e) : null;
  }

  private static Object getSelectedShape(Context ctx) {
    Object[] selection = ctx.getSelection();
    return selection != null && selection.length > 0 ? selection[0] : null;
  }
}
