/*
 * Carries one header record, keyed by MASTER_ID, as a mutable serializable bean. Its getters and
 * setters read and write the fields directly with no checks. Unlike the other fields, UPLOAD_COUNT
 * starts at 0 rather than null.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

public class TB_RSI_BOILER_MASTER implements Serializable {

    /**
     * The initializer runs before any constructor body. The no-argument and ID-only constructors
     * therefore leave this at 0, while the full constructor overwrites it with whatever it is
     * given, including null.
     */
    private Integer UPLOAD_COUNT = 0;
    private String MASTER_ID;
    private String TRAIN_CODE;
    private String COMPARTMENT_NO;
    private String TRAIN_NO;
    private Date DEPART_DATE;
    private String INSERT_USER;
    private Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    /**
     * Left null by the no-argument and ID-only constructors, so unboxing it, as in if
     * (getIS_UPLOAD()), throws NullPointerException until it is set.
     */
    private Boolean IS_UPLOAD;

    public TB_RSI_BOILER_MASTER() {
    }

    public TB_RSI_BOILER_MASTER(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * UPLOAD_COUNT is the last parameter even though it is declared first. The adjacent String
     * parameters TRAIN_CODE, COMPARTMENT_NO and TRAIN_NO can be swapped without a compile error,
     * which stores the values in the wrong fields.
     */
    public TB_RSI_BOILER_MASTER(String MASTER_ID, String TRAIN_CODE, String COMPARTMENT_NO, String TRAIN_NO, Date DEPART_DATE, String INSERT_USER, Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD, Integer UPLOAD_COUNT) {
        this.MASTER_ID = MASTER_ID;
        this.TRAIN_CODE = TRAIN_CODE;
        this.COMPARTMENT_NO = COMPARTMENT_NO;
        this.TRAIN_NO = TRAIN_NO;
        this.DEPART_DATE = DEPART_DATE;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = IS_UPLOAD;
        this.UPLOAD_COUNT = UPLOAD_COUNT;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getCOMPARTMENT_NO() {
        return COMPARTMENT_NO;
    }

    public void setCOMPARTMENT_NO(String COMPARTMENT_NO) {
        this.COMPARTMENT_NO = COMPARTMENT_NO;
    }

    public String getTRAIN_NO() {
        return TRAIN_NO;
    }

    public void setTRAIN_NO(String TRAIN_NO) {
        this.TRAIN_NO = TRAIN_NO;
    }

    /**
     * Returns the stored Date itself, so changes a caller makes to it show up in this record too.
     */
    public Date getDEPART_DATE() {
        return DEPART_DATE;
    }

    public void setDEPART_DATE(Date DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }

    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }

    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public Integer getUPLOAD_COUNT() {
        return UPLOAD_COUNT;
    }

    /**
     * Accepts null or any int and has no link to IS_UPLOAD; nothing here increments the count.
     */
    public void setUPLOAD_COUNT(Integer UPLOAD_COUNT) {
        this.UPLOAD_COUNT = UPLOAD_COUNT;
    }

}
