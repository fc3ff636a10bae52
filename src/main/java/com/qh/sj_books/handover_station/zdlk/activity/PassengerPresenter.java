/*
 * Fetches and deletes key-passenger records through background web-service tasks and pushes the
 * results to the view. It holds two pieces of state. The first is the last query used, which
 * filters and refreshes both reuse. The second is the last loaded list, which del and
 * getWSPassenger index by position. Each load or delete serialises its input to JSON and runs a
 * task; the callback then closes the indicator it opened before showing data or a toast.
 */
package com.qh.sj_books.handover_station.zdlk.activity;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.zdlk.model.WSPassengerInfo;
import com.qh.sj_books.handover_station.zdlk.webservice.DelPassengerAsyncTask;
import com.qh.sj_books.handover_station.zdlk.webservice.GetPassengerAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class PassengerPresenter extends BasePresenterImpl<PassengerContract.View> implements PassengerContract.Presenter {
    /**
     * 查询参数对象
     */
    private WSCrewFoodQueryParam queryParam = null;
    /**
     * 重点旅客集合
     */
    private List<WSPassengerInfo> mPassengerInfos = null;

    @Override
    public void load(WSCrewFoodQueryParam param) {
        // A pull-to-refresh already shows its own indicator, so the loading dialog appears only
        // for other loads.
        if (!mView.isRefresh()) {
            mView.showLoading("获取中.");
        }
        // 设置查询条件
        if (param == null) {
            if (queryParam == null) {
                queryParam = getDefaultQueryParam();
            }
        } else {
            queryParam = param;
        }

        GetPassengerAsyncTask asyncTask = new GetPassengerAsyncTask(AppTools.getJsonString(queryParam));

        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int ret, Object obj) {
                // isRefresh is read again here; for a pull, dismissRefresh clears the view's flag
                // before setData runs.
                if (!mView.isRefresh()) {
                    mView.dismissLoading();
                } else {
                    mView.dismissRefresh();
                }

                // Any ret other than 1 counts as failure and leaves the previous list and
                // positions unchanged.
                if (ret != 1) {
                    mView.showToastMsg("获取数据失败,请重试..");
                } else {
                    // The result replaces the stored list, so positions from now on refer to these
                    // rows.
                    mPassengerInfos = (List) obj;
                    mView.setData(mPassengerInfos);
                }

            }
        });
        asyncTask.execute();
    }

    @Override
    public void del(final int position) {
        WSPassengerInfo passengerInfo = mPassengerInfos.get(position);

        // A null entry, or one with SERVER_STATUS 1 (reported as already signed), is refused with
        // a toast and no request is sent.
        if (passengerInfo == null) {
            mView.showToastMsg("删除失败,请重试..");
        } else if (passengerInfo.getSERVER_STATUS() == 1) {
            mView.showToastMsg("已签收,无法删除..");
        } else {
            mView.showLoading("删除中.");

            DelPassengerAsyncTask asyncTask = new DelPassengerAsyncTask(AppTools.getJsonString(passengerInfo));

            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int ret, Object obj) {
                    mView.dismissLoading();
                    if (ret != 1) {
                        mView.showToastMsg("删除失败,请重试..");
                    } else {
                        // On success the row is removed locally at the same position instead of
                        // being reloaded, and the shortened list is shown.
                        mPassengerInfos.remove(position);
                        mView.setData(mPassengerInfos);
                        mView.dismissLoading();
                    }

                }
            });
            asyncTask.execute();
        }
    }

    @Override
    public WSPassengerInfo getWSPassenger(int index) {
        return mPassengerInfos.get(index);
    }

    @Override
    public WSCrewFoodQueryParam getQueryParam() {
        return queryParam;
    }

    /**
     * 默认查询条件
     */
    private WSCrewFoodQueryParam getDefaultQueryParam() {
        WSCrewFoodQueryParam queryParam = new WSCrewFoodQueryParam();

        // The default window runs from 00:00 today to 23:59 on the date AppDate.getNextDateStr
        // gives for an offset of 2. Both dates take the first ten characters of the date-time
        // string as the date part.
        String nowSysTime = AppDate.getSystemDateTime();
        String nowDay = nowSysTime.substring(0, 10);
        String nextDay = AppDate.getNextDateStr(nowSysTime, 2).substring(0, 10);

        queryParam.setStartDateTime(nowDay + " 00:00");
        queryParam.setEndDateTime(nextDay + " 23:59");

        // 默认查询单位信息
        UserDeptInfo info = null;
        // The unit comes from the last entry of the user's department list. If that list is null
        // or empty, the unit fields stay unset.
        if (AppInfo.userInfo.getDeptInfo() != null && AppInfo.userInfo.getDeptInfo().size() != 0) {
            info = AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size() - 1);
        }

        if (info != null) {
            queryParam.setUnit(info.getDeptname());
            queryParam.setUnitCode(info.getDeptcode());
        }

        return queryParam;
    }
}
