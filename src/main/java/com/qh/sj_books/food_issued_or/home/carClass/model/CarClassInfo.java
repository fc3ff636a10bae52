/*
 * Serializable bean of six string fields with plain getters and setters. IssueHomeDetailActivity
 * reads one from the result Intent of CarClassActivity under the key "CarClassInfo" and passes it
 * to the presenter under the label "餐车班组". Each field is initialised to an empty string, so a new
 * instance returns non-null values until a setter stores null.
 */
package com.qh.sj_books.food_issued_or.home.carClass.model;

import java.io.Serializable;

/**
 * Serializable because instances travel through Bundle extras and are read back with
 * getSerializable.
 */
public class CarClassInfo implements Serializable {

    private String BZBH = "";
    private String BZMC = "";
    private String CJBH = "";
    private String CJMC = "";
    private String LB = "";
    private String XLMC = "";

    public String getBZBH() {
        return BZBH;
    }

    public void setBZBH(String BZBH) {
        this.BZBH = BZBH;
    }

    public String getBZMC() {
        return BZMC;
    }

    public void setBZMC(String BZMC) {
        this.BZMC = BZMC;
    }

    public String getCJBH() {
        return CJBH;
    }

    public void setCJBH(String CJBH) {
        this.CJBH = CJBH;
    }

    public String getCJMC() {
        return CJMC;
    }

    public void setCJMC(String CJMC) {
        this.CJMC = CJMC;
    }

    public String getLB() {
        return LB;
    }

    public void setLB(String LB) {
        this.LB = LB;
    }

    public String getXLMC() {
        return XLMC;
    }

    public void setXLMC(String XLMC) {
        this.XLMC = XLMC;
    }
}
