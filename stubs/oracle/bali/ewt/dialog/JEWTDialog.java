// Stands in for the host IDE: a modal dialog with a content area and OK / Cancel / Help buttons.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog {
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;

  private final JButton mOk = new JButton("OK");
  private final JButton mCancel = new JButton("Cancel");
  private final JButton mHelp = new JButton("Help");
  private boolean mConfirmed;

  public JEWTDialog(Window parent, String title, int buttons) {
    super(parent, title, ModalityType.APPLICATION_MODAL);
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    if ((buttons & BUTTON_OK) != 0)
      buttonPanel.add(mOk);
    if ((buttons & BUTTON_CANCEL) != 0)
      buttonPanel.add(mCancel);
    if ((buttons & BUTTON_HELP) != 0)
      buttonPanel.add(mHelp);
    mOk.addActionListener(e -> close(true));
    mCancel.addActionListener(e -> close(false));
    getRootPane().setDefaultButton(mOk);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
  }

  public static JEWTDialog createDialog(Window parent, String title, int buttons) {
    return new JEWTDialog(parent, title, buttons);
  }

  public void setContent(Component content) {
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public void setPreferredSize(int width, int height) {
    setPreferredSize(new Dimension(width, height));
  }

  public void setCancelButtonText(String text) { mCancel.setText(text); }
  public void setCancelButtonMnemonic(char mnemonic) { mCancel.setMnemonic(mnemonic); }

  // Shows the dialog until it is closed; true when it was confirmed with OK.
  public boolean runDialog() {
    mConfirmed = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return mConfirmed;
  }

  private void close(boolean confirmed) {
    mConfirmed = confirmed;
    setVisible(false);
  }
}
