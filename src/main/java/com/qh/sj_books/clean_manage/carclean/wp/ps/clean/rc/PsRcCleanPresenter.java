/*
 * Holds the record passed to load and its SLAVES list, and changes that list in place: del removes
 * a row, updateOrAddData inserts at the top or replaces a row, and each change is followed by
 * setData so the view shows the list. load must run before any other method, since all of them use
 * the fields it sets. getCarCleanSlaveInfo hands the same list back for the activity's result.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

/**
 * 普外日常保洁
 */
public class PsRcCleanPresenter extends BasePresenterImpl<PsRcCleanContract.View> implements PsRcCleanContract.Presenter
{


    /**
     * 原始保洁明细 数据源
     */
    private List<PS_CARCLEAN_DETAIL> carcleanSlaveOrs = null;

    /**
     * getCarCleanInfo reads rows through this record rather than through carcleanSlaveOrs.
     */
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    @Override
    public void load(PS_CAR_CLEAN_INFO carCleanInfo)
    {
        this.carCleanInfo = carCleanInfo;
        // Used as returned, with no copy made here, so del and updateOrAddData change this very
        // list.
        carcleanSlaveOrs = carCleanInfo.getSLAVES();
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public void del(int position)
    {
        // An int argument picks List.remove by index; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        carcleanSlaveOrs.remove(position);
        mView.setData(carcleanSlaveOrs);
    }


    @Override
    public PS_CARCLEAN_DETAIL getCarCleanInfo(int detailPos)
    {
        return carCleanInfo.getSLAVES().get(detailPos);
    }

    @Override
    public void updateOrAddData(int pos, PS_CARCLEAN_DETAIL detailInfo)
    {
        if(pos==-1)
        {
            // New rows go first: a list of 3 becomes 4 with the new detail at index 0.
            carcleanSlaveOrs.add(0,detailInfo);
        }else
        {
            // Removing and re-adding at the same index keeps the size and the order of the other
            // rows.
            carcleanSlaveOrs.remove(pos);
            carcleanSlaveOrs.add(pos,detailInfo);
        }
        mView.setData(carcleanSlaveOrs);
    }

    @Override
    public  List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo()
    {
        // Returns the working list itself, with every delete and update applied.
        return carcleanSlaveOrs;
    }
}
