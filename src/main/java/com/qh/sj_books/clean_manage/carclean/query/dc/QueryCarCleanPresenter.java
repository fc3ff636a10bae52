/*
 * Loads car-cleaning records for a query and keeps the last successful list so the view can fetch
 * single records by position. load shows a loading message, serializes the query to JSON for
 * GetAllCarCleanAsyncTask, and runs it. The callback dismisses the loading message, then either
 * shows the service message or stores the INFO list and pushes it to the view.
 */
package com.qh.sj_books.clean_manage.carclean.query.dc;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.query.model.QUERY_INFO;
import com.qh.sj_books.clean_manage.carclean.query.ws.GetAllCarCleanAsyncTask;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.Date;
import java.util.List;

public class QueryCarCleanPresenter extends BasePresenterImpl<QueryCarCleanContract.View>
        implements QueryCarCleanContract.Presenter {

    /**
     * load's parameter has the same name, so assignments inside load only change the local. This
     * field is filled only by getQueryParam.
     */
    private QUERY_INFO queryParam = null;

    /**
     * Replaced only on a successful load, so positions used by getCarCleanInfo always refer to
     * that result.
     */
    private List<CAR_CLEAN_INFO> mDatas = null;


    @Override
    public void load(QUERY_INFO queryParam) {
        // A null query falls back to the default window built by getDefaultQueryParam.
        if (queryParam == null) {
            queryParam = getDefaultQueryParam();
        }

        mView.showLoading("获取中..");

        //获取数据
        GetAllCarCleanAsyncTask getAll = new GetAllCarCleanAsyncTask(AppTools.getJsonString(queryParam), 0);

        // The callback treats result 1 as success. Any other value shows wsResults.getMsg() and
        // leaves mDatas and the view's rows unchanged.
        getAll.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object sender) {
                mView.dismissLoading();
                WebServiceResult<CAR_CLEAN> wsResults = (WebServiceResult<CAR_CLEAN>) sender;
                if (result != 1) {
                    mView.showToastMsg(wsResults.getMsg());
                } else {
                    mDatas = wsResults.getObj().getINFO();
                    mView.setData(mDatas);
                }
            }
        });
        getAll.execute();

    }

    @Override
    public QUERY_INFO getQueryParam() {
        if (queryParam == null) {
            queryParam = getDefaultQueryParam();
        }
        return queryParam;
    }

    @Override
    public CAR_CLEAN_INFO getCarCleanInfo(int pos) {
        // This is null before the first successful load, and pos must lie within the list.
        return mDatas.get(pos);
    }


    private QUERY_INFO getDefaultQueryParam() {
        QUERY_INFO queryParam = new QUERY_INFO();
        final Date NOW_DATE = new Date();

        // The default range runs from one day before now to two days after. For example, if today
        // is day D, the range is D-1 to D+2. Each end keeps the first ten characters of AppDate's
        // string, the same length the dialog shows.
        String start = AppDate.getNextDateStr(NOW_DATE, -1).substring(0, 10);
        String end = AppDate.getNextDateStr(NOW_DATE, 2).substring(0, 10);


        queryParam.setStartDateTime(start);
        queryParam.setEndDateTime(end);
        // Empty clean type and train code, with a fixed typeCode of "67001".
        queryParam.setClean_type_code("");
        queryParam.setTrain_code("");
        queryParam.setTypeCode("67001");
        return queryParam;
    }

}
