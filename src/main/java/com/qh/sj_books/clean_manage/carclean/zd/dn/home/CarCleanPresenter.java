/*
 * Presenter that keeps the current query and the loaded record list, and drives the list screen
 * through web-service async tasks. load sends the query as JSON and, when the result code is 1,
 * stores the records and both department lists and pushes the records to the view. del and sign
 * act on a record by its index in that same list, send it as JSON, and refresh the view only on
 * success. Every call shows a loading label first and dismisses it in the callback before anything
 * else.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.home;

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
	 * Last query used for loading; kept so that reloads and the filter dialog reuse it.
	 */
	private CarCleanQueryInfo queryParam = null;
	/**
	 * Null until the first successful load; del, sign and getCarCleanInfo index into it and need a
	 * prior load.
	 */
	private List<CAR_CLEAN_INFO> mDatas = null;

	private List<TB_CLN_PLAN> PLAN = null;
	private List<UserDeptInfo> DEPT_INFO = null;
	private List<UserDeptInfo> DD_DEPT_INFO = null;

	@Override
	public void load(final CarCleanQueryInfo mQueryParam) {
		CarCleanQueryInfo queryInfo = mQueryParam;
		if (queryInfo == null){
			queryInfo = getDefaultQuery();
		}
		// Stored before the request, so the query is kept even when the fetch fails.
		queryParam = queryInfo;

		mView.showLoading("获取中..");

		GetCarCleanAsyncTask asyncTask = new GetCarCleanAsyncTask(AppTools.getJsonString(queryInfo));
		asyncTask.setOnCallBackListener(new OnCallBackListener() {
			@Override
			public void onCallBack(int result, Object obj) {
				mView.dismissLoading();
				WebServiceResult<CAR_CLEAN> wsResult = (WebServiceResult<CAR_CLEAN>) obj;
				// Any result other than 1 is treated as a failure and its message shown; the list
				// is left unchanged.
				if(result != 1){
					mView.showToastMsg(wsResult.getMsg());
				}else {

					// Replaces the list reference, so positions now refer to the new rows.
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
		CAR_CLEAN_INFO mData = mDatas.get(position);

		mView.showLoading("删除中..");
		DelCarCleanAsyncTask asyncTask = new DelCarCleanAsyncTask(AppTools.getJsonString(mData));
		asyncTask.setOnCallBackListener(new OnCallBackListener() {
			@Override
			public void onCallBack(int result, Object obj) {
				mView.dismissLoading();
				WebServiceResult<List<CAR_CLEAN_INFO>> wsResult = (WebServiceResult<List<CAR_CLEAN_INFO>>) obj;
				if(result != 1){
					mView.showToastMsg(wsResult.getMsg());
				}else {
					// The row is removed locally only after the server confirms the delete.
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
		// The old signature and status are saved so a failed call can restore them.
		final String bmTemp = mDatas.get(position).getMASTER().getLXFWD_CHECK_MAN();
		final int statusTemp = mDatas.get(position).getMASTER().getSIGN_STATUS();
		// The record is changed before sending because the JSON below is built from this modified
		// master; for example status 0 becomes 1 with the Base64 signature attached.
		if(isSign){
			mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(AppFile.bitmapToBase64(bitmap));
			mDatas.get(position).getMASTER().setSIGN_STATUS(1);
		}else {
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
					// 失败时还原签收前的状态
					mDatas.get(position).getMASTER().setLXFWD_CHECK_MAN(bmTemp);
					// Restores the saved values, so a failed sign of a status-0 record returns it
					// to 0 with its old signature text.
					mDatas.get(position).getMASTER().setSIGN_STATUS(statusTemp);

					mView.showToastMsg(wsResult.getMsg());
				}else {
					mView.setData(mDatas);
				}
			}
		});
		asyncTask.execute();
	}

	@Override
	public CarCleanQueryInfo getQueryParam() {
		// Builds the default query on first use and keeps it, so later calls return the same
		// object.
		if(queryParam == null){
			queryParam = getDefaultQuery();
		}
		return queryParam;
	}

	@Override
	public CAR_CLEAN_INFO getCarCleanInfo(int position) {
		return mDatas.get(position);
	}

	@Override
	public List<UserDeptInfo> getDeptInfo() {
		return DEPT_INFO;
	}

	private CarCleanQueryInfo getDefaultQuery(){

		CarCleanQueryInfo queryInfo = new CarCleanQueryInfo();

		// 默认过去3天到未来3天
		queryInfo.setStartDate(AppDate.getNextDateStr(new Date(), -3));
		queryInfo.setEndDate(AppDate.getNextDateStr(new Date(), 3));
		queryInfo.setTypeCode("67001");
		queryInfo.setCleanTypeCode("68004");

		UserDeptInfo deptClassInfo = AppUserInfo.getLastUserDept();
		// With no stored department the unit code is an empty string rather than null.
		String unitCode = deptClassInfo == null ? "": deptClassInfo.getDeptcode();
		queryInfo.setUnitCode(unitCode);

		return queryInfo;
	}
}
