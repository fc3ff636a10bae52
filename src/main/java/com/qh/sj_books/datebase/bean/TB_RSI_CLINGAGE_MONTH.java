/*
 * Holds one monthly cleaning record as a mutable, serializable bean: a string key, the month, the
 * carriage and the train, the people involved, the cleaning time, who inserted it and from which
 * department, and an upload flag. Callers fill it through the full constructor or through the
 * setters. No method validates, formats, copies or derives anything, so each getter returns
 * exactly the value last stored.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

public class TB_RSI_CLINGAGE_MONTH implements Serializable {


    /**
     * Only the minimal and full constructors set this key. After the default constructor it stays
     * null until setCM_ID is called.
     */
    private String CM_ID;//UUID主键
    /**
     * Kept as a String that is separate from CLEAR_DATE. The class never derives one from the
     * other or checks that they agree.
     */
    private String CLEAN_MONTH;//保洁所在月份
    private String COMPARTMENT_NO;//保洁车厢
    private String TRAIN_CODE;//车次
    private String CLCX_MAN;//动车保洁所负责人
    private String CLEAR_MAN;//打扫人
    private String CHECK_MAN;//检查人
    /**
     * Holds a mutable Date reference. Both the constructor and the setter store the object passed
     * in, not a copy.
     */
    private Date CLEAR_DATE;//清扫日期（包括时分）
    private String INSERT_USER;//插入人
    private Date INSERT_DATE;//插入时间
    private String INSERT_DEPT_CODE;//插入部门代码
    private String INSERT_DEPT_NAME;//插入部门名称

    // Constructors

    /** default constructor */
    public TB_RSI_CLINGAGE_MONTH() {
    }

    /** minimal constructor */
    public TB_RSI_CLINGAGE_MONTH(String CM_ID) {
        this.CM_ID = CM_ID;
    }

    /** full constructor */
    public TB_RSI_CLINGAGE_MONTH(String CM_ID, String CLEAN_MONTH, String COMPARTMENT_NO, String TRAIN_CODE, String CLCX_MAN, String CLEAR_MAN, String CHECK_MAN, Date CLEAR_DATE, String INSERT_USER, Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME,Boolean _IS_UPLOAD) {
        this.CM_ID = CM_ID;
        this.CLEAN_MONTH = CLEAN_MONTH;
        this.COMPARTMENT_NO = COMPARTMENT_NO;
        this.TRAIN_CODE = TRAIN_CODE;
        this.CLCX_MAN = CLCX_MAN;
        this.CLEAR_MAN = CLEAR_MAN;
        this.CHECK_MAN = CHECK_MAN;
        this.CLEAR_DATE = CLEAR_DATE;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD=_IS_UPLOAD;
    }

    // Property accessors

    public String getCM_ID() {
        return this.CM_ID;
    }

    public void setCM_ID(String CM_ID) {
        this.CM_ID = CM_ID;
    }

    public String getCLEAN_MONTH() {
        return this.CLEAN_MONTH;
    }

    public void setCLEAN_MONTH(String CLEAN_MONTH) {
        this.CLEAN_MONTH = CLEAN_MONTH;
    }

    public String getCOMPARTMENT_NO() {
        return this.COMPARTMENT_NO;
    }

    public void setCOMPARTMENT_NO(String COMPARTMENT_NO) {
        this.COMPARTMENT_NO = COMPARTMENT_NO;
    }

    public String getTRAIN_CODE() {
        return this.TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getCLCX_MAN() {
        return this.CLCX_MAN;
    }

    public void setCLCX_MAN(String CLCX_MAN) {
        this.CLCX_MAN = CLCX_MAN;
    }

    public String getCLEAR_MAN() {
        return this.CLEAR_MAN;
    }

    public void setCLEAR_MAN(String CLEAR_MAN) {
        this.CLEAR_MAN = CLEAR_MAN;
    }

    public String getCHECK_MAN() {
        return this.CHECK_MAN;
    }

    public void setCHECK_MAN(String CHECK_MAN) {
        this.CHECK_MAN = CHECK_MAN;
    }

    /**
     * Returns the stored Date itself, so changing it through the returned reference also changes
     * this record.
     */
    public Date getCLEAR_DATE() {
        return this.CLEAR_DATE;
    }

    public void setCLEAR_DATE(Date CLEAR_DATE) {
        this.CLEAR_DATE = CLEAR_DATE;
    }

    public String getINSERT_USER() {
        return this.INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public Date getINSERT_DATE() {
        return this.INSERT_DATE;
    }

    public void setINSERT_DATE(Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getINSERT_DEPT_CODE() {
        return this.INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }

    public String getINSERT_DEPT_NAME() {
        return this.INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }
    /**
     * An ordinary instance field even though it is declared after the accessors. As a Boolean it
     * has three states and stays null unless the full constructor or setIS_UPLOAD assigns it.
     * Unboxing it into a boolean while it is null throws NullPointerException, so test for null
     * first.
     */
    private Boolean IS_UPLOAD;

    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }
}
