/*
 * Holds one child row under a master record, with item fields that parallel TB_CLN_PLAN. JC_NAME,
 * JC_PER_SCORE and JC_MAX_SCORE have the same names in both classes, but the plan's RANGE and
 * DAY_OF_MONTH appear here as JC_RANGE and JC_DAY_OF_MONTH, so a copy that matches names would
 * leave those two fields at their defaults.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import java.io.Serializable;

public class TB_CLN_CARCLEAN_SLAVE_SD_OR implements Serializable{
    private String SLAVE_ID = "";/*主键ID*/
    private String MASTER_ID = "";/*车型信息主表ID*/
    private String JC_NAME = "";/*奖惩项目名称*/
    private int JC_SCORE = 0;/*奖惩得分标准*/
    private String JC_RANGE = "";/*奖惩范围*/
    /**
     * JC_PER_SCORE and JC_MAX_SCORE are plain ints; nothing here checks that the per-item value
     * stays within the maximum or that either is non-negative.
     */
    private int JC_PER_SCORE = 0;
    private int JC_MAX_SCORE = 0;
    /**
     * The day is stored as given with no range check, so the default 0 and days such as 31 that
     * some months lack both pass through.
     */
    private int JC_DAY_OF_MONTH = 0;/*考评日*/

    public String getSLAVE_ID() {
        return SLAVE_ID;
    }

    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getJC_NAME() {
        return JC_NAME;
    }

    public void setJC_NAME(String JC_NAME) {
        this.JC_NAME = JC_NAME;
    }

    public int getJC_SCORE() {
        return JC_SCORE;
    }

    public void setJC_SCORE(int JC_SCORE) {
        this.JC_SCORE = JC_SCORE;
    }

    public String getJC_RANGE() {
        return JC_RANGE;
    }

    public void setJC_RANGE(String JC_RANGE) {
        this.JC_RANGE = JC_RANGE;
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

    public int getJC_DAY_OF_MONTH() {
        return JC_DAY_OF_MONTH;
    }

    public void setJC_DAY_OF_MONTH(int JC_DAY_OF_MONTH) {
        this.JC_DAY_OF_MONTH = JC_DAY_OF_MONTH;
    }
}
