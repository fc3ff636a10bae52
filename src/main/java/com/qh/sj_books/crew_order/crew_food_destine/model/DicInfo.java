/*
 * Mutable bean of eleven fields, ten String and one int, each reached only through a plain getter
 * and setter with no checks or conversion. Unlike the other model classes beside it, it does not
 * implement Serializable.
 */
package com.qh.sj_books.crew_order.crew_food_destine.model;

public class DicInfo {
    /**
     * Every String field starts as an empty string, so a fresh instance returns "" rather than
     * null; a getter returns null only after null is passed to its setter.
     */
    private String DIC_ID = "";
    private String GCDW_CODE = "";
    private String GCDW_NAME = "";
    private String SCZ = "";
    private String CB_CODE = "";
    private String CB_NAME = "";
    private String JCSJ = "";
    /**
     * JCRS is the only numeric field and starts at 0; its setter stores any int, negative values
     * included.
     */
    private int JCRS = 0;
    private String CC = "";
    private String KYD_CODE = "";
    private String KYD_NAME = "";

    public String getDIC_ID() {
        return DIC_ID;
    }

    public void setDIC_ID(String dic_id) {
        this.DIC_ID = dic_id;
    }

    public String getGCDW_CODE() {
        return GCDW_CODE;
    }

    /**
     * Each setter overwrites its field outright. CODE and NAME pairs such as GCDW_CODE and
     * GCDW_NAME are set separately, so keeping them in step is the caller's job.
     */
    public void setGCDW_CODE(String gcdw_code) {
        this.GCDW_CODE = gcdw_code;
    }

    public String getGCDW_NAME() {
        return GCDW_NAME;
    }

    public void setGCDW_NAME(String gcdw_name) {
        this.GCDW_NAME = gcdw_name;
    }

    public String getSCZ() {
        return SCZ;
    }

    public void setSCZ(String scz) {
        this.SCZ = scz;
    }

    public String getCB_CODE() {
        return CB_CODE;
    }

    public void setCB_CODE(String cb_code) {
        this.CB_CODE = cb_code;
    }

    public String getCB_NAME() {
        return CB_NAME;
    }

    public void setCB_NAME(String cb_name) {
        this.CB_NAME = cb_name;
    }

    public String getJCSJ() {
        return JCSJ;
    }

    public void setJCSJ(String jcsj) {
        this.JCSJ = jcsj;
    }

    public int getJCRS() {
        return JCRS;
    }

    public void setJCRS(int jcrs) {
        this.JCRS = jcrs;
    }

    public String getCC() {
        return CC;
    }

    public void setCC(String cc) {
        this.CC = cc;
    }

    public String getKYD_CODE() {
        return KYD_CODE;
    }

    public void setKYD_CODE(String kyd_code) {
        this.KYD_CODE = kyd_code;
    }

    public String getKYD_NAME() {
        return KYD_NAME;
    }

    public void setKYD_NAME(String kyd_name) {
        this.KYD_NAME = kyd_name;
    }

}
