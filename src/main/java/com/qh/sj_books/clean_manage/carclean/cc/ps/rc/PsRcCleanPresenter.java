/*
 * Keeps the row list of one cleaning record and pushes it to the view after each change. load must
 * run first, because del, updateOrAddData and getCarCleanSlaveInfo all work on the list it sets.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

/**
 * MVP 清洁车间 详细保洁车 普餐日常保洁Presenterd实现类
 */

public class PsRcCleanPresenter extends BasePresenterImpl<PsRcCleanContract.View> implements PsRcCleanContract.Presenter {

    private List<PS_CARCLEAN_DETAIL> carcleanSlaveOrs = null;
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    @Override
    public void load(PS_CAR_CLEAN_INFO carCleanInfo) {
        this.carCleanInfo = carCleanInfo;
        carcleanSlaveOrs = carCleanInfo.getSLAVES();
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public void del(int position) {
        // position must be a valid index into the list.
        carcleanSlaveOrs.remove(position);
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public PS_CARCLEAN_DETAIL getCarCleanInfo(int pos) {
        // Reads the record's rows directly rather than the field set by load.
        return carCleanInfo.getSLAVES().get(pos);
    }

    @Override
    public void updateOrAddData(int pos, PS_CARCLEAN_DETAIL detail) {
        // Rows [A,B] with -1 become [N,A,B]; with pos 1 they become [A,N].
        if (pos == -1) {//新增
            carcleanSlaveOrs.add(0, detail);
        } else {
            carcleanSlaveOrs.remove(pos);
            carcleanSlaveOrs.add(pos, detail);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo() {
        return carcleanSlaveOrs;
    }
}
