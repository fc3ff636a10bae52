/*
 * Runs the car-cleaning query. load stores the conditions, shows the loading indicator and starts
 * GetAllCarCleanAsyncTask with the conditions as JSON. The task's callback either shows the
 * returned message or keeps the INFO list and passes it to the view. getCarCleanInfo and
 * getQueryParam share that kept list and those conditions.
 */
package com.qh.sj_books.clean_manage.carclean.query.ps;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.query.model.QUERY_INFO;
import com.qh.sj_books.clean_manage.carclean.query.ws.GetAllCarCleanAsyncTask;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.Date;
import java.util.List;

public class QueryCarCleanPresenter extends BasePresenterImpl<QueryCarCleanContract.View> implements QueryCarCleanContract.Presenter {


    private List<PS_CAR_CLEAN_INFO> mDatas=null;

    private  QUERY_INFO queryParam=null;

    @Override
    public void load(QUERY_INFO queryParam) {
        // A null request falls back to the default window, and the conditions are stored so the
        // next dialog reopens with them.
        if(queryParam==null)
            queryParam=getDefaultQueryParam();

        this.queryParam=queryParam;

        mView.showLoading("获取中..");

        GetAllCarCleanAsyncTask asyncTask = new GetAllCarCleanAsyncTask(AppTools.getJsonString(queryParam),1);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                // The indicator is dismissed before the result is checked, so it closes on failure
                // too. Any result other than 1 shows the service message and leaves the previous
                // list in place.
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN> wsResult= (WebServiceResult<PS_CAR_CLEAN>) obj;
                if (result !=1)
                {
                    mView.showToastMsg(wsResult.getMsg());
                    return;
                }

                mDatas=wsResult.getObj().getINFO();
                mView.setData(mDatas);
            }
        });
        asyncTask.execute();
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo(int position) {
        // mDatas stays null until the first successful load.
        return mDatas.get(position);
    }

    @Override
    public QUERY_INFO getQueryParam() {
        if (queryParam==null)
            queryParam=getDefaultQueryParam();

        return queryParam;
    }

    /**
     * Sets the date window from one day before now to two days after, keeping the first ten
     * characters of each date string. Clean type and train code stay empty, and the type code is
     * fixed.
     */
    private QUERY_INFO getDefaultQueryParam()
    {
        QUERY_INFO queryParam = new QUERY_INFO();
        Date nowDate = new Date();
        String nowDay = AppDate.getNextDateStr(nowDate, -1).substring(0, 10);
        String nextDay = AppDate.getNextDateStr(nowDate, 2).substring(0, 10);
        queryParam.setStartDateTime(nowDay);
        queryParam.setEndDateTime(nextDay);
        queryParam.setClean_type_code("");
        queryParam.setTrain_code("");
        queryParam.setTypeCode("67002");
        return queryParam;
    }
}
