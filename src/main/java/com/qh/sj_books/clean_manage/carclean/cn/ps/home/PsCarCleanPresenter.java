/*
 * Holds the cleaning records, plan list and department list from the last successful query, and
 * runs the load, delete and sign web tasks for PsCarCleanActivity. Each task shows a loading
 * indicator and runs asynchronously. Its callback hides the indicator, then either shows the
 * server message when the status is not 1 or updates the list and hands it to the view. Signing
 * edits the record in place first and restores the old values if the server reports failure. The
 * list stays null until a load succeeds, so every position-based call needs a prior successful
 * load.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.DelCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.SignCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.home.ws.GetPsCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.Date;
import java.util.List;

public class PsCarCleanPresenter extends
        BasePresenterImpl<PsCarCleanContract.View> implements PsCarCleanContract.Presenter {
    /**
     * Last query given to load, kept so onResume and the filter dialog reuse it.
     */
    private CarCleanQueryInfo queryParam = null;
    private List<PS_CAR_CLEAN_INFO> mDatas = null;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
    private List<UserDeptInfo> DEPT_INFO = null;

    @Override
    public void load(CarCleanQueryInfo queryInfo) {
        // A null query falls back to the default window of three days either side of today.
        if (queryInfo == null) {
            queryInfo = getDefaultQuery();
        }
        // The query is stored before the request completes, so even a failed load replaces the
        // saved conditions.
        queryParam = queryInfo;
        mView.showLoading("获取中..");
        GetPsCarCleanAsyncTask getPsCarCleanAsyncTask = new GetPsCarCleanAsyncTask(AppTools.getJsonString(queryInfo));
        getPsCarCleanAsyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int status, Object obj) {
                mView.dismissLoading();
                // On status 1 the response object is unpacked into the list, plan and department
                // fields; any other status keeps the previous values and only shows the message.
                WebServiceResult<PS_CAR_CLEAN> resultInfo = (WebServiceResult<PS_CAR_CLEAN>) obj;
                if (status != 1) {
                    mView.showToastMsg(resultInfo.getMsg());
                } else {
                    mDatas = resultInfo.getObj().getINFO();
                    PLAN = resultInfo.getObj().getVIPLAN();
                    DEPT_INFO = resultInfo.getObj().getDEPT_INFO();
                    mView.setData(mDatas);
                }
            }
        });
        getPsCarCleanAsyncTask.execute();
    }

    @Override
    public List<VI_CLN_CARCLEAN_PS_PLAN> getPlan() {
        return PLAN;
    }


    @Override
    public void del(final int position) {
        // The record at position is serialized and sent, and the local row is removed only after
        // the server reports status 1.
        PS_CAR_CLEAN_INFO carCleanInfo = mDatas.get(position);
        mView.showLoading("删除中..");
        DelCarCleanAsyncTask delCarCleanAsyncTask = new DelCarCleanAsyncTask(AppTools.getJsonString(carCleanInfo));
        delCarCleanAsyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int status, Object obj) {
                mView.dismissLoading();
                WebServiceResult<List<PS_CAR_CLEAN_INFO>> resultInfo = (WebServiceResult<List<PS_CAR_CLEAN_INFO>>) obj;
                if (status != 1) {
                    mView.showToastMsg(resultInfo.getMsg());
                } else {
                    // Removal is by the index captured when delete was confirmed, so the list must
                    // not be reloaded while the request is running.
                    mDatas.remove(position);
                    mView.delOnSuccess();
                    mView.setData(mDatas);
                }
            }
        });
        delCarCleanAsyncTask.execute();
    }

    @Override
    public void sign(final int position, boolean isSign, Bitmap bitmap) {
        // The old signature and status are saved first because the record is changed in place
        // before the request and must be restored on failure.
        final String bmTemp = mDatas.get(position).getMASTER().getLXFWD_CHECK_MAN();
        final int statusTemp = mDatas.get(position).getMASTER().getSIGN_STATUS();
        if (isSign) {
            // Signing stores the bitmap as Base64 in LXFWD_CHECK_MAN and sets SIGN_STATUS to 1;
            // unsigning sets an empty string and status 0.
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(bitmap));
            mDatas.get(position).getMASTER().setSIGN_STATUS(1);
        } else {
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN("");
            mDatas.get(position).getMASTER().setSIGN_STATUS(0);
        }

        mView.showLoading("签收中..");
        // Only the master part of the record is serialized and sent.
        SignCarCleanAsyncTask signCarCleanAsyncTask = new SignCarCleanAsyncTask(AppTools.getJsonString
                (mDatas.get(position).getMASTER()));
        signCarCleanAsyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int status, Object obj) {
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN_INFO> resultInfo = (WebServiceResult<PS_CAR_CLEAN_INFO>) obj;
                if (status != 1) {
                    // Puts back the saved signature and status so the row again holds its values
                    // from before the request.
                    mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(bmTemp);
                    mDatas.get(position).getMASTER().setSIGN_STATUS(statusTemp);
                    mView.showToastMsg(resultInfo.getMsg());
                } else {
                    mView.setData(mDatas);
                }
            }
        });
        signCarCleanAsyncTask.execute();
    }

    @Override
    public CarCleanQueryInfo getQueryParam() {
        // The default is built on first request, so the activity can read a query before any load
        // has run.
        if (queryParam == null) {
            queryParam = getDefaultQuery();
        }
        return queryParam;
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo(int position) {
        // Indexes the last loaded list; it throws if no load has succeeded, since the list is then
        // null, or if position is out of range.
        return mDatas.get(position);
    }

    @Override
    public List<UserDeptInfo> getDeptInfo() {
        return DEPT_INFO;
    }

    /**
     * 得到默认查询条件
     */
    private CarCleanQueryInfo getDefaultQuery() {
        CarCleanQueryInfo queryInfo = new CarCleanQueryInfo();
        // The window runs from three days before today to three days after, using offsets -3 and
        // 3.
        queryInfo.setStartDate(AppDate.getNextDateStr(new Date(), -3));
        queryInfo.setEndDate(AppDate.getNextDateStr(new Date(), 3));
        queryInfo.setTypeCode("67002");
        queryInfo.setCleanTypeCode("68001");
        UserDeptInfo deptClassInfo = AppUserInfo.getLastUserDept();
        // With no last-used department, the unit code is an empty string rather than null.
        queryInfo.setUnitCode(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
        return queryInfo;
    }
}
