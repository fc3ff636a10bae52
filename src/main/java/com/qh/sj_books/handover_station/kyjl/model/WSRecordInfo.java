/*
 * Holds one record as a serializable bean of string fields plus an int status, each with a plain
 * getter and setter that neither validates nor copies. GetRecordWebservice fills instances by
 * passing each JSON element and this class to AppTools.jsonToObject. RecordAdapter reads the
 * title, content, date and signing department name for display. Unset strings default to "" and
 * the status defaults to 0.
 */
package com.qh.sj_books.handover_station.kyjl.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java serialization computes one from the class structure, so
 * adding, removing or retyping a field can make previously serialized instances fail to
 * deserialize.
 */
@SuppressWarnings("serial")
public class WSRecordInfo implements Serializable {
    /**
     * Every accessor in this class stores or returns the field exactly as given, so a null passed
     * to a setter replaces the "" default and later reaches callers as null.
     */
    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public String getRECORD_TITLE() {
        return RECORD_TITLE;
    }

    public void setRECORD_TITLE(String RECORD_TITLE) {
        this.RECORD_TITLE = RECORD_TITLE;
    }

    public String getRECORD_CONTENT() {
        return RECORD_CONTENT;
    }

    public void setRECORD_CONTENT(String RECORD_CONTENT) {
        this.RECORD_CONTENT = RECORD_CONTENT;
    }

    public String getRECORD_AUTH_MAN_CODE() {
        return RECORD_AUTH_MAN_CODE;
    }

    public void setRECORD_AUTH_MAN_CODE(String RECORD_AUTH_MAN_CODE) {
        this.RECORD_AUTH_MAN_CODE = RECORD_AUTH_MAN_CODE;
    }

    public String getRECORD_AUTH_MAN_NAME() {
        return RECORD_AUTH_MAN_NAME;
    }

    public void setRECORD_AUTH_MAN_NAME(String RECORD_AUTH_MAN_NAME) {
        this.RECORD_AUTH_MAN_NAME = RECORD_AUTH_MAN_NAME;
    }

    public String getRECORD_AUTH_MAN_SIGN() {
        return RECORD_AUTH_MAN_SIGN;
    }

    public void setRECORD_AUTH_MAN_SIGN(String RECORD_AUTH_MAN_SIGN) {
        this.RECORD_AUTH_MAN_SIGN = RECORD_AUTH_MAN_SIGN;
    }

    public String getRECORD_AUTH_MAN_SEAL_IMG() {
        return RECORD_AUTH_MAN_SEAL_IMG;
    }

    public void setRECORD_AUTH_MAN_SEAL_IMG(String RECORD_AUTH_MAN_SEAL_IMG) {
        this.RECORD_AUTH_MAN_SEAL_IMG = RECORD_AUTH_MAN_SEAL_IMG;
    }

    public String getRECORD_SIGN_MAN_CODE() {
        return RECORD_SIGN_MAN_CODE;
    }

    public void setRECORD_SIGN_MAN_CODE(String RECORD_SIGN_MAN_CODE) {
        this.RECORD_SIGN_MAN_CODE = RECORD_SIGN_MAN_CODE;
    }

    public String getRECORD_SIGN_MAN_NAME() {
        return RECORD_SIGN_MAN_NAME;
    }

    public void setRECORD_SIGN_MAN_NAME(String RECORD_SIGN_MAN_NAME) {
        this.RECORD_SIGN_MAN_NAME = RECORD_SIGN_MAN_NAME;
    }

    public String getRECORD_SIGN_MAN_SIGN() {
        return RECORD_SIGN_MAN_SIGN;
    }

    public void setRECORD_SIGN_MAN_SIGN(String RECORD_SIGN_MAN_SIGN) {
        this.RECORD_SIGN_MAN_SIGN = RECORD_SIGN_MAN_SIGN;
    }

    public String getRECORD_SIGN_MAN_SEAL_IMG() {
        return RECORD_SIGN_MAN_SEAL_IMG;
    }

    public void setRECORD_SIGN_MAN_SEAL_IMG(String RECORD_SIGN_MAN_SEAL_IMG) {
        this.RECORD_SIGN_MAN_SEAL_IMG = RECORD_SIGN_MAN_SEAL_IMG;
    }

