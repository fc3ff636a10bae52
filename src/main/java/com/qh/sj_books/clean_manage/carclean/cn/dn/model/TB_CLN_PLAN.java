/*
 * Holds one plan entry: an id, an item name, per-item and maximum scores, a day of the month, a
 * range string, and code/name pairs for type and clean type. Each field defaults to "" or 0 and
 * changes only through its setter.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import java.io.Serializable;

public class TB_CLN_PLAN implements Serializable{
    private String PLAN_ID = "";/*主键ID*/
    private String JC_NAME = "";/*奖惩项目名称*/
    private int JC_PER_SCORE = 0;
    private int JC_MAX_SCORE = 0;
    /**
     * An int with no range check, so both the default 0 and a value such as 31 that some months
     * lack are stored unchanged; code that matches it to a calendar date must handle both.
     */
    private int DAY_OF_MONTH = 0;/*考评日*/
    private String TYPE_CODE = "";
    private String TYPE_NAME = "";
    /**
     * Free text; nothing here parses it or checks its form.
     */
    private String RANGE = "";
    private String CLEAN_TYPE_CODE = "";
    /**
     * TYPE_CODE, TYPE_NAME, CLEAN_TYPE_CODE and CLEAN_TYPE_NAME share their names with fields on
     * TB_CLN_CARCLEAN_MASTER_OR, so a copy that matches names carries these four between the two
     * classes.
     */
    private String CLEAN_TYPE_NAME = "";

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

    public String getPLAN_ID() {
        return PLAN_ID;
    }

    public void setPLAN_ID(String PLAN_ID) {
        this.PLAN_ID = PLAN_ID;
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

    public int getDAY_OF_MONTH() {
        return DAY_OF_MONTH;
    }

    public void setDAY_OF_MONTH(int DAY_OF_MONTH) {
        this.DAY_OF_MONTH = DAY_OF_MONTH;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }

    public String getRANGE() {
        return RANGE;
    }

    public void setRANGE(String RANGE) {
        this.RANGE = RANGE;
    }
}
