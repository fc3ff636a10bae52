/*
 * Declares the view and presenter interfaces for the giveaway detail screen. The activity
 * implements View and calls the Presenter for loading, row taps, picked values and saving. The
 * presenter drives the screen back through View: it opens picker screens, shows messages and the
 * loading indicator, fills and refreshes the list, and reports a successful save.
 */
package com.qh.sj_books.food_issued_or.home.detail;

import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class IssueHomeDetailContract {

    interface View extends BaseView {

        void toEditView(int position, String value, TB_SYS_PARAMETER sysParameter, int type);
        void toGetCarClassView(int position);
        void toChoseDDDeptView(UserDeptInfo DD_DEPT);

        void showMessage(String msg);

        void showLoading();

        void dismissLoading();

        void setAdapter(List<AdapterEditEntity> data, boolean isModify);

        void notifyAdapter();

        void saveOnSuccess();

    }

    interface Presenter extends BasePresenter<View> {
        void loadView(GIVEAWAY2 giveAway,int type);
        /**
         * The activity calls this when building its menu to decide whether the save item is shown.
         */
        boolean isEnable();
        void onItemClick(int position);
        /**
         * The activity uses this overload for picker results, keyed by field label, and
         * setValue(int, String) for dates picked for a row.
         */
        void setValue(String key, Object value);

        void setValue(String key, String value);
        void setValue(int position, String value);
        void setValue(int position,Object object);

        void saveToUpload();
    }

}
