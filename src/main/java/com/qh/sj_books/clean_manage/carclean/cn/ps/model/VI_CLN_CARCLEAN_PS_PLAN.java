/*
 * A serializable record of one clean plan configuration, reached as an element of the VIPLAN list
 * in PS_CAR_CLEAN. Every String field starts as an empty string and each int as 0, so an unset
 * value reads as "" or 0 rather than null. Setters store the given value unchanged, including
 * null. No getter or setter derives, checks or converts anything.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.model;

import java.io.Serializable;

/**
 * 清扫配属配置
 *
 */

public class VI_CLN_CARCLEAN_PS_PLAN implements Serializable {
    /**
     * The plan's id and display name form a pair, both held as plain strings.
     */
    private String PLAN_ID = "";
    private String PLAN_NAME = "";
    /**
     * The train code is stored as a string, and no format is checked here.
     */
    private String TRAIN_CODE = "";
    /**
     * CX_ID, CX_CODE and CX_NAME form an id, code and name trio. They are three independent
     * strings that no method keeps in sync.
     */
    private String CX_ID = "";
    private String CX_CODE = "";
    private String CX_NAME = "";
    private String CXH = "";
    /**
     * The status is held as a code with its matching name. The two are set separately, so nothing
     * here stops them from disagreeing.
     */
    private String CX_STATUS_CODE = "";
    private String CX_STATUS_NAME = "";
    /**
     * Same code and name pairing as the status fields above, with the same lack of cross-checking.
     */
    private String CX_YT_CODE = "";
    private String CX_YT_NAME = "";
    private String CHX_NAME = "";
    /**
     * Two plain strings with no link between them enforced by this class.
     */
    private String CLEAN_NAME_ID = "";
    private String JC_NAME = "";
    /**
     * Both int score fields default to 0, which cannot be told apart from a real score of 0.
     */
    private int JC_PER_SCORE = 0;
    private int JC_MAX_SCORE = 0;    //满分得分
    private String CLEAN_RANGE = "";    //清扫作业清扫范围
    private String CLEAN_TYPE_CODE = "";    //清扫作业类型编码
    private String CLEAN_TYPE_NAME = "";    //清扫作业类型名称
    /**
     * Both date fields are kept as text, and this class neither parses them nor checks their
     * format.
     */
    private String CLEAN_DATE = "";    //清扫时间
    /**
     * The user value is stored as text, set beside INSERT_DATE.
     */
    private String INSERT_USER = "";
    private String INSERT_DATE = "";    //录入时间

    /**
     * Each accessor below only reads or assigns its matching field. A null passed to a setter
     * replaces the empty-string default.
     */
    public String getPLAN_ID() {
        return PLAN_ID;
    }

    public void setPLAN_ID(String PLAN_ID) {
        this.PLAN_ID = PLAN_ID;
    }

    public String getPLAN_NAME() {
        return PLAN_NAME;
    }

    public void setPLAN_NAME(String PLAN_NAME) {
        this.PLAN_NAME = PLAN_NAME;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getCX_ID() {
        return CX_ID;
    }

    public void setCX_ID(String CX_ID) {
        this.CX_ID = CX_ID;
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

    public String getCXH() {
        return CXH;
    }

    public void setCXH(String CXH) {
        this.CXH = CXH;
    }

    public String getCX_STATUS_CODE() {
        return CX_STATUS_CODE;
    }

    public void setCX_STATUS_CODE(String CX_STATUS_CODE) {
        this.CX_STATUS_CODE = CX_STATUS_CODE;
    }

    public String getCX_STATUS_NAME() {
        return CX_STATUS_NAME;
    }

    public void setCX_STATUS_NAME(String CX_STATUS_NAME) {
        this.CX_STATUS_NAME = CX_STATUS_NAME;
    }

    public String getCX_YT_CODE() {
        return CX_YT_CODE;
    }

    public void setCX_YT_CODE(String CX_YT_CODE) {
        this.CX_YT_CODE = CX_YT_CODE;
    }

    public String getCX_YT_NAME() {
        return CX_YT_NAME;
    }

    public void setCX_YT_NAME(String CX_YT_NAME) {
        this.CX_YT_NAME = CX_YT_NAME;
    }

    public String getCHX_NAME() {
        return CHX_NAME;
    }

    public void setCHX_NAME(String CHX_NAME) {
        this.CHX_NAME = CHX_NAME;
    }

    public String getCLEAN_NAME_ID() {
        return CLEAN_NAME_ID;
    }

    public void setCLEAN_NAME_ID(String CLEAN_NAME_ID) {
        this.CLEAN_NAME_ID = CLEAN_NAME_ID;
    }

    public String getJC_NAME() {
        return JC_NAME;
    }

    public void setJC_NAME(String JC_NAME) {
        this.JC_NAME = JC_NAME;
    }

    public int getJC_PER_SCORE() {
        return JC_PER_SCORE;
    }

    public void setJC_PER_SCORE(int JC_PER_SCORE) {
        this.JC_PER_SCORE = JC_PER_SCORE;
    }

    public int getJC_MAX_SCORE() {
        return JC_MAX_SCORE;
    }

    public void setJC_MAX_SCORE(int JC_MAX_SCORE) {
        this.JC_MAX_SCORE = JC_MAX_SCORE;
    }

    public String getCLEAN_RANGE() {
        return CLEAN_RANGE;
    }

    public void setCLEAN_RANGE(String CLEAN_RANGE) {
        this.CLEAN_RANGE = CLEAN_RANGE;
    }

    public String getCLEAN_TYPE_CODE() {
        return CLEAN_TYPE_CODE;
    }

    public void setCLEAN_TYPE_CODE(String CLEAN_TYPE_CODE) {
        this.CLEAN_TYPE_CODE = CLEAN_TYPE_CODE;
    }

    public String getCLEAN_TYPE_NAME() {
        return CLEAN_TYPE_NAME;
    }

    public void setCLEAN_TYPE_NAME(String CLEAN_TYPE_NAME) {
        this.CLEAN_TYPE_NAME = CLEAN_TYPE_NAME;
    }

    public String getCLEAN_DATE() {
        return CLEAN_DATE;
    }

    public void setCLEAN_DATE(String CLEAN_DATE) {
        this.CLEAN_DATE = CLEAN_DATE;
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
}
