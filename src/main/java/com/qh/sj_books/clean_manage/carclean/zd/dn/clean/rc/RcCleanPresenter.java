/*
 * Keeps the sub-record list of one car record, applies index-based deletes, inserts and
 * replacements to it, and redisplays the whole list after each change. load must be called first,
 * since every other method uses the list or record it stores.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

public class RcCleanPresenter extends BasePresenterImpl<RcCleanContract.View> implements
        RcCleanContract.Presenter {

    private List<TB_CLN_CARCLEAN_SLAVE_OR>  carcleanSlaveOrs = null;
    private CAR_CLEAN_INFO carCleanInfo = null;

    @Override
    public void load(CAR_CLEAN_INFO carCleanInfo) {
        this.carCleanInfo = carCleanInfo;

        // The list returned by getSLAVES() is held as is, and del and updateOrAddData change it
        // directly.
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
    public void updateOrAddData(int pos, TB_CLN_CARCLEAN_SLAVE_OR slaveOr) {
        if (pos == -1) {
            // New records go to index 0 and push the existing ones down one place.
            carcleanSlaveOrs.add(0, slaveOr);
        } else {
            // Removing and then adding at the same index replaces the record in place. For
            // example, pos 2 keeps the list size and puts slaveOr at index 2.
            carcleanSlaveOrs.remove(pos);
            carcleanSlaveOrs.add(pos, slaveOr);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public List<TB_CLN_CARCLEAN_SLAVE_OR> getCarCleanSlaveInfo() {
        return carcleanSlaveOrs;
    }

    @Override
    public boolean isShowDingingCar(int pos) {

        boolean isShow = true;

        String cxCode = carCleanInfo.getMASTER().getCX_CODE();

        // CX_CODE 66001 shows the flag only at position 5, and 66002 and 66003 only at position 4.
        // Every other code never shows it, so a pos of -1 for a new record always gives false.
        if (cxCode.equals("66001")) {
            if (pos != 5){
                isShow = false;
            }
        } else if (cxCode.equals("66003") || cxCode.equals("66002")){
            if (pos != 4){
                isShow = false;
            }
        } else{ // 其它车型不显示
            isShow = false;
        }

        return isShow;
    }

}
