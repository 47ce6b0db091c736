/*
 * Getters and setters for a data action's method, result location, parameter names and parameter
 * count.
 */
package oracle.adfdt.controller.struts.diagram.db.model;

/**
 * The data properties of a data action.
 */
public interface IStrutsDataAction {
  String getMethodName();
  void setMethodName(String methodName);

  String getResultLocation();
  void setResultLocation(String resultLocation);

  String getParamNames();
  void setParamNames(String paramNames);

  Integer getNumParams();
  void setNumParams(Integer numParams);
}
