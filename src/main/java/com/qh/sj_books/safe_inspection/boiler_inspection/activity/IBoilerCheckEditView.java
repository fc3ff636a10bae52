/*
 * Contract a detail editing screen offers its presenter: record and id access, a list to refresh,
 * save-result callbacks, messages and navigation.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;

public interface IBoilerCheckEditView {
    TB_RSI_BOILER_SLAVE getDatas();

    void toEditView(int seqno,String masterid);

    void saveOnSuccess();

    void saveOnFail(String words);

    //强制更新ListView
    ListView getListView();

    void showMessage(String message);

    //获取数据
    String getID();
}
