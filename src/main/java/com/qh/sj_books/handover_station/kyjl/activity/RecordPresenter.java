/*
 * Presenter for the record list. It keeps the current query and the list from the last successful
 * load, and runs both load and delete as async tasks whose callbacks update the view. Positions
 * passed to del and getWSRecordInfo index that stored list, so they only make sense after a load
 * has succeeded. Without a caller-given query, load builds a default one that runs from the start
 * of today to the end of a later day, scoped to the user's last department.
 */
package com.qh.sj_books.handover_station.kyjl.activity;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;
import com.qh.sj_books.handover_station.kyjl.webservice.DelRecordAsyncTask;
import com.qh.sj_books.handover_station.kyjl.webservice.GetRecordAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class RecordPresenter extends BasePresenterImpl<RecordContract.View> implements RecordContract.Presenter {
    private WSCrewFoodQueryParam queryParam=null;//筛选参数
    private List<WSRecordInfo> mPassengerInfos = null;

    @Override
    public void load(WSCrewFoodQueryParam param) {
        mView.showLoading("获取中.");
        // A null param reuses the stored query, and the default is built only when none exists
        // yet, so a filter chosen earlier survives later reloads.
        if (param == null) {
            if (queryParam == null) {
                queryParam = getDefaultQueryParam();
            }
        } else {
            queryParam = param;
        }
        GetRecordAsyncTask asyncTask = new GetRecordAsyncTask(AppTools.getJsonString(queryParam));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                if (result != 1) {
                    mView.showToastMsg("获取数据失败,请重试..");
                } else {
                    // On failure the old list stays in place, so positions on screen still match
                    // it.
                    mPassengerInfos = (List<WSRecordInfo>) obj;
                    mView.setData(mPassengerInfos);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void del(final int position) {
        WSRecordInfo recordInfo = mPassengerInfos.get(position);
        if (recordInfo == null) {
            mView.showToastMsg("删除失败,请重试..");
            return;
        }
        // A record with status 1 is refused here without calling the service; the message says it
        // has already been signed for.
        if (recordInfo.getRECORD_STATUS() == 1) {
            mView.showToastMsg("已签收,无法删除..");
            return;
        }
        mView.showLoading("删除中.");
        DelRecordAsyncTask asyncTask = new DelRecordAsyncTask(AppTools.getJsonString(recordInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                if (result != 1) {
                    mView.showToastMsg("删除失败,请重试..");
                } else {
                    // The row is removed locally only after the server confirms. The shortened
                    // list is then pushed so adapter positions stay aligned with it.
                    mPassengerInfos.remove(position);
                    mView.setData(mPassengerInfos);
                    mView.dismissLoading();
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public WSRecordInfo getWSRecordInfo(int position) {
        return mPassengerInfos.get(position);
    }
    @Override
    public WSCrewFoodQueryParam getQueryParam() {
        return queryParam;
    }

    private WSCrewFoodQueryParam getDefaultQueryParam() {
        WSCrewFoodQueryParam queryParam = new WSCrewFoodQueryParam();
        String nowSysTime = AppDate.getSystemDateTime();
        // The first ten characters keep only the date part of the system date-time; the clock
        // times below are appended to it.
        String nowDay = nowSysTime.substring(0, 10);
        String nextDay = AppDate.getNextDateStr(nowSysTime, 2).substring(0, 10);
        queryParam.setStartDateTime(nowDay + " 00:00");
        queryParam.setEndDateTime(nextDay + " 23:59");
        //单位信息
        UserDeptInfo deptfo = null;
        // The last entry of the user's department list supplies the unit name and code. With no
        // departments, both stay unset.
        if (AppInfo.userInfo.getDeptInfo() != null &&
                AppInfo.userInfo.getDeptInfo().size() != 0) {
            deptfo = (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size() - 1);
        }
        if (deptfo != null) {
            queryParam.setUnit(deptfo.getDeptname());
            queryParam.setUnitCode(deptfo.getDeptcode());
        }
        return queryParam;
    }
}
