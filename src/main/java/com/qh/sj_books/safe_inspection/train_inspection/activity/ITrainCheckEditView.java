/*
 * Callbacks a train-check edit screen exposes: messages, save outcomes, its list, current id and
 * slave record, and edit navigation.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;

public interface ITrainCheckEditView {

    void showMessage(String msg);

    void saveOnSuccess();

    void saveOnFail(String msg);

    ListView getListView();

    String getID();

    TB_RSI_TRAIN_SLAVE getDatas();

    void toEditView(int type, String tagId);
}
