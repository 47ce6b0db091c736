/*
 * Supplies the base English string table for the Struts page flow diagram, along with static
 * helpers that look strings up in it. getBundle loads the bundle for this base name once and
 * caches it in a static field. get, res and format all read through that cached bundle, so the
 * locale resolved on the first call is used from then on. getContents hands the key/value table to
 * ListResourceBundle, and the key constants at the end name the same keys as the table's first
 * column.
 */
package oracle.adfdt.controller.struts.diagram.db.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Intermediate base
 */
public class DiagramResource
  extends ListResourceBundle
{

  /**
   * Holds the bundle after the first getBundle call and stays null until then.
   */
  private static ResourceBundle instance = null;

  /**
   *  Lazy instance creation
   *
   * @return  Returns localized resource
   */
  public static final ResourceBundle getBundle()
  {
    // The lookup uses the default locale in effect at this first call, so a later change of
    // default locale does not reach the cached bundle.
    if(instance == null)
    {
      instance =
          ResourceBundle.getBundle("oracle.adfdt.controller.struts.diagram.db.res.DiagramResource");
    }
    return instance;
  }

  /**
   * Return resource string
   */
  public static String get(final String key)
  {
    // getString throws MissingResourceException when the key is in neither the resolved bundle nor
    // its parents, and NullPointerException for a null key.
    return getBundle().getString(key);
  }

  /**
   * Gives the same result as get, since it only forwards the key.
   */
  public static String res(final String key)
  {
    return get(key);
  }

  /**
   * Return formatted string
   */
  public static String format(final String key, Object ... arguments )
  {
    // The looked-up string is used as a MessageFormat pattern: a value such as "Go to {0}" with
    // the argument "Page1" would give "Go to Page1". The shown values have no placeholders, so
    // they come back as stored.
    return MessageFormat.format( get(key), arguments );
  }

  /**
   * Returns the static table itself, not a copy; ListResourceBundle reads it when the bundle first
   * looks up a key.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a key with its string value; mnemonic rows hold one letter and icon or image
   * rows hold relative image paths. A locale bundle loaded under this base name falls back to this
   * table, as its parent, for keys it does not define.
   */
  static final Object[][] contents =
  {
     {"StrutsPageFlow.mnemonics", "struts"},
     {"Name.text", "Struts Page Flow Diagram"},
     {"FilePrefix.text", "Struts Page Flow Diagram"},
     {"ShortName.text", "Struts Page Flow Diagram"},
     {"PluralName.text", "Struts Page Flow Diagrams"},
     {"EmptyDiagramHint.oxd_struts.text","Use the component palette\nto create new objects.\nAlternatively, drag existing pages from\nthe navigator to model them."},
     {"OpenViewAs.text", "Diagram"},
     {"OpenViewAs.mnemonic", "P"},
     {"OpenViewAs.icon", "images/webdiagram.png"},
     {"SmallIcon.image","images/webdiagram.png"},
     {"LargeIcon.image", "images/LargeIcon.gif"},
     {"ActivityDefer.text", "defer"},
     {"StrutsPageFlow.text", "Diagram"},
     {"StrutsPageFlow.mnemonic", "i"},
     {"GoToCode.text", "Go to Code"},
     {"GoToCode.mnemonic", "G"},
     {"GoToPage.text", "Go to Page"},
     {"GoToPage.mnemonic", "a"},
     {"SynchPage.text", "Refresh Diagram from Page"},
     {"SynchPage.mnemonic", "P"},
     {"SynchAllPages.text", "Refresh Diagram from All Pages"},
     {"SynchAllPages.mnemonic", "A"},
     {"DiagramRefresh.text", "Refresh Diagram from struts-config"},
     {"DiagramRefresh.mnemonic", "R"},
     {"IncludedShow.text", "Show Links in Includes"},
     {"IncludedShow.mnemonic", "S"},
     {"IncludedHide.text", "Hide Links in Includes"},
     {"IncludedHide.mnemonic", "H"},
     {"GotoBean.text", "Go to Form Bean"},
     {"GotoBean.mnemonic", "F"},
     {"SetAsDefault.text", "Set as Default Run Target"},
     {"SetAsDefault.mnemonic", "S"},
     {"ForwardPathPanel.title", "Select Forward Path"},
     {"ForwardPathPanel.label", "Select an existing shape as the path for the newly created forward"},
     {"ForwardPathPanel.cancel", "Do Not Set Path"}
   };

  // Resource key names

   public static final String STRUTSPAGEFLOW_MNEMONICS = "StrutsPageFlow.mnemonics";
   /**
    * These constants repeat the keys of the contents table, so renaming a key there without
    * changing its constant here makes get throw for that constant.
    */
   public static final String NAME_TEXT = "Name.text";
   public static final String FILEPREFIX_TEXT = "FilePrefix.text";
   public static final String SHORTNAME_TEXT = "ShortName.text";
   public static final String PLURALNAME_TEXT = "PluralName.text";
   public static final String EMPTYDIAGRAMHINT_OXD_STRUTS_TEXT = "EmptyDiagramHint.oxd_struts.text";
   public static final String OPENVIEWAS_TEXT = "OpenViewAs.text";
   public static final String OPENVIEWAS_MNEMONIC = "OpenViewAs.mnemonic";
   public static final String OPENVIEWAS_ICON = "OpenViewAs.icon";
   public static final String SMALLICON_IMAGE = "SmallIcon.image";
   public static final String LARGEICON_IMAGE = "LargeIcon.image";
   public static final String ACTIVITYDEFER_TEXT = "ActivityDefer.text";
   public static final String STRUTSPAGEFLOW_TEXT = "StrutsPageFlow.text";
   public static final String STRUTSPAGEFLOW_MNEMONIC = "StrutsPageFlow.mnemonic";
   public static final String GOTOCODE_TEXT = "GoToCode.text";
   public static final String GOTOCODE_MNEMONIC = "GoToCode.mnemonic";
   public static final String GOTOPAGE_TEXT = "GoToPage.text";
   public static final String GOTOPAGE_MNEMONIC = "GoToPage.mnemonic";
   public static final String SYNCHPAGE_TEXT = "SynchPage.text";
   public static final String SYNCHPAGE_MNEMONIC = "SynchPage.mnemonic";
   public static final String SYNCHALLPAGES_TEXT = "SynchAllPages.text";
   public static final String SYNCHALLPAGES_MNEMONIC = "SynchAllPages.mnemonic";
   public static final String DIAGRAMREFRESH_TEXT = "DiagramRefresh.text";
   public static final String DIAGRAMREFRESH_MNEMONIC = "DiagramRefresh.mnemonic";
   public static final String INCLUDEDSHOW_TEXT = "IncludedShow.text";
   public static final String INCLUDEDSHOW_MNEMONIC = "IncludedShow.mnemonic";
   public static final String INCLUDEDHIDE_TEXT = "IncludedHide.text";
   public static final String INCLUDEDHIDE_MNEMONIC = "IncludedHide.mnemonic";
   public static final String GOTOBEAN_TEXT = "GotoBean.text";
   public static final String GOTOBEAN_MNEMONIC = "GotoBean.mnemonic";
   public static final String SETASDEFAULT_TEXT = "SetAsDefault.text";
   public static final String SETASDEFAULT_MNEMONIC = "SetAsDefault.mnemonic";
   public static final String FORWARDPATHPANEL_TITLE = "ForwardPathPanel.title";
   public static final String FORWARDPATHPANEL_LABEL = "ForwardPathPanel.label";
   public static final String FORWARDPATHPANEL_CANCEL = "ForwardPathPanel.cancel";

}
