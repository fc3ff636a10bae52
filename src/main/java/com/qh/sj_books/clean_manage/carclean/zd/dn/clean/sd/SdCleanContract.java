/*
 * Defines the calls between the edit screen and its presenter. The view exposes list, refresh,
 * message and success callbacks. The presenter receives the rows with a flag, then validates and
 * writes scores when saveToUpload runs.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class SdCleanContract {

    interface View extends BaseView {

        void showMessage(String msg);

        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void saveOnSuccess(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> carcleanSlaveOr);
    }

    interface Presenter extends BasePresenter<View> {

        void loadView(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> carcleanSlaveSdOr, boolean isUpload);

        void saveToUpload();
    }
}
