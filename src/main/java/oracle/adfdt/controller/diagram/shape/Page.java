package oracle.adfdt.controller.diagram.shape;

import java.awt.Frame;

import oracle.ide.model.Node;

/**
 * A diagram shape that stands for a page (a JSP under the HTML root).
 */
public interface Page {
  String getPagePath();
  void setPagePath(String aPagePath);

  /** The page's node; with create it is made even when its file is missing. */
  Node getPageNode(boolean create) throws Exception;

  /** Opens the page in an editor. */
  void gotoPage(Frame modalContext);

  /** Brings the diagram in step with the page. */
  void synchPage();
}
