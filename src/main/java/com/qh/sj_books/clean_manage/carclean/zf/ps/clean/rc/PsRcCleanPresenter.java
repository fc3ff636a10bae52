/*
 * Keeps the detail records of one cleaning entry and edits them by index, pushing the whole list
 * to the view after each change. load must run first, since every other method uses the list or
 * the entry it stores.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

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
        carcleanSlaveOrs.remove(position);
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public PS_CARCLEAN_DETAIL getCarCleanInfo(int pos) {
        // Reads through the entry's getSLAVES() rather than the stored carcleanSlaveOrs field.
        return carCleanInfo.getSLAVES().get(pos);
    }

    @Override
    public void updateOrAddData(int pos, PS_CARCLEAN_DETAIL slave) {
        // -1 inserts at the head. Any other index replaces the record in place: pos 2 on a list of
        // 5 removes element 2 and adds the new record at index 2, so the size stays 5.
        if (pos == -1) {
            carcleanSlaveOrs.add(0, slave);
        } else {
            carcleanSlaveOrs.remove(pos);
            carcleanSlaveOrs.add(pos, slave);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo() {
        return carcleanSlaveOrs;
    }
}
