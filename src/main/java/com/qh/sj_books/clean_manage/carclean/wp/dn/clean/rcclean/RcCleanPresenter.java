/*
 * Keeps the slave record list taken from a CAR_CLEAN_INFO and applies the activity's index-based
 * edits to it. After each change it pushes the whole list back through mView.setData. load must
 * run first, because every other method reads the list or the carCleanInfo it stores.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

public class RcCleanPresenter extends BasePresenterImpl<RcCleanContract.View> implements RcCleanContract.Presenter {
    private List<TB_CLN_CARCLEAN_SLAVE_OR> carcleanSlaveOrs = null;
    private CAR_CLEAN_INFO carCleanInfo = null;

    @Override
    public void load(CAR_CLEAN_INFO carCleanInfo) {
        this.carCleanInfo = carCleanInfo;
        // Edits act on the very list object that getSLAVES returned.
        carcleanSlaveOrs = carCleanInfo.getSLAVES();
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public void del(int pos) {
        // The index comes from the activity's pos and must point at an existing row.
        carcleanSlaveOrs.remove(pos);
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public TB_CLN_CARCLEAN_SLAVE_OR getCarCleanInfo(int pos) {
        return carcleanSlaveOrs.get(pos);
    }

    @Override
    public void updateOrAddData(int pos, TB_CLN_CARCLEAN_SLAVE_OR slaveOr) {
        if (pos == -1){
            carcleanSlaveOrs.add(0,slaveOr);
        }else {
            // Removing and then adding at the same index keeps the order; for example, pos 2 in a
            // list of 5 leaves the new record at index 2 and the size at 5.
            carcleanSlaveOrs.remove(pos);
            carcleanSlaveOrs.add(pos,slaveOr);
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
        // A CX_CODE of "66001" returns true only for index 5, and "66002" or "66003" only for
        // index 4; any other code, or pos -1, returns false.
        String cxCode = carCleanInfo.getMASTER().getCX_CODE();
        if (cxCode.equals("66001")){
            if (pos == 5){
                isShow = true;
            }
        }else if(cxCode.equals("66003") || cxCode.equals("66002")){
            if (pos == 4){
                isShow = true;
            }
        }
        return isShow;
    }
}
