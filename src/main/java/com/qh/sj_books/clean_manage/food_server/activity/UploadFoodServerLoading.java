/*
 * Loading screen that uploads a list of cleaning records and returns the outcome. ReadInfo turns
 * the records in the "FoodServerInfo" extra into JSON, executeAsyncTask sends that JSON through
 * UploadFoodServerAsyncTask, and onCallBack picks the message, marks the records uploaded and
 * attaches them to the result on success, then calls backResult. ReadInfo must run before
 * executeAsyncTask, or the task receives the empty json.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.clean_manage.food_server.webservice.UploadFoodServerAsyncTask;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;

import java.io.Serializable;
import java.util.List;

/**
 * 上传餐车保洁信息 界面
 * 
 */
public class UploadFoodServerLoading extends FLoadingActivity implements
		OnCallBackListener {
	/**
	 * Stays empty when there is no bundle; the task is still built from it.
	 */
	private String json = "";
	private List<FoodServerInfo> datas = null;
	private UploadFoodServerAsyncTask asyncTask = null;

	@Override
	protected void initView() {
		super.initView();
		txtshow.setText("上传中");
	}

	@Override
	protected void ReadInfo() {
		super.ReadInfo();
		if (bundle != null) {
			datas = (List<FoodServerInfo>) bundle
					.getSerializable("FoodServerInfo");
			json = AppTools.getJsonString(datas);
		}
	}

	@Override
	protected void executeAsyncTask() {
		super.executeAsyncTask();
		asyncTask = new UploadFoodServerAsyncTask(json);
		asyncTask.setOnCallBackListener(this);
		asyncTask.execute();
	}

	@Override
	protected void cancleAsyncTask() {
		super.cancleAsyncTask();
		if (asyncTask != null) {
			// Clearing the reference after cancelling makes a second cancel call do nothing.
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	@Override
	public void onCallBack(int result, Object obj) {
		switch (result) {
		// Result 1 is success, 0 is an upload failure and -1 a network failure. Any other code
		// leaves message unchanged but still reaches backResult.
		case 1:
			if (intentover == null) {
				intentover = new Intent();
			}
			// Marking happens before the list is bundled, so the list returned to the caller
			// carries the uploaded flags.
			setDatasToUploadStatus();
			// 返回本地
			Bundle bundle = new Bundle();
			bundle.putSerializable("FoodServerInfo", (Serializable) datas);
			intentover.putExtras(bundle);
			message = "上传成功";
			break;
		case 0:
			message = "上传失败";
			break;
		case -1:
			message = "网络连接失败..";
			break;
		default:
			break;
		}
		backResult(result);
	}

	/**
	 * 设置数据的上传状态为已上传
	 */
	private void setDatasToUploadStatus() {
		// Records without a master row are skipped and keep their upload state.
		if (datas != null) {
			for (int index = 0; index < datas.size(); index++) {
				if (datas.get(index).getMealMaster() != null) {
					datas.get(index).getMealMaster().setIS_UPLOAD(true);
				}
			}
		}
	}
}
