/*
 * Carries one detail record as a mutable serializable bean, with its own SLAVE_ID key and a
 * MASTER_ID String of the same type as the header beans' key. Nothing here checks that MASTER_ID
 * matches an existing header. The fields have no defaults, so each stays null until a constructor
 * or setter sets it.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

public class TB_RSI_BOILER_SLAVE implements Serializable {
    private String SLAVE_ID;
    private String MASTER_ID;
    private Date CHECK_TIME;
    private String PROBLEM;
    private String CHECK_MAN;
    private String INSERT_USER;
    private Date INSERT_DATE;

    public TB_RSI_BOILER_SLAVE() {
    }

    public TB_RSI_BOILER_SLAVE(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    /**
     * Stores each argument as given; passing PROBLEM and CHECK_MAN, two adjacent Strings, in
     * swapped order still compiles and puts each value in the other field.
     */
    public TB_RSI_BOILER_SLAVE(String SLAVE_ID, String MASTER_ID, Date CHECK_TIME, String PROBLEM, String CHECK_MAN, String INSERT_USER, Date INSERT_DATE) {
        this.SLAVE_ID = SLAVE_ID;
        this.MASTER_ID = MASTER_ID;
        this.CHECK_TIME = CHECK_TIME;
        this.PROBLEM = PROBLEM;
        this.CHECK_MAN = CHECK_MAN;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
    }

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

    /**
     * Returns the stored Date itself rather than a copy, and the setter likewise keeps the
     * caller's own object, so either side can change the check time afterwards.
     */
    public Date getCHECK_TIME() {
        return CHECK_TIME;
    }

    public void setCHECK_TIME(Date CHECK_TIME) {
        this.CHECK_TIME = CHECK_TIME;
    }

    public String getPROBLEM() {
        return PROBLEM;
    }

    public void setPROBLEM(String PROBLEM) {
        this.PROBLEM = PROBLEM;
    }

    public String getCHECK_MAN() {
        return CHECK_MAN;
    }

    public void setCHECK_MAN(String CHECK_MAN) {
        this.CHECK_MAN = CHECK_MAN;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

}
