/*
 * Declares both sides of this screen's MVP pair. The view side holds what the presenter calls to
 * show messages, a loading indicator and the row list, and to return a saved record. The presenter
 * side holds what the activity calls to load data, handle row clicks, save and decide whether
 * editing is allowed, plus setValue overloads keyed by row id or title.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class RcCleanDetailContract
{
    interface View extends BaseView {
        void showMessage(String msg);
        void showLoading(String msg);
        void dismissLoading();
        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);
        void notifyAdapter();
        void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr);
    }

    interface Presenter extends BasePresenter<View> {
        void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar);
        void onItemClick(int position);
        void saveToUpload();
        boolean isEnable();
        void setValue(int id, String value);
        void setValue(String title, String value);
        void setValue(int id, Object obj);
        void setValue(String title, Object obj);
    }
}
