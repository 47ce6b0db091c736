// Stands in for the host IDE: a wizard panel that loads from and saves to the wizard state.
package oracle.jdeveloper.wizard.common;

import javax.swing.JPanel;

public abstract class BaliWizardPanel extends JPanel {
  public abstract void onEntry(BaliWizardState state);

  public abstract void onExit(BaliWizardState state);
}
