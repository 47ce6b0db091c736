package oracle.adfdt.controller.struts.el.db;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.Property;
import oracle.jdeveloper.el.VariableProvider;

/** Provides a list of the implicit objects in a JSP page. These consist of a
  * fixed set of JSTL objects (requestScope, sessionScope, etc.).
  */
public class StrutsVariableProvider extends VariableProvider {
  /**
   * These names are the implicit objects offered to EL completion in a Struts config context.
   */
  private static final String _requestScope   = "requestScope";
  private static final String _sessionScope   = "sessionScope";
  private static final String _paramValues    = "paramValues";
  private static final String _param          = "param";

  private static final Set _implicitObjects;

  static {
    HashSet<String> modifiableImplicitObjectSet = new HashSet<String>();
    modifiableImplicitObjectSet.add(_requestScope);
    modifiableImplicitObjectSet.add(_sessionScope);
    modifiableImplicitObjectSet.add(_paramValues);
    modifiableImplicitObjectSet.add(_param);

    // The shared static set is wrapped read-only so that no caller can add or remove names.
    _implicitObjects = Collections.unmodifiableSet(modifiableImplicitObjectSet);
  }

  /**
    * The short name of the provider.
    *
    * @see VariableProvider#getShortLabel
    */
  public String getShortLabel() {
    return "JSP Objects";
  }
  /**
    * The long name of the provider. Same as getShortLabel().
    *
    * @see VariableProvider#getLongLabel
    */
  public String getLongLabel() {
    return getShortLabel();
  }
  /**
    * An icon that identifies the provider. Return the JSP icon.
    *
    * @see VariableProvider#getIcon
    */
  public Icon getIcon() {
    return OracleIcons.getIcon( "jsp.png" );
  }
  /**
    * The tooltip label for the provider. Same as getLongLabel()
    *
    * @see VariableProvider#getToolTipText
    */
  public String getToolTipText() {
    return getLongLabel();
  }

  public String toString() {
    return getShortLabel();
  }

  public boolean supportsContext(Context context  ,
                                 Object location  ,
                                 ELType type      ) {
    // Only the context node decides support. The location and type arguments are ignored.
    return (context.getNode() instanceof StrutsConfigNode) ;
  }

  public Set getVariables(Context context, Object location, ELType type) {

    // A null location is enough here because supportsContext ignores it. A fresh copy is returned
    // each call, so callers may change it without touching the shared set.
    if (supportsContext(context, null, type)) {
      HashSet variables = new HashSet();
      variables.addAll(_implicitObjects);
      return variables;
    }
    else {
      // An unsupported context gets the shared immutable empty set, so this result must not be
      // modified.
      return Collections.EMPTY_SET;
    }
  }

  public Set getProperties(Context   context        ,
                           Object    location       ,
                           ELType    type,
                           List      tokens) {

    // An empty token list yields no properties. Otherwise the first token is matched by its
    // toString() text against the implicit object names.
    if ( tokens.isEmpty()) {
      return Collections.EMPTY_SET;
    }

    HashSet variables = new HashSet();

    String firstToken = tokens.get(0).toString();
    if (_implicitObjects.contains(firstToken)) {
      if (!firstToken.equals(_requestScope) && !firstToken.equals(_param) && !firstToken.equals(_paramValues)) {
        if(firstToken.equals(_sessionScope)) {
        }
      }
    }
    return variables;
  }

  public Property getProperty(Context context,
                              Object location,
                              ELType type,
                              List propertyNameTokens) {
    return null;
  }

}
