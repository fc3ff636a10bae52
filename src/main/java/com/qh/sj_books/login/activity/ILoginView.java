/*
 * Navigation and message callbacks that the login screen offers to its presenter.
 */
package com.qh.sj_books.login.activity;

public interface ILoginView
{
	/**
	 * 前往系统主页
	 */
	public void toHomePage();

	/**
	 * 前往登录等待页
	 */
	public void toLoginLoading();

	public void showMsg(String message);
}
