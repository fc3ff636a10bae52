/*
 * Defines the user presenter's work: saving, reading and deleting the stored login data, checking
 * a login against the server with a result callback, cancelling that check, and uploading device
 * details. The callback types are nested in UserPresenter, which implements this interface.
 */
package com.qh.sj_books.user.presenter;

import com.qh.sj_books.user.model.HardwareInformation;
import com.qh.sj_books.user.model.UserInfo;

public interface IUserPresenter {

	/**
	 * 保存用户信息
	 * */
	public void save(UserInfo info);
	
	/**
	 * 删除用户信息
	 * */
	public void deleteUserInfo();

	/**
	 * 获取用户信息
	 * */
	public UserInfo getUserInfo();
	
	/**
	 * 验证用户的登录信息
	 * */
	public void verificateUserInfo(UserInfo info, UserPresenter.OnLoadUserWSInfoListener listener);
	
	/**
	 * 查询用户信息
	 * */
	public void loadUserWs(String username, String password, UserPresenter.OnLoadUserWSInfoListener listener);
	
	/**
	 * 取消查询用登录扩展库用户信息
	 * */
	public void cancleUserWs();
	
	/**
	 * 上传硬件信息
	 * */
	public void uploadHardwareInformation(HardwareInformation hardwareInformation, UserPresenter.OnUploadHardwareInformationListener listener);
}
