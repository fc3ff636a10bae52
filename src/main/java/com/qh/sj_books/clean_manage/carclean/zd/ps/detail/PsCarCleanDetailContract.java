/*
 * Declares both sides of the cleaning detail screen. The View renders rows, dialogs, loading state
 * and navigation, while the Presenter holds the record, applies edits by row position or by key,
 * and manages its photos.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.detail;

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
    interface View extends BaseView {
        void showMessage(String msg);

        void showLoading(String msg);

        void dismissLoading();

        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void saveOnSuccess();

        /**
         * The request value is used directly as the startActivityForResult code.
         */
        void toEditView(int position, String info, TB_SYS_PARAMETER msg, int request);

        /**
         * canEdit arrives as the row's enabled flag, and the activity sends it negated to the
         * editor.
         */
        void toMemoView(String info, int position, boolean canEdit);

        void toChoseDeptView(UserDeptInfo info);

        void toRcCleanView();

        void showDelImageView(int pos, List<String> list);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The setValue overloads address a row either by list position or by a text key, as the
         * activity does for department and parameter results.
         */
        void setValue(int pos, Object bean);

        void setValue(int pos, String result);

        void setValue(String key, Object bean);

        void setValue(String key, String result);

        void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> psPlan);

        PS_CAR_CLEAN_INFO getCarCleanInfo();

        void saveToUpload();

        void onItemClick(int pos);

        void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> psCarCleanInfos);

        /**
         * Builds the photo entry for a file path. The activity passes the result straight to
         * addPhoto.
         */
        TB_CLN_CARCLEAN_PIC getPhoto(String photoFilePath);

        void removePhoto(int pos);

        void addPhoto(TB_CLN_CARCLEAN_PIC photo);

        /**
         * Decides whether the camera and save menu is shown. The same value is sent as IS_EDIT to
         * the rc cleaning screen.
         */
        boolean isEnable();
    }
}
