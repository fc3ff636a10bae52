/*
 * Receives a task's int status and its result object once the work ends.
 */
package com.qh.sj_books.common.webservice;

public interface OnCallBackListener {
	public void onCallBack(int resultInt, Object obj);
}
