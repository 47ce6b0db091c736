// Stands in for the host IDE: the state of a project wizard.
package oracle.jbo.dt.common.wizard;

public class BaseWizardState {
}
