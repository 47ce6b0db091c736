/*
 * Links a web page in a project's Struts configuration to a data action, either by returning one
 * that already serves the page, by converting an action that only forwards to the page, or by
 * creating a new data action or data page. addDataAction is the entry point: it resolves the page
 * path, searches the action mappings through getRelatedDataActions, and otherwise calls
 * createOrMorph or createDataActionOrDataPage. When the project has no diagram, or a diagram step
 * yields no node, it edits ActionMappings directly. On a diagram, the use-data-page and
 * prompt-on-data-page flags, which showDataPageOptionDialog may update first, choose the path.
 * With data pages on, a data forward action node replaces the page node and takes over its
 * incoming edges; otherwise a separate data action node is added with a forward edge to the page.
 * deriveActionUri and deriveActionPackage only compute names for a given action path and change
 * nothing.
 */
package oracle.adfdt.controller.struts.ui.db;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.db.registry.RStrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.db.registry.RStrutsDataForwardActionNode;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.registry.RPageNode;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.registry.RegisteredShape;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.util.alert.CWException;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * Holds only static helpers and no instance state; every path string they build or compare starts
 * with SLASH.
 */
public class DataActionUtils {
    /**
     * Used both as a string prefix and, through charAt(0), as the separator character searched for
     * in buildDataPageName.
     */
    private static final String SLASH = "/";

    /**
     * Returns the path of the data action that serves docUrl, creating one if needed; both
     * arguments must be non-null, and the result is null when the project has no Struts config
     * node.
     */
    public static String addDataAction(Project project, URL docUrl) {
        if ((project == null) || (docUrl == null))
            throw new IllegalArgumentException();

        URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        // Makes the document URL relative to the HTML root, so a file at root/emps/list.jsp
        // becomes "emps/list.jsp" and then "/emps/list.jsp" after addSlash.
        String pageName = URLFileSystem.toRelativeSpec(docUrl, htmlRoot);
        pageName = addSlash(pageName);
        WebApp webApp = Utils.getWebApp(project);
        StrutsConfigNode node = Utils.getStrutsConfigNode(project, webApp);
        if (node == null)
            return null;
        StrutsConfig config = node.getStrutsConfig(project, webApp);
        ActionMappings mappings = config.getActionMappings();
        List actions = mappings.findActions();
        String ext = Utils.getServletExtension(webApp);
        List dataActions = getRelatedDataActions(project, actions, ext, pageName);
        // An existing data action related to the page is reused as is, so calling this twice for
        // the same page returns the same first match and adds nothing the second time.
        if ((dataActions != null) && (dataActions.size() > 0)) {
            return ((Action)dataActions.get(0)).getPath();
        }

        String dataActionPath;
        // An action whose forward attribute names this page, compared without case, can be turned
        // into the page's data action instead of adding a new one.
        Action action = findForwardAction(actions, pageName);
        if (action != null) {
            // The diagram route is tried first; with no diagram, or no page node on it for this
            // page, createOrMorph returns null and the mapping is converted in place below.
            dataActionPath = createOrMorph(findDiagram(project, node), mappings, pageName, ext);
            if (dataActionPath == null) {
                dataActionPath = action.getPath();
                
                // The forward action keeps its path but now carries the page as its parameter,
                // uses the data action mapping class and loses its forward attribute; the action
                // is then looked up again by that path before its type is set.
                action.setParameter(pageName);
                action.setClassName("oracle.adf.controller.v2.struts.actions.DataActionMapping");
                action.setForward(null);
                action = mappings.findAction(dataActionPath);
                action.setType("oracle.adf.controller.v2.struts.actions.DataForwardAction");
            }
        } else {
            // With no forwarding action, a new data action or data page is created on the diagram;
            // a null result means no diagram was found or no node was created.
            dataActionPath = createDataActionOrDataPage(findDiagram(project, node), mappings, pageName);
            if (dataActionPath == null) {
                // Without a diagram the action path comes from the page file name, so
                // "/emps/list.jsp" gives "/list"; addSlash leaves it unchanged because
                // buildDataPageName already adds the slash.
                dataActionPath = buildDataPageName(pageName);
                action = mappings.addAction(addSlash(dataActionPath));
                action.setType("oracle.adf.controller.v2.struts.actions.DataForwardAction");
                action.setClassName("oracle.adf.controller.v2.struts.actions.DataActionMapping");
                action.setParameter(pageName);
            }
        }
        
        // The result is an existing data action's path, the new diagram node's path, or the path
        // set on the mappings above.
        return dataActionPath;
    }

