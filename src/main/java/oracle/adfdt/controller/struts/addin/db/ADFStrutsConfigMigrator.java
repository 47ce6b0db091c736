package oracle.adfdt.controller.struts.addin.db;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.struts.addin.AddinArb;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramMigrator;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.ui.db.DataActionUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.adfdt.model.binding.DefaultNameGenerator;
import oracle.adfdt.model.objects.ActionBindingReference;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.CtrlAction;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Ide;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Assert;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.JavaClass;

import org.w3c.dom.Element;

/**
 * Small class to facilitate migration of struts config file from v1012 to v1013.
 * It handles migration for both editor and navigator nodes of struts config.
 */
public class ADFStrutsConfigMigrator {
  /**
   * @param config struts config file that is open in the navigator
   */
  public ADFStrutsConfigMigrator(StrutsConfigNode config, Project project, int version) {
    mConfig = config;
    mVersion = version;
    mProject = project;
  }

  /**
   * Returns true if the struts config contains classes from v1012 that
   * need to be migrated to v1013 classes.
   */
  public static boolean is1012StrutsConfig(StrutsConfigNode node, Project project) {
    // A null node or project is reported as not needing migration.
    if (node == null || project == null)
      return false;
    TextBuffer buf = node.acquireTextBuffer();
    String contents = buf.getString(0,buf.getLength());
    boolean ret=false;
    // Either a v2 class name or the v1ActionClass key marks the file as already migrated. This
    // check runs first, so a file mixing both generations is never migrated again.
    if ((contents.indexOf(sv2Prefix) != -1) || (contents.indexOf(sv1ActionClass) != -1))
    {
      // v1013 data actions exist in struts-config so abort migrator
      node.releaseTextBuffer();
      return false;
    }

    else if((contents.indexOf(sv1DataActionClass) != -1) ||
            (contents.indexOf(sv1DataForwardActionClass) != -1) ||
            (contents.indexOf(sv1DataActionMappingClass) != -1) ||
            (contents.indexOf(sv1BindingContainerValidationFormClass) != -1) ||
            (contents.indexOf(sv1BindingContainerActionFormClass) != -1))
      ret = true;

    // The text buffer is released on both return paths, and acquire and release must stay paired.
    node.releaseTextBuffer();
    return ret;
  }

  /**
   * Migrates a struts config from 1012 to 1013 model.  Mainly affects the "action" element
   *
   * @return true if migration was successful
   */
  public boolean migrateStrutsConfig() {
    LogPage page = LogManager.getLogManager().getMsgPage();
    // make a copy of the config in case we want to revert
    URL configNodeURL = mConfig.getURL();
    String configNodeUri = configNodeURL.getFile();
    page.log(AddinArb.format(22, configNodeUri));
    // Backup URL is the config URL plus "_" and the version. For example, struts-config.xml with
    // version 1012 gives struts-config.xml_1012.
    URL newConfigNodeURL = URLFactory.newURL(configNodeURL + "_" + mVersion);
    page.log(AddinArb.format(23, configNodeUri, newConfigNodeURL.getPath()));
    try {
      // A failed backup copy is logged and shown, but migration still continues.
      URLFileSystem.copy(configNodeURL, newConfigNodeURL);
    }
    catch (IOException e) {
      page.log(AddinArb.format(24, newConfigNodeURL.getPath()));
      Utils.showException(e);
    }

    boolean ret = true;
    try {

      // The flag records that a config transaction is open, so commit or rollback only end one
      // that was started.
      if (!mConfigTxnStarted) {
        mConfig.getModel(mProject).startTransaction("migrateStrutsConfig");
        mConfigTxnStarted = true;
      }

      if (!migrateMappings())
        ret = false;

      // Form beans are only migrated once every action succeeded. The reference correction relies
      // on maps that migrateMappings filled.
      if (ret && !migrateDataFormBeans()) {
        ret = false;
      }

      if (ret) {
        correctActionRef4ReusedUIModelsAnddataPages();
      }
    }
    catch (Exception ex) {
      Utils.showException(ex);
      ret = false;
    }
    finally {
      // see if we should commit or rollback
      if (ret)
        ret = commitConfigChanges();
      if (ret) {
        // Config, application and page definition changes are committed or rolled back together.
        // Any exception above, or a failed config commit, sets ret to false and so forces rollback.
        commitAppChanges();
        commitPageDefChanges();
      }
      else {
        rollbackConfigChanges();
        rollbackAppChanges();
        rollbackPageDefChanges();
      }

      // clear the action maps
      mActionRefMap.clear();
      // Clearing the maps stops a later call on the same instance from seeing references from this
      // run.
      mModel2ActionMap.clear();
    }

    if (ret)
      page.log(AddinArb.format(25, configNodeUri));
    else
      page.log(AddinArb.format(26, configNodeUri));

    return ret;
  }

