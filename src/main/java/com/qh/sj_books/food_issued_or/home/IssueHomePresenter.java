/*
 * Loads giveaway records for a query, keeps them together with the department list, and settles or
 * deletes them through asynchronous web service tasks. Each task shows the loading indicator
 * first. Its callback hides the indicator, shows the server message when result is not 1, and
 * otherwise pushes mGIVEAWAYINFOs back to the view. The query starts as a default built from the
 * current date, the user's department and stored train data, and load replaces it only when given
 * a non-null parameter. Settling and deleting require the mealer role, and delete also refuses
 * rows already signed.
 */
package com.qh.sj_books.food_issued_or.home;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.webservice.DelProvideAsyncTask;
import com.qh.sj_books.food_issued_or.get.ws.JieSuanAsyncTask;
import com.qh.sj_books.food_issued_or.home.model.GIFT;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.ws.GetProvideCarAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.Date;
import java.util.List;

public class IssueHomePresenter extends BasePresenterImpl<IssueHomeContract.View> implements IssueHomeContract.Presenter {
    /**
     * The query in force. It is kept across loads, so a reload with null reuses the last filter.
     */
    private WSCrewFoodQueryParam queryParam = null;         // 查询条件
    /**
     * Records from the last successful load. It is null before that, so every method that takes a
     * position needs a finished load.
     */
    private List<GIVEAWAY2> mGIVEAWAYINFOs = null;     // 列表数据
    /**
     * Department list from the same response, passed on to the detail screen.
     */
    private List<UserDeptInfo> DEPT = null;             // 部门信息

    private IssueDetailModel detailModel = new IssueDetailModel();

