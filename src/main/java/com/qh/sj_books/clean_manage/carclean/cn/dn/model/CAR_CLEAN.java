/*
 * Bundles a list of CAR_CLEAN_INFO records with two separate lists of UserDeptInfo into one
 * serializable container, and only stores and returns the lists it is given.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

public class CAR_CLEAN implements Serializable {
    /**
     * All three lists start as null and stay null until their setter is called, so a reader must
     * check for null before iterating.
     */
    private List<CAR_CLEAN_INFO> INFO = null;
    private List<UserDeptInfo> DEPT_INFO = null;
    private List<UserDeptInfo> DD_DEPT_INFO = null;

    public List<UserDeptInfo> getDEPT_INFO() {
        return DEPT_INFO;
    }

    public void setDEPT_INFO(List<UserDeptInfo> DEPT_INFO) {
        this.DEPT_INFO = DEPT_INFO;
    }

    public List<CAR_CLEAN_INFO> getINFO() {
        return INFO;
    }

    public void setINFO(List<CAR_CLEAN_INFO> INFO) {
        this.INFO = INFO;
    }

    public List<UserDeptInfo> getDD_DEPT_INFO() {
        return DD_DEPT_INFO;
    }

    public void setDD_DEPT_INFO(List<UserDeptInfo> DD_DEPT_INFO) {
        this.DD_DEPT_INFO = DD_DEPT_INFO;
    }
}
