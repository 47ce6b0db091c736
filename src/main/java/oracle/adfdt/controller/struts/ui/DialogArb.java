/*
 * Holds the Page Controller dialog's strings in a fixed-position array and serves them by index
 * through the bundle loaded under this class's name.
 */
package oracle.adfdt.controller.struts.ui;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the Struts dialogs. The positions not listed are the other Struts dialogs' strings,
 * which nothing here reads.
 */
public final class DialogArb extends ArrayResourceBundle {

  private static final ArrayResourceBundle resources =
  (ArrayResourceBundle)BundleLoader.getBundle(
    DialogArb.class.getName(), DialogArb.class.getClassLoader());
  /**
   * Each constant is the index of its string in contents, so a string moved in the array needs its
   * constant changed with it.
   */
  public static final int PAGE_CONTROLLER_TITLE = 14;
  public static final int PAGE_CONTROLLER_HEADER = 15;
  public static final int PAGE_CONTROLLER_START_COMMENT = 20;
  public static final int PAGE_CONTROLLER_END_COMMENT = 21;

  public DialogArb() {
  }

  protected Object[] getContents() {
  return contents;
  }

  /**
   * Looks the key up in the loaded bundle rather than in contents directly.
   */
  public static String getString(int key) {
  return resources.getStringImpl(key);
  }

  /**
   * Positions 14, 15, 20 and 21 are the only filled ones; a key at any null position has no string
   * here.
   */
  private static final Object[] contents = {
    /* 0 */ null,
    /* 1 */ null,
    /* 2 */ null,
    /* 3 */ null,
    /* 4 */ null,
    /* 5 */ null,
    /* 6 */ null,
    /* 7 */ null,
    /* 8 */ null,
    /* 9 */ null,
    /* 10 */ null,
    /* 11 */ null,
    /* 12 */ null,
    /* 13 */ null,
    /* 14 */ "Create Page Controller",
    /* 15 */ "Enter the package, name and superclass of the page controller class that handles the lifecycle of this data action's page.",
    /* 16 */ null,
    /* 17 */ null,
    /* 18 */ null,
    /* 19 */ null,
    /* 20 */ "Page lifecycle methods start here: override the PageController methods that take a PageLifecycleContext",
    /* 21 */ "Page lifecycle methods end here",
  };
}
