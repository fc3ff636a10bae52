/*
 * Declares what an edit screen for one TB_CLN_QUALITY record offers: dialogs, messages, a sign
 * dialog, moving to an edit view, save outcomes, and access to its list and record.
 */
package com.qh.sj_books.clean_manage.mobile_manage.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;

public interface IMobileManageEditView {

    public void showDialog(int type, String title, String prompt);

    public void showMessage(String msg);

    public void showSignDialog();

    public void toEditView(int whichClick, String action, TB_CLN_QUALITY mealInfo);

    public void saveOnSuccess();

    public void saveOnFail(String msg);

    public ListView getListView();

    public TB_CLN_QUALITY getDatas();
}
