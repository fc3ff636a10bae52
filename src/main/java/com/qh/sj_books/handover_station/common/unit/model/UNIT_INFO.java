/*
 * Serializable bean for one organisational unit, holding its code, parent code, name, sequence
 * value, activation flag, and type code and name. Text fields start as empty strings, seqvalue as
 * 0 and activated as true, so a fresh instance has no null text. Units can form a tree through the
 * child list, and each unit can carry a TB_BUS_TELEGRAPH_DETAIL; both of these references start
 * null. GetUnitInfoWebservice builds instances by passing each JSON element of its reply to
 * AppTools.jsonToObject with this class.
 */
package com.qh.sj_books.handover_station.common.unit.model;

import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;

import java.io.Serializable;
import java.util.List;

public class UNIT_INFO implements Serializable{
    private String          deptcode  = "";
    private String          parentcode   ="";
    private String          deptname   = "";
    private int             seqvalue = 0;
    private boolean         activated = true;
    private String          dept_type_code  = "";
    private String          dept_type_name  = "";
    /**
     * Child units are null until set, so walking the tree needs a null check as well as an empty
     * check.
     */
    private List<UNIT_INFO> SON_ITEM = null;
    private TB_BUS_TELEGRAPH_DETAIL DETAIL = null;

    public String getDeptcode() {
        return deptcode;
    }

    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }

    public String getParentcode() {
        return parentcode;
    }

    public void setParentcode(String parentcode) {
        this.parentcode = parentcode;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public int getSeqvalue() {
        return seqvalue;
    }

    public void setSeqvalue(int seqvalue) {
        this.seqvalue = seqvalue;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public String getDept_type_code() {
        return dept_type_code;
    }

    public void setDept_type_code(String dept_type_code) {
        this.dept_type_code = dept_type_code;
    }

    public String getDept_type_name() {
        return dept_type_name;
    }

    public void setDept_type_name(String dept_type_name) {
        this.dept_type_name = dept_type_name;
    }

    public List<UNIT_INFO> getSON_ITEM() {
        return SON_ITEM;
    }

    public void setSON_ITEM(List<UNIT_INFO> SON_ITEM) {
        this.SON_ITEM = SON_ITEM;
    }

    public TB_BUS_TELEGRAPH_DETAIL getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(TB_BUS_TELEGRAPH_DETAIL DETAIL) {
        this.DETAIL = DETAIL;
    }
}
