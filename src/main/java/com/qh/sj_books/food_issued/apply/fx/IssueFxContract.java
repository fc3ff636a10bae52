/*
 * Declares the View that IssueFxActivity implements and the Presenter that drives it. Both
 * interfaces are package-private, so only classes in this package can implement them.
 */
package com.qh.sj_books.food_issued.apply.fx;

import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueFxContract {

    interface View extends BaseView{
        void showMessage(String msg);
        void showLoading();
        void dismissLoading();
        void setAdapter(List<AdapterEditEntity> data,boolean isUpload);
        void notifyAdapter();
        void saveOnSuccess();

    }

    interface Presenter extends BasePresenter<IssueFxContract.View>{
        /**
         * Receives the record read from the intent, which may be null.
         */
        void loadView(GIVEAWAY_INFO giveAwayInfo);
        boolean isEnable();
        TB_FD_PROVIDE_WP getWpInfo();
        void onItemClick(int position);
        void saveToUpload();
        /**
         * Values can be set by row position or by title, each as a String or as any Object, which
         * gives four overloads.
         */
        void setValue(int position,String value);
        void setValue(int position,Object object);
        void setValue(String title,String value);
        void setValue(String title,Object object);

    }

}
