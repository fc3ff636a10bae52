/*
 * Declares what an edit screen for one TB_CLN_OUTSIDE_SLAVE record provides: its list view, the
 * record, its enabled state, a UUID and a compartment number. It also receives save results and
 * messages, and requests to open an edit view.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;

public interface IOutSkinArrangeDeductionEditView {

    void onSaveSuccess(TB_CLN_OUTSIDE_SLAVE tb_cln_outside_slave);


    void showMessage(String msg);


    ListView getListView();

    TB_CLN_OUTSIDE_SLAVE getData();

    void toEditView(int type, String action, TB_CLN_OUTSIDE_SLAVE tb_cln_outside_slave);

    boolean getIsUnEnable();

    String getUUID();
    int getCompartmentNo();
}
