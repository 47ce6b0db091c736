package oracle.adfdt.controller.struts.addin.db;

/**
 * The layout listener the ADF addins register with their struts-config layouts.
 */
public class ADFStrutsLayout {
  private static final ADFStrutsLayout sInstance = new ADFStrutsLayout();

  private ADFStrutsLayout() {
  }

  public static ADFStrutsLayout getInstance() {
    return sInstance;
  }
}
