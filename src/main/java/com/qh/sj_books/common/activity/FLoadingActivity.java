/*
 * Bare loading screen for subclasses. onCreate shows the loading layout, keeps the starting intent
 * and its extras, runs initView and then the executeAsyncTask hook. onDestroy calls the
 * cancleAsyncTask hook, and backResult ends the screen with a result.
 */
package com.qh.sj_books.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qh.sj_books.R;

public class FLoadingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		// Stored before initView so that ReadInfo, which initView calls first, can read bundle;
		// bundle is null when the intent has no extras.
		intent = getIntent();
		bundle = intent.getExtras();
		initView();
		executeAsyncTask();
	}

	protected void executeAsyncTask() {

	}

	protected void cancleAsyncTask() {

	}

	protected void initView() {
		ReadInfo();
		txtshow = (TextView) findViewById(R.id.txtshow);
		llLoading = (LinearLayout) findViewById(R.id.llLoading);
		txtshow.setTextSize(17.0F);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancleAsyncTask();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	protected void ReadInfo() {

	}

	protected void backResult(int result) {
		// A null or empty message shows no toast; intentover is returned as the result data and
		// may still be null.
		if (message != null && message.length() > 0) {
			Toast.makeText(getApplicationContext(), message,
					Toast.LENGTH_SHORT).show();
		}
		this.setResult(result, intentover);
		finish();
	}

	protected TextView txtshow = null;
	protected Intent intent = null;
	protected Bundle bundle = null;
	protected String message = "";
	protected Intent intentover = null;
	protected LinearLayout llLoading = null;
}