    /**
     * Scans in list order and returns the first action whose forward attribute equals pageName
     * ignoring case; actions without a forward attribute are skipped, and a null list or no match
     * gives null.
     */
    public static final Action findForwardAction(List actions, String pageName) {
        if (actions == null)
            return null;
        int s = actions.size();
        for (int i=0; i < s; i++) {
            Action action = (Action)actions.get(i);
            String f = action.getForward();
            if (f != null) {
                if (f.equalsIgnoreCase(pageName))
                    return action;
            }
        }
        return null;
    }

    /**
     * Returns null for a null action list and throws for other null arguments; otherwise returns a
     * possibly empty list of data actions tied to target.
     */
    public static final List getRelatedDataActions(Project project, List actions, 
                                                   String ext, String target) {

        if (actions == null)
            return null;
        if ((project == null) || (ext == null) || (target == null))
            throw new IllegalArgumentException();

        boolean isAction = false;
        // A target with no dot is taken as an action name and gets ext appended; with ext ".do",
        // "emps" becomes "emps.do". A dotted target counts as an action only when its suffix
        // equals ext, so "/list.jsp" is a page.
        int extIndex = target.lastIndexOf('.');
        if (extIndex < 0) {
            target = target + ext;
            isAction = true;
        } else {
            String extension = target.substring(extIndex);
            isAction = extension.equals(ext);
        }
        target = addSlash(target);
        String targetAction = target;
        // For a page target, an action that forwards to it stands in for the page, so with action
        // "/list" forwarding to "/list.jsp" the search uses "/list.do"; if that action has no
        // path, the page itself is used.
        if (!isAction) {
            Action forwardAction = findForwardAction(actions, targetAction);
            if (forwardAction != null) {
                targetAction = forwardAction.getPath();
                if (targetAction != null)
                    targetAction = targetAction + ext;
                else
                    targetAction = target;
            }
        }
        // findRelatedActions matches on both data forward parameters and forward paths, so the
        // loop then drops every action that ModelUtils does not report as a data action.
        List retList = findRelatedActions(project, actions, targetAction);
        ListIterator retListIter = retList.listIterator();
        while (retListIter.hasNext()) {
            Action action = (Action)retListIter.next();
            if (!ModelUtils.isDataAction(project, action)) {
                retListIter.remove();
            }
        }
        return retList;
    }

    /**
     * Builds a new list, possibly empty and never null: data forward actions match when their
     * parameter equals target, and other actions match when any of their forward elements has
     * target as its path, both ignoring case.
     */
    public static List findRelatedActions(Project project, List actions, String target) {
        if ((project == null) || (actions == null) || (target == null))
            throw new IllegalArgumentException();

        List retList = new ArrayList();
        int as = actions.size();
        for (int i=0; i < as; i++) {
            Action action = (Action)actions.get(i);
            if (ModelUtils.isDataForwardAction(project, action)) {
                String path = action.getParameter();
                if (path != null) {
                    if (path.equalsIgnoreCase(target))
                        retList.add(action);
                }
            } else if (forwardsToTarget(action, target)) {
                retList.add(action);
            }            
        }
        return retList;
    }

