/*
 * Contract that a slave-entry editor screen fulfils for its presenter: messages, save outcomes,
 * navigation, and access to the slave record, item number, id and list view.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;

public interface IClingageCheckEditView {
    void showMessage(String msg);

    void saveOnSuccess();

    void toEditView(int num, String id);

    void saveOnFail(String msg);

    TB_RSI_CLINGAGE_SLAVE getDatas();

    String getMealNo();

    String getID();

    ListView getListView();
}
