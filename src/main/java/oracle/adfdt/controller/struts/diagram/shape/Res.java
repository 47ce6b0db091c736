package oracle.adfdt.controller.struts.diagram.shape;

import java.text.MessageFormat;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Strings of the page-flow shapes, read by index.
 */
public class Res extends ArrayResourceBundle {
  private static final Res sInstance = new Res();

  private static final Object[] contents = {
    null,
    "/oracle/adfdt/controller/struts/",        // 1: the package folder of the images
    null, null, null, null, null, null, null, null, null, null, null,
    "addin/images/",                           // 13: the image folder below 1
    "data-action.png",                         // 14
    "data-page.png",                           // 15
    "Page:",                                   // 16: the page line of a tooltip
    "Path:",                                   // 17: the path line of a tooltip
    "(none)",                                  // 18: no page
    null, null, null, null, null, null, null,
    "This {0} has no page yet: create the page to complete it.",                    // 26
    "This {0} is not complete: it needs a path and the data action mapping class.",  // 27
    null, null, null,
    "Data Action",                             // 31
    "Data Page",                               // 32
  };

  protected Object[] getContents() {
    return contents;
  }

  public static String getString(int index) {
    return sInstance.getStringImpl(index);
  }

  public static String format(int index, Object... args) {
    return MessageFormat.format(getString(index), args);
  }
}
