/*
 * Keeps the state of the car-clean list screen: the active query, the loaded records, and the plan
 * and department lists that come back with them. load sends the query as JSON through an async
 * task. On success it replaces all three lists and pushes the records to the view. del and sign
 * address a record by its index in mDatas, so callers must use positions from the last list passed
 * to setData. mDatas stays null until the first successful load. sign edits the record in place
 * before the request and rolls it back if the server reports failure.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.home;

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

/**
 * 普外洗车保洁 调用类
 */
public class PsCarCleanPresenter extends BasePresenterImpl<PsCarCleanContract.View> implements PsCarCleanContract.Presenter {

    /**
     * Last query passed to load. Reused by onResume and by the filter dialog.
     */
    private CarCleanQueryInfo queryParam=null;
    private List<PS_CAR_CLEAN_INFO> mDatas=null;
    private  List<VI_CLN_CARCLEAN_PS_PLAN> PLAN=null;
    private List<UserDeptInfo> DEPT_INFO=null;

    /**获取基础数据*/
    @Override
    public void load(CarCleanQueryInfo queryInfo) {
        // A null query is replaced by the default one built by getDefaultQuery.
        if(queryInfo==null){
            queryInfo=getDefaultQuery();
        }
        // Stored before the request starts, so getQueryParam returns this query even if the load
        // fails.
        queryParam=queryInfo;
        mView.showLoading("获取中..");
        GetPsCarCleanAsyncTask stayInHpsTask = new GetPsCarCleanAsyncTask(AppTools.getJsonString(queryInfo));
        stayInHpsTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int i, Object o) {
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN>  wsResult = (WebServiceResult<PS_CAR_CLEAN>) o;
                // A callback code of 1 means success; any other code shows the message from the
                // result and leaves the previous data in place.
                if(i!=1){
                    mView.showToastMsg(wsResult.getMsg());
                }else{
                    mDatas=wsResult.getObj().getINFO();
                    PLAN=wsResult.getObj().getVIPLAN();
                    DEPT_INFO=wsResult.getObj().getDEPT_INFO();
                    mView.setData(mDatas);
                }
            }
        });
        stayInHpsTask.execute();
    }

    /*获取配置表*/
    public List<VI_CLN_CARCLEAN_PS_PLAN> getPlan(){
        return PLAN;
    }

    @Override
    public void del(final int position) {
        // The whole record at this position is serialized as the delete request.
        PS_CAR_CLEAN_INFO param=mDatas.get(position);
        mView.showLoading("删除中..");
        DelCarCleanAsyncTask delStayinHpsTask = new DelCarCleanAsyncTask(AppTools.getJsonString(param));
        delStayinHpsTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int i, Object o) {
                mView.dismissLoading();
                WebServiceResult<List<PS_CAR_CLEAN_INFO>>  wsResult = (WebServiceResult<List<PS_CAR_CLEAN_INFO>>) o;
                if(i!=1){
                    mView.showToastMsg(wsResult.getMsg());
                }else{
                    // The row is removed locally only after the server confirms. Rows after it
                    // shift down one index, which is why the view then clears its selection.
                    mDatas.remove(position);
                    mView.delOnSuccess();
                    mView.setData(mDatas);
                }
            }
        });
        delStayinHpsTask.execute();
    }

    @Override
    public void sign(final int position,boolean signOrFalse,Bitmap bitmap) {
        // The previous signer value and status are saved so they can be restored if the request
        // fails.
        final String bmTemp=mDatas.get(position).getMASTER().getLXFWD_CHECK_MAN();
        final int statusTemp=mDatas.get(position).getMASTER().getSIGN_STATUS();
        // The change is written into the record before serializing, so the JSON sent carries the
        // new signature and status. Signing stores the bitmap as base64 with status 1; cancelling
        // stores "" with status 0.
        if(signOrFalse){
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(bitmap));
            mDatas.get(position).getMASTER().setSIGN_STATUS(1);
        }else{
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN("");
            mDatas.get(position).getMASTER().setSIGN_STATUS(0);
        }
        mView.showLoading("签收中..");
        SignCarCleanAsyncTask signStayInHpsTask = new SignCarCleanAsyncTask(AppTools.getJsonString(mDatas.get(position).getMASTER()));
        signStayInHpsTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int i, Object o) {
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN_INFO>  wsResult = (WebServiceResult<PS_CAR_CLEAN_INFO>) o;
                if(i!=1){
                    // On failure the record returns to its earlier signer and status, so the list
                    // matches the server again.
                    mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(bmTemp);
                    mDatas.get(position).getMASTER().setSIGN_STATUS(statusTemp);
                    mView.showToastMsg(wsResult.getMsg());
                }else{
                    mView.setData(mDatas);
                }
            }
        });
        signStayInHpsTask.execute();
    }

    public PS_CAR_CLEAN_INFO getCarCleanInfo(int pos){
        return mDatas.get(pos);
    }

    /*获取部门*/
    public List<UserDeptInfo> getDeptInfo(){
        return DEPT_INFO;
    }

    /*获取查询条件*/
    public CarCleanQueryInfo getQueryParam(){
        // Lazily builds the default query so callers never get null.
        if(queryParam==null){
            queryParam=getDefaultQuery();
        }
        return queryParam;
    }

    /**
     * The default query covers getNextDateStr(now, -3) to getNextDateStr(now, 3) with fixed type
     * codes. The unit code is the last user department's code, or "" when there is none.
     */
    private CarCleanQueryInfo getDefaultQuery() {
        CarCleanQueryInfo q=new CarCleanQueryInfo();
        q.setStartDate(AppDate.getNextDateStr(new Date(),-3));
        q.setEndDate(AppDate.getNextDateStr(new Date(),3));
        q.setTypeCode("67002");
        q.setCleanTypeCode("68002");
        UserDeptInfo unitInfo= AppUserInfo.getLastUserDept();
        q.setUnitCode(unitInfo==null? "":unitInfo.getDeptcode());
        return q;
    }

}