    @Override
    public void load(WSCrewFoodQueryParam param) {
        mView.showLoading("获取中.");
        // 设置查询条件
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
                WebServiceResult<GIFT> wsResult = (WebServiceResult<GIFT>) obj;
                // Both branches read the result object: a failure shows its message, and a success
                // takes its payload.
                if (result != 1) {
                    mView.showToastMsg(wsResult.getMsg());
                } else {
                    // 取列表数据
                    mGIVEAWAYINFOs = wsResult.getObj().getGiveAway();

                    // 取部门数据
                    DEPT = wsResult.getObj().getDept();

                    // 排序
                    sortInfos();

                    mView.setData(mGIVEAWAYINFOs);
                }
            }
        });

        asyncTask.execute();
    }

    // 排序
    private void sortInfos(){

    }

    // 验证此行是否已有签收 (领取或返款中任一条已签即为已签收)
    private boolean isSign(int position){
        // Checks the collect entries first, then the refund entries. Any entry with SIGN_STATUS 1
        // marks the row as signed, and a null list counts as nothing signed. For example, no
        // collect entries plus one refund entry with status 1 gives true.
        GIVEAWAY2 giveAway = mGIVEAWAYINFOs.get(position);
        List<GIVEAWAY_INFO2> info2s = giveAway.getQlInfo();
        if(info2s != null){
            for(GIVEAWAY_INFO2 info2 : info2s){
                // 领取 签收标识 1 --> 已签
                if(info2.getInfo().getSIGN_STATUS() == 1){
                    return true;
                }
            }
        }

        info2s = giveAway.getFkInfo();
        if(info2s != null){
            for(GIVEAWAY_INFO2 info2 : info2s){
                // 返款 签收标识 1 --> 已签
                if(info2.getInfo().getSIGN_STATUS() == 1){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void toJieSuan(final int pos, boolean isJie) {
        // 判断当前用户是否有结算权限
        final GIVEAWAY2 giveAway = mGIVEAWAYINFOs.get(pos);
        // The role is checked before the status. A record whose STATUS is already 3 is reported as
        // settled and nothing is sent.
        if(!AppUserInfo.isMealer()){
            mView.showToastMsg("无权限.");
        } else if(giveAway.getProvide().getSTATUS() == 3){
            mView.showToastMsg("已结算.");
        } else {
            // Saves the old status and sets STATUS to 3 before serializing, so the request carries
            // the settled state. On failure the saved value is restored, for example 1 becomes 3
            // for the request and goes back to 1.
            final int status = giveAway.getProvide().getSTATUS();
            giveAway.getProvide().setSTATUS(3);
            mView.showLoading("结算中.");
            JieSuanAsyncTask asyncTask = new JieSuanAsyncTask(AppTools.getJsonString(giveAway));
            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    WebServiceResult<GIVEAWAY2> resultInfo = (WebServiceResult<GIVEAWAY2>) obj;
                    mView.dismissLoading();;
                    if(result != 1){
                        giveAway.getProvide().setSTATUS(status);
                        mView.showToastMsg(resultInfo.getMsg());
                    } else {
                        // On success the same list is shown again so the row displays its new
                        // status.
                        mView.setData(mGIVEAWAYINFOs);
                        mView.dismissLoading();
                    }
                }
            });
            asyncTask.execute();
        }
    }

    @Override
    public void del(final int position) {
        // The record is fetched before the checks, so the callback later removes this exact
        // object.
        final GIVEAWAY2 giveAway = mGIVEAWAYINFOs.get(position);
        if(!AppUserInfo.isMealer()){
            mView.showToastMsg("无权限.");
        } else {
            // 验证签收
            if(isSign(position)){
                mView.showToastMsg("列车长已签收 , 无法删除.");
            } else {
                mView.showLoading("删除中.");
                DelProvideAsyncTask asyncTask = new  DelProvideAsyncTask(AppTools.getJsonString(giveAway));
                asyncTask.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onCallBack(int result, Object obj) {
                        // The delete result is read as RSSignResultInfo, and only its message is
                        // used.
                        RSSignResultInfo resultInfo = (RSSignResultInfo)obj;
                        mView.dismissLoading();;
                        if(result != 1){
                            mView.showToastMsg(resultInfo.getMsg());
                        } else {
                            // The row is removed locally only after the server confirms, by record
                            // rather than by position, since the list may have been reloaded meanwhile.
                            mGIVEAWAYINFOs.remove(giveAway);
                            mView.setData(mGIVEAWAYINFOs);
                            mView.dismissLoading();
                        }
                    }
                });
                asyncTask.execute();
            }
        }
    }

    @Override
    public GIVEAWAY2 getProvideInfo(int position) {
        // Reads directly from the loaded list, so the caller must pass a valid index from it.
        return mGIVEAWAYINFOs.get(position);
    }

    @Override
    public List<UserDeptInfo> getDeptInfo(){
        return DEPT;
    }

    @Override
    public WSCrewFoodQueryParam getQueryParam() {
        return queryParam;
    }

    private WSCrewFoodQueryParam getDefaultQueryParam(){
        WSCrewFoodQueryParam queryParam =  new  WSCrewFoodQueryParam();

        Date nowDate = new Date();
        // The query window runs from offset -1 to offset 2 from now, keeping the first 10
        // characters of each returned string.
        String nowDay = AppDate.getNextDateStr(nowDate,-1).substring(0,10);
        String nextDay =  AppDate.getNextDateStr(nowDate,2).substring(0,10);
        queryParam.setStartDateTime(nowDay);
        queryParam.setEndDateTime(nextDay);
        // Uses the last entry of the user's department list. When that list is null or empty, the
        // unit fields stay unset.
        UserDeptInfo deptInfo = (AppInfo.userInfo.getDeptInfo() == null || AppInfo.userInfo.getDeptInfo().size() ==0) ? null : (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size() - 1);
        if(deptInfo != null){
            queryParam.setUnit(deptInfo.getDeptname());
            queryParam.setUnitCode(deptInfo.getDeptcode());
        }
        queryParam.setUserCode(AppInfo.userInfo.getUserInfo().getUsercode());
        queryParam.setUserName(AppInfo.userInfo.getUserInfo().getUsername());

        // The train code and departure time come from stored preferences.
        queryParam.setTrainCode(AppPreference.getInstance().getTrainCode());
        queryParam.setCcrq(AppPreference.getInstance().getGOOUT_DATETIME());
        // FoodUser is the opposite of the mealer check: false for mealers and true for everyone
        // else.
        if(AppUserInfo.isMealer()){
            queryParam.setFoodUser(false);
        } else {
            queryParam.setFoodUser(true);
        }
        return queryParam;
    }
}
