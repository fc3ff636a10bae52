/*
 * Declares what an edit screen for an OutSideInfo record provides: its list view and data. It also
 * opens edit views and dialogs (including a sign dialog) and receives messages and the outcome of
 * a save, success or failure with a message.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.widget.ListView;

import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;

public interface IOutSkinArrangeEditView {
    public ListView getListView();

    public OutSideInfo getData();

    void toEditView(int type, String action, OutSideInfo outSideInfo);

    void showMessage(String msg);

    void saveOnSuccess();

    void saveOnFail(String message);

    void showDialog(int type, String action, String mileno);

    void showSignDialog();
}
