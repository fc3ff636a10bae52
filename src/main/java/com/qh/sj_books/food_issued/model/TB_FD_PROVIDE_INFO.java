/*
 * Serializable info row under one provision header, linked to it by PROVIDE_ID; its strings start
 * empty and STATUS starts at 0. getGiveAwayInfo creates it with only the ID and insert fields set,
 * and getInfoBySign creates a copy linked back through JC_INFO_ID.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;

public class TB_FD_PROVIDE_INFO implements Serializable{
    /**
     * Each builder call sets a fresh UUID here; wp rows created for this row store it as their
     * INFO_ID.
     */
    private String INFO_ID="";//主键ID
    private String PROVIDE_ID="";//TB_FD_PROVIDE NOT NULL
    /**
     * Holds the user name, not a code; getInfoBySign copies it into both the sponsor code and the
     * sponsor name of the derived wp row.
     */
    private String INSERT_USER="";
    private String INSERT_DATE="";
    private String INSERT_DEPT_CODE="";
    private String INSERT_DEPT_NAME="";
    private String TRAIN_CODE="";
    private String BZ_CODE="";//班组代码
    private String XYQD="";
    private String BZ_NAME="";

    private int STATUS=0;
    /**
     * Empty on rows from getGiveAwayInfo; getInfoBySign sets it to the INFO_ID of the source row,
     * and the derived row keeps the same PROVIDE_ID.
     */
    private String JC_INFO_ID="";

    public String getINFO_ID() {
        return INFO_ID;
    }

    public void setINFO_ID(String INFO_ID) {
        this.INFO_ID = INFO_ID;
    }

    public String getPROVIDE_ID() {
        return PROVIDE_ID;
    }

    public void setPROVIDE_ID(String PROVIDE_ID) {
        this.PROVIDE_ID = PROVIDE_ID;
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

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getBZ_CODE() {
        return BZ_CODE;
    }

    public void setBZ_CODE(String BZ_CODE) {
        this.BZ_CODE = BZ_CODE;
    }

    public String getXYQD() {
        return XYQD;
    }

    public void setXYQD(String XYQD) {
        this.XYQD = XYQD;
    }

    public String getBZ_NAME() {
        return BZ_NAME;
    }

    public void setBZ_NAME(String BZ_NAME) {
        this.BZ_NAME = BZ_NAME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getJC_INFO_ID() {
        return JC_INFO_ID;
    }

    public void setJC_INFO_ID(String JC_INFO_ID) {
        this.JC_INFO_ID = JC_INFO_ID;
    }
}
