/*
 * Defines the two halves of the detail screen. The activity implements View and the presenter
 * implements Presenter. The presenter pushes rows with setAdapter, refreshes them with
 * notifyAdapter and asks the view to open child screens through the to*View calls. The view sends
 * user input and child-screen results back through the setValue overloads, addPhoto, removePhoto
 * and updateRcCarCleanInfo.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**
 * View and presenter interfaces for the car-clean detail screen.
 */
public class PsCarCleanDetailContract {

    interface View extends BaseView{
        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void showMessage(String msg);

        void showLoading(String msg);
        void dismissLoading();

        void toEditView(int position,String info,TB_SYS_PARAMETER parameter, int requestCode);
        void toMemoView(String info,int position,boolean isEnable);

        void saveOnSuccess();

        void toRcCleanView();

        void toChoseDeptView(UserDeptInfo value);

        void showDelImageView(final int position, List<String> mList);
    }

    interface Presenter extends BasePresenter<View>{
        void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> plan);

        boolean isEnable();

        /**
         * Title-keyed setters pick the row by its label, as the activity does with "车型" and
         * "保洁单位"; the position-keyed setters pick it by list index.
         */
        void setValue(String itemTitle, String info);

        void setValue(String itemTitle, Object value);

        void setValue(int position, String value);
        void setValue(int position, Object value);

        void onItemClick(int position);

        void saveToUpload();

        /**
         * Turns a captured file path into a photo record that is then passed to addPhoto.
         */
        TB_CLN_CARCLEAN_PIC getPhoto(String mPhotoFilePath);

        void addPhoto(TB_CLN_CARCLEAN_PIC photo);

        void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> psRcCarCleanInfos);

        void removePhoto(int position);

        PS_CAR_CLEAN_INFO getCarCleanInfo();
    }
}
