/*
 * Shows a downloaded phone book page in the inherited web view and lets the page dial numbers.
 * readInfo takes the model sent by PhoneBookActivity, and initUrlPath turns its download URL into
 * a local file URL. The refresh menu item downloads the file again to the same path and reloads
 * the page. Page script calling callPhoneFromJs saves the number and requests CALL_PHONE with code
 * 1002. The permission callbacks then open the dialer or show a message.
 */
package com.qh.sj_books.base_rule.phone_book.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.phone_book.model.PhoneBookModel;
import com.qh.sj_books.common.activity.FWebViewActivity;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.FileCallBack;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;

import okhttp3.Call;

public class PhoneBookWebActivity extends FWebViewActivity {
	
	private PhoneBookModel phoneBook = null;
	private String fileName = "";

	private String phoneNum = "";

	@Override
	public void readInfo() {
		super.readInfo();
		Bundle bundle = getIntent().getExtras();
		// The key must match the one PhoneBookActivity puts. If the model is null, url is never
		// set here and refreshHtml downloads nothing.
		phoneBook = (PhoneBookModel)bundle.getSerializable("PhoneBook");		
	}
	
	@Override
	protected void init() {
		loadingMsg = "刷新中";
		title = "通讯录";
		super.init();
		initUrlPath();
	}
	
	private void initUrlPath() {
		if (phoneBook != null) {
			String urlStr = phoneBook.getURL();
	    	if (urlStr.lastIndexOf("/") != -1) {
	    		fileName = urlStr.substring(urlStr.lastIndexOf("/")+1);		//获取文件名称
	    	}
			
	    	// Example: the download path plus "book.html" gives "file:" followed by that path.
	    	// This is the same file the presenter checks and downloads.
	    	url = "file:" + AppInfo.PHONE_BOOK_DOWNLOAD_PATH + fileName;
		}
	}

	@Override
	protected void initView() {
		super.initView();
	}
	
	@Override
	protected void loadView() {
		super.loadView();
	}
	
	@Override
	protected void webViewLoadComplete() {
		super.webViewLoadComplete();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.menu_refresh, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = true;
	    switch(item.getItemId())
	    {
		    case R.id.menu_refresh:
		    	refreshHtml();
		    	break;
		    default:
		    	result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
	
	private void refreshHtml() {
		this.hud.show();
		if (phoneBook != null) {
			// The download overwrites the local file named in initUrlPath, so reloading the
			// unchanged url shows the new content.
			OkHttpUtils.get().url(phoneBook.getURL())
            .build()
            .execute(new FileCallBack(false,AppInfo.PHONE_BOOK_DOWNLOAD_PATH,fileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                	showToast("通讯录获取失败,请重试..");
                	PhoneBookWebActivity.this.hud.dismiss();
                }

                @Override
                public void onResponse(File response, int id) {
                	// Reloading comes before dismissing the hud, and both run only after the file
                	// has been fully written.
                	PhoneBookWebActivity.this.webview.loadUrl(PhoneBookWebActivity.this.url);
                	PhoneBookWebActivity.this.hud.dismiss();
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                }
            });
		}
	}

	@Override
	protected void onBack() {
		this.finish();
		leftRight();
	}


	@JavascriptInterface
	public void callPhoneFromJs(String number) {
		// The number is kept in a field because the permission callback takes no arguments and
		// reads phoneNum later.
		this.phoneNum = number;
		// Code 1002 has to match the annotations below and the cases in
		// PhoneBookWebActivity$$PermissionProxy.
		requestPermission(1002,Manifest.permission.CALL_PHONE);
	}

	@PermissionGrant(1002)
	public void requestCallPhoneSuccess() {
		// The dialer opens only when CALL_PHONE is really granted. For example, the number "123"
		// gives the URI tel:123.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNum, null));
			startActivity(intent);
		}
	}

	@PermissionDenied(1002)
	public void requestCallPhoneFail() {
		showToast("无法拨打电话,请开启电话权限");
	}
}
