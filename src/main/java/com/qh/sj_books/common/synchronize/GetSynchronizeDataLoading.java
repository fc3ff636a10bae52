/*
 * Loading screen that reads class_code and power_code from the launching intent, runs
 * GetSynchronizeDataAsyncTask with them, and turns its result into a message or a returned Intent
 * holding the fetched list. ReadInfo has to run before executeAsyncTask, because the task is built
 * from the codes it stores.
 */
package com.qh.sj_books.common.synchronize;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.webservice.OnCallBackListener;

import java.io.Serializable;

public class GetSynchronizeDataLoading extends FLoadingActivity implements
		OnCallBackListener {
	private String class_code = "";
	private String power_code = "";
	private GetSynchronizeDataAsyncTask asyncTask = null;

	@Override
	protected void initView() {
		super.initView();
		this.txtshow.setText("\u540c\u6b65\u4e2d..");
	}

	@Override
	protected void ReadInfo() {
		super.ReadInfo();
		this.class_code = this.intent.getStringExtra("class_code");
		this.power_code = this.intent.getStringExtra("power_code");
	}

	@Override
	protected void executeAsyncTask() {
		super.executeAsyncTask();
		this.asyncTask = new GetSynchronizeDataAsyncTask(this.class_code,
				this.power_code);
		this.asyncTask.setOnCallBackListener(this);
		this.asyncTask.execute();
	}

	@Override
	protected void cancleAsyncTask() {
		super.cancleAsyncTask();
		if (this.asyncTask != null) {
			// cancel(true) allows the running request to be interrupted; clearing the field keeps
			// a later cancel from touching the old task.
			this.asyncTask.cancel(true);
			this.asyncTask = null;
		}
	}

	@Override
	public void onCallBack(int result, Object obj) {
		// -1 and 0 set two different messages; 1 stores the list in the result Intent; any code,
		// listed or not, then goes to backResult.
		switch (result) {
		case -1:
			message = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25..";
			break;
		case 0:
			message = "\u540c\u6b65\u5931\u8d25";
			break;
		case 1:
			// 将同步数据放入返回的Intent
			if (this.intentover == null)
				this.intentover = new Intent();
			Bundle bundle = new Bundle();
			// The cast works because the web service returns an ArrayList of serializable
			// TB_MTS_DATA_SYN; a null list is stored as null.
			bundle.putSerializable("TB_MTS_DATA_SYN",
					(Serializable) obj);
			this.intentover.putExtras(bundle);
			break;

		default:
			break;
		}
		this.backResult(result);
	}
}
