/*
 * Holds one train inspection header as a mutable, serializable bean: a key, the departure time,
 * the train, the stop, the inserting user and department, plus an upload flag and an upload count.
 * TB_RSI_TRAIN_SLAVE has a MASTER_ID string field that can carry this key, but nothing here keeps
 * the two in step. Apart from starting the count at zero in two constructors, every member just
 * stores or returns a value.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

public class TB_RSI_TRAIN_MASTER implements Serializable {

    // Fields

    private String MASTER_ID;//UUID主键
    private Date DEPART_DATE;//出发时间
    private String TRAIN_CODE;//车次
    private String STOP_PLACE;//停靠站点
    private String INSERT_USER;//插入人
    private Date INSERT_DATE;//插入时间
    private String INSERT_DEPT_CODE;//插入部门代码
    private String INSERT_DEPT_NAME;//插入部门名称

    // Constructors

    /** default constructor */
    public TB_RSI_TRAIN_MASTER() {
        // Starts the counter at 0 rather than null, so getUPLOAD_COUNT can be unboxed on a new
        // record without a NullPointerException. IS_UPLOAD is not set and stays null.
        UPLOAD_COUNT=0;
    }

    /** minimal constructor */
    public TB_RSI_TRAIN_MASTER(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
        UPLOAD_COUNT=0;
    }

    /** full constructor */
    public TB_RSI_TRAIN_MASTER(String MASTER_ID, Date DEPART_DATE, String TRAIN_CODE, String STOP_PLACE, String INSERT_USER, Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME,Boolean _IS_UPLOAD,Integer _UPLOAD_COUNT) {
        this.MASTER_ID = MASTER_ID;
        this.DEPART_DATE = DEPART_DATE;
        this.TRAIN_CODE = TRAIN_CODE;
        this.STOP_PLACE = STOP_PLACE;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = _IS_UPLOAD;
        this.UPLOAD_COUNT=_UPLOAD_COUNT;
    }

    // Property accessors

    public String getMASTER_ID() {
        return this.MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public Date getDEPART_DATE() {
        return this.DEPART_DATE;
    }

    public void setDEPART_DATE(Date DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getTRAIN_CODE() {
        return this.TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getSTOP_PLACE() {
        return this.STOP_PLACE;
    }

    public void setSTOP_PLACE(String STOP_PLACE) {
        this.STOP_PLACE = STOP_PLACE;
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
     * No constructor gives this flag a default. It is null unless the full constructor or
     * setIS_UPLOAD assigns it.
     */
    private Boolean IS_UPLOAD;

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
     * Accepts null or any value, including negatives, with no bound applied.
     */
    public void setUPLOAD_COUNT(Integer UPLOAD_COUNT) {
        this.UPLOAD_COUNT = UPLOAD_COUNT;
    }

    /**
     * Declared last but assigned in the constructors. Java first sets it to null, then the
     * constructor body overwrites it. Moving this line changes nothing, and an initializer added
     * here would still run before the constructor bodies.
     */
    private Integer UPLOAD_COUNT;

}
