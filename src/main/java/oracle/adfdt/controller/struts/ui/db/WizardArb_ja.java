/*
 * Japanese bundle with the same keys as WizardArb. The text entries are translated, while the
 * single-character entries at odd indexes are the same as in the base bundle.
 */
package oracle.adfdt.controller.struts.ui.db;

import oracle.ide.util.ArrayResourceBundle;

public final class WizardArb_ja extends ArrayResourceBundle {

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

  public WizardArb_ja() {
  }

  protected Object[] getContents() {
  return contents;
  }

  /**
   * Positions must line up with WizardArb's constants, or a key returns the wrong text.
   */
  private static final Object[] contents = {
    /* 0 */ "ページ・フロー・データ・バインディング・オプションの選択",
    /* 1 */ "データをWebページにバインドするには、データ・ページまたはデータ・アクションを使用して、そのページにADFモデルを関連付ける必要があります。ページ・フローでこれをどのように表しますか。",
    /* 2 */ "選択したページをデータ・ページに変換(推奨)",
    /* 3 */ "C",
    /* 4 */ "選択したページとのモデル相互作用を管理する別のデータ・アクションを作成",
    /* 5 */ "r",
    /* 6 */ "常に選択したオプションを使用",
    /* 7 */ "A",
    /* 8 */ "現在の設定を維持",
    /* 9 */ "K",
  };
}
