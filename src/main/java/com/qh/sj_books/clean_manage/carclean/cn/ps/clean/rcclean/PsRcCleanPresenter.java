/*
 * Holds the list returned by the record's getSLAVES and edits it directly, pushing it back to the
 * view after every add, replace or delete.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

public class PsRcCleanPresenter extends BasePresenterImpl<PsRcCleanContract.View> implements  PsRcCleanContract.Presenter {
    private List<PS_CARCLEAN_DETAIL> carcleanSlaveOrs = null;
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    @Override
    public void load(PS_CAR_CLEAN_INFO carCleanInfo) {
        this.carCleanInfo = carCleanInfo;
        this.carcleanSlaveOrs = carCleanInfo.getSLAVES();
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public void del(int position) {
        // Removes by index; the screen guards against -1, but any other out-of-range index throws.
        carcleanSlaveOrs.remove(position);
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public PS_CARCLEAN_DETAIL getCarCleanInfo(int pos) {
        return carCleanInfo.getSLAVES().get(pos);
    }

    @Override
    public void updateOrAddData(int detailPos, PS_CARCLEAN_DETAIL detail) {
        // -1 inserts at the top. Otherwise the entry is replaced in place: with [A, B, C] and
        // index 1, removing B and adding B' at 1 gives [A, B', C].
        if (detailPos == -1) {
            this.carcleanSlaveOrs.add(0,detail);
        } else {
            this.carcleanSlaveOrs.remove(detailPos);
            this.carcleanSlaveOrs.add(detailPos,detail);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo() {
        return carcleanSlaveOrs;
    }
}
