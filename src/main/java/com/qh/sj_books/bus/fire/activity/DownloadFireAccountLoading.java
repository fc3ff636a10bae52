/*
 * Loading screen that downloads fire-ledger data for the user's department codes and returns it to
 * its caller. ReadInfo fills three codes from the user's department records, and executeAsyncTask
 * starts a task with them. The task reports back through onCallBack, which attaches the data to
 * intentover and always ends with backResult. cancleAsyncTask stops a running task and drops the
 * reference.
 */
package com.qh.sj_books.bus.fire.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.bus.fire.webservice.DownloadFireAccountAsyncTask;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;

public class DownloadFireAccountLoading extends FLoadingActivity implements
		OnCallBackListener {

	private String kyd_code = "";
	private String fleet_code = "";
	private String class_code = "";
	private DownloadFireAccountAsyncTask asyncTask = null;

	@Override
	protected void initView() {
		super.initView();
		txtshow.setText("下载中..");
	}

	@Override
	protected void ReadInfo() {
		super.ReadInfo();
		// Each lookup that finds no record leaves its code as an empty string, so the task never
		// receives a null code.
		UserDeptInfo udi = AppUserInfo.getUserDept("10102");
		if (null != udi) {
			kyd_code = udi.getDeptcode();
		} else {
			kyd_code = "";
		}
		udi = AppUserInfo.getUserDept("10103");
		if (null != udi) {
			fleet_code = udi.getDeptcode();
		} else {
			fleet_code = "";
		}
		udi = AppUserInfo.getUserDept("10104");
		if (null != udi) {
			class_code = udi.getDeptcode();
		} else {
			class_code = "";
		}
	}

	@Override
	protected void executeAsyncTask() {
		super.executeAsyncTask();
		asyncTask = new DownloadFireAccountAsyncTask(kyd_code, fleet_code,
				class_code);
		asyncTask.setOnCallBackListener(this);
		asyncTask.execute();
	}

	@Override
	protected void cancleAsyncTask() {
		super.cancleAsyncTask();
		if (null != asyncTask) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	@Override
	public void onCallBack(int result, Object obj) {
		// A result other than 1, 0 or -1 leaves message as it was, but backResult still runs with
		// that result.
		switch (result) {
		case 1:
			if (null == intentover) {
				intentover = new Intent();
			}
			Bundle bundle = new Bundle();
			// The cast throws ClassCastException if obj is not Serializable; FireAccountActivity
			// reads this value back under the same Info key.
			bundle.putSerializable("Info", (Serializable) obj);
			intentover.putExtras(bundle);
			message = "下载成功";
			break;
		case 0:
			message = "下载失败";
			break;
		case -1:
			message = "网络连接失败..";
			break;
		}
		backResult(result);
	}
}
