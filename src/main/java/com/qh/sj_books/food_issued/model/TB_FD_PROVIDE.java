/*
 * Serializable provision header row: its strings start empty and its two flags start at 0, so its
 * getters return null only after a setter is given null. getGiveAwayInfoByCar fills its ID, date,
 * kyd class and insert fields; the train, BZ, YXQD and CC class fields are set only through their
 * setters. Info rows store its PROVIDE_ID in their own PROVIDE_ID, and the car-level wp row stores
 * it as INFO_ID.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;

public class TB_FD_PROVIDE implements Serializable{
    /**
     * getGiveAwayInfoByCar sets a fresh UUID here; child rows point back to the header by this
     * value.
     */
    private String PROVIDE_ID="";
    private String PROVIDE_KY_CLASS_CODE="";
    private String PROVIDE_CC_CLASS_CODE="";
    /**
     * When built by getGiveAwayInfoByCar, holds the first ten characters of the insert timestamp,
     * so its format follows INSERT_DATE.
     */
    private String PROVIDE_DATE="";
    /**
     * Carries the user name, while INSERT_CODE carries the user code.
     */
    private String INSERT_NAME="";
    private String INSERT_DEPT_CODE="";
    private String INSERT_DEPT_NAME="";
    private String INSERT_DATE="";
    /**
     * Paired with PROVIDE_KY_CLASS_CODE; both come from the second department lookup in
     * IssueDetailModel and stay empty when that lookup finds nothing.
     */
    private String PROVIDE_KY_CLASS_NAME="";
    private String PROVIDE_CC_CLASS_NAME="";
    private String TRAIN_CODE="";
    private String YXQD="";
    private String BZ_CODE="";
    private String BZ_NAME="";
    private String INSERT_CODE="";
    private int LEADER_IS_CREATE=0;//领导是否签名0:否，1:是
    private int STATUS=0;//数据是否提交0:否 ,1:是;

    public String getPROVIDE_ID() {
        return PROVIDE_ID;
    }

    public void setPROVIDE_ID(String PROVIDE_ID) {
        this.PROVIDE_ID = PROVIDE_ID;
    }

    public String getPROVIDE_KY_CLASS_CODE() {
        return PROVIDE_KY_CLASS_CODE;
    }

    public void setPROVIDE_KY_CLASS_CODE(String PROVIDE_KY_CLASS_CODE) {
        this.PROVIDE_KY_CLASS_CODE = PROVIDE_KY_CLASS_CODE;
    }

    public String getPROVIDE_CC_CLASS_CODE() {
        return PROVIDE_CC_CLASS_CODE;
    }

    public void setPROVIDE_CC_CLASS_CODE(String PROVIDE_CC_CLASS_CODE) {
        this.PROVIDE_CC_CLASS_CODE = PROVIDE_CC_CLASS_CODE;
    }

    public String getPROVIDE_DATE() {
        return PROVIDE_DATE;
    }

    public void setPROVIDE_DATE(String PROVIDE_DATE) {
        this.PROVIDE_DATE = PROVIDE_DATE;
    }

    public String getINSERT_NAME() {
        return INSERT_NAME;
    }

    public void setINSERT_NAME(String INSERT_NAME) {
        this.INSERT_NAME = INSERT_NAME;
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

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getPROVIDE_KY_CLASS_NAME() {
        return PROVIDE_KY_CLASS_NAME;
    }

    public void setPROVIDE_KY_CLASS_NAME(String PROVIDE_KY_CLASS_NAME) {
        this.PROVIDE_KY_CLASS_NAME = PROVIDE_KY_CLASS_NAME;
    }

    public String getPROVIDE_CC_CLASS_NAME() {
        return PROVIDE_CC_CLASS_NAME;
    }

    public void setPROVIDE_CC_CLASS_NAME(String PROVIDE_CC_CLASS_NAME) {
        this.PROVIDE_CC_CLASS_NAME = PROVIDE_CC_CLASS_NAME;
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

    public String getINSERT_CODE() {
        return INSERT_CODE;
    }

    public void setINSERT_CODE(String INSERT_CODE) {
        this.INSERT_CODE = INSERT_CODE;
    }

    public int getLEADER_IS_CREATE() {
        return LEADER_IS_CREATE;
    }

    public void setLEADER_IS_CREATE(int LEADER_IS_CREATE) {
        this.LEADER_IS_CREATE = LEADER_IS_CREATE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }
}
