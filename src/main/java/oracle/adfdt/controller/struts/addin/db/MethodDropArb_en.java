/*
 * English variant of the array bundle; its contents must keep the same index order as the base
 * class constants.
 */
package oracle.adfdt.controller.struts.addin.db;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Root resource bundle class for this package.
 *
 */
public final class MethodDropArb_en extends ArrayResourceBundle {

  public static final int METHOD_DROP_TRANSACTION = 0;

  @Override
  protected Object[] getContents() {
    return contents;
  }

  static final private Object[] contents = {
      // 0, METHOD_DROP_TRANSACTION
      "createControlBinding",
    };
}
