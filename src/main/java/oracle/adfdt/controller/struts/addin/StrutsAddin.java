package oracle.adfdt.controller.struts.addin;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.StrutsDialogConfigurer;
import oracle.adfdt.controller.struts.util.StrutsDialogConfigurerImpl;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.NodeFactory;

/**
 * The base Struts addin. It holds the dialog configurer in use (an extension may put its own in
 * place) and the explorer of the struts-config source.
 */
public class StrutsAddin {
  public StrutsAddin() {
  }

  /**
   * Struts configs (XML files whose root element is struts-config) open as struts config nodes.
   */
  public void initialize() {
    NodeFactory.registerRootElement("struts-config", StrutsConfigNode.class);
  }

  /**
   * Replaces the dialog configurer the Struts tools use.
   */
  public void setDialogConfigurer(StrutsDialogConfigurer configurer) {
    sDialogConfigurer = configurer;
  }

  public static StrutsDialogConfigurer getDialogConfigurer() {
    return sDialogConfigurer;
  }

  public StrutsExplorer getStrutsExplorer() {
    return mExplorer;
  }

  /**
   * The explorer of the struts-config source, with the context menu shown on its selection.
   */
  public static class StrutsExplorer {
    private final ContextMenu mContextMenu = new ContextMenu(null);

    public ContextMenu getContextMenu() {
      return mContextMenu;
    }
  }

  private final StrutsExplorer mExplorer = new StrutsExplorer();

  // the plain configurer until an extension sets its own
  private static StrutsDialogConfigurer sDialogConfigurer = new StrutsDialogConfigurerImpl();
}