  /**
   * Commits any changes to the struts config file made during migration
   *
   * @return false if the commit failed and was rolled back
   */
  private boolean commitConfigChanges() {
    boolean ret = true;
    try {
      if (mConfigTxnStarted) {
        mConfig.getModel(mProject).commitTransaction();
      }
    }
    catch (XmlCommitException ex) {
      // On a failed commit the config transaction is rolled back. The flag is reset in finally
      // either way.
      mConfig.getModel(mProject).rollbackTransaction();
      Utils.showException(ex);
      ret = false;
    }
    catch (Exception e) {
      Utils.showException(e);
      ret = false;
    }
    finally {
      mConfigTxnStarted = false;
    }

    try {
      // The file is saved even when the commit failed and was rolled back.
      mConfig.save();
    }
    catch (IOException e) {
      Utils.showException(e);
    }
    return ret;
  }

  /**
   * Rollback struts config changes
   */
  private void rollbackConfigChanges() {
    if (mConfigTxnStarted) {
      try {
        mConfig.getModel(mProject).rollbackTransaction();
      }
      catch (Exception e) {
        Utils.showException(e);
      }
      finally {
        mConfigTxnStarted = false;
      }
    }
  }

  /**
   * Commits any changes to the application xml file made
   * during migration.
   */
  private void commitAppChanges() {
    // mApp is only set when some action had a modelReference or methodName. Otherwise there is
    // nothing to commit.
    if (mApp == null)
      return;
    XmlModel model = null;
    try {
      model = JdevUtils.getApplicationNode(mApp).getXmlContext(mProject).getModel();
      if (mAppTxnStarted) {
        model.commitTransaction();
      }
    }
    catch (XmlCommitException ex) {
      model.rollbackTransaction();
      Utils.showException(ex);
    }
    catch (Exception e) {
      Utils.showException(e);
    }
    finally {
      mAppTxnStarted = false;
    }
    // The application node is saved even when no transaction was opened on it.
    JdevUtils.getApplicationNodeObject(mApp).saveToXML();
  }

  /**
   * Rolls back any changes to the application xml made during the migration
   */
  private void rollbackAppChanges() {
    if (mApp == null)
      return;

    if (mAppTxnStarted) {
      try {
        JdevUtils.getApplicationNode(mApp).getXmlContext(mProject).getModel().rollbackTransaction();
      }
      catch (Exception e) {
        Utils.showException(e);
      }
      finally {
        mAppTxnStarted = false;
      }
    }
  }

  /**
   * Commits any changes to pageDef files that were made during
   * migration.
   */
  private void commitPageDefChanges() {
    // Each page definition in the list had a transaction opened in migrateCustomMethod. Each is
    // committed and saved on its own, so one failure does not stop the rest.
    for (int i = 0; i < mPageDefSavelist.size(); i++) {
      BaseXmlNode node =
        (BaseXmlNode)JdevUtils.getPageDefinitionNodeObject((PageDefinition)mPageDefSavelist.get(i)).getNode();
      XmlModel model = null;
      try {
        model = node.getXmlContext(mProject).getModel();
        model.commitTransaction();
      }
      catch (XmlCommitException e) {
        Utils.showException(e);
        model.rollbackTransaction();
      }
      catch (Exception ex) {
        Utils.showException(ex);
      }
      // Note: saveToXML serializes the pageDefinition node to the specified
      // file stored in the pageDefinition object
      JdevUtils.getPageDefinitionNodeObject((PageDefinition)mPageDefSavelist.get(i)).saveToXML();
    }
    mPageDefSavelist.clear();
  }

