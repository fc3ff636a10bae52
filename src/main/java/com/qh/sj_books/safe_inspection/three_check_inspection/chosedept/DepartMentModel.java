/*
 * A serialisable department record linked into a hierarchy through parentcode, which matches
 * another record's deptcode. The string fields start as "", so unset values read as empty rather
 * than null. SON_DEPTS stays null until the presenter's resetDept fills it. The picker treats a
 * null or empty SON_DEPTS as a leaf.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept;

import java.io.Serializable;
import java.util.List;

public class DepartMentModel implements Serializable{

    private String deptcode = "";
    private String parentcode = "";
    private String deptname = "";
    private String seqvalue = "";
    private String activated = "";
    private String dept_type_code = "";
    private String dept_type_name = "";

    /**
     * Filled by resetDept with a new list, empty when no item names this one as its parent;
     * serialising the model carries this whole subtree with it.
     */
    private List<DepartMentModel> SON_DEPTS = null;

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

    public String getSeqvalue() {
        return seqvalue;
    }

    public void setSeqvalue(String seqvalue) {
        this.seqvalue = seqvalue;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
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

    public List<DepartMentModel> getSON_DEPTS() {
        return SON_DEPTS;
    }

    public void setSON_DEPTS(List<DepartMentModel> SON_DEPTS) {
        this.SON_DEPTS = SON_DEPTS;
    }
}
