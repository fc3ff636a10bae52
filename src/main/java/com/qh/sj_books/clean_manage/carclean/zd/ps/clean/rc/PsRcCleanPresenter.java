/*
 * Holds the detail list taken from the cleaning entry passed to load and pushes it to the view
 * after every change. load must be called before any other method, since each of them uses the
 * stored list or entry.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

public class PsRcCleanPresenter extends BasePresenterImpl<PsRcCleanContract.View> implements PsRcCleanContract.Presenter {
    private List<PS_CARCLEAN_DETAIL> carcleanSlaveOrs=null;
    private PS_CAR_CLEAN_INFO carCleanInfo=null;
    @Override
    public void load(PS_CAR_CLEAN_INFO carCleanInfo) {
        this.carCleanInfo=carCleanInfo;
        carcleanSlaveOrs =carCleanInfo.getSLAVES();
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public void del(int pos) {
        carcleanSlaveOrs.remove(pos);
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public PS_CARCLEAN_DETAIL getCarCleanInfo(int position) {
        // Reads from the entry's own slave list rather than from the stored carcleanSlaveOrs
        // field.
        return carCleanInfo.getSLAVES().get(position);
    }

    @Override
    public void updateOrAddData(int detailPos, PS_CARCLEAN_DETAIL slaveOr) {
        // An index of -1 inserts at the front; any other index replaces the row in place by
        // removing and then re-adding. For example, with three rows and index 1, the removal
        // leaves two and the new record goes back to position 1, so the size stays at three.
        if (detailPos==-1){
            carcleanSlaveOrs.add(0,slaveOr);
        }else {
            carcleanSlaveOrs.remove(detailPos);
            this.carcleanSlaveOrs.add(detailPos,slaveOr);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo() {
        return carcleanSlaveOrs;
    }
}
