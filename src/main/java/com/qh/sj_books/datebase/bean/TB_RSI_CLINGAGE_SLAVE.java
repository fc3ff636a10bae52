/*
 * Holds one detail row of a cleaning record as a mutable, serializable bean, linked to a parent
 * record only by the MASTER_ID string. Values set through the full constructor or the setters are
 * stored as given and returned unchanged. Nothing here checks that the parent exists or that any
 * field has a particular form.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

public class TB_RSI_CLINGAGE_SLAVE implements Serializable {



    // Fields

    private String SLAVE_ID;//UUID主键
    /**
     * A plain string copy of a parent key. Changing that key elsewhere does not update this field,
     * and nothing here resolves it.
     */
    private String MASTER_ID;//对应主表主键
    private String MEAL_NO;//餐次号
    private String CLEAR_MAN;//保洁人员
    /**
     * Stores the Date object passed in, and getCLEAR_DATE returns that same object. Changing it
     * through either reference alters this row.
     */
    private Date CLEAR_DATE;//保洁时间
    /**
     * Typed as a String, so any arithmetic on it needs parsing by the caller.
     */
    private String CONTROL_MAN;//保洁人员积分
    private String INSERT_USER;//插入人
    private Date INSERT_DATE;//插入时间

    /** default constructor */
    public TB_RSI_CLINGAGE_SLAVE() {
    }

    /** minimal constructor */
    public TB_RSI_CLINGAGE_SLAVE(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    /** full constructor */
    public TB_RSI_CLINGAGE_SLAVE(String SLAVE_ID, String MASTER_ID, String MEAL_NO, String CLEAR_MAN, Date CLEAR_DATE, String CONTROL_MAN, String INSERT_USER, Date INSERT_DATE) {
        this.SLAVE_ID = SLAVE_ID;
        this.MASTER_ID = MASTER_ID;
        this.MEAL_NO = MEAL_NO;
        this.CLEAR_MAN = CLEAR_MAN;
        this.CLEAR_DATE = CLEAR_DATE;
        this.CONTROL_MAN = CONTROL_MAN;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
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

    public String getMEAL_NO() {
        return this.MEAL_NO;
    }

    public void setMEAL_NO(String MEAL_NO) {
        this.MEAL_NO = MEAL_NO;
    }

    public String getCLEAR_MAN() {
        return this.CLEAR_MAN;
    }

    public void setCLEAR_MAN(String CLEAR_MAN) {
        this.CLEAR_MAN = CLEAR_MAN;
    }

    public Date getCLEAR_DATE() {
        return this.CLEAR_DATE;
    }

    public void setCLEAR_DATE(Date CLEAR_DATE) {
        this.CLEAR_DATE = CLEAR_DATE;
    }

    public String getCONTROL_MAN() {
        return this.CONTROL_MAN;
    }

    public void setCONTROL_MAN(String CONTROL_MAN) {
        this.CONTROL_MAN = CONTROL_MAN;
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

}
