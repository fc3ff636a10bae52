/*
 * Holds the detail list of one cleaning record, applies each edit from the screen to it and pushes
 * the full list back through setData. load must run first, since every other method reads the list
 * or record it stores. getCarCleanSlaveInfo hands out that same list reference.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

public class PsRcCleanPresenter extends BasePresenterImpl<PsRcCleanContract.View> implements PsRcCleanContract.Presenter {

    private List<PS_CARCLEAN_DETAIL> carcleanSlaveOrs = null;
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    @Override
    public void load(PS_CAR_CLEAN_INFO carCleanInfo) {
        this.carCleanInfo = carCleanInfo;
        this.carcleanSlaveOrs = carCleanInfo.getSLAVES();
        mView.setData(this.carcleanSlaveOrs);
    }



    @Override
    public void del(int position) {
        carcleanSlaveOrs.remove(position);
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public PS_CARCLEAN_DETAIL getCarCleanInfo(int index) {
        return carCleanInfo.getSLAVES().get(index);
    }

    @Override
    public void updateOrAddData(int pos, PS_CARCLEAN_DETAIL carCleanSlaveInfo) {
        // With [A,B,C], pos -1 and D gives [D,A,B,C]; pos 1 and B2 removes B, then inserts B2 at
        // index 1, giving [A,B2,C].
        if(pos == -1){
            this.carcleanSlaveOrs.add(0,carCleanSlaveInfo);
        } else{
            this.carcleanSlaveOrs.remove(pos);
            this.carcleanSlaveOrs.add(pos,carCleanSlaveInfo);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo() {
        return carcleanSlaveOrs;
    }

}
