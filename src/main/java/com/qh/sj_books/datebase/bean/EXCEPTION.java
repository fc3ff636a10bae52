/*
 * Holds one logged application error as a table row: the device identifier, the user name, the
 * error text, when it happened, and the app's version and OS. Every field is a reference type, so
 * any of them may be null; the constructors only assign what they are given.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * Entity mapped to table EXCEPTION: one logged application error.
 */
public class EXCEPTION implements Serializable {

    /**
     * Row key; it is null until set, because the no-arg constructor assigns nothing.
     */
    private Long id;
    private String IMEI;
    private String USERNAME;
    /**
     * Free text for the error, stored as given with no length limit applied here.
     */
    private String EXCEPTION_INFO;
    /**
     * Kept only as a Date, with no string copy, so formatting is left to whoever shows or sends
     * it.
     */
    private java.util.Date EXCEPTION_DATETIME;
    private String APP_VERSION;
    private String APP_OS;

    public EXCEPTION() {
    }

    public EXCEPTION(Long id) {
        this.id = id;
    }

    /**
     * Takes all seven fields in declaration order and assigns each one unchanged.
     */
    public EXCEPTION(Long id, String IMEI, String USERNAME, String EXCEPTION_INFO, java.util.Date EXCEPTION_DATETIME, String APP_VERSION, String APP_OS) {
        this.id = id;
        this.IMEI = IMEI;
        this.USERNAME = USERNAME;
        this.EXCEPTION_INFO = EXCEPTION_INFO;
        this.EXCEPTION_DATETIME = EXCEPTION_DATETIME;
        this.APP_VERSION = APP_VERSION;
        this.APP_OS = APP_OS;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getEXCEPTION_INFO() {
        return EXCEPTION_INFO;
    }

    public void setEXCEPTION_INFO(String EXCEPTION_INFO) {
        this.EXCEPTION_INFO = EXCEPTION_INFO;
    }

    public java.util.Date getEXCEPTION_DATETIME() {
        return EXCEPTION_DATETIME;
    }

    public void setEXCEPTION_DATETIME(java.util.Date EXCEPTION_DATETIME) {
        this.EXCEPTION_DATETIME = EXCEPTION_DATETIME;
    }

    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    public void setAPP_VERSION(String APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }

    public String getAPP_OS() {
        return APP_OS;
    }

    public void setAPP_OS(String APP_OS) {
        this.APP_OS = APP_OS;
    }

}
