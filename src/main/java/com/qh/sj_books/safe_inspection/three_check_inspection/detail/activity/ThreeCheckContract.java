/*
 * Defines the two halves of the three-check detail screen's MVP pair. View lists what the activity
 * shows and reads back, such as rows, train code, departure time and the screens it opens.
 * Presenter lists what the activity calls on load, menu taps, row taps, deletes and returned
 * results. Both interfaces are package-private, so only classes in this package can implement
 * them.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.activity;

import android.content.Context;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog.HandOverMenuInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SLAVE;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

import java.util.List;

/**
 * 联控接口类
 */

public class ThreeCheckContract {

    interface View extends BaseView {
        String getTrainCode();

        String getOutLibraryDate();

        void setAdapter(List<TB_RSI_THREECHECK_SLAVE> mDatas);

        void notifyAdapter();

        void toUpdateOutRoomTimer(String timer);

        void toUpdateTrainCode(String trainCode);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        /**
         * The activity opens the edit screen with request 601 when state is 0 and with 602
         * otherwise.
         */
        void toOpenEditView(int state, ThreeCheckInfo threeCheckInfo);

        void toSignView(ThreeCheckInfo threeCheckInfo);
    }

    interface Presenter extends BasePresenter<View> {

        void setThreeCheckInfo(ThreeCheckInfo threeCheckInfo);

        void load();

        void refresh();

        void onItemClick(int pos);

        void toAdd();

        void toSign();

        void del(int pos, Context mContext);

        /**
         * As called by the activity, state is 2 after edit request 601, 1 after 602 and 0 after
         * signing.
         */
        void toUpdateThreeCheckInfo(int state, ThreeCheckInfo threeCheckInfo);

        void handOverToWs(HandOverMenuInfo info);

        HandOverMenuInfo getHandOverMenuInfo();

        boolean getIsHandOverData();
    }
}
