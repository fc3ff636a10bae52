/*
 * Holds the car-clean list state and runs the load, delete and sign web calls as async tasks,
 * updating the view from their callbacks. load stores the query and, on success, caches the
 * records and both department lists returned with them. del and sign work on that cache by
 * position, so they need a successful load first. sign changes the record before the call and
 * restores the old values if the call fails. Each call shows a loading indicator, and its callback
 * dismisses it.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.DelCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.GetCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.SignCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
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

    private CarCleanQueryInfo queryParam = null;
    /**
     * Handed to the view through setData after each load, delete and sign, so view positions index
     * this list.
     */
    private List<CAR_CLEAN_INFO> mDatas = null;  //保存一份给presenter使用
    private List<UserDeptInfo> DEPT_INFO = null;
    private List<UserDeptInfo> DD_DEPT_INFO = null;

    @Override
    public void load(CarCleanQueryInfo queryParam) {

        // A null query falls back to the default window, and the fallback is stored for later
        // reloads.
        if (queryParam == null) {
            queryParam = getDefaultQuery();
        }
        this.queryParam = queryParam;
        mView.showLoading("获取中..");

        GetCarCleanAsyncTask task = new GetCarCleanAsyncTask(AppTools.getJsonString(queryParam));
        task.setOnCallBackListener(new OnCallBackListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onCallBack(int result, Object obj) {

                WebServiceResult<CAR_CLEAN> r = (WebServiceResult<CAR_CLEAN>) obj;
                // Any result other than 1 shows the message and leaves the cached list and
                // department lists as they were.
                if (result != 1) {
                    mView.showToastMsg(r.getMsg());
                    mView.dismissLoading();
                } else {
                    // The records and both department lists come from the same response, so they
                    // always change together.
                    mDatas = r.getObj().getINFO();

                    //动车组
                    DD_DEPT_INFO = r.getObj().getDD_DEPT_INFO();

                    //机务单位
                    DEPT_INFO = r.getObj().getDEPT_INFO();

                    mView.setData(mDatas);
                    mView.dismissLoading();
                }
            }
        });
        task.execute();

    }

    @Override
    public List<UserDeptInfo> getDDDeptInfo() {
        return DD_DEPT_INFO;
    }


    @Override
    public List<UserDeptInfo> getDeptInfo() {
        return DEPT_INFO;
    }

    @Override
    public CarCleanQueryInfo getQueryParam() {
        if (queryParam == null) {
            //获取默认条件
            queryParam = getDefaultQuery();
        }
        return queryParam;
    }

    @Override
    public void del(final int pos) {
        // The record is taken before the call, so pos must be a valid index into the cached list.
        final CAR_CLEAN_INFO cleanInfo = mDatas.get(pos);

        mView.showLoading("删除中..");

        final DelCarCleanAsyncTask task = new DelCarCleanAsyncTask(AppTools.getJsonString(cleanInfo));
        task.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int i, Object o) {
                mView.dismissLoading();
                //删除返回值
                WebServiceResult<List<CAR_CLEAN_INFO>> r = (WebServiceResult<List<CAR_CLEAN_INFO>>) o;

                if (i != 1) {
                    mView.showToastMsg(r.getMsg());
                } else {
                    // The row is removed only after the server confirms, and only then is the
                    // view's selection cleared and the list redrawn.
                    mDatas.remove(pos);
                    mView.delOnSuccess();
                    mView.setData(mDatas);
                }
            }
        });
        task.execute();
    }

    @Override
    public void sign(final int pos, boolean signState, Bitmap bmp) {
        //签收/取消
        String bmTemp = mDatas.get(pos).getMASTER().getLXFWD_CHECK_MAN();
        int statusTemp = mDatas.get(pos).getMASTER().getSIGN_STATUS();

        if (signState) {
            //更新data
            mDatas.get(pos).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(bmp));
            mDatas.get(pos).getMASTER().setSIGN_STATUS(1);
        } else  //取消签收
        {
            //签收记录置空
            mDatas.get(pos).getMASTER().setLXFWD_CHECK_MAN("");
            mDatas.get(pos).getMASTER().setSIGN_STATUS(0);
        }
        mView.showLoading("签收中..");

        // Only the MASTER part of the record is sent, carrying the new status and signature.
        final SignCarCleanAsyncTask task = new SignCarCleanAsyncTask(
                AppTools.getJsonString(mDatas.get(pos).getMASTER()));
        task.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int i, Object o) {
                mView.dismissLoading();
                //签收返回值
                WebServiceResult<CAR_CLEAN_INFO> r = (WebServiceResult<CAR_CLEAN_INFO>) o;

                // On failure both fields go back to their values from before the call, so the list
                // again matches the server.
                if (i != 1) {
                    //失败时还原签收记录
                    mDatas.get(pos).getMASTER().setLXFWD_CHECK_MAN(bmTemp);
                    mDatas.get(pos).getMASTER().setSIGN_STATUS(statusTemp);
                    mView.showToastMsg(r.getMsg());
                } else {
                    mView.setData(mDatas);
                }
            }
        });
        task.execute();
    }


    @Override
    public CAR_CLEAN_INFO getCarCleanInfo(int pos) {
        return mDatas.get(pos);
    }

    //默认查询参数
    private CarCleanQueryInfo getDefaultQuery() {
        CarCleanQueryInfo qInfo = new CarCleanQueryInfo();
        // The window runs from an offset of -3 to an offset of 3 around the current date, and both
        // offsets are computed from now.
        qInfo.setStartDate(AppDate.getNextDateStr(new Date(), -3));
        qInfo.setEndDate(AppDate.getNextDateStr(new Date(), 3));
        qInfo.setTypeCode("67001");           //班组类型
        qInfo.setCleanTypeCode("68001");    //保洁类型

        UserDeptInfo u = AppUserInfo.getLastUserDept();
        // Without a last-used department the unit code is sent as an empty string.
        if (u == null) {
            qInfo.setUnitCode("");
        } else {
            qInfo.setUnitCode(u.getDeptcode());
        }
        return qInfo;
    }

}
