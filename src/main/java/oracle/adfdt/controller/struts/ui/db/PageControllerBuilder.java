/*
 * Opens the page-controller class wizard for a given page definition and action, handing both to
 * the wizard model. The model gets its inputs only through the IDE context: _createModel puts them
 * on the context as properties, builds a PageControllerBuilderModel that reads them back, and then
 * takes them off again. The panel is a standard class-builder panel tied to this wizard's help
 * topic.
 */
package oracle.adfdt.controller.struts.ui.db;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.ui.DialogArb;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.ClassBuilderPanel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * ClassBuilder for creating a Page Controller class
 */
public class PageControllerBuilder extends ClassBuilder {

  public PageControllerBuilder(PageDefinition pageDef, Action action)
  {
    mPageDef = pageDef;
    mAction = action;
  }

  @Override
  protected ClassBuilderModel _createModel(Context ctx) 
  {
    // The two keys must match the ones PageControllerBuilderModel.initializeFromContext reads, or
    // the model sees null for the page definition or action.
    ctx.setProperty(PAGEDEF_PROPERTY, mPageDef);
    ctx.setProperty("oracle.adfdt.controller.struts.ui.ActionBuilder.ACTION", mAction);

    ClassBuilderModel model = new PageControllerBuilderModel(ctx);

    // The properties exist only while the model is built, so the shared context holds no reference
    // to this page definition or action afterwards.
    ctx.removeProperty("oracle.adfdt.controller.struts.ui.ActionBuilder.ACTION");
    ctx.removeProperty(PAGEDEF_PROPERTY);
    return model;
  }

  @Override
  protected String getDialogTitle() 
  {
    return DialogArb.getString(DialogArb.PAGE_CONTROLLER_TITLE);
  }

  @Override
  protected String _getHelpID() 
  {
    return "f1_strutsnewpagecontrollerclass_html";
  }

  @Override
  protected String getHeaderDescription() 
  {
    return DialogArb.getString(DialogArb.PAGE_CONTROLLER_HEADER);
  }

  @Override
  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state) 
  {
    ClassBuilderPanel panel = new ClassBuilderPanel();
    // Registers the same ID that _getHelpID returns, so help on the panel opens this wizard's
    // topic.
    HelpSystem.getHelpSystem().registerTopic(panel, _getHelpID());
    return panel;
  }

  
  private PageDefinition mPageDef;
  private Action mAction;
  
  /**
   * Context key under which the page definition travels to the model; its value is used as it
   * stands.
   */
  public static final String PAGEDEF_PROPERTY = "oracle.adfdt.controller.struts.ui.db.PageControllerBuilder.ACTION";
}
