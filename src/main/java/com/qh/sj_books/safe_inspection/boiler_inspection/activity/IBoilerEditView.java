/*
 * Contract BoilerEditActivity fulfils for its presenter: the WSBoilerInfo being edited, both
 * lists, save and message callbacks, opening the detail editor, and row clicks.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;

public interface IBoilerEditView {
    WSBoilerInfo getDatas();

    void toEditView(String masterid, TB_RSI_BOILER_SLAVE slave);

    void saveOnSuccess();

    void saveOnFail(String words);

    //强制更新ListView
    ListView getListView();

    SwipeListView getSlaveListView();

    void showMessage(String message);

    /**
     * listviewid selects the action; BoilerEditActivity handles only 0, as delete.
     */
    void onListViewItemClick(int listviewid,int position,Object object);
}
