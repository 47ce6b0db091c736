/*
 * Supplies Japanese values for the same diagram keys as the base bundle. When
 * ResourceBundle.getBundle resolves the base name for a Japanese locale, it picks this class and
 * makes the base bundle its parent. Any key missing here therefore falls back to the English
 * value.
 */
package oracle.adfdt.controller.struts.diagram.db.res;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than the base class, so it inherits neither the base
 * table nor its key constants and repeats both instead.
 */
public class DiagramResource_ja extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle through this public no-argument constructor, so
     * it must stay.
     */
    public DiagramResource_ja()
    {
    }

    /**
     * Returns the static table itself; ListResourceBundle builds its lookup from it on first use.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys must match the base table's keys exactly, since a lookup whose key is not spelled the
     * same here goes to the parent instead. Mnemonic letters, icon paths and the mnemonics entry
     * keep the base values, and the plural name repeats the singular text.
     */
    static final Object[][] contents =
    {
        { "StrutsPageFlow.mnemonics", "struts" },
        { "Name.text", "Strutsページ・フロー・ダイアグラム" },
        { "FilePrefix.text", "Strutsページ・フロー・ダイアグラム" },
        { "ShortName.text", "Strutsページ・フロー・ダイアグラム" },
        { "PluralName.text", "Strutsページ・フロー・ダイアグラム" },
        { "EmptyDiagramHint.oxd_struts.text",
            "コンポーネント・パレットを使用して\nオブジェクトを新規作成します。\nまたは、既存のページをナビゲータから\nドラッグしてモデルにします。" },
        { "OpenViewAs.text", "ダイアグラム" },
        { "OpenViewAs.mnemonic", "P" },
        { "OpenViewAs.icon", "images/webdiagram.png" },
        { "SmallIcon.image", "images/webdiagram.png" },
        { "LargeIcon.image", "images/LargeIcon.gif" },
        { "ActivityDefer.text", "遅延" },
        { "StrutsPageFlow.text", "ダイアグラム" },
        { "StrutsPageFlow.mnemonic", "i" },
        { "GoToCode.text", "コードに移動" },
        { "GoToCode.mnemonic", "G" },
        { "GoToPage.text", "ページに移動" },
        { "GoToPage.mnemonic", "a" },
        { "SynchPage.text", "ページからダイアグラムのリフレッシュ" },
        { "SynchPage.mnemonic", "P" },
        { "SynchAllPages.text", "すべてのページからダイアグラムのリフレッシュ" },
        { "SynchAllPages.mnemonic", "A" },
        { "DiagramRefresh.text", "struts-configからダイアグラムのリフレッシュ" },
        { "DiagramRefresh.mnemonic", "R" },
        { "IncludedShow.text", "インクルードでリンクを表示" },
        { "IncludedShow.mnemonic", "S" },
        { "IncludedHide.text", "インクルードでリンクを非表示" },
        { "IncludedHide.mnemonic", "H" },
        { "GotoBean.text", "フォームBeanに移動" },
        { "GotoBean.mnemonic", "F" },
        { "SetAsDefault.text", "デフォルトの実行ターゲットに設定" },
        { "SetAsDefault.mnemonic", "S" },
        { "ForwardPathPanel.title", "フォワード・パスの選択" },
        { "ForwardPathPanel.label", "新規に作成するフォワードへのパスとして既存の図形を選択" },
        { "ForwardPathPanel.cancel", "パスを設定しない" }
    };

    // Resource key names
    public static final String STRUTSPAGEFLOW_MNEMONICS = "StrutsPageFlow.mnemonics";
    /**
     * These constants duplicate those in the base bundle class and hold the same strings, so keep
     * both sets and both tables in step when a key changes.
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
    /**
     * A key added only to the base table shows its English value under a Japanese locale.
     */
    public static final String FORWARDPATHPANEL_CANCEL = "ForwardPathPanel.cancel";

}
