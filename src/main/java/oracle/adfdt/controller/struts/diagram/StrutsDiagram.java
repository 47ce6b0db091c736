package oracle.adfdt.controller.struts.diagram;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.adfdt.controller.struts.diagram.registry.RBaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.registry.RDiagram;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;

import org.w3c.dom.Element;

/**
 * The page-flow diagram of a struts-config: a node for each action and page of its model, an edge
 * for each forward. The diagram file gives the node positions:
 * <pre>
 *   &lt;page-flow-diagram&gt;
 *     &lt;shape type="StrutsDataAction" path="/dept" x="30" y="30"/&gt;
 *     &lt;shape type="Page" path="/dept.jsp" x="150" y="30"/&gt;
 *   &lt;/page-flow-diagram&gt;
 * </pre>
 * A page listed there is shown even when no forward leads to it.
 */
public class StrutsDiagram extends Diagram {
  private static final String USE_DATA_PAGE = "useDataPage";
  private static final String PROMPT_ON_DATA_PAGE = "promptOnDataPage";

  private final StrutsModelImpl mModel;
  private DiagramElement mDropTarget;

  public StrutsDiagram(RDiagram type, StrutsModelImpl model) {
    super(type);
    mModel = model;
    model.setDiagram(this);
  }

  public StrutsModelImpl getModel() { return mModel; }

  /** Builds the nodes and edges from the model, placed where the diagram file says. */
  public void open(URL diagramURL) throws Exception {
    Map<String, float[]> positions = new HashMap<String, float[]>();
    File file = new File(diagramURL.getFile());
    if (file.exists()) {
      String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
      Element root = XMLSourceNode.parse(text).getDocumentElement();
      for (Element e : ModelUtils.getChildren(root, "shape")) {
        String path = e.getAttribute("path");
        positions.put(path, new float[] { Float.parseFloat(e.getAttribute("x")), Float.parseFloat(e.getAttribute("y")) });
        if ("Page".equals(e.getAttribute("type")) && mModel.findPage(path) == null)
          mModel.addPage(path);
      }
    }
    for (ModelComponent component : mModel.getModel().getComponents())
      addNode(component, positions.get(component.getPath()));
    addEdges();
  }

  private DiagramNode addNode(ModelComponent component, float[] position) {
    RBaseStrutsNode type = (RBaseStrutsNode)getRegisteredShape(component.getShortLabel());
    DiagramNode node = type.createNode(this, component);
    float[] pos = position != null ? position : getNewShapeOffset();
    node.adjustOffset(pos[0], pos[1]);
    getContents().addShapeNoNotify(node);
    return node;
  }

  /** An edge for each forward of the actions; a page a forward leads to gets a node if it has none. */
  private void addEdges() {
    String ext = Utils.getServletExtension(mModel.getProject());
    RStrutsForward type = (RStrutsForward)getRegisteredEdge("StrutsForward");
    for (DiagramShape shape : getShapeSet()) {
      if (!(shape instanceof StrutsActionNode))
        continue;
      StrutsActionNode src = (StrutsActionNode)shape;
      StrutsActionImpl impl = (StrutsActionImpl)src.getModelComponent().getModelComponentImpl();
      for (Object f : impl.getAction().findForwards()) {
        Forward forward = (Forward)f;
        String path = forward.getPath();
        if (path == null)
          continue;
        DiagramNode dst;
        if (path.endsWith(ext)) {
          dst = findActionNode(path.substring(0, path.length() - ext.length()));
        } else {
          dst = findPageNode(path);
          if (dst == null)
            dst = addNode(mModel.addPage(path), null);
        }
        if (dst != null)
          getContents().addShapeNoNotify(type.createEdge(this, forward, src, dst));
      }
    }
  }

  /** Builds the edges again from the forwards of the struts-config. */
  public void refreshDiagram() {
    for (DiagramShape shape : getShapeSet())
      if (shape instanceof DiagramEdge)
        getContents().removeShapeNoNotify(shape);
    addEdges();
  }

  /** A node added on the diagram realizes its component: a new action goes into the struts-config. */
  protected void shapeAdded(DiagramShape shape) {
    if (shape instanceof BaseStrutsNode)
      ((BaseStrutsNode)shape).getModelComponent().getModelComponentImpl();
  }

  /** An edge taken off the diagram takes its forward out of the struts-config, unless another edge shows it. */
  protected void shapeRemoved(DiagramShape shape) {
    Element forward = getForwardElement(shape);
    if (forward == null)
      return;
    for (DiagramShape other : getShapeSet())
      if (getForwardElement(other) == forward)
        return;
    ModelUtils.removeElement(forward);
  }

  /** The forward element an edge shows; null for any other shape. */
  public static Element getForwardElement(DiagramShape shape) {
    Object ref = shape instanceof DiagramEdge ? shape.getPrimaryElement().getReferenceID() : null;
    return ref instanceof Forward ? ((Forward)ref).getElement() : null;
  }

  public StrutsActionNode findActionNode(String path) {
    for (DiagramShape shape : getShapeSet())
      if (shape instanceof StrutsActionNode && path.equals(((StrutsActionNode)shape).getPath()))
        return (StrutsActionNode)shape;
    return null;
  }

  /** The node of the page, ignoring case; null when the page is not on the diagram. */
  public PageNode findPageNode(String pageName) {
    for (DiagramShape shape : getShapeSet())
      if (shape instanceof PageNode && pageName.equalsIgnoreCase(((PageNode)shape).getPagePath()))
        return (PageNode)shape;
    return null;
  }

  /** The node of the forward action that forwards to the page url, ignoring case. */
  public StrutsPageNode findStrutsPageNode(String url) {
    for (DiagramShape shape : getShapeSet())
      if (shape instanceof StrutsPageNode &&
          url.equalsIgnoreCase(((StrutsAction)((StrutsPageNode)shape).getModelComponent()).getForward()))
        return (StrutsPageNode)shape;
    return null;
  }

  /** The element something is being dropped on. */
  public DiagramElement getDropTargetElement() { return mDropTarget; }
  public void setDropTargetElement(DiagramElement element) { mDropTarget = element; }

  /** Whether a data action made for a page is a data page; true unless set otherwise. */
  public boolean getUseDataPage() {
    return getPreferences().getBoolean(USE_DATA_PAGE, true);
  }

  public void setUseDataPage(boolean useDataPage) {
    getPreferences().put(USE_DATA_PAGE, Boolean.valueOf(useDataPage));
  }

  /** Whether to ask data page or data action first; true unless set otherwise. */
  public boolean getPromptOnDataPage() {
    return getPreferences().getBoolean(PROMPT_ON_DATA_PAGE, true);
  }

  public void setPromptOnDataPage(boolean promptOnDataPage) {
    getPreferences().put(PROMPT_ON_DATA_PAGE, Boolean.valueOf(promptOnDataPage));
  }

  /** The name of the struts-config file, without its extension. */
  public String getDiagramName() {
    String name = new File(mModel.getDescriptorNode().getURL().getFile()).getName();
    return name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
  }
}
