/*
 * Groups one TB_FD_PROVIDE_B header with two lists of GIVEAWAY_INFO2 entries, qlInfo and fkInfo,
 * plus a UserDeptInfo list. Every field starts null, so callers must check a list before iterating
 * it.
 */
package com.qh.sj_books.food_issued_or.home.model;

import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

public class GIVEAWAY2 implements Serializable {
    private TB_FD_PROVIDE_B provide = null;

    /**
     * qlInfo and fkInfo share one element type, and nothing here checks that their entries carry
     * the header's PROVIDE_ID.
     */
    private List<GIVEAWAY_INFO2> qlInfo = null;

    private List<GIVEAWAY_INFO2> fkInfo = null;

    private List<UserDeptInfo> dept = null;

    public List<UserDeptInfo> getDept() {
        return dept;
    }

    public void setDept(List<UserDeptInfo> dept) {
        this.dept = dept;
    }

    public TB_FD_PROVIDE_B getProvide() {
        return provide;
    }

    public void setProvide(TB_FD_PROVIDE_B provide) {
        this.provide = provide;
    }

    public List<GIVEAWAY_INFO2> getQlInfo() {
        return qlInfo;
    }

    public void setQlInfo(List<GIVEAWAY_INFO2> qlInfo) {
        this.qlInfo = qlInfo;
    }

    public List<GIVEAWAY_INFO2> getFkInfo() {
        return fkInfo;
    }

    public void setFkInfo(List<GIVEAWAY_INFO2> fkInfo) {
        this.fkInfo = fkInfo;
    }
}
