package com.qh.sj_books.clean_manage.carclean.cc.ps.home;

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

/**  普速餐车保洁列表
 *
 */
public class PsCarCleanPresenter extends BasePresenterImpl<PsCarCleanContract.View> implements
        PsCarCleanContract.Presenter {

    private CarCleanQueryInfo queryParam = null;

    private List<PS_CAR_CLEAN_INFO> mDatas = null;

    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    private List<UserDeptInfo> DEPT_INFO = null;

    public PsCarCleanPresenter() {
    }

    @Override
    public void load(CarCleanQueryInfo queryParam) {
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
                if (result != 1) {
                    mView.showToastMsg(wsResult.getMsg());
                } else {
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
                    mView.delOnSuccess();
                    mView.setData(mDatas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void sign(final int position, boolean isSign, Bitmap bitmap) {

        final String bmTemp = mDatas.get(position).getMASTER().getLXFWD_CHECK_MAN();//保存之前获取到的值

        final int statusTemp = mDatas.get(position).getMASTER().getSIGN_STATUS();//保存之前获取到的值

        if (isSign) {//签收赋值
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(bitmap));
            mDatas.get(position).getMASTER().setSIGN_STATUS(1);
        } else {//取消签收赋值
            mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN("");
            mDatas.get(position).getMASTER().setSIGN_STATUS(0);
        }

        mView.showLoading("签收中..");
        SignCarCleanAsyncTask asyncTask = new SignCarCleanAsyncTask(AppTools.getJsonString(mDatas.get(position)
                .getMASTER()));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN_INFO> wsResult = (WebServiceResult<PS_CAR_CLEAN_INFO>) obj;
                if (result != 1) {
                    mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(bmTemp);//失败还原数据
                    mDatas.get(position).getMASTER().setSIGN_STATUS(statusTemp);//失败还原数据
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
        if (queryParam == null) {
            queryParam = getDefaultQuery();
        }
        return queryParam;
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo(int position) {
        return mDatas.get(position);
    }

    @Override
    public List<UserDeptInfo> getDeptInfo() {
        return DEPT_INFO;
    }

    private CarCleanQueryInfo getDefaultQuery() {
        CarCleanQueryInfo queryInfo = new CarCleanQueryInfo();
        queryInfo.setStartDate(AppDate.getNextDateStr(new Date(), -3));
        queryInfo.setEndDate(AppDate.getNextDateStr(new Date(), 3));
        queryInfo.setTypeCode("67002");
        queryInfo.setCleanTypeCode("68003");

        UserDeptInfo deptClassInfo = AppUserInfo.getLastUserDept();
        String deptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
        queryInfo.setUnitCode(deptCode);
        return queryInfo;
    }
}
