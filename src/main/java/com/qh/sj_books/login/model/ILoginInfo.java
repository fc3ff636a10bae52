/*
 * Contract for an object that holds a user name and password pair, each with a getter and setter.
 */
package com.qh.sj_books.login.model;

public interface ILoginInfo
{
     String getUsername();
     void setUsername(String username);
     String getPassword();
     void setPassword(String password);
}
