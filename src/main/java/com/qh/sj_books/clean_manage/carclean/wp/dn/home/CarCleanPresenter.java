/*
 * Loads car cleaning records for a query through web-service AsyncTasks and keeps the returned
 * rows and department lists for the view. Each operation shows a loading indicator and runs a
 * task. The callback hides the indicator, then either shows the server message when the result is
 * not 1, or updates mDatas and sends it to the view with setData. Delete and sign address rows by
 * index into mDatas, so they need a successful load first and an index that matches the shown
 * list.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.home;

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

public class CarCleanPresenter extends BasePresenterImpl<CarCleanContract.View> implements CarCleanContract.Presenter {

    /**
     * Last query passed to load, returned by getQueryParam for reloads and for seeding the filter
     * dialog.
     */
    private CarCleanQueryInfo queryParam=null;
    /**
     * Rows from the last successful load; del and sign change this list in place.
     */
    private List<CAR_CLEAN_INFO> mDatas=null;
    private List<TB_CLN_PLAN> PLAN=null;
    private List<UserDeptInfo> DD_DEPT_INFO=null;
    private List<UserDeptInfo> DEPT_INFO=null;
    @Override
    public void load(CarCleanQueryInfo mQueryInfo) {
        // A null query falls back to the default. The query is stored before the request, so
        // getQueryParam returns it even if the request fails.
        if(mQueryInfo==null){
            mQueryInfo=getDefaultQuery();
        }
        queryParam=mQueryInfo;
        mView.showLoading("获取中..");
        // 使用AsyncTask来开线程
        GetCarCleanAsyncTask asyncTask=new GetCarCleanAsyncTask(AppTools.getJsonString(mQueryInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<CAR_CLEAN> wsResult=(WebServiceResult<CAR_CLEAN>) obj;
                if(result!= 1){
                    mView.showToastMsg(wsResult.getMsg());
                }else {
                    mDatas=wsResult.getObj().getINFO();
                    DEPT_INFO=wsResult.getObj().getDEPT_INFO();
                    DD_DEPT_INFO=wsResult.getObj().getDD_DEPT_INFO();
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

    /**
     * 删除
     * @param position
     */
    @Override
    public void del(final int position) {
        // The row is read before the request and removed by the same index only on success; a
        // failed delete leaves mDatas unchanged.
        CAR_CLEAN_INFO item=mDatas.get(position);
        mView.showLoading("删除中..");
        // 使用AsyncTask来开启线程
        DelCarCleanAsyncTask asyncTask=new DelCarCleanAsyncTask(AppTools.getJsonString(item));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<List<CAR_CLEAN_INFO>> wsResult=(WebServiceResult<List<CAR_CLEAN_INFO>>) obj;
                if(result!= 1){
                    mView.showToastMsg(wsResult.getMsg());
                }else {
                    mDatas.remove(position);
                    // The view clears its stale selection before the shortened list is shown.
                    mView.delOnSuccess();
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void sign(final int position, boolean isSign, Bitmap bitmap) {
        // The row is changed in place before the request so the sent MASTER carries the new
        // values, and the previous signature and status are kept for rollback. Example: an
        // unsigned row with status 0 is set to 1 with the Base64 signature; if the result is not
        // 1, both fields go back to 0 and the old text.
        final String bmTemp=mDatas.get(position).getMASTER().getLXFWD_CHECK_MAN();
        final int statusTemp=mDatas.get(position).getMASTER().getSIGN_STATUS();
        if(isSign){
            // bitmap转化成Base64字符串,通用方法
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(bitmap));
            mDatas.get(position).getMASTER().setSIGN_STATUS(1);
        }else {
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN("");
            mDatas.get(position).getMASTER().setSIGN_STATUS(0);
        }

        mView.showLoading("签收中..");
        // 使用AsyncTask来开线程
        SignCarCleanAsyncTask asyncTask=new SignCarCleanAsyncTask(AppTools.getJsonString(mDatas.get(position).getMASTER()));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<CAR_CLEAN_INFO> wsResult=(WebServiceResult<CAR_CLEAN_INFO>) obj;
                if(result!= 1){
                    mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(bmTemp);
                    mDatas.get(position).getMASTER().setSIGN_STATUS(statusTemp);
                    mView.showToastMsg(wsResult.getMsg());
                }else {
                    // The list already holds the new values, so resending it shows the row's
                    // changed status.
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }
    @Override
    public CarCleanQueryInfo getQueryParam() {
        if(queryParam==null){
            queryParam=getDefaultQuery();
        }
        return queryParam;
    }

    @Override
    public CAR_CLEAN_INFO getCarCleanInfo(int position) {
        // Requires a successful load and an index within the current list.
        return mDatas.get(position);
    }

    @Override
    public List<UserDeptInfo> getDeptInfo() {
        return DEPT_INFO;
    }

    /**
     * Builds the dates from AppDate.getNextDateStr with offsets -3 and 3 from now, fixed type and
     * clean-type codes, and the unit code of the user's last department, or an empty string when
     * there is none.
     */
    private CarCleanQueryInfo getDefaultQuery(){
        CarCleanQueryInfo mQueryInfo=new CarCleanQueryInfo();
        mQueryInfo.setStartDate(AppDate.getNextDateStr(new Date(),-3));
        mQueryInfo.setEndDate(AppDate.getNextDateStr(new Date(),3));
        mQueryInfo.setTypeCode("67001");
        mQueryInfo.setCleanTypeCode("68002");
        UserDeptInfo deptClassInfo= AppUserInfo.getLastUserDept();
        mQueryInfo.setUnitCode(deptClassInfo==null?"":deptClassInfo.getDeptcode());
        return mQueryInfo;
    }
}
