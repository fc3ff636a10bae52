/*
 * Defines the MVP pair for the unit-choosing screen. The presenter loads and tracks selected units
 * and their telegraph details. The view shows the tree, the loading state, errors and the cart
 * badge, and supplies the Intent inputs through getTelDetails, getType and getTelID.
 */
package com.qh.sj_books.handover_station.common.unit.activity;

import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class ChoseUnitContract
{
    interface View extends BaseView
    {
        void showLoading();

        void disLoading();

        void showView(TreeNode newRoot);

        void getUnitInfoOnSuccess();

        void getUnitInfoOnFail(String error);

        List<TB_BUS_TELEGRAPH_DETAIL> getTelDetails();

        int getType();

        String getTelID();

        void setBadgeViewCount(int count);

        void clearBadgeCount();
    }

    interface Presenter extends BasePresenter<View>
    {
        void load();

        void loadFromLocal();

        void onDelItem(int position, UNIT_INFO unitInfo);

        List<UNIT_INFO> getSelectInfo();

        List<TB_BUS_TELEGRAPH_DETAIL> getSelectDetailInfo();

        /**
         * Returns true when the view should animate and add one to the badge for this item.
         */
        boolean isAddBadgeCount(UNIT_INFO selectInfo);
    }
}
