/*
 * Holds a user's code, names, password and last date-time as plain strings. It is Serializable, so
 * the whole record can be passed or stored as one object. Every field starts as an empty string,
 * and the accessors store and return values unchanged, so nothing here checks or formats the
 * date-time.
 */
package com.qh.sj_books.user.model;

import java.io.Serializable;

/**
 * 用户基本信息（登录返回的 UserInfo）
 */
public class UserBaseInfo implements Serializable {
    private String usercode = "";
    private String username = "";
    private String loginname = "";
    private String password = "";
    private String lastdatetime = "";

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLastdatetime() {
        return lastdatetime;
    }

    public void setLastdatetime(String lastdatetime) {
        this.lastdatetime = lastdatetime;
    }
}