  /**
   * Rolls back any changes to pageDef file made during the migration
   */
  private void rollbackPageDefChanges() {
    for (int i = 0; i < mPageDefSavelist.size(); i++) {
      try {
        BaseXmlNode node =
          (BaseXmlNode)JdevUtils.getPageDefinitionNodeObject((PageDefinition)mPageDefSavelist.get(i)).getNode();
        XmlModel model = node.getXmlContext(mProject).getModel();
        model.rollbackTransaction();
      }
      catch (Exception e) {
        Utils.showException(e);
      }
    }
    mPageDefSavelist.clear();
  }

  /**
   * Change data enabled form beans to use the new class names.
   */
  private boolean migrateDataFormBeans() {
    FormBeans formBeans = mConfig.getStrutsConfig().getFormBeans();
    if (formBeans != null) {
      List beans = formBeans.findFormBeans();
      int numBeans = beans.size();
      for (int i = 0; i < numBeans; i++) {
        FormBean bean = (FormBean)beans.get(i);
        String type = bean.getType();

        // Exact class name match only, so subclasses keep their type. The validation form also
        // loses its modelReference property and className.
        if (type.equals(sv1BindingContainerActionFormClass)) {
          bean.setType("oracle.adf.controller.v2.struts.forms.BindingContainerActionForm");
        }
        else if (type.equals(sv1BindingContainerValidationFormClass)) {
          bean.setType("oracle.adf.controller.v2.struts.forms.BindingContainerValidationForm");
          // remove modelReference set property
          bean.removeSetProperty("modelReference");
          bean.setClassName(null);
        }
      }
    }
    return true;
  }

  /**
   * Goes through all of the actions and the child modelReferences and finds all of the modelReferences
   * then migrates the actions based on the type of actions.
   */
  private boolean migrateMappings() {
    ActionMappings mappings = mConfig.getStrutsConfig().getActionMappings();
    if (mappings != null) {
      List actions = mappings.findActions();
      int numActions = actions.size();
      for (int i = 0; i < numActions; i++) {
        Action action = (Action)actions.get(i);
        // The first failing action stops the loop, and migrateStrutsConfig then rolls back every
        // change.
        if (!migrateAction(action))
          return false;
      }
    }
    return true;
  }

