/*
 * Contract for starting a login from a user name and a password.
 */
package com.qh.sj_books.login.presenter;

public interface ILoginPresenter
{
     void login(String userName, String pass);
}
