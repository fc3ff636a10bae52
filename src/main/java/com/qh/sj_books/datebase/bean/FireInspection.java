/*
 * Holds one fire-safety patrol record as a table row: the departure date and train, when and over
 * which section the patrol ran, who did it, what was wrong, who is responsible, the remedy and its
 * outcome, who inserted the row, and whether it has been uploaded. Three moments are each kept
 * twice, once as a Date and once as a string. Each setter writes only its own field, so a caller
 * that changes a time must set both forms to keep them agreeing. The key is a string that the
 * caller supplies.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * Entity mapped to table FIRE_INSPECTION: one fire-safety patrol record.
 */
public class FireInspection implements Serializable {

    /**
     * String key; the id-only constructor sets just this field, and nothing here generates a
     * value, so two records built with the same string would share one key.
     */
    private String RSI_FIRE_ID;
    /** 出乘日期 */
    private java.util.Date DEPART_DATE;
    /**
     * String form of DEPART_DATE; it is not derived from the Date, so both must be set when the
     * date changes.
     */
    private String DEPART_DATE_STR;
    private String TRAIN_CODE;
    /** 巡检时间 */
    private java.util.Date CHECK_TIME;
    /**
     * Paired with CHECK_TIME in the same way; neither field is computed from the other.
     */
    private String CHECK_TIME_STR;
    /** 巡检区段, 起点-终点 */
    private String CHECK_SECTION;
    /** 巡检人 */
    private String CHECK_MAN;
    /** 巡检部位 */
    private String CHECK_POSITION;
    /** 存在问题 */
    private String PROBLEM;
    /** 责任人 */
    private String DUTY_MAN;
    /** 整改意见 */
    private String REVIEW_IDEA;
    /** 整改结果 */
    private String REVIEW_RESULT;
    /**
     * The INSERT_* fields record who created the row and under which department; they are plain
     * values the caller sets.
     */
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    /**
     * String copy of INSERT_DATE, kept apart like the other date pairs.
     */
    private String INSERT_DATE_STR;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    /** 是否已上传 */
    private Boolean IS_UPLOAD;

    public FireInspection() {
    }

    public FireInspection(String RSI_FIRE_ID) {
        this.RSI_FIRE_ID = RSI_FIRE_ID;
    }

