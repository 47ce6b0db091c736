// Stands in for the host IDE: the new-class builder's panel (package, class name, superclass).
package oracle.jdeveloper.builder.cls;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class ClassBuilderPanel extends BaliWizardPanel {
  private final JTextField mPackage = new JTextField(30);
  private final JTextField mClassName = new JTextField(30);
  private final JComboBox<String> mSuperclass = new JComboBox<String>();

  public ClassBuilderPanel() {
    setLayout(new GridLayout(3, 2, 6, 6));
    add(new JLabel("Name:"));
    add(mClassName);
    add(new JLabel("Package:"));
    add(mPackage);
    add(new JLabel("Extends:"));
    add(mSuperclass);
  }

  public void onEntry(BaliWizardState state) {
    ClassBuilderModel model = (ClassBuilderModel)state.getModel();
    mClassName.setText(model.getClassName());
    mPackage.setText(model.getPackage());
    for (String cls : model.getDefaultBaseClasses())
      mSuperclass.addItem(cls);
    // While the combo is not editable, Swing rejects a value not in the list, so the first default
    // base class, selected when it was added, stays selected.
    mSuperclass.setSelectedItem(model.getSuperclass());
    mSuperclass.setEditable(model.isSuperclassEditable());
  }

  public void onExit(BaliWizardState state) {
    ClassBuilderModel model = (ClassBuilderModel)state.getModel();
    model.setClassName(mClassName.getText().trim());
    model.setPackage(mPackage.getText().trim());
    model.setSuperclass(((String)mSuperclass.getSelectedItem()).trim());
  }
}
