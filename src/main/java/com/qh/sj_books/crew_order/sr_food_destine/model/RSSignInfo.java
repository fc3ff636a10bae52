/*
 * Carries the upload parameters for signing, unsigning or deleting an order: the order ID, the
 * sign type, the status that results, and who acted and when. Every string starts empty and both
 * ints start at 0, so an object that is never filled in reads as SIGN_TYPE 0, which the field note
 * marks as cancel sign.
 */
package com.qh.sj_books.crew_order.sr_food_destine.model;

import java.io.Serializable;

/**
 * 订单签收/删除上传参数
 */
public class RSSignInfo implements Serializable {
    private String ID = "";//订单ID
    /**
     * Only 1 and 0 are described, but nothing here rejects other values, so the caller decides
     * what is sent.
     */
    private int SIGN_TYPE = 0;//1:签收 0:取消签收
    /**
     * Stays 0 unless set, and that default is passed on as it stands.
     */
    private int STATUS = 0;//签收后的订单状态
    /**
     * Times and dates here are plain strings; their format is whatever the caller puts in.
     */
    private String UPDATE_TIME = "";
    private String SIGN_MAN_CODE = "";
    private String SIGN_MAN_NAME = "";
    private String SIGN_DATE = "";
    private String USER_CODE = "";
    private String USER_NAME = "";
    private String DEPT_CODE = "";
    private String DEPT_NAME = "";

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getSIGN_TYPE() {
        return SIGN_TYPE;
    }

    public void setSIGN_TYPE(int SIGN_TYPE) {
        this.SIGN_TYPE = SIGN_TYPE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getSIGN_MAN_CODE() {
        return SIGN_MAN_CODE;
    }

    public void setSIGN_MAN_CODE(String SIGN_MAN_CODE) {
        this.SIGN_MAN_CODE = SIGN_MAN_CODE;
    }

    public String getSIGN_MAN_NAME() {
        return SIGN_MAN_NAME;
    }

    public void setSIGN_MAN_NAME(String SIGN_MAN_NAME) {
        this.SIGN_MAN_NAME = SIGN_MAN_NAME;
    }

    public String getSIGN_DATE() {
        return SIGN_DATE;
    }

    public void setSIGN_DATE(String SIGN_DATE) {
        this.SIGN_DATE = SIGN_DATE;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }
}
