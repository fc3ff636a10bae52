/*
 * A serializable container built by GetPsCarCleanWebservice from the Data object of its reply. It
 * holds four lists, every one null until set, and its accessors do no copying or checking.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.model;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 代表清扫作业数据
 *
 */
public class PS_CAR_CLEAN implements Serializable {
    /**
     * GetPsCarCleanWebservice.downloadImg walks this list and each entry's PHOTOS. A null list
     * means no photo is downloaded.
     */
    private List<PS_CAR_CLEAN_INFO> INFO = null;
    private List<TB_CLN_PLAN> PLAN = null;
    private List<VI_CLN_CARCLEAN_PS_PLAN> VIPLAN = null;
    private List<UserDeptInfo> DEPT_INFO = null;

    public List<UserDeptInfo> getDEPT_INFO() {
        return DEPT_INFO;
    }

    public void setDEPT_INFO(List<UserDeptInfo> DEPT_INFO) {
        this.DEPT_INFO = DEPT_INFO;
    }

    public List<PS_CAR_CLEAN_INFO> getINFO() {
        return INFO;
    }

    public void setINFO(List<PS_CAR_CLEAN_INFO> INFO) {
        this.INFO = INFO;
    }

    public List<TB_CLN_PLAN> getPLAN() {
        return PLAN;
    }

    public void setPLAN(List<TB_CLN_PLAN> PLAN) {
        this.PLAN = PLAN;
    }

    public List<VI_CLN_CARCLEAN_PS_PLAN> getVIPLAN() {
        return VIPLAN;
    }

    public void setVIPLAN(List<VI_CLN_CARCLEAN_PS_PLAN> VIPLAN) {
        this.VIPLAN = VIPLAN;
    }
}
