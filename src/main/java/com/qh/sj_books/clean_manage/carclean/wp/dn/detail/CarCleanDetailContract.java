/*
 * Declares the two sides of the car-cleaning detail screen. View is implemented by
 * CarCleanDetailActivity and shows rows, dialogs and sub-screens. Presenter loads the record,
 * takes edited values and photos, and saves. The activity forwards taps and sub-screen results to
 * Presenter, and Presenter drives the screen back through View.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.detail;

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

    interface View extends BaseView {

        void showMessage(String msg);

        void showLoading(String msg);

        void dismissLoading();

        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void saveOnSuccess();

        /**
         * The caller chooses requestCode, and the activity's onActivityResult receives it back
         * when the picker returns.
         */
        void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode);

        void toMemoView(String info, int position, boolean isUnEnable);

        void toRcCleanView();

        void toChoseDDDeptView(UserDeptInfo userDeptInfo);

        void toChoseDeptView(UserDeptInfo userDeptInfo);

        void showDelImageView(int position, List<String> mList);
    }

    interface Presenter extends BasePresenter<View> {
        void loadView(CAR_CLEAN_INFO carCleanInfo, List<TB_CLN_PLAN> plan);

        void onItemClick(int postition);

        /**
         * setValue is keyed by row position or by column name, with either a String or an Object
         * value. Java binds to the String version when the argument's static type is String, and
         * to the Object version otherwise, for example for a UserDeptInfo.
         */
        void setValue(int position, Object value);

        void setValue(String colName, Object colValue);

        void setValue(String colName, String colValue);

        void setValue(int position, String info);

        void saveToUpload();

        void updateRcCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_OR> slaveOrs);

        /**
         * 获取动外保洁信息
         */
        CAR_CLEAN_INFO getCarCleanInfo();

        /**
         * 是否编辑状态
         */
        boolean isEnable();

        TB_CLN_CARCLEAN_PIC getPhoto(String photoFilePath);

        void addPhoto(TB_CLN_CARCLEAN_PIC pic);

        void removePhoto(int position);
    }

}
