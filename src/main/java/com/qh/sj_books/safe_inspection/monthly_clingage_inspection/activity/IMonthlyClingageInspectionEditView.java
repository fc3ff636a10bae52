/*
 * Callbacks that the monthly clingage edit screen offers its caller: save outcomes, messages and
 * dialogs, plus access to the edited record and its list view.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;

public interface IMonthlyClingageInspectionEditView{
    void saveOnFail(String message);

    void saveOnSuccess();

    void showMessage(String message);

    TB_RSI_CLINGAGE_MONTH getDatas();

    ListView getListView();

    void showDialog(int type, String title, String message);
}
