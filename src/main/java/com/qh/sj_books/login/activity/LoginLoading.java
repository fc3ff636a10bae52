/*
 * Signs in with the username and password that LoginActivity put in the bundle, first through the
 * user presenter's web service. On flag 1 it saves the user, marks it logged in, stores it in
 * AppInfo.userInfo and passes 1 to backResult. Otherwise it falls back to an HTTP POST login and,
 * when that succeeds, fills in the details with GetSrInfoAsyncTask before saving and passing 1.
 * Each fallback failure goes through goBack, which passes 0.
 */
package com.qh.sj_books.login.activity;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.Callback;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.login.model.SRModel;
import com.qh.sj_books.login.model.SRModelInfo;
import com.qh.sj_books.login.webservice.GetSrInfoAsyncTask;
import com.qh.sj_books.user.activity.IUser;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserInfo;
import com.qh.sj_books.user.presenter.IUserPresenter;
import com.qh.sj_books.user.presenter.UserPresenter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Response;

// 登陆加载页面
public class LoginLoading extends FLoadingActivity implements IUser
{
	private String userName;
	private String password;

	private IUserPresenter iUserPresenter;
	private final String PATH = "http://203.0.113.42:8080/pdaweb/gwc.do";
	private static final int BUFFER_SIZE = 10 * 1024;
	private String MSG = "";

	@Override
	protected void initView()
	{
		super.initView();
		txtshow.setText("登陆..");
		iUserPresenter = new UserPresenter(LoginLoading.this, this);
	}

	@Override
	protected void ReadInfo()
	{
		super.ReadInfo();
		// executeAsyncTask depends on these fields, so this must run before it.
		userName = bundle.getString("username");
		password = bundle.getString("password");
	}

	/**
	 * 执行异步任务方法
	 */
	@Override
	protected void executeAsyncTask()
	{
		super.executeAsyncTask();
		iUserPresenter.loadUserWs(userName, password, new UserPresenter.OnLoadUserWSInfoListener()
		{
			@Override
			public void loadUserWSInfoResult(int flag, String msg, UserInfo userInfo)
			{
				if (flag == 1)
				{ // 成功
					iUserPresenter.save(userInfo);
					userInfo.setIsLoginSuccess(true);
					AppInfo.userInfo = userInfo;
					backResult(flag);
				} else
				{
					// The presenter's message is only kept in MSG; the fallback login below
					// decides the outcome.
					MSG = msg;
					doResult();
				}
			}
		});
	}

	// 返回上个界面
	private void goBack(String _message)
	{
		message = _message;
		// Clears the stored user info through the presenter before passing 0 to backResult.
		iUserPresenter.deleteUserInfo();
		backResult(0);
	}

	// 执行异步任务方法
	private void doResult()
	{
		// Posts action zp_login, with bzbh and bzpsw set to the entered username and password, to
		// the URL that AppPreference derives from PATH.
		OkHttpUtils.post().url(AppPreference.getInstance().getPdaWebUrl(PATH)).addParams("action", "zp_login").addParams("bzbh", userName).addParams("bzpsw", password).build().execute(new Callback()
		{
			@Override
			public Object parseNetworkResponse(Response response, int id) throws Exception
			{
				String rexml = "";
				BufferedReader br = null;
				try
				{
					InputStream in = response.body().byteStream();
					char[] buffer = new char[BUFFER_SIZE];
					br = new BufferedReader(new InputStreamReader(in));
					int len = 0;
					// Appends chunks of up to 10,240 chars until read returns -1; a 25,000-char
					// body might arrive as 10,240, 10,240 and 4,520.
					while (true)
					{
						len = br.read(buffer);
						if (len == -1)
						{
							break;
						}
						rexml = rexml + String.valueOf(buffer, 0, len);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					// Rethrown after printing, so no partial body is returned, and the finally
					// block still closes the reader.
					throw e;
				} finally
				{
					if (br != null)
					{
						br.close();
					}
				}
				return rexml;
			}

			@Override
			public void onError(Call call, Exception e, int id)
			{
				goBack("获取失败,请重试.");
			}

			@Override
			public void onResponse(Object response, int id)
			{
				String getData = (String) response;
				// A null parse or any flag other than 1 ends in goBack.
				SRModel srModel = (SRModel) AppTools.jsonToObject(getData, SRModel.class);
				if (srModel != null && srModel.getFlag() == 1)
				{
					// Relies on msg holding at least one entry. The first entry supplies both the
					// code and the name, and the name also becomes the login name.
					String bzCode = ((SRModelInfo) srModel.getMsg().get(0)).getBZBH();
					String bzName = ((SRModelInfo) srModel.getMsg().get(0)).getBZMC();
					// Final because the callback below fills it in later.
					final UserInfo mUserInfo = new UserInfo();
					UserBaseInfo userBaseInfo = new UserBaseInfo();
					userBaseInfo.setUsercode(bzCode);
					userBaseInfo.setUsername(bzName);
					userBaseInfo.setLoginname(bzName);
					mUserInfo.setUserInfo(userBaseInfo);
					GetSrInfoAsyncTask getSrInfoAsyncTask = new GetSrInfoAsyncTask(bzCode, bzName);
					getSrInfoAsyncTask.setOnCallBackListener(new OnCallBackListener()
					{
						@Override
						public void onCallBack(int _flag, Object _obj)
						{
							UserInfo userInfo = (UserInfo) _obj;
							if (userInfo != null)
							{
								mUserInfo.setDeptInfo(userInfo.getDeptInfo());
								mUserInfo.setIsLoginSuccess(true);
								mUserInfo.setLinkUrl(userInfo.getLinkUrl());
								mUserInfo.setMenuInfo(userInfo.getMenuInfo());
								mUserInfo.setRoleInfo(userInfo.getRoleInfo());
								mUserInfo.setSysParaInfo(userInfo.getSysParaInfo());
							} else
							{
								// Returns early, so nothing is saved or passed as success when no
								// details come back.
								goBack("登录失败,请重试.");
								return;
							}
							iUserPresenter.save(mUserInfo);
							AppInfo.userInfo = mUserInfo;
							backResult(1);
						}
					});
					getSrInfoAsyncTask.execute();
				} else
				{
					goBack("登录失败,请重试.");
				}
			}
		});
	}

	/**
	 * 取消异步任务
	 */
	@Override
	protected void cancleAsyncTask()
	{
		super.cancleAsyncTask();
		// Also cancels the presenter's user web service call.
		iUserPresenter.cancleUserWs();
	}

}