  /**
   * Migrates a single action element
   */
  private boolean migrateAction(Action action) {
    LogPage page = LogManager.getLogManager().getMsgPage();
    String type = action.getType();
    boolean customClass = true;
    boolean strutsActionClassDerivative = false;

    // don't try and find custom methods on data forward actions
    if (type.equals(sv1DataActionClass)) {
      // The two standard v1 classes are renamed here and excluded from the custom class check.
      // type still holds the old name below.
      action.setType("oracle.adf.controller.v2.struts.actions.DataAction");
      customClass = false;
    }

    if (type.equals(sv1DataForwardActionClass)) {
      action.setType("oracle.adf.controller.v2.struts.actions.DataForwardAction");
      customClass = false;
    }

    // An empty type skips the lookup. A class not found in the project keeps customClass true and
    // is migrated as a DataAction subclass.
    if (customClass && type.length() > 0) {
      JavaClass classObject = CommonUtils.getJotClass(mProject, type);
      // if custom data action class then don't go further with migration for this action
      if (classObject != null) {
        JavaClass dataActionClass = CommonUtils.getJotClass(mProject, sv1DataActionClass);
        // if custom class is not a subtype of data action then ignore action otherwise go further with migration of action
        if (!classObject.isSubtypeOf(dataActionClass)) {
          // Not a subclass of v1 DataAction, so this is a plain struts action.
          strutsActionClassDerivative = true;
          customClass = false;
        }
      }
    }

    if (strutsActionClassDerivative) {
      // A plain struts action using the v1 DataActionMapping cannot be migrated. The error is
      // shown unless UI is disabled, the diagram reference is fixed, and the migration fails.
      if (action.getClassName().equals(sv1DataActionMappingClass)) {
        if (sShowUI) {
          JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                        AddinArb.getString(31),
                                        AddinArb.getString(32),
                                        JOptionPane.ERROR_MESSAGE);
        }
        page.log(AddinArb.getString(31));
        URL configNodeURL = mConfig.getURL();
        URL diagramDirURL = StrutsDiagramUtils.getBaseDiagramPath(mProject);
        String configNodeUri = Utils.extractRelativeUri(URLFactory.newDirURL(mProject.getBaseDirectory()), configNodeURL);
        String diagramUri = StrutsDiagramUtils.deriveDiagramUri(configNodeUri);
        String diagramDirFile = diagramDirURL.getFile().trim();
        // remove trailing slash
        if (diagramDirFile.length() > 2 && diagramDirFile.endsWith("/")) {
          diagramDirFile = diagramDirFile.substring(0, diagramDirFile.lastIndexOf('/'));
        }
        URL diagramNodeURL = URLFactory.newFileURL(diagramDirFile + diagramUri.trim());
        StrutsDiagramMigrator.fixv1DataActionReference(mProject, diagramNodeURL, 1013);
        return false;
      }
      else {
        // Do not migrate any struts classes other than struts-data actions.
        return true;
      }
    }

    // A custom v1 DataAction subclass becomes the v2 DataAction, or DataForwardAction when a
    // parameter is set. The old class name is kept once in the v1ActionClass property.
    if (customClass && type.length() > 0) {
      String parameter = action.getParameter();
      if (parameter == null || parameter.length() == 0)
        action.setType("oracle.adf.controller.v2.struts.actions.DataAction");
      else
        action.setType("oracle.adf.controller.v2.struts.actions.DataForwardAction");

      if (action.findSetProperty(sv1ActionClass) == null)
        action.addSetProperty(sv1ActionClass, type);
    }
    String className = action.getClassName();
    if (className.equals(sv1DataActionMappingClass))
      action.setClassName("oracle.adf.controller.v2.struts.actions.DataActionMapping");

    // Custom method runs before model reference because it reads the modelReference property that
    // migrateModelReference removes.
    if (!migrateCustomMethod(action))
      return false;
    if (!migrateModelReference(action))
      return false;

