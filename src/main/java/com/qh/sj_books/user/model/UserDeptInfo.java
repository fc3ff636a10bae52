/*
 * Holds one department's code and name plus its type code and type name. All four are strings that
 * default to empty and are stored without checks. Being Serializable, a list of these can travel
 * as one extra, in whatever order the caller keeps.
 */
package com.qh.sj_books.user.model;

import java.io.Serializable;

/**
 * 用户所属部门（登录返回的 DeptInfo，按层级排列）
 */
public class UserDeptInfo implements Serializable {
    private String deptcode = "";
    private String deptname = "";
    private String dept_type_code = "";
    private String dept_type_name = "";

    public String getDeptcode() {
        return deptcode;
    }

    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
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

}
