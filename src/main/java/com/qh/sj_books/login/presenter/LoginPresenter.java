/*
 * Checks login input and reports back through the ILoginView given to the constructor: an empty
 * field produces a prompt message, otherwise the view is told to start the login loading.
 */
package com.qh.sj_books.login.presenter;

import com.qh.sj_books.login.activity.ILoginView;

public class LoginPresenter implements ILoginPresenter
{
    private ILoginView iLoginView = null;

    public LoginPresenter(ILoginView loginView)
    {
        this.iLoginView = loginView;
    }

    /**
     * 登录
     */

    @Override
    public void login(String userName, String pass)
    {
        // 验证用户名
        if(userName.equals(""))
        {
            // Only an exact empty string is rejected, so whitespace passes; a null argument throws
            // from equals.
            iLoginView.showMsg("请输入用户名");
            return;
        }
        // 验证密码
        else if(pass.equals(""))
        {
            iLoginView.showMsg("请输入密码");
            return;
        } else {

            // 登录
            iLoginView.toLoginLoading();
        }
    }
}
