/*
 * Connects login data to local storage and web calls. save writes the UserInfo as JSON into
 * AppPreference and copies its system parameters into DBSysParameter, which needs the Context set
 * by the two-argument constructor; getUserInfo reads that JSON back. verificateUserInfo reports a
 * stored successful login at once and otherwise starts LoginAsyncTask through loadUserWs.
 * uploadHardwareInformation runs HardwareInfomationAsyncTask and records the outcome in
 * preferences. Results reach callers through the nested listeners as 1, 0 or -1.
 */
package com.qh.sj_books.user.presenter;

import android.content.Context;

import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.datebase.presenter.DBSysParameter;
import com.qh.sj_books.login.webservice.LoginAsyncTask;
import com.qh.sj_books.user.activity.IUser;
import com.qh.sj_books.user.model.HardwareInformation;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserInfo;
import com.qh.sj_books.user.webservice.HardwareInfomationAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class UserPresenter implements IUserPresenter {
	/**
	 * view接口
	 * */
	private IUser iUser;
	/**
	 * 异步任务类
	 * */
	private LoginAsyncTask asyncTask;
	/**
	 * 硬件信息类
	 * */
	private HardwareInfomationAsyncTask hardwareInfomationAsyncTask;

	/**
	 * Only the two-argument constructor sets this, and toSaveSysParameter passes it to
	 * DBSysParameter.
	 */
	private Context context = null;


	/**
	 * 异步查询扩展库用户信息回调监听
	 * */
	public interface OnLoadUserWSInfoListener{
		/**
		 * loadUserWs sends 1 for success, 0 for a rejected login and -1 for a connection failure;
		 * info is null unless result is 1.
		 */
		public void loadUserWSInfoResult(int result,String msg,UserInfo info);
	}

	/**
	 * 异步上传硬件信息回调监听
	 * */
	public interface OnUploadHardwareInformationListener{
		public void uploadHardwareInformationListener(int result,String msg);
	}

	public UserPresenter() {
	}
	public UserPresenter(IUser iUser, Context context) {
		this.iUser = iUser;
		this.context = context;
	}

	@Override
	public void save(UserInfo info) {
		String json = AppTools.getJsonString(info);
		AppPreference.getInstance().setUserInfo(json);
		toSaveSysParameter(info);
	}

	/**
	 * The new ArrayList is replaced at once by the list from info, and that list goes to addList
	 * as it is.
	 */
	private void toSaveSysParameter(UserInfo info){
		List<TB_SYS_PARAMETER> sysParameterInfoLists = new ArrayList<TB_SYS_PARAMETER>();
		DBSysParameter db = new DBSysParameter(context);
		sysParameterInfoLists = info.getSysParaInfo();
		db.addList(sysParameterInfoLists);
	}

	@Override
	public void deleteUserInfo() {
		AppPreference.getInstance().removeUserInfo();
	}

	@Override
	public UserInfo getUserInfo() {
		String json = AppPreference.getInstance().getUserInfo();
		UserInfo info = (UserInfo)AppTools.jsonToObject(json, UserInfo.class);
		return info;
	}

	@Override
	public void verificateUserInfo(final UserInfo d,final OnLoadUserWSInfoListener listener) {
		// A null argument returns without calling the listener, so the caller gets no callback at
		// all.
		if(d == null){
			return;
		}
		if(d.isLoginSuccess()){
			//登录成功，通知回调
			if(listener != null){
				listener.loadUserWSInfoResult(1, "", d);
			}
		}else{
			//登录失败，执行登录验证
			final UserBaseInfo info = d.getUserInfo();
			// With no base user data there is nothing to log in with, so it reports 0 with an
			// empty message and no info.
			if(info == null){
				if(listener != null){
					listener.loadUserWSInfoResult(0, "", null);
				}
				return;
			}
			//查询扩展表用户信息
			loadUserWs(info.getLoginname(),info.getPassword(),listener);
		}
	}

	@Override
	public void loadUserWs(final String username, final String password,final OnLoadUserWSInfoListener listener) {
		//开启异步任务
		asyncTask = new LoginAsyncTask(username,password);
		// The task is kept in asyncTask so cancleUserWs can stop it; each call overwrites the
		// field, so only the latest login can be cancelled.
		asyncTask.setOnCallBackListener(new OnCallBackListener() {

			@Override
			public void onCallBack(int result, Object obj) {
				// obj is cast before result is checked, and it is passed on only for result 1.
				UserInfo d = (UserInfo)obj;
				// A result other than 1, 0 or -1 matches no case, so the listener is never called.
				switch(result){
				case 1:
					//登陆成功
					if(listener != null){
						listener.loadUserWSInfoResult(1, "",d);
					}
					break;
				case 0:
					//登陆失败
					if(listener != null){
						listener.loadUserWSInfoResult(0, "用户名或密码错误..", null);
					}
					break;
				case -1:
					//连接失败
					if(listener != null){
						listener.loadUserWSInfoResult(-1, "无法连接服务器，请重试..", null);
					}
					break;
				}
			}

		});
		asyncTask.execute();
	}

	@Override
	public void cancleUserWs() {
		if(asyncTask != null){
			// cancel(true) may interrupt the background work, and AsyncTask then skips
			// onPostExecute, so no listener result follows; clearing the field makes a second call
			// do nothing.
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	@Override
	public void uploadHardwareInformation(HardwareInformation hardwareInformation, final OnUploadHardwareInformationListener listener) {
		// A null argument starts no task and never calls the listener.
		if(hardwareInformation != null){
			String json = AppTools.getJsonString(hardwareInformation);
			hardwareInfomationAsyncTask = new HardwareInfomationAsyncTask(json);
			hardwareInfomationAsyncTask.setOnCallBackListener(new HardwareInfomationAsyncTask.OnHardwareInformationCallBackListener(){

				@Override
				public void hardwareInformationCallBack(int result) {
					switch(result){
						case 1:
							//上传成功
							AppPreference.getInstance().setIsUploadInformation(true);
							if(listener != null){
								listener.uploadHardwareInformationListener(1,"");
							}
							break;
						case 0:
							//上传失败
							AppPreference.getInstance().setIsUploadInformation(false);
							if(listener != null){
								listener.uploadHardwareInformationListener(0,"上传硬件信息失败");
							}
							break;
						case -1:
							AppPreference.getInstance().setIsUploadInformation(false);
							if(listener != null){
								listener.uploadHardwareInformationListener(-1,"无法连接服务器，请重试..");
							}
							break;
					}
				}
			});
			hardwareInfomationAsyncTask.execute();
		}
	}
}
