package oracle.adfdt.controller.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.struts.model.Action;
import oracle.ide.controller.IdeAction;

/**
 * An element of a page-flow model, shown by a diagram shape. Its impl, made from getImplClass,
 * works on the Action it wraps: an existing one, or a new one the impl creates on initialize.
 */
public abstract class ModelComponent {
  private Model mModel;
  private String mId;
  private Action mAction;
  private Object mImpl;

  public ModelComponent() {
  }

  /** The impl class; null for a component without one. */
  protected abstract Class getImplClass();

  /** The component kind, also the type of its registered shape. */
  public abstract String getShortLabel();

  public abstract String getPath();
  public abstract void setPath(String path);

  public Model getModel() { return mModel; }
  public String getId() { return mId; }

  void setModel(Model model, String id) {
    mModel = model;
    mId = id;
  }

  /** The existing action the impl wraps; none for a component created on the diagram. */
  public void setAction(Action action) {
    mAction = action;
  }

  /**
   * The impl, created on first use: over the existing action, or new and initialized, which
   * creates its action.
   */
  public Object getModelComponentImpl() {
    if (mImpl == null && getImplClass() != null) {
      try {
        mImpl = mAction == null ? getImplClass().getConstructor().newInstance() :
                getImplClass().getConstructor(Action.class).newInstance(mAction);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
      ((ModelComponentImpl)mImpl).setComponent(this);
      if (mAction == null)
        ((ModelComponentImpl)mImpl).initialize();
    }
    return mImpl;
  }

  public boolean isReady() {
    return true;
  }

  /** The tooltip: the unrealized tooltip first when the component is not ready, then its lines. */
  public String getToolTip() {
    StringBuilder sb = new StringBuilder();
    if (!isReady() && getUnrealizedToolTip() != null)
      sb.append(getUnrealizedToolTip());
    for (Object line : getToolTipLines()) {
      if (sb.length() > 0)
        sb.append('\n');
      sb.append(line);
    }
    return sb.toString();
  }

  protected ArrayList getToolTipLines() {
    return new ArrayList();
  }

  protected String getUnrealizedToolTip() {
    return null;
  }

  /** The menu actions the component offers; hasView tells whether it has a page to show. */
  public IdeAction[] getAllowedActions(boolean hasView) {
    return new IdeAction[0];
  }
}