    return true;
  }

  /**
   * Removes the "modelReference" Set Property from the action, the reference
   * is migrated to the pagemap.
   */
  private boolean migrateModelReference(Action action) {
    SetProperty  model = action.findSetProperty("modelReference");
    if (model == null)
      return true;

    // mApp and the application transaction are shared across all actions and started only once.
    if (mApp == null)
      mApp = ApplicationManager.findOrCreateApplication(mProject);
    if (mApp == null)
      return false;
    String path = DataActionUtils.deriveActionUri(mProject,mConfig.getURL(),action.getPath());

    if (!mAppTxnStarted) {
      JdevUtils.getApplicationNode(mApp).getXmlContext(mProject).getModel().startTransaction("migrateStrutsConfig1");
      mAppTxnStarted = true;
    }

    // A "none" value is kept out of the page map but still recorded per model below.
    String uiModel = model.getValue();
    
    // should not need to check for 'none', but just in case
    if (uiModel != null && !uiModel.equalsIgnoreCase("none"))
    {
    mApp.addPageMapEntry(path, uiModel);
    }
    // Recording actions per UI model lets the later correction detect models shared by several
    // actions.
    add2ModelRefList(uiModel, action);
    // remove old reference
    action.removeSetProperty(model);
    return true;
  }

  /**
   * Handles migrating the various parts of a customMethod into the appropriate
   * ui model.
   */
  private boolean migrateCustomMethod(Action action) {
    LogPage page = LogManager.getLogManager().getMsgPage();
    SetProperty methodNameProp = action.findSetProperty("methodName");
    if (methodNameProp == null)
      return true;

    // check to make sure this is a usable page model
    SetProperty model = action.findSetProperty("modelReference");
    // A missing modelReference, page definition, numParams or resultLocation fails the whole
    // migration.
    if (model == null)
      return false;

    mApp = ApplicationManager.findOrCreateApplication(mProject);
    if (mApp == null)
      return false;

    PageDefinitionUsage pageUsage = mApp.findPageDefinitionUsage(model.getValue());
    if (pageUsage == null)
      return false;

    PageDefinition pageDef = pageUsage.findOrCreatePageDefinition();
    if (pageDef == null)
      return false;

    // get the parts of the method to migrate
    SetProperty numParamsProp = action.findSetProperty("numParams");
    if (numParamsProp == null)
      return false;

    SetProperty resultLocationProp = action.findSetProperty("resultLocation");
    if (resultLocationProp == null) {
      return false;
    }
    page.log(AddinArb.format(28, resultLocationProp.getValue()));
      // The result location is only logged here; it is not carried over to the page definition.

      // Now get each new parameter, for parameters that are strings make sure they are wrapped in ${}
    String methodName = methodNameProp.getValue();
    // A non-integer numParams throws here, and migrateStrutsConfig catches it and rolls back.
    int numParams = Integer.parseInt(numParamsProp.getValue());
    // Only one transaction is opened per page definition, even when several actions share it.
    if (!mPageDefSavelist.contains(pageDef)) {
      // Start a transaction on this page definition so we can make changes
      ((BaseXmlNode)JdevUtils.getPageDefinitionNodeObject(pageDef).getNode()).getXmlContext(mProject).getModel().
        startTransaction("migrateStrutsConfig2");
      mPageDefSavelist.add(pageDef);
    }
    // Keeps the text after the last dot, for example "pkg.Svc.doIt" gives "doIt". Without a dot
    // the whole name is used.
    String methodKey = methodName.substring(methodName.lastIndexOf(".") + 1);
    CtrlAction binding = (CtrlAction)pageDef.findControlBinding(methodKey);
    if (binding == null) {
      Assert.printStackTrace();
      return false;
    }
    binding.setBindingContainer(pageDef);
    String[] params = new String[numParams];

    SetProperty[] setProps = new SetProperty[numParams];
    for (int i = 0; i < numParams; i++) {
      // Missing paramNames indexes are skipped and leave a null slot.
      setProps[i] = action.findSetProperty("paramNames[" + i + "]");
      if (setProps[i] == null)
        continue;

      params[i] = setProps[i].getValue();
      // wrap plain values as string literal expressions
      if (params[i].indexOf("$") == -1)
        params[i] = "${'" + params[i] + "'}";

      String oldValue = binding.getParameterValue(i);
      // An existing binding value is kept unless it is empty or "%null%".
      if (oldValue == null || oldValue.length() == 0 || oldValue.equals("%null%"))
        binding.setParameterValue(i, params[i]);
    }

    ActionBindingReference ref = new ActionBindingReference();
    Element elem =
      pageDef.getDocument().createElementNS(ref.getNameSpaceUrl(),
                                            ref.getXMLElementTag());
    ref.initializeFromElement(pageDef.getTransactionManager(), elem);
    DefaultNameGenerator nameGenerator = new DefaultNameGenerator();
    // The id is generated from the method key plus "Ref", for example doItRef.
    String bindingId = nameGenerator.generateBindingId(pageDef, ref, methodKey + "Ref");
    try {
      ref.setId(bindingId);
    }
    catch (PropertyVetoException e) {
      Utils.showException(e);
    }

    ref.setBindsName(methodKey);
    ref.setImplicitRefreshFlagFromString("renderModel");
    ref.setBindingContainer(pageDef);
    pageDef.addExecutable(ref);
    // Add the ref and action to a hashmap for fixig reused uimodel scenario later
    mActionRefMap.put(ref, action);

    // removed transformable properties
    action.removeSetProperty(methodNameProp);
    action.removeSetProperty(numParamsProp);
    action.removeSetProperty(resultLocationProp);
    for (int k = 0; k < numParams; k++)
      action.removeSetProperty(setProps[k]);

    return true;
  }

  private void add2ModelRefList(String modelValue, Action action) {
    Object actions = mModel2ActionMap.get(modelValue);
    ArrayList listOfActions;

    if (actions == null) {
      listOfActions = new ArrayList();
      listOfActions.add(action);
      actions = listOfActions;
    }
    else {
      listOfActions = (ArrayList)actions;
      listOfActions.add(action);
    }
    mModel2ActionMap.put(modelValue, actions);
  }

  /**
   * Handles a special condition for this migration where UIModels are used
   * by multiple actions or by data pages.  When this is the case, each action
   * reference sets the implicitRefresh property to "renderModel" and a
   * RefreshCondition is used to specify when it should actually refresh
   */
  private boolean correctActionRef4ReusedUIModelsAnddataPages() {
    // Nothing to correct when no custom method was migrated.
    int numActionRefs = mActionRefMap.size();
    if (numActionRefs <= 0)
      return true;

    Iterator iter = mActionRefMap.keySet().iterator();
    while (iter.hasNext()) {
      ActionBindingReference actionRef = (ActionBindingReference)iter.next();
      // The page definition id is looked up under the modelReference value recorded by
      // add2ModelRefList.
      String uiModel = actionRef.getBindingContainer().getId();
      ArrayList list = (ArrayList)mModel2ActionMap.get(uiModel);
      Action action = (Action)mActionRefMap.get(actionRef);
      String param = action.getParameter();
      // When the model is used by more than one action, or the action has a parameter, a
      // RefreshCondition is added. For path "/edit" it gives ${requestScope['/edit'].execute}.
      if ((list != null && list.size() > 1) || (param != null && param.length() > 0)) {
        actionRef.setImplicitRefreshFlagFromString("renderModel");
        actionRef.setAttribute("RefreshCondition", "${requestScope['" + action.getPath() + "'].execute}");
      }
    }
    return true;
  }

  public static void disableUI() {
    // sShowUI is static, so this affects every migrator instance.
    sShowUI = false;
  }

  public static void enableUI() {
    sShowUI = true;
  }

  private int mParamIdCounter = 0;

  // tracks which page defs have been modified and need to be saved
  private ArrayList mPageDefSavelist = new ArrayList();

  // are we in a transaction on the mConfig?
  private boolean mConfigTxnStarted = false;

  private boolean mAppTxnStarted = false;

  private StrutsConfigNode mConfig;

  private TransactionToken mTxnToken;
  private Project mProject;

  private HashMap mActionRefMap = new HashMap();
  private HashMap mModel2ActionMap = new HashMap();
  
  // version of the struts config file we're upgrading
  private int mVersion;

  private Application mApp;
  private static boolean sShowUI = true;

  private static String sv1DataActionClass = "oracle.adf.controller.struts.actions.DataAction";
  private static String sv1DataForwardActionClass = "oracle.adf.controller.struts.actions.DataForwardAction";
  private static String sv1DataActionMappingClass = "oracle.adf.controller.struts.actions.DataActionMapping";
  private static String sv1BindingContainerActionFormClass = "oracle.adf.controller.struts.forms.BindingContainerActionForm";
  private static String sv1BindingContainerValidationFormClass = "oracle.adf.controller.struts.forms.BindingContainerValidationForm";
  /**
   * Prefix shared by all v1013 controller class names, used to detect an already migrated file.
   */
  private static String sv2Prefix = "oracle.adf.controller.v2";
  private static String sv1ActionClass = "v1ActionClass";
}