    /**
     * RecordAdapter calls substring(0, 10) on this value, so any date set here must have at least
     * ten characters or drawing the row throws.
     */
    public String getRECORD_DATE() {
        return RECORD_DATE;
    }

    public void setRECORD_DATE(String RECORD_DATE) {
        this.RECORD_DATE = RECORD_DATE;
    }

    public String getRECORD_NUM() {
        return RECORD_NUM;
    }

    public void setRECORD_NUM(String RECORD_NUM) {
        this.RECORD_NUM = RECORD_NUM;
    }

    public String getRECORD_AUTH_DEPT_CODE() {
        return RECORD_AUTH_DEPT_CODE;
    }

    public void setRECORD_AUTH_DEPT_CODE(String RECORD_AUTH_DEPT_CODE) {
        this.RECORD_AUTH_DEPT_CODE = RECORD_AUTH_DEPT_CODE;
    }

    public String getRECORD_AUTH_DEPT_NAME() {
        return RECORD_AUTH_DEPT_NAME;
    }

    public void setRECORD_AUTH_DEPT_NAME(String RECORD_AUTH_DEPT_NAME) {
        this.RECORD_AUTH_DEPT_NAME = RECORD_AUTH_DEPT_NAME;
    }

    public String getRECORD_SIGN_DEPT_CODE() {
        return RECORD_SIGN_DEPT_CODE;
    }

    public void setRECORD_SIGN_DEPT_CODE(String RECORD_SIGN_DEPT_CODE) {
        this.RECORD_SIGN_DEPT_CODE = RECORD_SIGN_DEPT_CODE;
    }

    /**
     * RecordAdapter shows this value in the row's unit text view, unchanged.
     */
    public String getRECORD_SIGN_DEPT_NAME() {
        return RECORD_SIGN_DEPT_NAME;
    }

    public void setRECORD_SIGN_DEPT_NAME(String RECORD_SIGN_DEPT_NAME) {
        this.RECORD_SIGN_DEPT_NAME = RECORD_SIGN_DEPT_NAME;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }

    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }

    /**
     * This is the one numeric property, and it has no range check: any int is accepted and
     * returned as is.
     */
    public int getRECORD_STATUS() {
        return RECORD_STATUS;
    }

    public void setRECORD_STATUS(int RECORD_STATUS) {
        this.RECORD_STATUS = RECORD_STATUS;
    }


    /**
     * The field names are kept exactly as written. AppTools.jsonToObject receives this class, so
     * renaming a field can change how incoming JSON keys map onto it.
     */
    private String RECORD_ID = "";
    /**
     * The "" defaults mean a record built with the no-argument constructor gives empty strings
     * rather than null until a setter or the JSON conversion stores something else.
     */
    private String RECORD_TITLE = "";
    private String RECORD_CONTENT = "";
    private String RECORD_AUTH_MAN_CODE = "";
    private String RECORD_AUTH_MAN_NAME = "";
    private String RECORD_AUTH_MAN_SIGN = "";
    private String RECORD_AUTH_MAN_SEAL_IMG = "";
    private String RECORD_SIGN_MAN_CODE = "";
    private String RECORD_SIGN_MAN_NAME = "";
    private String RECORD_SIGN_MAN_SIGN = "";
    private String RECORD_SIGN_MAN_SEAL_IMG = "";
    /**
     * The default "" has fewer than ten characters, so a record whose date was never set cannot be
     * shown by RecordAdapter.
     */
    private String RECORD_DATE = "";
    private String RECORD_NUM = "";
    private String RECORD_AUTH_DEPT_CODE = "";
    private String RECORD_AUTH_DEPT_NAME = "";
    private String RECORD_SIGN_DEPT_CODE = "";
    private String RECORD_SIGN_DEPT_NAME = "";
    private String INSERT_USER = "";
    private String INSERT_DATE = "";
    private String INSERT_DEPT_CODE = "";
    private String INSERT_DEPT_NAME = "";
    /**
     * Starts at 0, and nothing in this class limits which values may be stored.
     */
    private int RECORD_STATUS = 0;

}
