/*
 * Loads telegraph records through a web service task using a stored query, deletes them one at a
 * time, and pushes each result into the view. The query persists across calls: a null argument to
 * load reuses it, or builds a default on first use. The loaded list is kept in mPassengerInfos,
 * and every position from the view indexes into it; a successful delete removes from it and passes
 * the same list back. The view's isRefresh decides whether a load uses the loading dialog or only
 * ends the pull-to-refresh.
 */
package com.qh.sj_books.handover_station.tldb.activity;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;
import com.qh.sj_books.handover_station.tldb.webservice.DelTelegraphAsyncTask;
import com.qh.sj_books.handover_station.tldb.webservice.GetTelegraphAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class TelegraphPresenter extends BasePresenterImpl<TelegraphContract.View> implements TelegraphContract.Presenter {

    /**
     * Null until the first load; after that it always holds the last query used.
     */
    private WSCrewFoodQueryParam queryParam = null;

    /**
     * Null until the first successful load. del and getTelegraph read it by position, so they need
     * a load to have finished first.
     */
    private List<TELEGRAPH_INFO> mPassengerInfos = null;

    @Override
    public void load(WSCrewFoodQueryParam queryParam) {

        if (!mView.isRefresh()) {
            mView.showLoading("获取中.");
        }

        // An explicit query replaces the stored one; null keeps it, or builds the default the
        // first time.
        if (queryParam == null) {
            if (this.queryParam == null) {
                this.queryParam = getDefaultQueryParam();
            }
        } else {
            this.queryParam = queryParam;
        }

        // The stored query is sent to the task as a JSON string.
        GetTelegraphAsyncTask getTelegraphAsyncTask = new GetTelegraphAsyncTask(
                AppTools.getJsonString(this.queryParam));
        getTelegraphAsyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                if (!mView.isRefresh()) {
                    mView.dismissLoading();
                } else {
                    mView.dismissRefresh();
                }

                // A result of 1 means success. Any other value leaves the previous list in place
                // and only shows a toast.
                if (result != 1) {
                    mView.showToastMsg("获取数据失败,请重试..");
                } else {
                    mPassengerInfos = (List<TELEGRAPH_INFO>) obj;

                    mView.setData(mPassengerInfos);
                }
            }

        });
        getTelegraphAsyncTask.execute();
    }

    @Override
    public void del(final int position) {
        // Status 1 on the record's TELEGRAPH blocks deletion locally, and no request is sent.
        final TELEGRAPH_INFO telegraphInfo = mPassengerInfos.get(position);

        if (telegraphInfo == null) {
            mView.showToastMsg("删除失败,请重试..");
        } else if (telegraphInfo.getTELEGRAPH().getSIGN_STATUS() == 1) {
            mView.showToastMsg("已签收,无法删除..");
        } else {

            mView.showLoading("删除中.");

            DelTelegraphAsyncTask delTelegraphAsyncTask = new DelTelegraphAsyncTask(
                    AppTools.getJsonString(telegraphInfo));
            delTelegraphAsyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {

                    mView.dismissLoading();

                    if (result != 1) {
                        mView.showToastMsg("删除失败,请重试..");
                    } else {
                        // Removes by the position given to del, so it assumes the list has not
                        // been reloaded while the request was in flight.
                        mPassengerInfos.remove(position);
                        mView.setData(mPassengerInfos);
                        mView.dismissLoading();
                    }

                }

            });
            delTelegraphAsyncTask.execute();
        }


    }

    @Override
    public TELEGRAPH_INFO getTelegraph(int position) {
        return mPassengerInfos.get(position);
    }

    @Override
    public WSCrewFoodQueryParam getQueryParam() {
        return queryParam;
    }

    //获取默认查询参数
    private WSCrewFoodQueryParam getDefaultQueryParam() {
        // The default window starts at 00:00 on the current date and ends at 23:59 on the date
        // getNextDateStr returns for an offset of 2. Only the first ten characters of each
        // timestamp are kept before the fixed time is appended.
        WSCrewFoodQueryParam queryParam = new WSCrewFoodQueryParam();

        String nowSysTime = AppDate.getSystemDateTime();
        String nowDay = nowSysTime.substring(0, 10);
        String nextDay = AppDate.getNextDateStr(nowSysTime, 2).substring(0, 10);

        queryParam.setStartDateTime(nowDay + " 00:00");
        queryParam.setEndDateTime(nextDay + " 23:59");

        UserDeptInfo deptInfo = null;

        // The last department entry of the logged-in user supplies the unit name and code; when
        // there are none, both stay unset.
        if (AppInfo.userInfo.getDeptInfo() != null
                && AppInfo.userInfo.getDeptInfo().size() != 0) {
            deptInfo = (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(
                    AppInfo.userInfo.getDeptInfo().size() - 1);
        }

        if (deptInfo != null) {
            queryParam.setUnit(deptInfo.getDeptname());
            queryParam.setUnitCode(deptInfo.getDeptcode());
        }

        return queryParam;
    }

}
