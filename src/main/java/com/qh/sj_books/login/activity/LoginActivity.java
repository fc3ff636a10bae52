/*
 * Login screen: it binds its widgets, asks for external storage permissions and passes the typed
 * credentials to a LoginPresenter, which calls back through ILoginView. toLoginLoading opens
 * LoginLoading for a result with request code 100, and a result code of 1 then leads to
 * toHomePage, which opens MainActivity and closes this screen. The back key needs two presses
 * within two seconds to exit.
 */
package com.qh.sj_books.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.clearedit.ClearEditText;
import com.qh.sj_books.login.presenter.ILoginPresenter;
import com.qh.sj_books.login.presenter.LoginPresenter;
import com.qh.sj_books.main.activity.MainActivity;
import com.qh.sj_books.other.setting.SettingActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class LoginActivity extends Activity implements ILoginView, View.OnClickListener
{

	@Bind(R.id.cdt_username)
	ClearEditText cdtUsername;
	@Bind(R.id.cdt_password)
	ClearEditText cdtPassword;
	@Bind(R.id.btn_login)
	Button btnLogin;
	@Bind(R.id.txt_setting)
	TextView txtSetting;

	/**
	 * Time in milliseconds of the last back press that showed the exit hint; it is 0 until the
	 * first press.
	 */
	private long mExitTime;
	private ILoginPresenter iLoginPresenter = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// The presenter exists before any click can happen. Listeners are attached only after
		// initView, because the fields stay null until ButterKnife.bind runs.
		init();
		initView();
		setListener();
	}

	/**
	 * 初始化数据
	 */
	public void init()
	{
		iLoginPresenter = new LoginPresenter(this);
		requestPermissions();
	}

	/**
	 * 初始化界面控件
	 */
	public void initView()
	{
		ButterKnife.bind(this);
		cdtUsername.setCompoundDrawablePadding(15);
		cdtPassword.setCompoundDrawablePadding(15);
		txtSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * 设置控件监听
	 */
	public void setListener()
	{
		btnLogin.setOnClickListener(this);
		txtSetting.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_login:
			iLoginPresenter.login(cdtUsername.getText().toString(), cdtPassword.getText().toString());
			break;
		case R.id.txt_setting:
			Intent intent = new Intent(LoginActivity.this, SettingActivity.class);
			startActivity(intent);
			rightLeft();
			break;
		}
	}

	// 接收下层Activity返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the LoginLoading request (100) with result 1 moves on; any other result leaves the
		// user on this screen.
		if (requestCode == 100 && resultCode == 1)
		{
			toHomePage();
		}
	}

	@Override
	public void toHomePage()
	{
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		intent.putExtra("login", true);
		startActivity(intent);
		// finish removes the login screen, so going back from MainActivity does not return here.
		// The slide transition is applied after the next activity starts.
		finish();
		rightLeft();
	}

	@Override
	public void toLoginLoading()
	{
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// These keys must match the ones LoginLoading reads from its bundle.
		bundle.putString("username", cdtUsername.getText().toString());
		bundle.putString("password", cdtPassword.getText().toString());
		intent.putExtras(bundle);
		intent.setClass(this, LoginLoading.class);
		startActivityForResult(intent, 100);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Consumes the back key so that the default handling does not close the screen on the
			// first press.
			onBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Example: a press at 10,000 ms with mExitTime at 0 shows the hint and stores 10,000. A press
	 * at 11,500 ms is 1,500 ms later, so it exits, and a gap of exactly 2,000 ms also exits.
	 */
	private void onBack()
	{
		// 两次按键间隔不超过2秒才退出应用
		if ((System.currentTimeMillis() - mExitTime) > 2000)
		{
			Toast.makeText(LoginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();// 把当前的系统时间赋值给mExitTime
		} else
		{
			finish();
			System.exit(0);// 终止运行
			super.onBackPressed();
		}
	}

	@Override
	public void showMsg(String message)
	{
		Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
	}

	private void rightLeft()
	{
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/**
	 * 使用RxPermissions权限请求
	 */
	private void requestPermissions()
	{
		// The callback gets a single Boolean for both permissions, true only when each one is
		// granted. A refusal only shows a toast, and login can still go ahead.
		RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>()
		{
			@Override
			public void call(Boolean aBoolean)
			{
				if (aBoolean)
				{// 权限请求成功
					Log.i("permissions", "btn_more_sametime：" + aBoolean);
				} else
				{
					showMsg("授权失败,请手动设置权限..");
				}
			}
		});
	}

}
