/*
 * Declares the view and presenter halves of a cleaning-record detail screen. The presenter
 * receives the record and its plan list through loadView, turns taps and edited values into record
 * changes, and tells the view what to show, where to navigate and when a save has succeeded.
 * Photos are added and removed through the presenter, and results from the Rc and Sd sub-screens
 * are merged back through the two update methods before saving.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**
 * MVP contract between the terminal cleaning detail activity and its presenter.
 */
public class CarCleanDetailContract {

    /**
     * Commands the presenter sends to the screen: loading and message display, list rendering,
     * adapter refresh, and navigation to the editors and department pickers.
     */
    interface View extends BaseView {

        void showLoading(String message);

        void dismissLoading();

        void showMessage(String message);

        void saveOnSuccess();

        void showDelImageView(int position, List<String> mList);

        void setAdapter(List<AdapterEditEntity> data, boolean isUpLoad);

        void toEditView(int position, String info, TB_SYS_PARAMETER sys_parameter, int requestCode);

        void toMemoView(String memo, int position, boolean isUpLoad);

        void toRcCleanView();

        void toCcCleanView();

        void toChoseDeptView(UserDeptInfo item);

        void toChoseDDDeptView(UserDeptInfo item);

        void notifyAdapter();
    }

    /**
     * The setValue overloads address a row either by its list position or by an item title, and
     * each form accepts plain text or an arbitrary picked object.
     */
    interface Presenter extends BasePresenter<View> {

        void loadView(CAR_CLEAN_INFO carCleanInfo, List<TB_CLN_PLAN> plans);

        boolean isEnable();

        void onItemClick(int pos);

        void setValue(int pos, String text);

        void setValue(int pos, Object obj);

        void setValue(String item, String value);

        void setValue(String item, Object obj);

        void removePhoto(int position);

        void saveToUpload();

        void addPhoto(TB_CLN_CARCLEAN_PIC photo);

        TB_CLN_CARCLEAN_PIC getPhoto(String mCameraImagePath);

        CAR_CLEAN_INFO getCarCleanInfo();

        void updateRcCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_OR> olist);

        void updateSdCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> dlist);
    }
}
