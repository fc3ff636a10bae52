/*
 * Bundles the result of a login: base user data, department, menu and system parameter lists, role
 * and link strings, and a success flag. UserPresenter saves it as JSON in preferences, copies
 * SysParaInfo into the database, reads it back, and in verificateUserInfo uses the flag to decide
 * whether to call the server.
 */
package com.qh.sj_books.user.model;

import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;

import java.util.List;

public class UserInfo {

    /**
     * LinkUrl and RoleInfo start as empty strings, while the object and list fields start as null.
     */
    private String LinkUrl = "";
    private UserBaseInfo UserInfo;
    private List<UserDeptInfo> DeptInfo;
    private List<UserMenuInfo> MenuInfo;
    private List<TB_SYS_PARAMETER> SysParaInfo;
    private String RoleInfo = "";

    /**
     * Starts false; verificateUserInfo skips the server login only when this is true.
     */
    private boolean isLoginSuccess = false;

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public UserBaseInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserBaseInfo UserInfo) {
        this.UserInfo = UserInfo;
    }

    public List<UserDeptInfo> getDeptInfo() {
        return DeptInfo;
    }

    public void setDeptInfo(List<UserDeptInfo> DeptInfo) {
        this.DeptInfo = DeptInfo;
    }

    public List<UserMenuInfo> getMenuInfo() {
        return MenuInfo;
    }

    public void setMenuInfo(List<UserMenuInfo> MenuInfo) {
        this.MenuInfo = MenuInfo;
    }

    public List<TB_SYS_PARAMETER> getSysParaInfo() {
        return SysParaInfo;
    }

    public void setSysParaInfo(List<TB_SYS_PARAMETER> SysParaInfo) {
        this.SysParaInfo = SysParaInfo;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    /**
     * Writes the same flag as setLoginSuccess below, so the two setters are interchangeable.
     */
    public void setIsLoginSuccess(boolean loginSuccess) {
        this.isLoginSuccess = loginSuccess;
    }

    public String getRoleInfo() {
        return RoleInfo;
    }

    public void setRoleInfo(String RoleInfo) {
        this.RoleInfo = RoleInfo;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }
}
