/*
 * Loads giveaway records from the web service and carries out deletions, keeping the last query
 * and the last loaded list as shared state. load resolves the query parameters, sends them as JSON
 * through an async task and, on success, stores the list and pushes it to the view. del and
 * getProvideInfo index into that stored list, so they need a completed load first. Deletion runs
 * local checks before any request is made.
 */
package com.qh.sj_books.food_issued.home;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.webservice.DelProvideAsyncTask;
import com.qh.sj_books.food_issued.webservice.GetProvideCarAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.Date;
import java.util.List;

public class IssueHomePresenter extends BasePresenterImpl<IssueHomeContract.View> implements IssueHomeContract.Presenter {

    /**
     * The last query used; load reuses it when called with null, and the filter dialog reads it
     * through getQueryParam.
     */
    private WSCrewFoodQueryParam queryParam = null;
    private List<GIVEAWAY> mGIVEAWAYINFOs = null;
    private IssueDetailModel detailModel = new IssueDetailModel();


    @Override
    public void load(WSCrewFoodQueryParam param) {
        mView.showLoading("获取中.");

        // A null param keeps the previous query and creates the default only on the first load; a
        // non-null param replaces it for later reloads too.
        if (param == null) {
            if (queryParam == null) {
                queryParam = getDefaultQueryParam();
            }
        } else {
            queryParam = param;
        }


        GetProvideCarAsyncTask asyncTask = new GetProvideCarAsyncTask(AppTools.getJsonString(queryParam));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                // Any result other than 1 counts as failure, and the previously stored list stays
                // in place.
                if (result != 1) {
                    mView.showToastMsg("获取数据失败,请重试..");
                } else {
                    mGIVEAWAYINFOs = (List<GIVEAWAY>) obj;
                    sortInfos();
                    mView.setData(mGIVEAWAYINFOs);
                }
            }
        });
        asyncTask.execute();
    }

    private void sortInfos() {

    }

    @Override
    public void del(final int position) {
        // The record is fetched before the checks so that the same object is both checked and
        // later removed.
        final GIVEAWAY giveAway = mGIVEAWAYINFOs.get(position);

        // Three checks must pass in order: the user is a mealer, the record was inserted by the
        // user's own department, and it has no attached infos (the toast says the train conductor
        // has already received it).
        if (!AppUserInfo.isMealer()) {
            mView.showToastMsg("无权限.");
        } else if (!giveAway.getProvide().getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
            mView.showToastMsg("无权限.");
        } else if (giveAway.getInfos() != null && giveAway.getInfos().size() > 0) {
            mView.showToastMsg("列车长已领取 , 无法删除.");
        } else {
            mView.showLoading("删除中.");
            DelProvideAsyncTask asyncTask = new DelProvideAsyncTask(AppTools.getJsonString(giveAway));
            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    RSSignResultInfo resultInfo = (RSSignResultInfo) obj;
                    mView.dismissLoading();
                    if (result != 1) {
                        mView.showToastMsg(resultInfo.getMsg());
                    } else {
                        // The row is removed locally instead of reloading, by record rather than
                        // by position, since the list may have been replaced meanwhile.
                        mGIVEAWAYINFOs.remove(giveAway);
                        mView.setData(mGIVEAWAYINFOs);
                        mView.dismissLoading();
                    }
                }
            });
            asyncTask.execute();
        }
    }


    @Override
    public GIVEAWAY getProvideInfo(int position) {
        // position must be valid for the last loaded list.
        return mGIVEAWAYINFOs.get(position);
    }

    @Override
    public WSCrewFoodQueryParam getQueryParam() {
        return queryParam;
    }

    /**
     * 查询条件 , 前一天至后两天的数据
     */
    private WSCrewFoodQueryParam getDefaultQueryParam() {
        WSCrewFoodQueryParam queryParam = new WSCrewFoodQueryParam();
        Date nowDate = new Date();
        // Each date string is cut to its first ten characters.
        String nowDay = AppDate.getNextDateStr(nowDate, -1).substring(0, 10);
        String nextDay = AppDate.getNextDateStr(nowDate, 2).substring(0, 10);

        queryParam.setStartDateTime(nowDay);
        queryParam.setEndDateTime(nextDay);

        // The unit comes from the last entry of the user's department list; for example,
        // departments [A, B] give unit B. With no departments, unit and unit code stay unset.
        UserDeptInfo info = null;
        if (AppInfo.userInfo.getDeptInfo() == null || AppInfo.userInfo.getDeptInfo().size() == 0) {
            info = null;
        } else {
            info = (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size() - 1);
        }
        if (info != null) {
            queryParam.setUnit(info.getDeptname());
            queryParam.setUnitCode(info.getDeptcode());
        }

        return queryParam;
    }

}
