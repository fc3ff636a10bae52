/*
 * Holds one problem found during a train inspection as a mutable, serializable bean, tied to its
 * header only through the MASTER_ID string. It records when and where the check happened, who
 * checked, the problem text and who inserted the row. Every member simply stores or returns the
 * value it is given, with no checks or defaults.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

public class TB_RSI_TRAIN_SLAVE implements Serializable {

    // Fields

    private String SLAVE_ID;//UUID主键
    /**
     * A copy of a header key string. No lookup against TB_RSI_TRAIN_MASTER or other check happens
     * here.
     */
    private String MASTER_ID;//对应列车主键
    /**
     * CHECK_TIME and INSERT_DATE are independent Dates. Neither is filled in automatically, so
     * both stay null unless they are set.
     */
    private Date CHECK_TIME;//检查时间
    private String PROBLEM;//检查问题
    private String CHECK_MAN;//检查人
    private String INSERT_USER;//插入人
    private Date INSERT_DATE;//插入时间
    private String CHECK_POSITION;//检查位置

    // Constructors

    /** default constructor */
    public TB_RSI_TRAIN_SLAVE() {
    }

    /** minimal constructor */
    public TB_RSI_TRAIN_SLAVE(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    /** full constructor */
    public TB_RSI_TRAIN_SLAVE(String SLAVE_ID, String MASTER_ID, Date CHECK_TIME, String PROBLEM, String CHECK_MAN, String INSERT_USER, Date INSERT_DATE, String CHECK_POSITION) {
        this.SLAVE_ID = SLAVE_ID;
        this.MASTER_ID = MASTER_ID;
        this.CHECK_TIME = CHECK_TIME;
        this.PROBLEM = PROBLEM;
        this.CHECK_MAN = CHECK_MAN;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.CHECK_POSITION = CHECK_POSITION;
    }

    // Property accessors

    public String getSLAVE_ID() {
        return this.SLAVE_ID;
    }

    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    public String getMASTER_ID() {
        return this.MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference alters this row.
     */
    public Date getCHECK_TIME() {
        return this.CHECK_TIME;
    }

    public void setCHECK_TIME(Date CHECK_TIME) {
        this.CHECK_TIME = CHECK_TIME;
    }

    public String getPROBLEM() {
        return this.PROBLEM;
    }

    public void setPROBLEM(String PROBLEM) {
        this.PROBLEM = PROBLEM;
    }

    public String getCHECK_MAN() {
        return this.CHECK_MAN;
    }

    public void setCHECK_MAN(String CHECK_MAN) {
        this.CHECK_MAN = CHECK_MAN;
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

    public String getCHECK_POSITION() {
        return this.CHECK_POSITION;
    }

    public void setCHECK_POSITION(String CHECK_POSITION) {
        this.CHECK_POSITION = CHECK_POSITION;
    }
}
