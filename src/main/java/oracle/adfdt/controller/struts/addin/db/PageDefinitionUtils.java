package oracle.adfdt.controller.struts.addin.db;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.view.common.binding.utils.JDevBindingUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.MenuConstants;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A collection of PageDefinition-related utility methods.
 *
 */
public abstract class PageDefinitionUtils
{
  /**
   * @return the XmlModel based on the provided context
   */
  public static XmlModel getXmlModel(Context context)
  {
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
                                                             
    return xmlContext.getModel();
  }
 
  /**
   * If the currently active context indicates that a Struts action
   * is selected in the struts-config.xml source this will return true
   * otherwise false.
   */
  public static boolean isActionSelected(Context context, Node node)
  {
     return ModelUtils.isAction(context, node);
     
  }
 
  public static boolean isDataActionSelected(Context context, Action action)
  {
     return ModelUtils.isDataAction(context.getProject(), action);
     
  }

  /**
   * @return the current selected element from the struts-config.xml
   * source or null if none selected.
   */
  public static Element getSelectedElement(Context context)
  {
    // obtain the selected source through the XML model
    // of the struts-config.xml

    XmlModel m = getXmlModel(context);

    // hold a read lock while reading the selection
    try
    {
      // The selection is read under the model's read lock, and the finally releases it on every
      // return, including the null one.
      m.acquireReadLock();
      Selection selection = m.getSelection();
      if (selection == null)
      {
        return null;
      }
      // use the first selected node
      Node n = selection.getFirstSelectedNode();
      // Only the first selected node is used, even when several are selected.
      return DomUtils.asElement(n);
    } 
    finally
     {
      m.releaseReadLock();
    }
  }



  /**
   * Wraps whatever element is selected, possibly null or not an action; callers decide whether it
   * is a data action.
   */
  public static Action getAction(Context ctx)
  {
    Element selectedElement = PageDefinitionUtils.getSelectedElement(ctx);
    return new ActionImpl(JDevXmlContext.getXmlContext(ctx).getModel(), selectedElement);
  }

  /**
   * @return the PageDefinitionUsage object which the action represented
   * by the nodeObject referenced from the currently focused XML editor
   * (node view) maps to. The PageDefinitionUsage must exist otherwise
   * null will be returned.
   */
  public static PageDefinitionUsage findPageDefinitionUsage(Context ctx)
  {
    // A null context, no cpx application, or no usage for the derived path all give null.
    if (ctx == null)
    {
      return null;
    }

    Project project = ctx.getProject();
    Action action = getAction(ctx);
    Application app = JDevBindingUtils.findCpxApplication(project);
    if (app == null)
    {
      return null;
    }
    
    String docPath;
    
    try
    {
      String actionPath = action.getPath();
      docPath = Utils.deriveActionPath(project, actionPath);
    }
    catch (Exception e)
    {
      // just set the docPath to a recognizable name
      // we know if it doesn't match that it can't be found,
      // so we don't care if it is something that would mean
      // something, even though that can't be possible.
      // If this occurs, the the struts-config is malformed and a path
      // attribute isn't present on the action element.
      docPath = "/unknown.do";
    }

    return
      app.getPageDefinitionUsageForURI(docPath);
  }

  /**
   * The menu item is added only when the node is a struts-config document, the selection is an
   * action, that action is a data action, and a usage already exists for it.
   */
  public static void addShowPageDefToContextMenu(ContextMenu
                                                 contextMenu)
  {

    Context context = contextMenu.getContext();
    oracle.ide.model.Node doc = context.getNode();
    if (!(doc instanceof StrutsConfigNode))
    {
      return;
    }

    Element e = getSelectedElement(context);

    if (!PageDefinitionUtils.isActionSelected(context, e))
    {
      return;
    }
    // Built from the same element that passed isActionSelected.
    Action action = new ActionImpl(JDevXmlContext.getXmlContext(context).getModel(), e); 
    if (!PageDefinitionUtils.isDataActionSelected(context, action))
    {
      return;
    }


    // Prepare actions
    if (PageDefinitionUtils.findPageDefinitionUsage(context) != null)
    {
      JMenuItem gotoPageDef =
        contextMenu.createMenuItem(new DataActionToPageDefinitionAction(context));

      contextMenu.add(gotoPageDef, MenuConstants.SECTION_NAVIGATE_CTXT_MENU);

    }
  }

}
