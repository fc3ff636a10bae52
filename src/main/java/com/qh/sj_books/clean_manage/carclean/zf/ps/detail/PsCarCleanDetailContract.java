/*
 * Declares both sides of the detail screen's MVP pairing. View lists what the presenter can ask
 * the screen to show or open. Presenter holds the record and takes the edits, photos and save
 * request that the screen forwards. Rows are addressed either by a label key or by list position.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.detail;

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

public class PsCarCleanDetailContract {
    interface View extends BaseView{
        void showMessage(String msg);

        void showLoading(String msg);

        void dismissLoading();

        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void saveOnSuccess();

        void toEditView(int position, String info,  TB_SYS_PARAMETER parameter, int requestCode);

        /**
         * The implementing activity names this flag isUnEnable and sends its negation to the memo
         * editor.
         */
        void toMemoView(String info, int position, boolean isEnable);

        void toRcCleanView();

        void toChoseDeptView(UserDeptInfo userDeptInfo);

        void showDelImageView(int position, List<String> mList);
    }

    interface Presenter extends BasePresenter<View>{
        boolean isEnable();

        void onItemClick(int position);

        /**
         * These overloads set a form row by label key or by index, with either text or an object.
         * The activity uses the keys 车型 and 保洁单位, and uses indexes for memo and date results.
         */
        void setValue(String key, String info);

        void setValue(String key, Object value);

        void setValue(int position, String info);

        void setValue(int position, Object value);

        void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> plan);

        PS_CAR_CLEAN_INFO getCarCleanInfo();

        void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> psCarCleanInfos);

        void saveToUpload();

        void addPhoto(TB_CLN_CARCLEAN_PIC pic);

        void removePhoto(int position);

        /**
         * Builds a picture record from a captured file path. The activity passes the result
         * straight to addPhoto.
         */
        TB_CLN_CARCLEAN_PIC getPhoto(String photoFilePath);
    }
}
