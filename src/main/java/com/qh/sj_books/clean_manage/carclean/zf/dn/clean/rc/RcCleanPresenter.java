/*
 * Holds the slave list taken from the record passed to load, changes it through del and
 * updateOrAddData, and pushes the whole list to the view after each change. load must run before
 * any other method, because each of them reads carcleanSlaveOrs or carCleanInfo.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

public class RcCleanPresenter extends BasePresenterImpl<RcCleanContract.View>
        implements RcCleanContract.Presenter {

    private List<TB_CLN_CARCLEAN_SLAVE_OR> carcleanSlaveOrs = null;
    private CAR_CLEAN_INFO carCleanInfo = null;

    @Override
    public void load(CAR_CLEAN_INFO carCleanInfo) {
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
    public TB_CLN_CARCLEAN_SLAVE_OR getCarCleanInfo(int position) {
        return carcleanSlaveOrs.get(position);
    }

    @Override
    public void updateOrAddData(int position, TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr) {
        // Example: with entries [A, B, C], position -1 gives [new, A, B, C] and position 1 gives
        // [A, new, C].
        if (position == -1) {
            carcleanSlaveOrs.add(0, carcleanSlaveOr);
        } else {
            carcleanSlaveOrs.remove(position);
            carcleanSlaveOrs.add(position, carcleanSlaveOr);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public List<TB_CLN_CARCLEAN_SLAVE_OR> getCarCleanSlaveInfo() {
        return carcleanSlaveOrs;
    }

    @Override
    public boolean isShowDingingCar(int pos) {
        boolean isShow = false;
        String codeType = carCleanInfo.getMASTER().getCX_CODE();
        // Only one row index yields true for each code type: index 5 for 66001, index 4 for 66002
        // and 66003, and no index for any other code.
        if (codeType.equals("66001")) {
            if (pos == 5) {
                isShow = true;
            }
        } else if (codeType.equals("66003") || codeType.equals("66002")) {
            if (pos == 4) {
                isShow = true;
            }
        }
        return isShow;
    }
}
