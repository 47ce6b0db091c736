/*
 * Drives generation of a page-controller Java class and records the result in a page definition.
 * The page definition and action are read from the context when the model is built. If the page
 * definition already names a controller class, the package and class name are prefilled from it;
 * otherwise the default name comes from the action path in getBaseName. Generation adds one import
 * and start/end line comments after the superclass's output. postProcess writes the final
 * qualified class name back into the page definition and saves its XML.
 */
package oracle.adfdt.controller.struts.ui.db;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.ui.DialogArb;
import oracle.adfdt.controller.struts.util.ProjectState;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.configurers.HttpProject;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jbo.dt.common.ProjectConfigurer;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.ClassSourceModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * ClassBuilderModel for creating the PageController source file 
 */
public class PageControllerBuilderModel extends ClassBuilderModel {

  public PageControllerBuilderModel(Context ctx)
  {
    super(ctx);

    // mPageDef is assigned only in initializeFromContext, so by this point it holds whatever the
    // context supplied, possibly null.
    String pageController = null;
    if (mPageDef != null)
    {
      pageController = mPageDef.getControllerClassName();
    }

    if (Utils.isDefined(pageController))
    {
      // For "com.acme.DeptController" the split gives package "com.acme" and class
      // "DeptController"; a name with no dot, or whose last dot is its first character, is used
      // whole as the class name.
      int dot = pageController.lastIndexOf(".");
      if (dot > 0)
      {
        setPackage(pageController.substring(0, dot));
        setClassName(pageController.substring(dot+1));
      } 
      else
      {
        setClassName(pageController);
      }
    }

    // Configure the project as a web project.
    ProjectConfigurer configurer = new HttpProject(){};
    // The first argument is passed as null; only the project from the wizard's context is
    // configured.
    configurer.configureProject(null, getProject());

    setClearExistingFiles(false);
  }

  @Override
  protected void initializeFromContext(Context ctx) 
  {
    // Keys match those set in PageControllerBuilder._createModel; both values are null if the
    // context lacks them.
    mPageDef = (PageDefinition)ctx.getProperty(PageControllerBuilder.PAGEDEF_PROPERTY);
    mAction = (Action)ctx.getProperty("oracle.adfdt.controller.struts.ui.ActionBuilder.ACTION");
    mProjectState = new ProjectState(ctx.getProject());
    super.initializeFromContext(ctx);
  }

  @Override
  public String getBuilderType() 
  {
    return DialogArb.getString(DialogArb.PAGE_CONTROLLER_TITLE);
  }

  @Override
  protected boolean isSuperclassEditable() 
  {
    return true;
  }

  @Override
  protected String getDefaultBaseClass()
  {
    return getDefaultBaseClasses()[0];
  }
  
  @Override
  protected String[] getDefaultBaseClasses()
  {
    return BASE_CLASSES;
  }
  
  /**
   * The name comes from the action path with slashes removed, and "PageController" is appended
   * unless it is already there. For example, "/editDept" becomes "EditDeptPageController". With no
   * action or no action path, "PageController" is returned unchanged.
   */
  @Override
  protected String getBaseName() 
  {
    String name = "PageController";
    if (mAction != null && Utils.isDefined(mAction.getPath()))
    {
      name = mAction.getPath();
    }
    if (Utils.isDefined(name))
    {
      name = name.replaceAll("/", "");
      name = Utils.toJavaClassName(name);
    }
    // A name that already ends with the suffix, such as "DeptPageController", is left as it is
    // rather than becoming "DeptPageControllerPageController".
    if (!name.endsWith(CLASSNAME_SUFFIX) && !CLASSNAME_SUFFIX.equals(name))
    {
      name = name.substring(0,1).toUpperCase() + name.substring(1);
      name = name + CLASSNAME_SUFFIX;
    }
    // The first letter is capitalised again here because the branch above is skipped when the
    // suffix is already present.
    char[] array = name.toCharArray();
    array[0] = Character.toUpperCase(array[0]);
    name = new String(array);
    return name.trim();
  }

  protected void addImports(SourceFile file)
  {
    SourceUtils.addImport(file, "oracle.adf.controller.v2.context.PageLifecycleContext");
  }

  /**
   * Add the start and end comments to the PageController class body
   * @param cls
   */
  protected void addMethods(SourceClass cls)
  {
    SourceClassBody clsBlock = cls.getSourceBody();
    SourceUtils.addLineComment(clsBlock, DialogArb.getString(DialogArb.PAGE_CONTROLLER_START_COMMENT));
    SourceUtils.addBlankLine(clsBlock);
    SourceUtils.addLineComment(clsBlock, DialogArb.getString(DialogArb.PAGE_CONTROLLER_END_COMMENT));
  }

  @Override
  protected void generate(SourceFile file, SourceClass cls) 
  {
    // The superclass builds the class first, so the import and body comments are added to an
    // existing file and class.
    super.generate(file, cls);

    addImports(file);
    addMethods(cls);
  }

  @Override
  protected void postProcess(Node node) 
  {
    super.postProcess(node);

    // Save the generated class name in the page definition
    mPageDef.setControllerClassName(getQualifiedClassName());
    JdevUtils.getPageDefinitionNodeObject(mPageDef).saveToXML();
  }

  /**
   * Replaces the default file name with the base name itself once the superclass has generated its
   * own.
   */
  private class PageControllerClassSourceModel extends ClassSourceModel 
  {
    @Override
    public void generateDefaultFileName(String baseName) 
    {
      super.generateDefaultFileName(baseName);
      setFileName(baseName);
    }
  }

  @Override
  protected SourceModel createSourceModel() 
  {
    return new PageControllerClassSourceModel();
  }

  private PageDefinition mPageDef;
  private Action mAction;
  private ProjectState mProjectState;
  /**
   * Holds a single entry, so getDefaultBaseClass always returns that class.
   */
  private static String[] BASE_CLASSES = 
  {
    "oracle.adf.controller.v2.lifecycle.PageController",
  };
  private static final String CLASSNAME_SUFFIX = "PageController";
}
