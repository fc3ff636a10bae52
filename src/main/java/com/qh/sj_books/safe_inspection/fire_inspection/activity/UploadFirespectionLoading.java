/*
 * Uploads a list of fire inspection records as JSON through an async task and reports the outcome
 * through the base loading screen. ReadInfo takes the list from the bundle key "FireInspection"
 * and serializes it into json, which executeAsyncTask then hands to the task, so ReadInfo must run
 * first. The task calls back onCallBack with a result code. On success, each record is flagged as
 * uploaded and the list is put back into intentover before backResult passes the result on.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.safe_inspection.fire_inspection.webservice.UploadFireInsepectionAsyncTask;

import java.io.Serializable;
import java.util.List;

/***
 * 
 *         异步执行网络请求上传数据界面
 */
public class UploadFirespectionLoading extends FLoadingActivity implements
		OnCallBackListener {
	/**
	 * Stays "" when no bundle arrived, and the task is then started with that empty string.
	 */
	private String json = "";
	private UploadFireInsepectionAsyncTask asyncTask = null;

	// 要上传的数据（list集合）
	private List<FireInspection> datas = null;

	@Override
	protected void initView() {
		super.initView();
		txtshow.setText("上传中..");
	}

	@Override
	protected void ReadInfo() {
		super.ReadInfo();
		if (bundle != null) {
			datas = (List<FireInspection>) bundle
					.getSerializable("FireInspection");
			json = AppTools.getJsonString(datas);
		}
	}

	@Override
	protected void executeAsyncTask() {
		super.executeAsyncTask();
		asyncTask = new UploadFireInsepectionAsyncTask(json);
		asyncTask.setOnCallBackListener(this);
		asyncTask.execute();
	}

	@Override
	protected void cancleAsyncTask() {
		super.cancleAsyncTask();
		if (asyncTask != null) {
			asyncTask.cancel(true);
			// Clearing the reference makes a second cancel call skip the task.
			asyncTask = null;
		}
	}

	@Override
	public void onCallBack(int result, Object obj) {
		// -1 means the connection failed, 0 means the upload was rejected and 1 means success; any
		// other code leaves message as it was, yet backResult still runs.
		switch (result) {
		case -1:
			message = "网络连接失败..";
			break;
		case 0:
			message = "上传失败";
			break;
		case 1:
			if (intentover == null) {
				intentover = new Intent();
			}
			// 把所有数据保存信息改为已上传
			setDatasToUploadStatus();
			Bundle bundle = new Bundle();
			bundle.putSerializable("FireInspection", (Serializable) datas);
			intentover.putExtras(bundle);

			message = "上传成功";
			break;
		}
		backResult(result);
	}

	// 把所有要上传的数据信息改为已上传

	private void setDatasToUploadStatus() {
		if (datas != null) {
			for (int i = 0; i < datas.size(); i++) {
				datas.get(i).setIS_UPLOAD(true);
			}
		}
	}

}
