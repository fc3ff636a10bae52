/*
 * SRFoodDestineEditActivity implements View. It calls initParam first, then reads getIsEdit,
 * isShowCommitBtn and isShowExitDialog to set its title, menu and back behaviour. User actions and
 * picker results go into the Presenter through the remaining methods.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity.edit;

import android.graphics.Bitmap;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSDeptInfo;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**
 * 双瑞订餐编辑界面的 View 与 Presenter 接口
 */
public class SRFoodDestineEditContract {

    //========================================================================View========================================================================
    interface View extends BaseView {
        void showLoading();

        void dismissLoading();

        void showMessage(String msg);

        void toChoseDeptView(UserDeptInfo userDeptInfo, List<UserDeptInfo> deptInfos, int requestCode);

        /**
         * requestCode is how the picked value is matched when it comes back in onActivityResult.
         */
        void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode);

        void toEditMemoView(int position, String info, int requestCode, boolean isEdit);

        /**
         * isUnEnable is handed to the list adapter together with the rows.
         */
        void setAdapter(List<AdapterEditEntity> data, boolean isUnEnable);

        void notifyAdapter();

        /**
         * In the activity, this closes the screen with result 1.
         */
        void saveOnSuccess();

        /**
         * 列表页所在的Tab：0 订餐，1 送餐
         */
        int getType();
    }

    //========================================================================Presenter========================================================================
    interface Presenter extends BasePresenter<View> {

        void initParam(WSCrewFood crewFood, List<UserDeptInfo> deptInfos, List<RSDeptInfo> rsDeptInfos);

        void loadView();

        void onItemClick(int position);

        boolean getIsEdit();

        boolean getIsSign();

        int getCurSignStatus();

        boolean isShowCommitBtn();

        boolean isShowExitDialog();

        void saveToUpload();

        void saveToSign();

        void setSignValue(String localPath, Bitmap bitmap);

        /**
         * Receives each switch change with its new checked state and the row position.
         */
        void isToShowEvaluateContent(boolean isCheck, int position);

        /**
         * The key overloads take a row label, such as 餐别 or 供餐单位, with a picked object; the int
         * overloads take a row index with picked text.
         */
        void setValue(String key, Object value);

        void setValue(String key, String value);

        void setValue(int pos, Object value);

        void setValue(int pos, String value);
    }
}
