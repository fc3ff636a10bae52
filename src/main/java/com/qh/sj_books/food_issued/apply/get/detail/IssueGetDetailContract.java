/*
 * View and presenter interfaces for the detail screen. The presenter receives the parent record,
 * the row and the handover record, edits fields by id or key, saves, signs, and exposes the row.
 * The view shows messages and loading, takes the list of field entries with an editable flag, and
 * is told when a save has succeeded.
 */
package com.qh.sj_books.food_issued.apply.get.detail;

import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_JC;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueGetDetailContract {

    interface View extends BaseView{

        void showMessage(String message);
        void showLoading(String message);
        void dismissLoading();
        void setAdapter(List<AdapterEditEntity>datas,boolean enabled);
        void notifyAdapter();
        void saveOnSuccess();

    }
    interface Presenter extends BasePresenter<View> {

        void loadView(TB_FD_PROVIDE_INFO info,TB_FD_PROVIDE_WP wpInfo,TB_FD_PROVIDE_JC jcInfo);
        boolean isShowSign();
        boolean isEnable();
        /**
         * Four overloads set a field's value, addressed either by numeric id or by string key,
         * with either a String or an Object value.
         */
        void setValue(int fieldId,Object obj);
        void setValue(int fieldId,String value);
        void setValue(String key,String value);
        void setValue(String key,Object value);
        void onItemClick(int position);
        void saveToUpload();
        void sign(boolean isSign);
        TB_FD_PROVIDE_WP getWpInfo();

    }
}
