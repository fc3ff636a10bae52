package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

/**
 ************************************
 *
 * @className: RcCleanDetailContract
 * @packageName: com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail
 * @description: 终到日常保洁 - 详情
 *
 ************************************
 */
public class RcCleanDetailContract {

    /**
     * Implemented by the detail activity. The presenter drives the list, the loading indicator,
     * messages and the save result through these calls.
     */
    interface View extends BaseView {

        /**
         * 展示信息
         *
         * @param msg
         */
        void showMessage(String msg);

        /**
         * 展示 正在加载
         *
         * @param msg
         */
        void showLoading(String msg);

        /**
         * 加载结束, 关闭等待symbol
         */
        void dismissLoading();

        /**
         * 初始化 adapter
         */
        void setAdapter(List<AdapterEditEntity> datas, boolean isUpload);

        /**
         * 通知adapter 改变
         */
        void notifyAdapter();

        /**
         * @param carcleanSlaveOr
         */
        void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr);
    }

    /**
     * loadView must run before anything else, because it builds the row list and the
     * title-to-position map that saveToUpload reads. isEnable reports the edit flag given to
     * loadView, and the activity uses it to decide whether to offer save.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载 _View 参数
         * @param carcleanSlaveOr
         * @param isEdit
         * @param isShowDingCar
         */
        void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar);

        /**
         * 设置 值
         *
         * @param position
         * @param info_1
         */
        void setValue(int position, String info_1);

        /**
         * 设置 值
         *
         * @param title
         * @param info_1
         */
        void setValue(String title, String info_1);

        /**
         * 设置 值
         *
         * @param position
         * @param object
         */
        void setValue(int position, Object object);

        /**
         * 设置 值
         * @param title
         * @param object
         */
        void setValue(String title, Object object);

        /**
         * 页面点击事件
         *
         * @param position
         */
        void onItemClick(int position);

        /**
         * 保存 到 Upload
         */
        void saveToUpload();

        /**
         * 页面 是否开放可编辑
         */
        boolean isEnable();
    }
}
