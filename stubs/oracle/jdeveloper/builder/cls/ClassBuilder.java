// Stands in for the host IDE: the new-class builder: a dialog over a model that then generates the class.
package oracle.jdeveloper.builder.cls;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class ClassBuilder {
  protected abstract ClassBuilderModel _createModel(Context ctx);

  protected abstract String getDialogTitle();

  protected abstract String _getHelpID();

  protected abstract String getHeaderDescription();

  protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);

  // Shows the dialog (headless: takes the model's defaults), then generates the class; false when cancelled.
  public boolean invoke(Context ctx) {
    ClassBuilderModel model = _createModel(ctx);
    BaliWizardState state = new BaliWizardState(model);
    BaliWizardPanel panel = buildPanel(ctx, state);
    // Headless, onEntry and onExit never run, so no value the panel would trim or set ever reaches
    // the model.
    if (!GraphicsEnvironment.isHeadless()) {
      panel.onEntry(state);
      JPanel content = new JPanel(new BorderLayout(0, 10));
      JLabel header = new JLabel(getHeaderDescription());
      header.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
      content.add(header, BorderLayout.NORTH);
      content.add(panel, BorderLayout.CENTER);
      if (JOptionPane.showConfirmDialog(Ide.getMainWindow(), content, getDialogTitle(), JOptionPane.OK_CANCEL_OPTION,
                                        JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
        return false;
      panel.onExit(state);
    }
    try {
      Node node = model.generateSourceFile();
      model.postProcess(node);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return true;
  }
}
