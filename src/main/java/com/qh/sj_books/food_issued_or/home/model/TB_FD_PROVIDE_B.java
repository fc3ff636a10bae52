/*
 * Holds one header record as plain mutable fields: identifiers, train and class codes with their
 * names, the creator's details and an integer status. Every String defaults to the empty string
 * rather than null, and STATUS defaults to 0, so a freshly built object reads as blank, not
 * missing. Dates are kept as text, and no format is checked when they are set.
 */
package com.qh.sj_books.food_issued_or.home.model;

import java.io.Serializable;

/**
 * The serial version id is derived from the class's shape, so adding, removing or renaming a field
 * stops older serialized copies from reading back.
 */
public class TB_FD_PROVIDE_B implements Serializable {
    /**
     * TB_FD_PROVIDE_INFO_B records repeat this value in their own PROVIDE_ID field. No setter here
     * checks that it is non-empty or unique.
     */
    private String PROVIDE_ID = "";// 提供情报 id
    /**
     * Each code and its name, such as CC_CLASS_CODE and CC_CLASS_NAME, is set independently, so a
     * caller that changes one must update the other itself.
     */
    private String CC_CLASS_CODE = "";
    private String CC_CLASS_NAME = "";
    private String CCRQ = "";
    /**
     * TRAIN_CODE and YXQD also appear on TB_FD_PROVIDE_INFO_B, and the copies there are separate
     * strings that do not follow changes made here.
     */
    private String TRAIN_CODE = "";
    private String YXQD = "";
    private String BZ_CODE = "";
    private String BZ_NAME = "";
    /**
     * Because this is an int with a default of 0, an unset status cannot be told apart from an
     * explicit 0.
     */
    private int STATUS = 0;//状态
    private String INSERT_CODE = "";//添加者工号
    private String INSERT_NAME = "";//添加者姓名
    private String INSERT_DEPT_CODE = "";//添加者部门 code
    private String INSERT_DEPT_NAME = "";//添加者部门 name
    private String INSERT_DATE = "";//添加日期
    private String CX_CODE = "";
    private String CX_NAME = "";
    private String DD_KYD_CODE = "";
    private String DD_KYD_NAME = "";

    public String getDD_KYD_CODE() {
        return DD_KYD_CODE;
    }

    /**
     * This setter, like every other one here, stores its argument as given, so null replaces the
     * empty-string default and the matching getter then returns null.
     */
    public void setDD_KYD_CODE(String DD_KYD_CODE) {
        this.DD_KYD_CODE = DD_KYD_CODE;
    }

    public String getDD_KYD_NAME() {
        return DD_KYD_NAME;
    }

    public void setDD_KYD_NAME(String DD_KYD_NAME) {
        this.DD_KYD_NAME = DD_KYD_NAME;
    }

    public String getCX_CODE() {
        return CX_CODE;
    }

    public void setCX_CODE(String CX_CODE) {
        this.CX_CODE = CX_CODE;
    }

    public String getCX_NAME() {
        return CX_NAME;
    }

    public void setCX_NAME(String CX_NAME) {
        this.CX_NAME = CX_NAME;
    }
    //提供情报 id
    public String getPROVIDE_ID() {
        return PROVIDE_ID;
    }

    public void setPROVIDE_ID(String PROVIDE_ID) {
        this.PROVIDE_ID = PROVIDE_ID;
    }

    public String getCC_CLASS_CODE() {
        return CC_CLASS_CODE;
    }

    public void setCC_CLASS_CODE(String CC_CLASS_CODE) {
        this.CC_CLASS_CODE = CC_CLASS_CODE;
    }

    public String getCC_CLASS_NAME() {
        return CC_CLASS_NAME;
    }

    public void setCC_CLASS_NAME(String CC_CLASS_NAME) {
        this.CC_CLASS_NAME = CC_CLASS_NAME;
    }

    public String getCCRQ() {
        return CCRQ;
    }

    public void setCCRQ(String CCRQ) {
        this.CCRQ = CCRQ;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getYXQD() {
        return YXQD;
    }

    public void setYXQD(String YXQD) {
        this.YXQD = YXQD;
    }

    public String getBZ_CODE() {
        return BZ_CODE;
    }

    public void setBZ_CODE(String BZ_CODE) {
        this.BZ_CODE = BZ_CODE;
    }

    public String getBZ_NAME() {
        return BZ_NAME;
    }

    public void setBZ_NAME(String BZ_NAME) {
        this.BZ_NAME = BZ_NAME;
    }
    //状态
    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }
    //添加者工号
    public String getINSERT_CODE() {
        return INSERT_CODE;
    }

    public void setINSERT_CODE(String INSERT_CODE) {
        this.INSERT_CODE = INSERT_CODE;
    }
    //添加者姓名
    public String getINSERT_NAME() {
        return INSERT_NAME;
    }

    public void setINSERT_NAME(String INSERT_NAME) {
        this.INSERT_NAME = INSERT_NAME;
    }
    //添加者部门 code
    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }
    //添加者部门 name
    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }
    //添加日期
    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }


}
