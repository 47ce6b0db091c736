/*
 * Holds this package's strings as an indexed array bundle: BundleLoader loads the bundle for this
 * class name once, and each static getter reads an entry from it by one of the index constants.
 */
package oracle.adfdt.controller.struts.addin.db;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ArrayResourceBundle container.
 *
 */
public final class MethodDropArb extends ArrayResourceBundle 
{
  
  private static final ArrayResourceBundle resources = 
          (ArrayResourceBundle) BundleLoader.getBundle(
              MethodDropArb.class.getName(), MethodDropArb.class.getClassLoader());

  /**
   * Index into contents; every locale variant must keep its matching entry at this same position.
   */
  public static final int METHOD_DROP_TRANSACTION = 0;

  public static final ArrayResourceBundle getInstance() 
  {
    return resources;
  }

  protected Object[] getContents() 
  {
      return contents;
  }

  public static String getString(int index) {
    return resources.getStringImpl(index);
  }

  public static char getChar(int index) {
    return resources.getCharImpl(index);
  }

  public static Integer getInteger(int index) {
    return resources.getIntegerImpl(index);
  }

  static final private Object[] contents = 
  {
    // 0, METHOD_DROP_TRANSACTION
    "createControlBinding",
  };

}
