/*
 * Callbacks a train edit screen exposes: messages, save outcomes, the WSTrainInfo being edited,
 * its slave and plain list views, opening a slave record for editing, and list item clicks by type
 * and position.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;

public interface ITrainEditView {

    void showMessage(String msg);

    void saveOnSuccess();

    void saveOnFail(String msg);

    WSTrainInfo getDatas();

    SwipeListView getSlaveListView();

    ListView getListView();

    void toEditView(String id, TB_RSI_TRAIN_SLAVE rsi_train_slave);

    void onListViewItemClick(int type, int position, Object obj);
}
