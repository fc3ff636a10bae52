/*
 * Declares the screen's view and presenter contracts, so the activity and its presenter reach each
 * other only through these methods. The view side covers display, loading, navigation and save
 * feedback. The presenter side covers value updates, saving, row clicks, loading the record and
 * the edit-enabled state.
 */
package com.qh.sj_books.food_issued.apply.main.detail;

import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueApplyDetailContract {

    interface View extends BaseView {

        void showMessage(String msg);
        void notifyAdapter();
        void setAdapter( List<AdapterEditEntity> datas,boolean isEnabled);
        void dismissLoading();
        void showLoading();
        void saveOnSuccess();
        void toEditView(int position,String key, TB_SYS_PARAMETER sysParameter, int requestCode);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The Java compiler picks one of the four overloads by the arguments' static types. For
         * example, setValue(position, s) with a String uses the (int, String) form, and
         * setValue("...", sysParameter) with a TB_SYS_PARAMETER uses the (String, Object) form.
         */
        void setValue(int position, Object key);
        void setValue(int position, String key);
        void setValue(String key, Object key1);
        void setValue(String key, String key1);
        void saveToUpload();
        void onItemClick(int position);
        void loadView(GIVEAWAY_INFO giveAwayInfo, TB_FD_PROVIDE provide);
        GIVEAWAY_INFO getGiveAwayInfo();
        boolean isEnable();
    }
}