    /**
     * Assigns all nineteen fields straight from its arguments in declaration order; nothing is
     * checked or derived, so a null Date beside a filled string is kept exactly as passed.
     */
    public FireInspection(String RSI_FIRE_ID, java.util.Date DEPART_DATE, String DEPART_DATE_STR, String TRAIN_CODE, java.util.Date CHECK_TIME, String CHECK_TIME_STR, String CHECK_SECTION, String CHECK_MAN, String CHECK_POSITION, String PROBLEM, String DUTY_MAN, String REVIEW_IDEA, String REVIEW_RESULT, String INSERT_USER, java.util.Date INSERT_DATE, String INSERT_DATE_STR, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD) {
        this.RSI_FIRE_ID = RSI_FIRE_ID;
        this.DEPART_DATE = DEPART_DATE;
        this.DEPART_DATE_STR = DEPART_DATE_STR;
        this.TRAIN_CODE = TRAIN_CODE;
        this.CHECK_TIME = CHECK_TIME;
        this.CHECK_TIME_STR = CHECK_TIME_STR;
        this.CHECK_SECTION = CHECK_SECTION;
        this.CHECK_MAN = CHECK_MAN;
        this.CHECK_POSITION = CHECK_POSITION;
        this.PROBLEM = PROBLEM;
        this.DUTY_MAN = DUTY_MAN;
        this.REVIEW_IDEA = REVIEW_IDEA;
        this.REVIEW_RESULT = REVIEW_RESULT;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DATE_STR = INSERT_DATE_STR;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public String getRSI_FIRE_ID() {
        return RSI_FIRE_ID;
    }

    public void setRSI_FIRE_ID(String RSI_FIRE_ID) {
        this.RSI_FIRE_ID = RSI_FIRE_ID;
    }

    /** 出乘日期 */
    public java.util.Date getDEPART_DATE() {
        return DEPART_DATE;
    }

    /** 出乘日期 */
    public void setDEPART_DATE(java.util.Date DEPART_DATE) {
        // Writes only the Date. For example, moving the date from one day to the next leaves
        // DEPART_DATE_STR showing the first day until setDEPART_DATE_STR is called.
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getDEPART_DATE_STR() {
        return DEPART_DATE_STR;
    }

    public void setDEPART_DATE_STR(String DEPART_DATE_STR) {
        this.DEPART_DATE_STR = DEPART_DATE_STR;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    /** 巡检时间 */
    public java.util.Date getCHECK_TIME() {
        return CHECK_TIME;
    }

    /** 巡检时间 */
    public void setCHECK_TIME(java.util.Date CHECK_TIME) {
        // Same as the departure date: CHECK_TIME_STR keeps its old value until set separately.
        this.CHECK_TIME = CHECK_TIME;
    }

    public String getCHECK_TIME_STR() {
        return CHECK_TIME_STR;
    }

    public void setCHECK_TIME_STR(String CHECK_TIME_STR) {
        this.CHECK_TIME_STR = CHECK_TIME_STR;
    }

    /** 巡检区段, 起点-终点 */
    public String getCHECK_SECTION() {
        return CHECK_SECTION;
    }

    /** 巡检区段, 起点-终点 */
    public void setCHECK_SECTION(String CHECK_SECTION) {
        // Stored as one string holding both start and end; nothing here splits it or checks the
        // separator.
        this.CHECK_SECTION = CHECK_SECTION;
    }

    /** 巡检人 */
    public String getCHECK_MAN() {
        return CHECK_MAN;
    }

    /** 巡检人 */
    public void setCHECK_MAN(String CHECK_MAN) {
        this.CHECK_MAN = CHECK_MAN;
    }

    /** 巡检部位 */
    public String getCHECK_POSITION() {
        return CHECK_POSITION;
    }

    /** 巡检部位 */
    public void setCHECK_POSITION(String CHECK_POSITION) {
        this.CHECK_POSITION = CHECK_POSITION;
    }

    /** 存在问题 */
    public String getPROBLEM() {
        return PROBLEM;
    }

    /** 存在问题 */
    public void setPROBLEM(String PROBLEM) {
        this.PROBLEM = PROBLEM;
    }

    /** 责任人 */
    public String getDUTY_MAN() {
        return DUTY_MAN;
    }

    /** 责任人 */
    public void setDUTY_MAN(String DUTY_MAN) {
        this.DUTY_MAN = DUTY_MAN;
    }

    /** 整改意见 */
    public String getREVIEW_IDEA() {
        return REVIEW_IDEA;
    }

    /** 整改意见 */
    public void setREVIEW_IDEA(String REVIEW_IDEA) {
        this.REVIEW_IDEA = REVIEW_IDEA;
    }

    /** 整改结果 */
    public String getREVIEW_RESULT() {
        return REVIEW_RESULT;
    }

    /** 整改结果 */
    public void setREVIEW_RESULT(String REVIEW_RESULT) {
        this.REVIEW_RESULT = REVIEW_RESULT;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public java.util.Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(java.util.Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getINSERT_DATE_STR() {
        return INSERT_DATE_STR;
    }

    public void setINSERT_DATE_STR(String INSERT_DATE_STR) {
        this.INSERT_DATE_STR = INSERT_DATE_STR;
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

    /** 是否已上传 */
    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    /** 是否已上传 */
    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        // Boxed Boolean, so it has three states: true, false, and null for a row where it was
        // never set; unboxing the null case in a plain boolean test throws.
        this.IS_UPLOAD = IS_UPLOAD;
    }

}
