/*
 * Holds one reminder row: a numeric key, the reminder time kept both as a string and as a Date,
 * whether it should fire, and a request code. The two time fields are set separately, and nothing
 * here keeps them in agreement.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * Entity mapped to table ALARM: one patrol reminder.
 */
public class ALARM implements Serializable {

    /**
     * Boxed Long, so it is null until set; the no-arg constructor leaves every field null.
     */
    private Long id;
    private String DATETIME_STR;
    private java.util.Date DATETIME;
    /** 是否提醒 */
    private Boolean IS_ALARM;
    /** 提醒的请求码 */
    private Integer FLAG;

    public ALARM() {
    }

    public ALARM(Long id) {
        this.id = id;
    }

    /**
     * Assigns all five fields exactly as given, nulls included.
     */
    public ALARM(Long id, String DATETIME_STR, java.util.Date DATETIME, Boolean IS_ALARM, Integer FLAG) {
        this.id = id;
        this.DATETIME_STR = DATETIME_STR;
        this.DATETIME = DATETIME;
        this.IS_ALARM = IS_ALARM;
        this.FLAG = FLAG;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDATETIME_STR() {
        return DATETIME_STR;
    }

    public void setDATETIME_STR(String DATETIME_STR) {
        this.DATETIME_STR = DATETIME_STR;
    }

    public java.util.Date getDATETIME() {
        return DATETIME;
    }

    public void setDATETIME(java.util.Date DATETIME) {
        this.DATETIME = DATETIME;
    }

    /** 是否提醒 */
    public Boolean getIS_ALARM() {
        return IS_ALARM;
    }

    /** 是否提醒 */
    public void setIS_ALARM(Boolean IS_ALARM) {
        this.IS_ALARM = IS_ALARM;
    }

    /** 提醒的请求码 */
    public Integer getFLAG() {
        return FLAG;
    }

    /** 提醒的请求码 */
    public void setFLAG(Integer FLAG) {
        // Any Integer, including null, is stored; no range is checked.
        this.FLAG = FLAG;
    }

}
