/*
 * Holds the car-cleaning list and its query, and runs the web-service tasks that load, delete and
 * sign records. load stores the query and, on success, replaces the list and both department
 * lists, which later calls read. del and sign address records by their index in that list, so the
 * index must come from the same list the screen shows. Each task shows a loading overlay and
 * dismisses it in its callback; result 1 is success, and any other value shows the service's
 * message.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.DelCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.GetCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.SignCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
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

public class CarCleanPresenter extends BasePresenterImpl<CarCleanContract.View> implements CarCleanContract.Presenter{

    /**
     * Last query sent, reused by getQueryParam when the screen reloads.
     */
    private CarCleanQueryInfo queryParam = null;

    /**
     * Records from the last successful load. It stays null until then, so calls that index into it
     * need a load to have finished first.
     */
    private List<CAR_CLEAN_INFO> mDatas = null;

    private List<TB_CLN_PLAN> PLAN = null;

    private List<UserDeptInfo> DEPT_INFO = null;

    private List<UserDeptInfo> DD_DEPT_INFO = null;

    @Override
    public void load(CarCleanQueryInfo queryParam) {
        // A null query is replaced by the default date window, so the service always receives one.
        if(queryParam == null){
            queryParam = getDefaultQuery();
        }
        // Stored before the request, so it becomes the current query even if the load fails.
        this.queryParam = queryParam;
        mView.showLoading("获取中..");
        GetCarCleanAsyncTask asyncTask = new GetCarCleanAsyncTask(AppTools.getJsonString(queryParam));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<CAR_CLEAN> wsResult = (WebServiceResult<CAR_CLEAN>) obj;
                if(result != 1){
                    mView.showToastMsg(wsResult.getMsg());
                }else{

                    // On success the list and both department lists are all replaced from the same
                    // response.
                    mDatas = wsResult.getObj().getINFO();
                    DEPT_INFO = wsResult.getObj().getDEPT_INFO();
                    DD_DEPT_INFO = wsResult.getObj().getDD_DEPT_INFO();
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public List<TB_CLN_PLAN> getPlan() {
        return PLAN;
    }

    @Override
    public List<UserDeptInfo> getDDDeptInfo() {
        return DD_DEPT_INFO;
    }

    @Override
    public void del(final int position) {
        // The record is read before the request; its index is used again after success to remove
        // it locally.
        CAR_CLEAN_INFO cleanInfo = mDatas.get(position);
        mView.showLoading("删除中..");
        DelCarCleanAsyncTask asyncTask = new DelCarCleanAsyncTask(AppTools.getJsonString(cleanInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<List<CAR_CLEAN_INFO>> wsResult = (WebServiceResult<List<CAR_CLEAN_INFO>>) obj;
                if(result != 1){
                    mView.showToastMsg(wsResult.getMsg());
                }else{
                    // The local list is changed only after the server confirms, so a failed delete
                    // leaves the rows as they were.
                    mDatas.remove(position);
                    mView.delOnSuccess();
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * 签收
     * @param position
     * @param isSign
     */
    @Override
    public void sign(final int position, boolean isSign, Bitmap bitmap) {

        // The old signature and status are kept so the record can be restored if the request
        // fails.
        final String bmTemp = mDatas.get(position).getMASTER().getLXFWD_CHECK_MAN();
        final int statusTemp = mDatas.get(position).getMASTER().getSIGN_STATUS();

        // The record is updated before sending because its master part is what gets serialized
        // into the request.
        if(isSign){
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(bitmap));
            mDatas.get(position).getMASTER().setSIGN_STATUS(1);

        }else{
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN("");
            mDatas.get(position).getMASTER().setSIGN_STATUS(0);
        }

        mView.showLoading("签收中..");
        SignCarCleanAsyncTask asyncTask = new SignCarCleanAsyncTask(AppTools.getJsonString(mDatas.get(position).getMASTER()));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<CAR_CLEAN_INFO> wsResult = (WebServiceResult<CAR_CLEAN_INFO>) obj;
                if(result != 1){
                    // Rollback on failure; for example a status set from 0 to 1 goes back to 0,
                    // and the old signature string is restored.
                    mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(bmTemp);
                    mDatas.get(position).getMASTER().setSIGN_STATUS(statusTemp);
                    mView.showToastMsg(wsResult.getMsg());
                }else{
                    // Only the master part was changed, so the same list is shown again with the
                    // new status.
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public CAR_CLEAN_INFO getCarCleanInfo(int position) {
        return mDatas.get(position);
    }

    @Override
    public CarCleanQueryInfo getQueryParam() {
        // Builds the default query on first use, so this never returns null.
        if(queryParam == null){
            queryParam = getDefaultQuery();
        }
        return queryParam;
    }

    @Override
    public List<UserDeptInfo> getDeptInfo() {
        return DEPT_INFO;
    }

    private CarCleanQueryInfo getDefaultQuery(){
        CarCleanQueryInfo queryInfo = new CarCleanQueryInfo();
        // The window runs from an offset of -3 to an offset of 3 around today's date, computed by
        // AppDate.getNextDateStr.
        queryInfo.setStartDate(AppDate.getNextDateStr(new Date(), -3));
        queryInfo.setEndDate(AppDate.getNextDateStr(new Date(),3));
        queryInfo.setTypeCode("67001");
        queryInfo.setCleanTypeCode("68005");

        UserDeptInfo deptClassInfo = AppUserInfo.getLastUserDept();
        // Without a saved department the unit code is sent as an empty string.
        queryInfo.setUnitCode((deptClassInfo == null)?"":deptClassInfo.getDeptcode());
        return queryInfo;
    }
}
