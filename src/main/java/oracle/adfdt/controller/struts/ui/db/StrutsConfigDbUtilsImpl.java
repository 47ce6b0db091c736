/*
 * Answers Struts-config questions for data binding, mostly by delegating to DataActionUtils.
 * getRelatedDataActionPath returns the path of the first data action tied to a document and adds a
 * new data action when there is none. The lookup has two routes. If the URL resolves to a
 * struts-config node, the action comes from the diagram's current drop-target element. Otherwise
 * the document path is made relative to the project's HTML root and matched against all action
 * mappings using the web app's servlet extension. Any failed step yields null, which callers treat
 * the same as an empty list.
 */
package oracle.adfdt.controller.struts.ui.db;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.db.model.StrutsDataAction;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.ui.StrutsConfigUtilsImpl;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdtinternal.model.ide.struts.StrutsConfigDbUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElement;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/*
 * Struts Configuration DB Utility class implementation.
 */
public class StrutsConfigDbUtilsImpl 
  extends StrutsConfigUtilsImpl implements StrutsConfigDbUtils
{
  public final String deriveActionUri(Project project, String actionPath) 
  {
    // The second argument is passed as null; only project and action path drive the result.
    return DataActionUtils.deriveActionUri(project, null, actionPath);
  }
  
  public final String deriveActionPackage(Project project, String actionPath) 
  {
    return DataActionUtils.deriveActionPackage(project, null, actionPath);
  }
  
  public final String getRelatedDataActionPath(Project project, URL docURL)
  {
    List actions = getRelatedDataActions(project, docURL);
    // Both null and an empty list lead to adding a new data action, so the caller always gets a
    // path back from one branch or the other.
    if( actions != null && !actions.isEmpty() )    
    {
      return ((Action)actions.get(0)).getPath();
    }
    return DataActionUtils.addDataAction(project, docURL);
  }

  public final String addDataAction(Project project, URL docURL)
  {
    return DataActionUtils.addDataAction(project, docURL);
  }
  
  private final List getRelatedDataActions(Project project, URL docURL) 
  {

    WebApp webApp = Utils.getWebApp(project);
    
    if( webApp == null )
    {
      return null;
    }
    
    String ext = Utils.getServletExtension(webApp);
    
    // Attempt to look-up node.
    Node docNode = NodeFactory.find(docURL);
    // The instanceof test also rules out null; a struts-config node skips the path-based matching
    // entirely.
    if( docNode != null && docNode instanceof StrutsConfigNode )
    {
      return getRelatedDataActionFromDiagram(project, (StrutsConfigNode)docNode);
    }
    
    // With HTML root "/app/public_html/" and document "/app/public_html/dept.jsp", the path
    // becomes "dept.jsp"; a document outside the root keeps its full path.
    String docPath = docURL.getFile();
    
    try
    {
      String rootPath = J2eeSettings.getInstance(project).getHtmlRootDirectory().getFile();
      if( docPath.startsWith(rootPath) )
      {
        docPath = docPath.substring(rootPath.length());
      }
    }
    catch( Exception e )
    {
      // Unable to determine path of doc, fail.
      return null;
    }
    
    ActionMappings actionMappings = findActionMappings(project);
    
    if( actionMappings == null )
    {
      return null;
    }
    
    return DataActionUtils.getRelatedDataActions(project, actionMappings.findActions(), ext, docPath);
  }
  
  /*
   * Returns the action behind the diagram's drop-target element when that
   * element is a data action.
   */
  public static final List getRelatedDataActionFromDiagram( Project diagramProject,
                                                            StrutsConfigNode startSrcNode) 
  {
    try
    {
      // Every step sits inside the try, so a failure anywhere, including a missing config or
      // mappings, returns null rather than throwing.
      StrutsDiagram startDiagram = startSrcNode.getModelNode().getStrutsDiagram();

      if( startDiagram == null )
      {
        return null;
      }
      // Now get the drop-target element passed in through the Diagram
      DiagramElement startElem = startDiagram.getDropTargetElement();
      if( startElem == null )
      {
        return null;
      }

      StrutsConfig modelStrutsConfig = 
        startSrcNode.findStrutsConfig(diagramProject, Utils.getWebApp(diagramProject));
      
      ActionMappings startActMappings = modelStrutsConfig.findActionMappings();            

      ElementReference elemRef = startElem.getPrimaryElement();
      ModelComponent aMC = (ModelComponent)elemRef.getElementReferenced(startDiagram.getApplicationContext());
      
      ArrayList retList = new ArrayList();
     
      // A drop target that is not a data action leaves the list empty, which the caller treats as
      // no match.
      if( aMC instanceof StrutsDataAction)
      {
        Action newAction = startActMappings.findAction(((StrutsDataAction)aMC).getPath());
        retList.add(newAction);
      } 

      // Return the list of actions
      return retList;
    }
    catch(Exception e)
    {
      return null;
    }
  }

}
