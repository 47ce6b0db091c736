/*
 * Implementation behind the data action node, reading and writing an underlying Struts action
 * element. initialize fills in the mapping class, action type and form bean only where they are
 * undefined. It also creates the shared DataForm bean in the merged config if that bean is
 * missing, and adds the runtime libraries. The four data properties are stored as named
 * set-property entries. Their getters return null, and their setters do nothing, when the lookup
 * throws.
 */
package oracle.adfdt.controller.struts.diagram.db.model;

import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.jdeveloper.model.JProjectUtil;

public class StrutsDataActionImpl 
    extends StrutsActionImpl
    implements IStrutsDataAction {
  // Libraries that need to be in the project for this action type to work
  private static final String[] DEPENDENT_RUNTIME_LIBRARIES =
  {
     "ADF Controller Runtime",
     "ADF Common Runtime",
  };

  public StrutsDataActionImpl() {
    super();
  }

  public StrutsDataActionImpl(Action action) {
    super(action);
  }

  /**
   * Sets defaults only if they are currently undefined.
   */
  @SuppressWarnings("nls")
  public void initialize() {
    super.initialize();
    // Each default is applied only when Utils.isDefined rejects the current value, so values
    // already present in the config survive re-initialization.
    if (!Utils.isDefined(getClassName())) {
      setClassName("oracle.adf.controller.v2.struts.actions.DataActionMapping");
    }
    if (!Utils.isDefined(getType())) {
      setType("oracle.adf.controller.v2.struts.actions.DataAction");
    }
    if (!Utils.isDefined(getFormBean())) {
      StrutsConfig config = getMergedStrutsConfig();
      FormBeans formBeans = config.getFormBeans();
      // The form bean is looked up by name in the merged config and added only when absent, so
      // several data actions share one DataForm entry.
      FormBean formBean = formBeans.findFormBean("DataForm");
        if (formBean == null) {
            formBeans.addFormBean("DataForm","oracle.adf.controller.v2.struts.forms.BindingContainerActionForm");
        }
      setFormBean("DataForm");
    }
    // Libraries are added on every initialize, whether or not any default was applied.
    JProjectUtil.addLibraries(getProject(), DEPENDENT_RUNTIME_LIBRARIES);
  }

  /**
   * Requires the base conditions plus an exact class name match, so an action whose className
   * differs from the default mapping class is never ready.
   */
  public boolean isReady() {
    return super.isReady() &&
       "oracle.adf.controller.v2.struts.actions.DataActionMapping".equals(getClassName());
  }
    
  /**
   * Any exception, for example from getAction, is swallowed and reported as null, the same result
   * as a missing methodName property.
   */
  public String getMethodName() {
    try {
      Action action = getAction();
      SetProperty prop = action.findSetProperty("methodName");
      if (prop == null) {
        return null;
      } else {
        return prop.getValue();
      }
    } catch (Exception e) {
      //do nothing
    }
    return null;
  }

  /**
   * The existing methodName entry is updated in place and a new one is added only when none is
   * found, so repeated calls do not add a second entry; errors are dropped silently.
   */
  public void setMethodName(String methodName) {
    try {
      Action action = getAction();
      SetProperty prop = action.findSetProperty("methodName");
      if (prop == null) {
        action.addSetProperty("methodName",methodName);
      } else {
        prop.setValue(methodName);
      }
    } catch (Exception e) {
      //do nothing
    }
  }


  public String getResultLocation() {
    try {
      Action action = getAction();
      SetProperty prop = action.findSetProperty("resultLocation");
      if (prop == null) {
        return null;
      } else {
        return prop.getValue();
      }
    } catch (Exception e) {
      //do nothing
    }
    return null;
  }

  public void setResultLocation(String resultLocation) {
    try {
      Action action = getAction();
      SetProperty prop = action.findSetProperty("resultLocation");
      if (prop == null) {
        action.addSetProperty("resultLocation",resultLocation);
      } else {
        prop.setValue(resultLocation);
      }
    } catch (Exception e) {
      //do nothing
    }
  }

  public String getParamNames() {
    try {
      Action action = getAction();
      SetProperty prop = action.findSetProperty("paramNames");
      if (prop == null) {
        return null;
      } else {
        return prop.getValue();
      }
    } catch (Exception e) {
      //do nothing
    }
    return null;
  }

    public void setParamNames(String paramNames) {
      try {
        Action action = getAction();
        SetProperty prop = action.findSetProperty("paramNames");
        if (prop == null) {
          action.addSetProperty("paramNames",paramNames);
        } else {
          prop.setValue(paramNames);
        }
      } catch (Exception e) {
        //do nothing
      }
    }

  public Integer getNumParams() {
    try {
      Action action = getAction();
      SetProperty prop = action.findSetProperty("numParams");
      if (prop == null) {
        return null;
      } else {
        // The stored text is parsed with new Integer; a non-numeric value such as "two" throws
        // NumberFormatException, which the catch turns into null.
        return new Integer(prop.getValue());
      }
    } catch (Exception e) {
      //do nothing
    }
    return null;
  }

    public void setNumParams(Integer numParams) {
      try {
        Action action = getAction();
        SetProperty prop = action.findSetProperty("numParams");
        if (prop == null) {
          // A null numParams throws on toString inside the try, so passing null leaves the stored
          // value unchanged.
          action.addSetProperty("numParams",numParams.toString());
        } else {
          prop.setValue(numParams.toString());
        }
      } catch (Exception e) {
        //do nothing
      }
    }


  protected Class getComponentClass() { return StrutsDataAction.class; }
  protected String getDefaultPrefix() { return "/dataAction"; }
  /**
   * Concatenates two resource strings with getImageName, so subclasses change the icon by
   * overriding getImageName alone.
   */
  public String getImageLocation() {
    return Res.getString(1) +
           Res.getString(13) + getImageName();
  }

  protected String getImageName() { return Res.getString(14); }

}
