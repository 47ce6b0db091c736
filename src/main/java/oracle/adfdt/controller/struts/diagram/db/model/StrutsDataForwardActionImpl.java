/*
 * Implementation for a data forward action, whose Struts parameter names the page it forwards to.
 * initialize builds on the data action defaults: it sets a placeholder parameter and switches a
 * blank or data action type to the forward type. isReady checks that the page exists, either as a
 * node in the project or as a file under the HTML root, and then applies the data action checks.
 * The Tiles lookup resolves the parameter against the project's Struts config.
 */
package oracle.adfdt.controller.struts.diagram.db.model;

import java.net.URL;

import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.IStrutsPage;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public class StrutsDataForwardActionImpl 
    extends StrutsDataActionImpl
    implements IStrutsPage {
  public StrutsDataForwardActionImpl() {
    super();
  }

  public StrutsDataForwardActionImpl(Action action) {
    super(action);
  }

  /**
   * Sets defaults only if they are currently undefined.
   */
  @SuppressWarnings("nls")
  public void initialize() {
    super.initialize();
    String parameter = getParameter();
    if (!Utils.isDefined(parameter)) {
      setParameter("unknown");
    }
    // Runs after super.initialize, which may have just set the DataAction type; that value, a
    // blank one or null becomes DataForwardAction, while any other type is kept.
    String currType = getType();
    if (currType != null) {
        currType=currType.trim();
        if (currType.length() == 0 || "oracle.adf.controller.v2.struts.actions.DataAction".equals(currType))
            setType("oracle.adf.controller.v2.struts.actions.DataForwardAction");
    }
    else
        setType("oracle.adf.controller.v2.struts.actions.DataForwardAction");
  }

  protected String getImageName() { return Res.getString(15); }
  protected Class getComponentClass() { return StrutsDataForwardAction.class; }
  protected String getDefaultPrefix() { return "/dataPage"; }

    public boolean isReady() {
        StrutsDiagram diagram = getDiagram();
        if (diagram == null) return false;
        Project project = null;
        String page = getParameter();
        URL pageURL = null;
        Node pageNode = null;

        // Only the first element from Utils.getPathComponents is kept, and it is prefixed with the
        // module path before being resolved against the HTML root.
        String[] comps = Utils.getPathComponents(page);
        page = comps[0];
        try {
            project = diagram.getApplicationContext().getProject();
            page = StrutsDiagramUtils.getPathWithModuleName(diagram, page);
            if (Utils.isDefined(page)) {
                pageURL = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), page);
            }
        } catch (Exception e) {
            // everything stays null...
            pageURL = null;
        }

        // The page node lookup is separate, so a failure here only nulls pageNode and leaves the
        // URL check intact.
        try {
            StrutsAction action = (StrutsAction)getModel().getModel().getComponent(getId());
            pageNode = StrutsDiagramUtils.getPageNode(getDiagram(), action,false);
        } catch (Exception e) {
            pageNode = null;
        }

        // Either test suffices: a page file on disk that is not in the project counts, and so does
        // a project node whose file does not exist yet.
        boolean ready = (pageNode != null && project != null && project.containsChild(pageNode)) ||
               (pageURL != null && URLFileSystem.exists(pageURL));
        return ready && super.isReady();
    }





  public boolean isTilesDefinition() { return getTilesDefinition() != null; }

  /**
   * Returns null when the model, project, config node or parsed Struts config is missing;
   * otherwise it returns the definition found for the parameter, which isTilesDefinition reduces
   * to a boolean.
   */
  protected Definition getTilesDefinition() {
    StrutsModelImpl modelImpl = getModel();
    if (modelImpl == null) return null;
    Project project = modelImpl.getProject();
    StrutsConfigNode configNode = modelImpl.getDescriptorNode();
    if (project == null || configNode == null) return null;
    JDevXmlContext xmlContext = configNode.getXmlContext(project);
    StrutsConfig config = Utils.getStrutsConfig(xmlContext);
    if (config == null) return null;
    return TilesUtils.findTilesDefinition(project, config, getParameter());
  }


}
