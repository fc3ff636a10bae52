/*
 * Pairs a serving unit's department code with the name of one second-level department. Both fields
 * start as empty strings, so the getters return null only if a setter was given null.
 */
package com.qh.sj_books.crew_order.sr_food_destine.model;

import java.io.Serializable;

/**
 * 供餐单位与其二级部门（送餐单位）的对应
 */
public class RSDeptInfo implements Serializable {
    private String SR_DEPT_CODE = "";//供餐单位部门编码
    private String DEPT_NAME = "";//二级部门名称

    public String getSR_DEPT_CODE() {
        return SR_DEPT_CODE;
    }

    public void setSR_DEPT_CODE(String SR_DEPT_CODE) {
        this.SR_DEPT_CODE = SR_DEPT_CODE;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }
}
