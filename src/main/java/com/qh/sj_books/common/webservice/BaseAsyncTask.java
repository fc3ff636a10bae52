/*
 * Runs background work that returns an int status, then on the UI thread calls loaded and the
 * optional listener with that status and the obj field; subclasses override doInBackground, which
 * otherwise returns WSInfo.FAIL.
 */
package com.qh.sj_books.common.webservice;

import android.os.AsyncTask;

public class BaseAsyncTask extends AsyncTask {
	private OnCallBackListener listener = null;
	protected Object obj = null;

	public BaseAsyncTask() {
		super();
	}

	public void setOnCallBackListener(OnCallBackListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected Object doInBackground(Object... params) {

		return WSInfo.FAIL;
	}

	@Override
	protected void onPostExecute(Object result) {
		int resultInt = (int) result;

		loaded(resultInt);

		if (listener != null) {
			listener.onCallBack(resultInt, obj);
		}

	}

	protected void loaded(int result) {

	}
}
