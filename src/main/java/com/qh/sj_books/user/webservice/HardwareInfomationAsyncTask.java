/*
 * Sends a hardware JSON string to the web service on a background thread, then passes an int
 * status to a listener on the main thread. The listener is read in onPostExecute, so it must be
 * set before the task finishes.
 */
package com.qh.sj_books.user.webservice;

import android.os.AsyncTask;

public class HardwareInfomationAsyncTask extends
		AsyncTask<Object, Object, Object> {
	/**
	 * 硬件信息回调监听
	 * */
	private OnHardwareInformationCallBackListener listener = null;
	/**
	 * 硬件信息json
	 * */
	private String json = "";
	
	public HardwareInfomationAsyncTask(String json){
		this.json = json;
	}


	public interface OnHardwareInformationCallBackListener {
		public void hardwareInformationCallBack(int result);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		HardwareInformationWebservice ws = new HardwareInformationWebservice(json);
		// Returns -1 when readInfo fails; otherwise it runs getObjectInfo and returns the
		// service's status.
		if (ws.readInfo()) {
			ws.getObjectInfo();
			return ws.getStatus();
		} else {
			return -1;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		int d = (Integer) result;
		if (listener != null) {
			listener.hardwareInformationCallBack(d);
		}
	}

	public void setOnCallBackListener(
			OnHardwareInformationCallBackListener listener) {
		this.listener = listener;
	}
}
