/*
 * Operations that ClingageEditActivity provides to its presenter. They cover showing messages and
 * save results, and opening dialogs to delete entries, view photos and delete photos. They also
 * launch the entry editor and return the passed-in record and the two list views the presenter
 * renders into.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;

import java.util.List;

public interface IClingageEditView {
    void showMessage(String msg);


    void onListViewItemClick(int type, int position, Object object);

    void saveOnSuccess();

    void toEditView(String masterID, TB_RSI_CLINGAGE_SLAVE slave);

    void saveOnFail(String msg);

    WSClingageInfo getDatas();

    void showImageView(int position, List<String> mList);

    void showDelImageView(int position, List<String> mList);

    ListView getListView();

    SwipeListView getSlaveListView();
}
