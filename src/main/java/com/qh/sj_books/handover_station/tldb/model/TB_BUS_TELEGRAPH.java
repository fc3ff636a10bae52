/*
 * Serializable bean holding the header of one telegraph: its id, content, dates, and the user and
 * department that inserted it, plus an integer sign status. TEL_CONTENT is what the list adapter
 * shows for each row.
 */
package com.qh.sj_books.handover_station.tldb.model;

import java.io.Serializable;

public class TB_BUS_TELEGRAPH implements Serializable {
    /**
     * The string fields default to "" rather than null, so reads never return null unless a setter
     * stores null.
     */
    private String TEL_ID = "";

    private String TEL_CONTENT = "";

    /**
     * The date fields default to null, unlike the other strings, and are kept as plain strings
     * rather than date types.
     */
    private String TEL_DATE = null;

    private String INSERT_USER = "";

    private String INSERT_DATE = null;

    private String INSERT_DEPT_CODE = "";

    private String INSERT_DEPT_NAME = "";

    /**
     * Defaults to 0. No other value is set or read by this class.
     */
    private int SIGN_STATUS = 0;


    public String getTEL_ID() {
        return TEL_ID;
    }

    public void setTEL_ID(String TEL_ID) {
        this.TEL_ID = TEL_ID;
    }

    public String getTEL_CONTENT() {
        return TEL_CONTENT;
    }

    public void setTEL_CONTENT(String TEL_CONTENT) {
        this.TEL_CONTENT = TEL_CONTENT;
    }

    public String getTEL_DATE() {
        return TEL_DATE;
    }

    public void setTEL_DATE(String TEL_DATE) {
        this.TEL_DATE = TEL_DATE;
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

    public int getSIGN_STATUS() {
        return SIGN_STATUS;
    }

    public void setSIGN_STATUS(int SIGN_STATUS) {
        this.SIGN_STATUS = SIGN_STATUS;
    }

}
