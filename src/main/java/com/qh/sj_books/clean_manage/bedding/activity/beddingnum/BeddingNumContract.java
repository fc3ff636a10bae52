/*
 * Declares the two sides of the bedding quantity screen. The view only receives a ready adapter.
 * The presenter takes the rows and the edit flag, builds the adapter in loadView and hands the
 * rows back for saving.
 */
package com.qh.sj_books.clean_manage.bedding.activity.beddingnum;

import com.qh.sj_books.clean_manage.bedding.adapter.BeddingNumAdapter;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class BeddingNumContract {

    interface Presenter extends BasePresenter<View>{

        void loadView();

        void setData(List<TB_CLN_BEDDING_SLAVE> list);

        void setIsEdit(boolean isEdit);

        List<TB_CLN_BEDDING_SLAVE> getBeddingSlave();
    }

    interface View extends BaseView {

        void setAdapter(BeddingNumAdapter adapter);

    }
}
