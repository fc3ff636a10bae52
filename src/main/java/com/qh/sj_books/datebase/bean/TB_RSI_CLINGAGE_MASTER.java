/*
 * Carries one header record keyed by MASTER_ID as a mutable serializable bean with the same shape
 * as the boiler header bean. It holds DINING_HALL in place of TRAIN_NO and puts DEPART_DATE second
 * in its constructor. Getters and setters pass values straight through with no checks.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

public class TB_RSI_CLINGAGE_MASTER implements Serializable {

    /**
     * Set to 0 before any constructor body runs. Among the constructors only the full one changes
     * it, and it may set null; the other two keep 0.
     */
    private Integer UPLOAD_COUNT = 0;
    private String MASTER_ID;
    private Date DEPART_DATE;
    private String TRAIN_CODE;
    private String DINING_HALL;
    private String COMPARTMENT_NO;
    private String INSERT_USER;
    private Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    /**
     * Left null by the first two constructors; Boolean.TRUE.equals(getIS_UPLOAD()) reads unset as
     * false without the NullPointerException a direct unboxing would throw.
     */
    private Boolean IS_UPLOAD;

    public TB_RSI_CLINGAGE_MASTER() {
    }

    public TB_RSI_CLINGAGE_MASTER(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * The parameter order differs from the boiler header constructor, with DEPART_DATE second and
     * DINING_HALL between TRAIN_CODE and COMPARTMENT_NO. The four adjacent Strings from TRAIN_CODE
     * to INSERT_USER can be swapped without a compile error.
     */
    public TB_RSI_CLINGAGE_MASTER(String MASTER_ID, Date DEPART_DATE, String TRAIN_CODE, String DINING_HALL, String COMPARTMENT_NO, String INSERT_USER, Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD, Integer UPLOAD_COUNT) {
        this.MASTER_ID = MASTER_ID;
        this.DEPART_DATE = DEPART_DATE;
        this.TRAIN_CODE = TRAIN_CODE;
        this.DINING_HALL = DINING_HALL;
        this.COMPARTMENT_NO = COMPARTMENT_NO;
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

    public Date getDEPART_DATE() {
        return DEPART_DATE;
    }

    public void setDEPART_DATE(Date DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getDINING_HALL() {
        return DINING_HALL;
    }

    public void setDINING_HALL(String DINING_HALL) {
        this.DINING_HALL = DINING_HALL;
    }

    public String getCOMPARTMENT_NO() {
        return COMPARTMENT_NO;
    }

    public void setCOMPARTMENT_NO(String COMPARTMENT_NO) {
        this.COMPARTMENT_NO = COMPARTMENT_NO;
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
     * Stores the value as given; nothing here ties it to IS_UPLOAD or keeps it non-negative.
     */
    public void setUPLOAD_COUNT(Integer UPLOAD_COUNT) {
        this.UPLOAD_COUNT = UPLOAD_COUNT;
    }
}
