// Stands in for the host IDE: the state a wizard panel edits (here the builder's model).
package oracle.jdeveloper.wizard.common;

public class BaliWizardState {
  private final Object mModel;

  public BaliWizardState(Object model) {
    mModel = model;
  }

  public Object getModel() { return mModel; }
}
