package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.shape.Res;

/**
 * The model component of a page: a JSP the struts-config forwards to. It has no element of its
 * own in struts-config.xml; its path is the page path under the HTML root.
 */
public class StrutsPage extends ModelComponent implements IStrutsPage {
  private String mPath;

  public StrutsPage() {
    super();
  }

  protected Class getImplClass() { return null; }
  public String getShortLabel() { return "Page"; }
  public String getPath() { return mPath; }
  public void setPath(String path) { mPath = path; }
  public boolean isTilesDefinition() { return false; }

  protected ArrayList getToolTipLines() {
    ArrayList strings = super.getToolTipLines();
    strings.add(Res.getString(16) + " " + mPath);
    return strings;
  }
}