    /**
     * Returns null when there is no diagram, so the caller falls back to editing the mappings;
     * otherwise returns the new node's path or null if no node was created.
     */
    public static final String createDataActionOrDataPage(StrutsDiagram diagram,
                                                          ActionMappings mappings,
                                                          String pageName) {
        if (diagram == null)
            return null;
        
        // The dialog may change the diagram's flags, so it must run before getUseDataPage is read
        // below.
        if (diagram.getPromptOnDataPage()) showDataPageOptionDialog(diagram);
        // pageNode may be null here; addDataPageShape then places the new node at the diagram's
        // next free offset and has no edges to carry over.
        PageNode pageNode = diagram.findPageNode(pageName);
        StrutsActionNode newNode = null;
        if (diagram.getUseDataPage()) {
            newNode = addDataPageShape(diagram, pageNode, pageName);
        } else {
            // A data action needs a page node as the target of its forward edge, so one is
            // created, placed at the next free offset, added and given the page path.
            if (pageNode == null) {
                RPageNode rpage = (RPageNode)diagram.getRegisteredShape("Page");
                try {pageNode = (PageNode)rpage.createNode(diagram);} catch (Exception ex) {}
                
                float[] pos = diagram.getNewShapeOffset();
                pageNode.adjustOffset(pos[0], pos[1]);
                
                try { diagram.addShape(pageNode, true); } catch (CWException ex) {}
                pageNode.setPagePath(pageName);
            }
            // The data action's path is derived from the page node's path, and a forward edge from
            // the action to the page is added.
            newNode = addDataActionShapeAndForward(diagram, mappings, pageNode);
        }
        if (newNode == null)
            return null;
        
        return newNode.getPath();
    }

    /**
     * Only acts when the diagram already shows a Struts page node for url; otherwise it returns
     * null without prompting and the caller converts the mapping itself.
     */
    public static final String createOrMorph(StrutsDiagram diagram,
                                             ActionMappings mappings,
                                             String url, String ext) {
        if (diagram == null)
            return null;

        StrutsPageNode strutsPageNode = diagram.findStrutsPageNode(url);
        if (strutsPageNode == null)
            return null;
        
        if (diagram.getPromptOnDataPage()) showDataPageOptionDialog(diagram);
        StrutsActionNode newNode = null;
        if (diagram.getUseDataPage()) {            
            // Finds every action that reaches the page node's path plus ext, whether directly by a
            // forward element or through a chain of forward attributes.
            String dataActionPath = strutsPageNode.getPath();
            Action[] actions = findSourceActions(dataActionPath + ext, mappings, ext);
            // clone the sources to separate out the forwards
            Action[] origActions = new Action[actions.length];
            // The snapshot is taken before addDataPageShape changes the diagram and its model;
            // afterwards each clone's forwards are compared with the live action of the same path.
            for (int i = 0; i < actions.length; i++) {
                origActions[i] = actions[i].cloneAction();
            }
            
            newNode = addDataPageShape(diagram, strutsPageNode, url);
            if ((origActions != null) && (origActions.length > 0)) {
                boolean needsRefresh = false;        
                for (int i = 0; i < origActions.length; i++) {
                    Action origAction = origActions[i];
                    List forwards = origAction.findForwards();
                    String path = origAction.getPath();
                    // Actions that no longer exist under their old path, or whose clone had no
                    // forwards, are skipped.
                    Action action = mappings.findAction(path);
                    if ((action == null) || (forwards == null))
                        continue;
                    
                    Iterator fi = forwards.listIterator();            
                    while (fi.hasNext()) {
                        Forward forward = (Forward)fi.next();
                        String forwardName = forward.getName();
                        // A forward is added back only when the live action has no forward of that
                        // name, so forwards that still exist are never duplicated.
                        if (action.findForward(forwardName) != null) continue;
                        action.addForward(forward);
                        needsRefresh = true;
                    }
                }
                // The diagram is redrawn only if at least one forward was added back.
                if (needsRefresh)
                    diagram.refreshDiagram();
            }
        } else
            newNode = addDataActionShapeAndForward(diagram, mappings, strutsPageNode);

        if (newNode == null)
            return null;
                
        return newNode.getPath();

    }

