/*
 * Holds one master record as a serializable bean of plain fields with getters and setters that
 * store values without checks. Every text field, dates included, is a String that starts as an
 * empty string rather than null, and PROBLEM_NO starts at 0. Nothing here checks formats or
 * ranges. ThreeCheckInfo pairs one such master with lists of TB_RSI_THREECHECK_SLAVE and
 * TB_RSI_THREECHECK_SIGN objects, and both of those also carry a MASTER_ID field. Because the
 * class is Serializable, the record can travel as a Bundle or Intent extra.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.model;

import java.io.Serializable;

/**
 * <br/>功能简述:主表实体类
 */
public class TB_RSI_THREECHECK_MASTER implements Serializable {

    /**
     * Same field name as MASTER_ID in the slave and sign classes.
     */
    private String MASTER_ID = "";
    /**
     * DEPART_DATE, GOROOM_DATE and INSERT_DATE are kept as text. Code that slices them by position
     * must check their length first.
     */
    private String DEPART_DATE = "";
    private String TRAIN_CODE = "";
    private String GOROOM_DATE = "";
    /**
     * A plain int, so a new object reports 0 until a count is set.
     */
    private int PROBLEM_NO = 0;
    private String INSERT_USER = "";
    private String INSERT_DATE = "";
    /**
     * INSERT_DEPT_CODE and INSERT_DEPT_NAME are stored separately, so setting one does not update
     * the other.
     */
    private String INSERT_DEPT_CODE = "";
    private String INSERT_DEPT_NAME = "";

    /**
     * <br/>获取
     */
    public String getMASTER_ID() {
        return MASTER_ID;
    }

    /**
     * <br/>设置
     */
    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * <br/>获取
     */
    public String getDEPART_DATE() {
        return DEPART_DATE;
    }

    /**
     * <br/>设置
     */
    public void setDEPART_DATE(String DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    /**
     * <br/>获取
     */
    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    /**
     * <br/>设置
     */
    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    /**
     * <br/>获取
     */
    public String getGOROOM_DATE() {
        return GOROOM_DATE;
    }

    /**
     * <br/>设置
     */
    public void setGOROOM_DATE(String GOROOM_DATE) {
        this.GOROOM_DATE = GOROOM_DATE;
    }

    /**
     * <br/>获取
     */
    public int getPROBLEM_NO() {
        return PROBLEM_NO;
    }

    /**
     * <br/>设置
     */
    public void setPROBLEM_NO(int PROBLEM_NO) {
        this.PROBLEM_NO = PROBLEM_NO;
    }

    /**
     * <br/>获取
     */
    public String getINSERT_USER() {
        return INSERT_USER;
    }

    /**
     * <br/>设置
     */
    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    /**
     * <br/>获取
     */
    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    /**
     * <br/>设置
     */
    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    /**
     * <br/>获取
     */
    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    /**
     * <br/>设置
     */
    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }

    /**
     * <br/>获取
     */
    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    /**
     * <br/>设置
     */
    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }
}
