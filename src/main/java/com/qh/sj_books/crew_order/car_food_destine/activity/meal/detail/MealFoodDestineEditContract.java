/*
 * Declares the two sides of the meal edit screen. The View is what the presenter drives to show
 * progress, open pickers, build or refresh the edit list and report a successful save. The
 * Presenter takes the record to edit, item clicks, signing, meal type switching, saving and field
 * values.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.detail;

import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class MealFoodDestineEditContract {


    /**
     * MealFoodDestineEditActivity implements this; there showMessage becomes a toast, and
     * saveOnSuccess sets result code 1 and closes the screen.
     */
    interface View extends BaseView {

        void showLoading(String msg);

        void dismissLoading();

        void showMessage(String msg);


        /**
         * 跳转到编辑界面
         *
         * @param position
         * @param code
         * @param sysParameter
         * @param requestCode
         */
        void toEditView(int position, String code, TB_SYS_PARAMETER sysParameter, int requestCode);


        /**
         * 选择餐别
         *
         * @param detail
         */
        void toChoseMealTypeView(TB_CREW_DESTINE_CAR_DETAIL detail);


        /**
         * 初始化适配器
         *
         * @param data
         * @param b
         */
        void setAdapter(List<AdapterEditEntity> data, boolean b);


        /**
         * 刷新Adapter
         */
        void notifyAdapter();


        /**
         * 用餐车编辑成功
         *
         * @param carFoodInfo
         */
        void saveOnSuccess(WSCarFoodInfo carFoodInfo);
    }

    /**
     * The activity calls initParam in init, forwards item clicks and switch toggles from the
     * adapter, and uses getIsEdit and getIsSign to choose its menu, back-press and sign behavior.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 初始化页面设置
         *
         * @param carFood
         */
        void initParam(WSCarFoodInfo carFood);

        /**
         * 初始化布局
         */
        void loadView();

        /**
         * 点击每一项
         *
         * @param position
         */
        void onItemClick(int position);

        /**
         * 签收
         *
         * @param isSign
         */
        void sign(boolean isSign);

        /**
         * 切换餐别
         *
         * @param isCheck
         */
        void toChangeMealType(boolean isCheck);

        /**
         * 保存编辑的用餐车信息
         */
        void saveToUpload();

        /**
         * 查询用餐车是否可编辑
         *
         * @return
         */
        boolean getIsEdit();

        /**
         * 查询用餐车信息是否已签收
         *
         * @return
         */
        boolean getIsSign();

        /**
         * Each setValue overload sets one field, addressed by list position or by name, to either
         * an object or a string. The activity uses the name form with the meal type name and a
         * TB_SYS_PARAMETER.
         */
        void setValue(int position, Object sysParameter);

        void setValue(String name, Object sysParameter);

        void setValue(int position, String value);

        void setValue(String name, String value);
    }

}
