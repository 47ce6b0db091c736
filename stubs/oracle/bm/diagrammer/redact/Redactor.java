// Stands in for the host IDE: edits a property of the selected shapes of one node class in a diagram view.
package oracle.bm.diagrammer.redact;

import java.util.ArrayList;
import java.util.List;

import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;

public class Redactor {
  private final AppContext mAppContext;
  private final DiagramView mView;

  public Redactor(AppContext ac, DiagramView view) {
    mAppContext = ac;
    mView = view;
  }

  public AppContext getAppContext() { return mAppContext; }
  public DiagramView getView() { return mView; }

  protected Class getNodeClass() {
    return DiagramNode.class;
  }

  // The shapes of the view's diagram this redactor works on.
  public List<DiagramShape> getNodes() {
    List<DiagramShape> nodes = new ArrayList<DiagramShape>();
    for (DiagramShape shape : mView.getDoc().getShapeSet())
      if (getNodeClass().isInstance(shape))
        nodes.add(shape);
    return nodes;
  }
}