    /**
     * Returns true when any forward element of the action has target as its path, ignoring case;
     * an action with no forwards gives false, and null arguments throw.
     */
    private static final boolean forwardsToTarget(Action action, String target) {

        if ((action == null) || (target == null))
            throw new IllegalArgumentException();

        List forwards = action.findForwards();
        if (forwards != null) {
            int fs = forwards.size();
            for (int i=0; i < fs; i++) {
                Forward forward = (Forward)forwards.get(i);
                String path = forward.getPath();
                if (path != null) {
                    if (path.equalsIgnoreCase(target))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the project has no diagram model node for this config node, which makes
     * callers skip the diagram route.
     */
    private static StrutsDiagram findDiagram(Project project,
                                             StrutsConfigNode node) {

      StrutsModelNode modelNode = StrutsDiagramUtils.getModelNode(project, node);
      if (modelNode != null)
          return modelNode.getStrutsDiagram();
      
      return null;
    }

    /**
     * Flattens the map into an array whose length matches the map size, so the iterator yields
     * exactly that many values; the order comes from HashMap iteration and is not fixed.
     */
    public static Action[] findSourceActions(String source, ActionMappings mappings, String ext) {
        Map map = internalfindSourceActions(source, mappings, ext);
        Action[] list = new Action[map.size()];
        Iterator it = map.values().iterator();
        for (int i = 0; i < list.length; i++) {
            list[i] = (Action)it.next();
        }
        return list;
    }
    
    /**
     * Collects source actions keyed by path, so an action reached by more than one route appears
     * once; null mappings give an empty map.
     */
    private static Map internalfindSourceActions(String source, ActionMappings mappings, String ext) {
        Map map = new HashMap();
        if (mappings == null)
            return map;

        List actions = mappings.findActions();
        int l = actions.size();
        for (int i=0; i < l; i++) {
            Action action = (Action)actions.get(i);
            String path = action.getPath();
            String forward = action.getForward();
            // An action without a forward attribute is a source when one of its forward elements
            // points at source.
            if (forward == null) {
                if (forwardsToTarget(action, source))
                    map.put(path, action);
            } else {
                // An action whose forward attribute is source is not added itself; the search
                // recurses on its own path plus ext. If A has a forward to "/b.do" and B forwards
                // to "/page.jsp", then searching "/page.jsp" returns A.
                if (source.equalsIgnoreCase(forward))
                    map.putAll(internalfindSourceActions(path + ext, mappings, ext));
            }
        }
                
        return map;        
    }

    /**
     * Creates a forward edge from the data action to the page node through the registered forward
     * type and adds it to the diagram; returns null when the registry creates no edge.
     */
    private static final DiagramEdge addForwardShape(StrutsDiagram diagram,
                                                     StrutsDataActionNode dataAction,
                                                     BaseStrutsNode pageNode) {
        if (diagram == null)
            throw new IllegalArgumentException();

        RStrutsForward rf = (RStrutsForward)diagram.getRegisteredShape("StrutsForward");
        DiagramEdge edge = rf.createEdge(diagram, dataAction, pageNode);
        if (edge != null)
            try { diagram.addShape(edge, true); } catch (CWException ex) {}
        return edge;
    }

    /**
     * Puts a data forward action node where pageNode was, rebuilds each edge that ended at the old
     * node so it ends at the new one, removes the old node, and sets the new node's path and
     * parameter from pageName.
     */
    private static final StrutsActionNode addDataPageShape(StrutsDiagram diagram,                                                         
                                                           BaseStrutsNode pageNode,
                                                           String pageName) {        
        if ((diagram == null) || (pageName == null))
            throw new IllegalArgumentException();

        Rectangle2D.Float orig = null;
        DiagramEdge[] edges = null;
        ArrayList  pointLists = new ArrayList();    

        if (pageNode != null) {
            // Position and incoming edges must be read before the old node is removed further
            // down.
            orig = pageNode.getExtent(new Rectangle2D.Float());
        
            edges = pageNode.getDstEdges();
            for (int i=0; i < edges.length; i++) {
                // pointLists is indexed in step with edges, so the rebuilt edge at index i gets
                // the bend points of old edge i.
                pointLists.add(edges[i].getPathRef().getPoints());
            }   
        }
        
        RStrutsDataForwardActionNode rda = (RStrutsDataForwardActionNode)diagram.getRegisteredShape("StrutsDataForwardAction");
        StrutsActionNode newNode = null;
        try { newNode = (StrutsActionNode)rda.createNode(diagram); } catch (Exception ex) {}
        if (newNode != null) {          
            // The new node takes the old node's top-left position; without a page node it goes to
            // the diagram's next free offset.
            if (orig != null)
                newNode.adjustOffset(orig.x, orig.y);
            else {
                float[] pos = diagram.getNewShapeOffset();
                newNode.adjustOffset(pos[0], pos[1]);
            }
            try { diagram.addShape(newNode, true); } catch (CWException ex) {}
            if (edges != null) {
                DiagramShape[] shapeArray = new DiagramShape[1];
                try {
                    for (int i=0; i < edges.length; i++) {
                        DiagramEdge edge = edges[i];
                        RegisteredEdge rEdge;
                        // Edges backed by a model component are matched to their registered type
                        // through the component's short label; other edges report their registered
                        // type themselves.
                        if (edge instanceof ModelComponentClient) {
                            String shortCode =
                                ((ModelComponentClient) edge).getModelComponent().getShortLabel();
                            rEdge = diagram.getRegisteredEdge(shortCode);
                        } else {
                            rEdge = edge.getRegisteredEdge();
                        }
                        EdgeTargetElement currSrc = edge.getSrcNode();
                        // The new edge keeps the old edge's source but targets the new node.
                        RegisteredEdge.EdgeContext ctx =
                            new RegisteredEdge.EdgeContext(diagram, Ide.getMainWindow(),
                                                           currSrc, newNode);
                        DiagramEdge newEdge = rEdge.createEdge(false, ctx);
                                
                        if (newEdge != null) {
                            // The old geometry is copied so the rebuilt edge follows the same
                            // route on screen.
                            newEdge.setPoints((List) pointLists.get(i));
                            shapeArray[0] = newEdge;
                            try { diagram.addShapes(shapeArray, null, true); } catch (Exception eForward) {}
                        }
                    }
                } catch (Exception e) {
                    /* ignore exception */
                }
            }
            
            // The old node is unregistered from its model component and taken out of the diagram
            // contents without notification, only after its edges have been rebuilt.
            if (pageNode != null) { // remove the old page node
                String type = pageNode.getModelComponent().getShortLabel();
                RegisteredShape rShape = diagram.getRegisteredShape(type);
                try {rShape.removeElement(pageNode, false, true);} catch (Exception ex) {}
                diagram.getContents().removeShapeNoNotify(pageNode);
            }
            // For "/emps/list.jsp" the node path becomes "/list" while the parameter keeps the
            // full "/emps/list.jsp".
            newNode.setPath(buildDataPageName(pageName));
            newNode.setParameter(pageName);
        }

        return newNode;
    }

   /**
    * Adds a data action node to the right of the existing shapes and gives it a path that no
    * current action mapping uses.
    */
   private static final StrutsDataActionNode addDataActionShape(StrutsDiagram diagram, 
                                                                 ActionMappings mappings,
                                                                 String pageName) {
        if ((diagram == null) || (mappings == null) || (pageName == null))
            throw new IllegalArgumentException();

        RStrutsDataActionNode rda = (RStrutsDataActionNode)diagram.getRegisteredShape("StrutsDataAction");
        StrutsDataActionNode newNode = null;
        try { newNode = (StrutsDataActionNode)rda.createNode(diagram); } catch (Exception ex) {}
        if (newNode != null) {            
            float[] offset = getDataActionOffset(diagram);
            newNode.adjustOffset(offset[0], offset[1]);
            try { diagram.addShape(newNode, true); } catch (CWException ex) {}
            // Removing the slash and upper-casing the first character turns "/dataAction" into
            // "DataAction".
            String origPath = "/dataAction";
            origPath = origPath.replaceAll(SLASH, "");
            if (origPath != null) {
                char[] origPathArray = origPath.toCharArray();
                origPathArray[0] = Character.toUpperCase(origPathArray[0]);
                origPath = new String(origPathArray);
            }
            // For page "/emps/list.jsp" the path is "/listDataAction"; if that is taken,
            // "/listDataAction1", "/listDataAction2" and so on are tried.
            String dataActionPath = buildDataPageName(pageName) + origPath;
            if (mappings.findAction(dataActionPath) != null) {
                int i = 0;
                while (mappings.findAction(dataActionPath+ ++i) != null);
                dataActionPath = dataActionPath + i;
            }
            newNode.setPath(dataActionPath);
        }
        
        return newNode;
    }
    
    /**
     * pageNode must be non-null because its path is read at once; the forward edge is added only
     * when a node was created.
     */
    private static final StrutsDataActionNode
        addDataActionShapeAndForward(StrutsDiagram diagram,
                                     ActionMappings mappings,
                                     BaseStrutsNode pageNode) {
            
        StrutsDataActionNode newNode =
            addDataActionShape(diagram, mappings, pageNode.getPath());    
        if (newNode != null)
            addForwardShape(diagram, newNode, pageNode);

        return newNode;
    }

    /**
     * Shows a modal choice between data page and data action for the diagram; the diagram's flags
     * change only when the user confirms with OK, and Cancel leaves them as they were.
     */
    private static void showDataPageOptionDialog(StrutsDiagram diagram) {
        final String dataPageTitle =
             WizardArb.getString(WizardArb.TITLE);
        MessageFormat mfTitle = new MessageFormat(dataPageTitle);
        // The dialog is parented to any active modal window so it stays on top of it; otherwise to
        // the IDE main window.
        Window w = IdeUtil.findActiveModalWindow();
        if (w == null)
            w = Ide.getMainWindow();
        // The title is a MessageFormat pattern, and the diagram name is supplied as its first
        // argument.
        final JEWTDialog dlg = JEWTDialog.createDialog(w,
            mfTitle.format(new String[] {diagram.getDiagramName()}),
            JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL | JEWTDialog.BUTTON_HELP);
        
        // The radio buttons start from the current flag, and the check box shows the inverse of
        // the prompt flag.
        boolean useDataPage = diagram.getUseDataPage();
        final ButtonGroup buttonGroup = new ButtonGroup();
        final JRadioButton dataPageButton =
            new JRadioButton(WizardArb.getString(WizardArb.DATA_PAGE),
                             useDataPage);
        dataPageButton.setMnemonic
            (WizardArb.getString(WizardArb.DATA_PAGE_M).charAt(0));
        final JRadioButton dataActionButton =
            new JRadioButton(WizardArb.getString(WizardArb.DATA_ACTION),
            !useDataPage);
        dataActionButton.setMnemonic
            (WizardArb.getString(WizardArb.DATA_ACTION_M).charAt(0));
        buttonGroup.add(dataPageButton);
        buttonGroup.add(dataActionButton);
        
        final JSeparator separator = new JSeparator();
        final JCheckBox dontShow = new
            JCheckBox(WizardArb.getString(WizardArb.DONT_SHOW));
        dontShow.setSelected(!diagram.getPromptOnDataPage());
        dontShow.setMnemonic(WizardArb.getString(WizardArb.DONT_SHOW_M).charAt(0));
        JWrappedLabel hint = new JWrappedLabel(WizardArb.getString(WizardArb.LABEL));
                
        JPanel panel = new JPanel(new BorderLayout());        
        final int insetSize = 2;
        Insets i = new Insets(insetSize, insetSize, insetSize, insetSize);            
        // Rows from top to bottom: hint, spacer panel, the two radio buttons, spacer panel,
        // separator and the check box, each with 2-pixel insets.
        LayoutBuilder builder = new LayoutBuilder();

        Component c = hint;
        builder.add(c, i, 1, false, true);
        builder.nl();

        c = new JPanel();
        builder.add(c, i, 1, true, true);
        builder.nl();
        
        c = dataPageButton;
        builder.add(c, i, 1, true, true);
        builder.nl();
        
        c = dataActionButton;
        builder.add(c, i, 1, true, true);
        builder.nl();
        builder.nl();

        c = new JPanel();
        builder.add(c, i, 1, true, true);
        builder.nl();
        
        c = separator;
        builder.add(c, i, 1, true, true);
        builder.nl();

        c = dontShow;
        builder.add(c, i, 1, true, true);
        builder.nl();
        builder.nl();

        builder.addToPanel(panel);
                                
        dlg.setContent(panel);
        dlg.setPreferredSize(515, 250);
        dlg.setResizable(true);
        dlg.setCancelButtonText(WizardArb.getString(WizardArb.CANCEL));
        dlg.setCancelButtonMnemonic
            (WizardArb.getString(WizardArb.CANCEL_M).charAt(0));      
      
        // Registering the topic on the content panel connects the dialog's Help button to that
        // help page.
        HelpSystem.getHelpSystem().registerTopic(panel, "f1_pfm_morph_html");
        // runDialog blocks until the dialog closes and reports whether it was confirmed; the
        // dialog is disposed either way.
        boolean dlgSuccess = dlg.runDialog();
        dlg.dispose();
        
        if (dlgSuccess) {
            // Checking the box turns the prompt off, so createDataActionOrDataPage and
            // createOrMorph stop showing this dialog for the diagram.
            diagram.setUseDataPage(dataPageButton.isSelected());
            diagram.setPromptOnDataPage(!dontShow.isSelected());
        }        
    }
    
    /**
     * Drops the extension when the last dot is past position 0, then any directory part, then adds
     * a leading slash: "/emps/list.jsp" becomes "/emps/list", then "list", then "/list".
     */
    private static final String buildDataPageName(String pageName) {
        int index = pageName.lastIndexOf('.');
        if (index > 0)
            pageName = pageName.substring(0, index);
        index = pageName.lastIndexOf(SLASH.charAt(0));
        if (index >= 0) {
            pageName = pageName.substring(index + 1);            
        }
        pageName = SLASH + pageName;

        return pageName;
    }

    /** Derive the servlet path (with extension) for the DataAction 
     * from the specified actionPath, configUrl and project. This method is 
     * used to allow pre-population by higher level API's so that dialogs 
     * popluated with this derived value can express exact behaviour of 
     * the method when performed on user-selected data
     *
     * @param     project The struts project
     *
     * @param     configUrl user-selected configUrl. If explicitly specified as null,
     *            defaults will be applied per default behaviour of the 
     *            other existing utility methods that create actions etc.
     *
     * @param     actionPath The given action path
     *
     * @return The servlet path with module name and extension, which will be
     *         used to create the DataAction
     */
    public static String deriveActionUri(Project project, URL configUrl, 
                                         String actionPath) {
        // An undefined action path is returned unchanged, and a project without a web app gives
        // null.
        if (!Utils.isDefined(actionPath))
            return actionPath;
        
        WebApp webApp = Utils.getWebApp(project);
        if (webApp == null) 
            return null;
        else if (configUrl == null) {
            // Implying that defaults should take into consideration.    
            StrutsConfigNode configNode =
                Utils.getStrutsConfigNode(project, webApp);
            
            if (configNode == null)
                return null;
            // With no config URL given, the URL of the project's default Struts config node is
            // used to find the module.
            configUrl = configNode.getURL();
        }
        String ext = Utils.getServletExtension(webApp);
        String module = Utils.getModuleName(project, webApp, configUrl);
        // Trimming comes before the slash check, so " emp/edit" becomes "/emp/edit"; with module
        // "hr" and ext ".do" the result is "/hr/emp/edit.do".
        actionPath = actionPath.trim();
        if (!actionPath.startsWith(SLASH))
            actionPath = SLASH + actionPath;
        if (Utils.isDefined(module))
            actionPath = SLASH + module + actionPath;
        return actionPath + ext;
    }

    /** Derive the fully qualified package name of the PageDef
     * from the specified actionPath, configUrl and project. This method is 
     * used to allow pre-population by higher level API's so that dialogs 
     * popluated with this derived value can express exact behaviour of 
     * the method when performed on user-selected data
     *
     * @param     project The struts project
     *
     * @param     configUrl user-selected configUrl. If explicitly specified as null,
     *            defaults will be applied per default behaviour of the 
     *            other existing utility methods that create actions etc.
     *
     * @param     actionPath The given action path
     *
     * @return The package name for the PageDef
     */
    public static String deriveActionPackage(Project project, URL configUrl, 
                                         String actionPath) {
        // Follows the same early returns and config URL defaulting as deriveActionUri.
        if (!Utils.isDefined(actionPath))
            return actionPath;
        
        WebApp webApp = Utils.getWebApp(project);
        if (webApp == null) 
            return null;
        else if (configUrl == null) { 
            // Implying that defaults should take into consideration.    
            StrutsConfigNode configNode =
                Utils.getStrutsConfigNode(project, webApp);
            
            if (configNode == null)
                return null;
            configUrl = configNode.getURL();
        }
        // For "/emp/edit" this gives "emp/editPageDef", then "emp.editPageDef"; only one leading
        // slash is removed before slashes become dots.
        String pkg = actionPath.trim() + "PageDef";
        if (pkg.startsWith(SLASH)) {
            pkg = pkg.substring(1);
        }
        pkg = pkg.replace('/','.');        
        String module = Utils.getModuleName(project, webApp, configUrl);
        // With module "hr" the name becomes "hr.emp.editPageDef", and the project's metadata
        // package and page definition sub-package are then put in front, joined by dots.
        if (Utils.isDefined(module))
            pkg = module + "." + pkg;
        pkg = ADFMSettings.getInstance
            (project).getMetaDataPackage() + "." +
            ADFMSettings.getInstance
            (project).getPageDefinitionSubPackage() + "." + pkg;
        return pkg;
    }
    /**
     * With shapes on the diagram, the node goes 30 units to the right of their combined extent and
     * level with its top; for x 100, width 200 and y 50 the offset is (330, 50).
     */
    private static final float[] getDataActionOffset(StrutsDiagram diagram) {
        // Based on the offset of any other shapes in diagram
        float[] returnArray = new float[2];
        ShapeSet shapes = diagram.getShapeSet();
        if (shapes.size()>0){
            Rectangle2D.Float rectFloat = diagram.getShapeSet().getExtent(new Rectangle2D.Float());
            returnArray[0] = rectFloat.x + rectFloat.width + 30 ;
            returnArray[1] = rectFloat.y ;
        } else {
            // On an empty diagram the offset is 30 units right of and below the page's top-left
            // corner, falling back to the corner of the shape set's extent when there is no
            // top-left point.
            Point2D.Float pointTL = diagram.getPageTopLeft();
            if (pointTL == null) { // pick bottom-right of shapeSet
                Rectangle2D.Float rectFloat = diagram.getShapeSet().getExtent(new Rectangle2D.Float());
                returnArray[0] = rectFloat.x + rectFloat.width ;
                returnArray[1] = rectFloat.y + rectFloat.height;
            } else {
                float windowOrgX = diagram.getPageTopLeft().x;
                float windowOrgY = diagram.getPageTopLeft().y;
                returnArray[0] = windowOrgX + 30 ;
                returnArray[1] = windowOrgY + 30;
            }
        }
        
        return returnArray;
    }
    /**
     * Adds one leading slash when missing, so "list.jsp" becomes "/list.jsp"; an empty string
     * throws StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    private static final String addSlash(String path) {
        if (path.charAt(0) != '/')
            path = '/'+path;
        return path;
    }
    
}
