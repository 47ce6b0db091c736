/*
 * English bundle with the same keys and the same text as WizardArb. It defines no static
 * accessors, so lookups still go through WizardArb's methods, which may resolve to this class's
 * contents.
 */
package oracle.adfdt.controller.struts.ui.db;

import oracle.ide.util.ArrayResourceBundle;

public final class WizardArb_en extends ArrayResourceBundle {

  /**
   * Must stay identical to the keys in WizardArb, since callers index by WizardArb's constants.
   */
  public static final int TITLE = 0;
  public static final int LABEL = 1;
  public static final int DATA_PAGE = 2;
  public static final int DATA_PAGE_M = 3;
  public static final int DATA_ACTION = 4;
  public static final int DATA_ACTION_M = 5;
  public static final int DONT_SHOW = 6;
  public static final int DONT_SHOW_M = 7;
  public static final int CANCEL = 8;
  public static final int CANCEL_M = 9;

  public WizardArb_en() {
  }

  protected Object[] getContents() {
  return contents;
  }

  /**
   * Same entries and order as WizardArb's contents.
   */
  private static final Object[] contents = {
    /* 0 */ "Select Page Flow Data Binding Option",
    /* 1 */ "To bind data to a web page, you must associate that page with the ADF model using either a data page or data action. How do you want to represent this in your page flow?",
    /* 2 */ "Convert the selected page to a data page (recommended)",
    /* 3 */ "C",
    /* 4 */ "Create a separate data action to manage the model interaction for the selected page",
    /* 5 */ "r",
    /* 6 */ "Always use the selected option",
    /* 7 */ "A",
    /* 8 */ "Keep Current Settings",
    /* 9 */ "K",
  };
}
