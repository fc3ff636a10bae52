/*
 * Carries two lists of GIVEAWAY_INFO2 entries, info and fkInfo, together with a category list and
 * UserDeptInfo entries. All of them start null and are exposed as the stored references.
 */
package com.qh.sj_books.food_issued_or.home.model;

import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

public class GIVEAWAY_QL_INFO implements Serializable{
    /**
     * This holder has no TB_FD_PROVIDE_B header, unlike GIVEAWAY2, so each entry's PROVIDE_ID
     * comes only from its own TB_FD_PROVIDE_INFO_B record.
     */
    private List<GIVEAWAY_INFO2> info = null;
    private List<GIVEAWAY_INFO2> fkInfo = null;

    //所有品目字典
    private List<TB_FD_PROVIDE_CATEGORY> categories = null;

    /**
     * Serializing this object also writes each list, so every element type must itself be
     * Serializable or writing fails with NotSerializableException.
     */
    private List<UserDeptInfo> deptInfos = null;

    public List<GIVEAWAY_INFO2> getInfo() {
        return info;
    }

    public void setInfo(List<GIVEAWAY_INFO2> info) {
        this.info = info;
    }

    public List<TB_FD_PROVIDE_CATEGORY> getCategories() {
        return categories;
    }

    public void setCategories(List<TB_FD_PROVIDE_CATEGORY> categories) {
        this.categories = categories;
    }

    public List<UserDeptInfo> getDeptInfos() {
        return deptInfos;
    }

    public void setDeptInfos(List<UserDeptInfo> deptInfos) {
        this.deptInfos = deptInfos;
    }

    public List<GIVEAWAY_INFO2> getFkInfo() {
        return fkInfo;
    }

    public void setFkInfo(List<GIVEAWAY_INFO2> fkInfo) {
        this.fkInfo = fkInfo;
    }
}
