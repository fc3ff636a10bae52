/*
 * Holds one master record of a three-check as a serializable bean, with one private field and a
 * getter and setter pair for each. All string fields start empty and PROBLEM_NO starts at zero, so
 * a fresh object has no null values; the setters store whatever they are given, null included.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.model;

import java.io.Serializable;

public class TB_RSI_THREECHECK_MASTER implements Serializable {
    /**
     * The slave and sign records each carry a MASTER_ID field of the same name.
     */
    private String MASTER_ID = "";
    /**
     * Dates here are plain strings; no format is checked or enforced.
     */
    private String DEPART_DATE = "";
    private String TRAIN_CODE = "";
    private String GOROOM_DATE = "";
    /**
     * A plain int set only through its setter; nothing in this class derives it from other fields.
     */
    private int PROBLEM_NO = 0;
    private String INSERT_USER = "";
    private String INSERT_DATE = "";
    private String INSERT_DEPT_CODE = "";
    private String INSERT_DEPT_NAME = "";
    /**
     * Stores the hand-over date and a department code but no department name, unlike
     * WS_HANDOVER_INFO, which carries both.
     */
    private String HANDOVER_DATE = "";
    private String HANDOVER_DEPT_CODE = "";

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getDEPART_DATE() {
        return DEPART_DATE;
    }

    public void setDEPART_DATE(String DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getGOROOM_DATE() {
        return GOROOM_DATE;
    }

    public void setGOROOM_DATE(String GOROOM_DATE) {
        this.GOROOM_DATE = GOROOM_DATE;
    }

    public int getPROBLEM_NO() {
        return PROBLEM_NO;
    }

    public void setPROBLEM_NO(int PROBLEM_NO) {
        this.PROBLEM_NO = PROBLEM_NO;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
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

    public String getHANDOVER_DATE() {
        return HANDOVER_DATE;
    }

    public void setHANDOVER_DATE(String HANDOVER_DATE) {
        this.HANDOVER_DATE = HANDOVER_DATE;
    }

    public String getHANDOVER_DEPT_CODE() {
        return HANDOVER_DEPT_CODE;
    }

    public void setHANDOVER_DEPT_CODE(String HANDOVER_DEPT_CODE) {
        this.HANDOVER_DEPT_CODE = HANDOVER_DEPT_CODE;
    }
}
