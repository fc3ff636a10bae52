/*
 * Binds the login screen's username and password fields, its login button and its settings text
 * into the matching LoginActivity fields, and clears those fields on unbind.
 */
package com.qh.sj_books.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.clearedit.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView throws if an id is missing from the layout and puts the quoted field
		// text in the message. castView then casts each view to the field's declared type.
		view = finder.findRequiredView(source, R.id.cdt_username, "field 'cdtUsername'");
		target.cdtUsername = finder.castView(view, R.id.cdt_username, "field 'cdtUsername'");
		view = finder.findRequiredView(source, R.id.cdt_password, "field 'cdtPassword'");
		target.cdtPassword = finder.castView(view, R.id.cdt_password, "field 'cdtPassword'");
		view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
		target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
		view = finder.findRequiredView(source, R.id.txt_setting, "field 'txtSetting'");
		target.txtSetting = finder.castView(view, R.id.txt_setting, "field 'txtSetting'");
	}

	@Override
	public void unbind(T target)
	{
		// Nulling the fields drops the activity's references to its views.
		target.cdtUsername = null;
		target.cdtPassword = null;
		target.btnLogin = null;
		target.txtSetting = null;
	}
}
