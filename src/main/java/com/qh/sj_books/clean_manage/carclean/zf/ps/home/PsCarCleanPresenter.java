/*
 * Keeps the cleaning records, plan list and department list from the last successful web service
 * load and hands them to the view by index. Each of load, del and sign shows a progress message,
 * runs an async task with a JSON body, and in its callback hides the progress. It then either
 * shows the service message when the result is not 1, or updates the cached list and the view.
 * Index-based calls need a successful load first, because mDatas stays null until then.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.home;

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

public class PsCarCleanPresenter extends BasePresenterImpl<PsCarCleanContract.View> implements PsCarCleanContract.Presenter {

    /**
     * Current query, set by load and reused by getQueryParam so that reloads keep the user's
     * filter.
     */
    private CarCleanQueryInfo queryParam = null;
    private List<PS_CAR_CLEAN_INFO> mDatas = null;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
    private List<UserDeptInfo> DEPT_INFO = null;


    @Override
    public void load(CarCleanQueryInfo queryParam) {

        // A null query falls back to the default one, and the resolved query is stored even if the
        // request later fails.
        if (queryParam == null) {
            queryParam = getDefaultQuery();
        }
        this.queryParam = queryParam;

        mView.showLoading("获取中..");
        GetPsCarCleanAsyncTask asyncTask = new GetPsCarCleanAsyncTask(AppTools.getJsonString(queryParam));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN> wsResult = (WebServiceResult<PS_CAR_CLEAN>) obj;

                // Only result 1 counts as success; on failure, the previously loaded lists stay in
                // place.
                if (result != 1) {
                    mView.showToastMsg(wsResult.getMsg());
                } else {
                    // All three lists are replaced from the same response, so the plan and
                    // department data match the rows shown.
                    mDatas = wsResult.getObj().getINFO();
                    PLAN = wsResult.getObj().getVIPLAN();
                    DEPT_INFO = wsResult.getObj().getDEPT_INFO();
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public List<VI_CLN_CARCLEAN_PS_PLAN> getPlan() {
        return PLAN;
    }

    @Override
    public void del(final int position) {
        // The record is read before the request; on success the same index is removed locally
        // instead of reloading from the service.
        final PS_CAR_CLEAN_INFO cleanInfo = mDatas.get(position);
        mView.showLoading("删除中..");
        DelCarCleanAsyncTask asyncTask = new DelCarCleanAsyncTask(AppTools.getJsonString(cleanInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<List<PS_CAR_CLEAN_INFO>> wsResult = (WebServiceResult<List<PS_CAR_CLEAN_INFO>>) obj;

                if (result != 1) {
                    mView.showToastMsg(wsResult.getMsg());
                } else {
                    mDatas.remove(position);
                    // delOnSuccess runs before setData, so the view clears its selection before
                    // the shorter list is shown.
                    mView.delOnSuccess();
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void sign(final int position, boolean isSign, Bitmap signBitmap) {

        // 临时记录:签收人 / 签收状态
        final String bmTemp = mDatas.get(position).getMASTER().getLXFWD_CHECK_MAN();
        // The old signer value and status are kept so a failed request can undo the local change
        // made below.
        final int statusTemp = mDatas.get(position).getMASTER().getSIGN_STATUS();

        // 签收 : bitmap转换成String
        if (isSign) {
            // Signing stores the signature as a Base64 string and sets status 1, while cancelling
            // sets "" and 0. For example, a row at status 0 becomes 1 here; if the service then
            // returns anything but 1, the callback restores 0 and the old signer value.
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(signBitmap));
            mDatas.get(position).getMASTER().setSIGN_STATUS(1);

        } // 取消签收
        else {
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN("");
            mDatas.get(position).getMASTER().setSIGN_STATUS(0);
        }

        // 签收|取消签收webservice调用
        mView.showLoading("签收中..");
        // Only the master part of the record is sent, already carrying the new values.
        SignCarCleanAsyncTask asyncTask = new SignCarCleanAsyncTask(AppTools.getJsonString(mDatas.get(position).getMASTER()));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN_INFO> wsResult = (WebServiceResult<PS_CAR_CLEAN_INFO>) obj;

                if (result != 1) {
                    // 还原
                    mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(bmTemp);
                    mDatas.get(position).getMASTER().setSIGN_STATUS(statusTemp);

                    mView.showToastMsg(wsResult.getMsg());
                } else {
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public CarCleanQueryInfo getQueryParam() {
        // Creates the default on first use, so the first onResume has a query to load.
        if (queryParam == null) {
            queryParam = getDefaultQuery();
        }
        return queryParam;
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo(int pos) {
        return mDatas.get(pos);
    }

    @Override
    public List<UserDeptInfo> getDeptInfo() {
        return DEPT_INFO;
    }

    private CarCleanQueryInfo getDefaultQuery() {
        CarCleanQueryInfo queryInfo = new CarCleanQueryInfo();
        // The default range uses AppDate.getNextDateStr with offsets of -3 and 3 from the current
        // date.
        queryInfo.setStartDate(AppDate.getNextDateStr(new Date(), -3));
        queryInfo.setEndDate(AppDate.getNextDateStr(new Date(), 3));

        // 业务范围 : 车辆保洁
        queryInfo.setTypeCode("67002");

        // 保洁类型 : 普折保洁
        queryInfo.setCleanTypeCode("68005");

        // 部门信息
        UserDeptInfo deptClassInfo = AppUserInfo.getLastUserDept();
        // Without a last user department, the unit code is an empty string.
        queryInfo.setUnitCode(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());

        return queryInfo;
    }
}
