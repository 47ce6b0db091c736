/*
 * Holds the Struts addin's strings in one array, read by position through a bundle that
 * BundleLoader loads once, when the class loads, under this class's name and class loader. Callers
 * read a string by index with getString, or with format, which also fills in its {0}-style
 * placeholders.
 */
package oracle.adfdt.controller.struts.addin;

import java.text.MessageFormat;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ArrayResourceBundle of the Struts addin. Only the migration messages are held here; the other
 * positions are empty.
 */
public final class AddinArb extends ArrayResourceBundle {
  /**
   * The cast holds only while BundleLoader returns an ArrayResourceBundle for this class's name.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(AddinArb.class.getName(), AddinArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  protected Object[] getContents() {
    return contents;
  }

  public static String getString(int index) {
    return resources.getStringImpl(index);
  }

  /**
   * The string at the index with {0}, {1}... replaced by the arguments.
   */
  public static String format(int index, Object... args) {
    // Index 23 with "a.xml" and "a.bak" gives "Copying a.xml to the backup file a.bak".
    return MessageFormat.format(getString(index), args);
  }

  /**
   * Callers look strings up by their position here, so inserting or removing an entry shifts every
   * later index.
   */
  private static final Object[] contents = {
    /* 0 - 21 */ null, null, null, null, null, null, null, null, null, null, null,
                 null, null, null, null, null, null, null, null, null, null, null,
    /* 22 */ "Migrating the Struts configuration {0}",
    /* 23 */ "Copying {0} to the backup file {1}",
    /* 24 */ "Could not create the backup file {0}",
    /* 25 */ "The Struts configuration {0} was migrated",
    /* 26 */ "The Struts configuration {0} could not be migrated; its changes were rolled back",
    /* 27 */ null,
    /* 28 */ "The custom method result location {0} is not carried over to the page definition",
    /* 29 */ null,
    /* 30 */ null,
    /* 31 */ "An action that is not a data action uses oracle.adf.controller.struts.actions.DataActionMapping; the Struts configuration can not be migrated",
    /* 32 */ "Struts Configuration Migration",
  };
}
