/*
 * Declares both sides of the car-cleaning detail screen. View is implemented by the activity to
 * show rows, messages, loading state and child screens. Presenter holds the CAR_CLEAN_INFO record,
 * answers row taps and takes back what the child screens return. The activity calls loadView from
 * its own loadView, then sends edits through setValue, updateRcCarCleanInfo, addPhoto or
 * removePhoto. The setValue overloads address a row either by title text or by list index, and
 * take either a string or an object.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class CarCleanDetailContract {

    /**
     * Both interfaces are package-private, so only code in this package can implement them.
     */
    interface View extends BaseView {

        void showMessage(String result);

        void showLoading(String msg);

        void dismissLoading();

        /**
         * The activity allows photo deletion only when isUpload is false.
         */
        void setAdapter(List<AdapterEditEntity> mDatas, boolean isUpload);

        void notifyAdapter();

        /**
         * The activity responds by leaving the screen through onBack.
         */
        void saveOnSuccess();

        /**
         * 显示相关的字典值.
         *
         * @param position
         * @param strTitle
         * @param TB_SYS_PARAMETER
         */
        void toEditView(int position, String strTitle, TB_SYS_PARAMETER TB_SYS_PARAMETER, int requestCode);

        /**
         * 显示任务名称信息
         *
         * @param info
         * @param position
         * @param isUnEnable
         */
        void toMemoView(String info, int position, boolean isUnEnable);

        /**
         * 车辆整备
         */
        void toRcCleanView();


        /**
         * 显示相关的用户数据.
         */
        void toChoseDeptView(UserDeptInfo deptInfo);

        /**
         * 显示相关的用户数据.
         */
        void toChoseDDDeptView(UserDeptInfo deptInfo);

        /**
         * 删除图片
         */
        void showDelImageView(int pos, List<String> mList);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Either argument can be null when the activity's intent carried no extras.
         */
        void loadView(CAR_CLEAN_INFO carCleanInfo, List<TB_CLN_PLAN> planList);

        void saveToUpload();

        /**
         * 判断是否允许编辑.
         *
         * @return
         */
        boolean isEnable();

        /**
         * 当item点击事件.
         *
         * @param pos
         */
        void onItemClick(int pos);

        /**
         * 设置值
         *
         * @param strTitle
         * @param resultStr
         */
        void setValue(String strTitle, String resultStr);

        /**
         * 设置值
         *
         * @param pos
         * @param resultStr
         */
        void setValue(int pos, String resultStr);

        /**
         * 设置值
         *
         * @param strTitle
         * @param o
         */
        void setValue(String strTitle, Object o);

        /**
         * 设置值
         *
         * @param pos
         * @param o
         */
        void setValue(int pos, Object o);

        /**
         * 获得车辆整备后的返回信息
         */
        void updateRcCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_OR> orList);

        /**
         * The activity reads the photo list from this record to enforce the two-photo limit and to
         * open the photo viewer.
         */
        CAR_CLEAN_INFO getCarCleanInfo();

        /**
         * 根据路径生成照片信息
         *
         * @return
         */
        TB_CLN_CARCLEAN_PIC getPhoto(String mPhotoFilePath);

        /**
         * Receives the entry that getPhoto built from the camera's file path.
         */
        void addPhoto(TB_CLN_CARCLEAN_PIC mPhoto);

        /**
         * pos is the gallery index the user long-pressed and then confirmed for deletion.
         */
        void removePhoto(int pos);
    }

}
