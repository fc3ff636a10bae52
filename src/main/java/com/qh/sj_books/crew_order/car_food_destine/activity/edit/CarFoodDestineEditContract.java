/*
 * Pairs the view and presenter contracts for the meal edit screen: the view shows messages and
 * loading, opens department, parameter and memo editors with request codes, renders and refreshes
 * rows, and confirms replacement or success; the presenter takes the record, loads rows, reports
 * editability, accepts values, handles taps, saving, replacing and dictionary fetches.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.edit;

import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class CarFoodDestineEditContract {
    interface View extends BaseView {

        void showMessage(String msg);

        void showLoading();

        void dismissLoading();

        void toChoseDeptView(UserDeptInfo userDeptInfo, List<UserDeptInfo> deptInfos, int requestCode);

        void toEditView(int position, String title, TB_SYS_PARAMETER info, int requestCode);

        void toEditMemoView(int position, String title, int requestCode, boolean isEnable);

        List<UserDeptInfo> getUserDeptInfos();

        void setAdapter(List<AdapterEditEntity> data, boolean isEnable);

        void notifyAdapter();

        void saveOnSuccess();

        void showReplaceDialog();

    }

    interface Presenter extends BasePresenter<View> {
        void initParam(WSCarFoodInfo carFood);

        void loadView();

        boolean getIsEdit();

        /**
         * The setValue overloads address a row either by its title text or by list position,
         * taking a string or a picked object.
         */
        void setValue(String title, String info);

        void setValue(int position, String info);

        void setValue(int position, Object object);

        void setValue(String title, Object object);

        void onItemClick(int position);

        void saveToUpload();

        void replaceCrewFood();

        void getDicInfo();
    }
}
