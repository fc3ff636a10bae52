/*
 * Loading screen that takes a TB_MTS_DATA_SYN list from the launching bundle, turns it into JSON
 * with AppTools.getJsonStringWithDate, uploads it with SynchronizeDataAsyncTask, and maps the
 * result code to a message before calling backResult.
 */
package com.qh.sj_books.common.synchronize;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;

import java.util.List;

public class SynchronizeDataLoading extends FLoadingActivity implements
		OnCallBackListener {
	private String json = "";
	private SynchronizeDataAsyncTask asyncTask = null;
	private List<TB_MTS_DATA_SYN> syns = null;

	@Override
	protected void initView() {
		super.initView();
		this.txtshow.setText("\u540c\u6b65\u4e2d..");
	}

	@Override
	protected void ReadInfo() {
		super.ReadInfo();
		// Without a bundle, json stays empty and the upload sends an empty string.
		if (this.bundle != null) {
			syns = (List<TB_MTS_DATA_SYN>) this.bundle
					.getSerializable("TB_MTS_DATA_SYN");
			this.json = AppTools.getJsonStringWithDate(this.syns);
		}
	}

	@Override
	protected void executeAsyncTask() {
		super.executeAsyncTask();
		this.asyncTask = new SynchronizeDataAsyncTask(this.json);
		this.asyncTask.setOnCallBackListener(this);
		this.asyncTask.execute();
	}

	@Override
	protected void cancleAsyncTask() {
		super.cancleAsyncTask();
		if (this.asyncTask != null) {
			// cancel(true) allows the running upload to be interrupted; clearing the field keeps a
			// later cancel from touching the old task.
			this.asyncTask.cancel(true);
			this.asyncTask = null;
		}
	}

	@Override
	public void onCallBack(int result, Object obj) {
		// Each of -1, 0 and 1 sets its own message; unlike the fetch screen, success returns no
		// data in an Intent.
		switch (result) {
		case -1:
			message = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25..";
			break;
		case 0:
			message = "\u540c\u6b65\u5931\u8d25";
			break;
		case 1:
			message = "\u540c\u6b65\u6210\u529f";
			break;

		default:
			break;
		}
		this.backResult(result);
	}

}
