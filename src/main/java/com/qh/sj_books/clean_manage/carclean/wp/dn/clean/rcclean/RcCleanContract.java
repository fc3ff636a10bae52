/*
 * Declares the two sides of the RcClean list screen. RcCleanActivity implements View to show rows,
 * a loading indicator and toasts. RcCleanPresenter implements Presenter, which owns the record
 * list and answers queries by list index. Both interfaces are package-private.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class RcCleanContract {
    /*
    * 定义界面需要实现或显示的动作
    * */
    interface View extends BaseView{
        //刷新界面
        void setData(List<TB_CLN_CARCLEAN_SLAVE_OR> mDatas);
        //显示进度对话框
        void showLoading(String msg);

        //隐藏对话框
        void dismissLoading();

        void showToastMsg(String msg);
    }

    /*
    * 定义presenter需要实现动作
    * */
    interface Presenter extends BasePresenter<View> {
        void load(CAR_CLEAN_INFO carCleanInfo);

        void del(int pos);

        TB_CLN_CARCLEAN_SLAVE_OR getCarCleanInfo(int pos);

        /**
         * A pos of -1 inserts slaveOr at the front; any other index replaces the entry there.
         */
        void updateOrAddData(int pos,TB_CLN_CARCLEAN_SLAVE_OR slaveOr);

        List<TB_CLN_CARCLEAN_SLAVE_OR> getCarCleanSlaveInfo();

        boolean isShowDingingCar(int pos);
    }
}
