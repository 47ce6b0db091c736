/*
 * Holds the indexed strings for the dialog that asks how a page is tied to the ADF model in the
 * page flow. The int constants are positions in contents. Each odd index holds a single character
 * paired with the text just before it. The static accessors read from a bundle loaded through
 * BundleLoader under this class's name, not from this instance's contents directly.
 */
package oracle.adfdt.controller.struts.ui.db;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class WizardArb extends ArrayResourceBundle {

  /**
   * Loaded once, when the class is initialised, with this class's own loader; every static
   * accessor goes through it.
   */
  private static final ArrayResourceBundle resources =
  (ArrayResourceBundle)BundleLoader.getBundle(
    WizardArb.class.getName(), WizardArb.class.getClassLoader());
  /**
   * These values must follow the order of contents; inserting an entry shifts every later key.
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

  public WizardArb() {
  }

  protected Object[] getContents() {
  return contents;
  }

  public static final ArrayResourceBundle getInstance() {
  return resources;
  }

  /**
   * Resolves through the loaded bundle, so the text returned may come from a locale-specific class
   * rather than the array below.
   */
  public static String getString(int key) {
  return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
  return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
  return resources.getIntegerImpl(key);
  }

  /**
   * Index comments mark each position; all locale classes must keep the same count and order.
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
