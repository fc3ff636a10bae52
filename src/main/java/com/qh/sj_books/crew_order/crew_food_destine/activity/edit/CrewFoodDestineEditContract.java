/*
 * Declares the two sides of the booking edit screen. View lists what the presenter may ask the
 * activity to do: show loading or messages, open the department, parameter and memo sub-screens,
 * install or refresh the list, close after a save, or ask about replacing. Presenter lists what
 * the activity calls: initParam and loadView during setup, mode queries for the title and menu,
 * and setValue and the save calls for user actions.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.edit;

import android.graphics.Bitmap;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class CrewFoodDestineEditContract {

    //========================================================================View========================================================================
    interface View extends BaseView {
        void showLoading();

        void dismissLoading();

        void showMessage(String msg);

        /**
         * The requestCode is echoed back to onActivityResult, which decides how the result is
         * applied.
         */
        void toChoseDeptView(UserDeptInfo userDeptInfo,List<UserDeptInfo> deptInfos,int requestCode);

        void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode);

        void toEditMemoView(int position, String info,int requestCode,boolean isEdit);

        List<UserDeptInfo> getUserDeptInfos();

        /**
         * isUnEnable is handed unchanged to the AdapterEdit constructor.
         */
        void setAdapter(List<AdapterEditEntity> data, boolean isUnEnable);

        void notifyAdapter();

        void saveOnSuccess();

        void showReplaceDialog();
    }

    //========================================================================Presenter========================================================================
    interface Presenter extends BasePresenter<View> {

        void initParam(WSCrewFood crewFood);

        void onItemClick(int position);

        boolean getIsEdit();

        boolean getIsSign();

        boolean isShowCommitBtn();

        void saveToUpload();

        void saveToSign();

        void setSignValue(String localPath, Bitmap bitmap);

        void loadView();

        void getDicInfo();

        /**
         * The switch state comes before the position, the reverse of the adapter callback's order.
         */
        void isToShowEvaluateContent( boolean isCheck, int position);

        /**
         * The key-based pair takes a row title and is used for sub-screen results. The pos-based
         * pair below takes a row index and is used for in-row edits. A String argument selects the
         * String overload, and any other object selects the Object one.
         */
        void  setValue(String key, Object value);

        void  setValue(String key, String value);

        void  setValue(int pos, Object value);

        void  setValue(int pos, String value);

        void replaceCrewFood();

  }


}
