/*
 * Serializable bean for one detail line of a telegraph: a unit code and name, the person who
 * signs, their signature and date, who inserted the line and when, and an integer TYPE.
 * TELEGRAPH_INFO keeps two lists of these. The list adapter reads only UNIT_NAME, joining the
 * names into a row label.
 */
package com.qh.sj_books.handover_station.tldb.model;

import java.io.Serializable;

public class TB_BUS_TELEGRAPH_DETAIL implements Serializable {
    /**
     * The only field with no initializer, so it is null until set. Every other string starts as ""
     * except the two dates.
     */
    private String DETAIL_ID ;

    /**
     * Holds a value of the same name as TB_BUS_TELEGRAPH's TEL_ID. Nothing in this class checks
     * that the two match.
     */
    private String TEL_ID = "";

    private String UNIT_CODE = "";

    /**
     * The adapter joins this value with commas and cuts it for display. A null here cannot be
     * concatenated safely by that code, so callers should keep it non-null.
     */
    private String UNIT_NAME = "";

    private String SIGN_MAN_CODE = "";

    private String SIGN_MAN_NAME = "";

    private String SIGN_MAN_SIGN = "";

    /**
     * Kept as a string and null by default, the same as INSERT_DATE.
     */
    private String SIGN_DATE = null;

    private String INSERT_USER_CODE = "";

    private String INSERT_USER_NAME = "";

    private String INSERT_DATE = null;
    /**
     * Defaults to 0. This class places no limit on its value.
     */
    private int TYPE = 0;

    public String getDETAIL_ID() {
        return DETAIL_ID;
    }

    public void setDETAIL_ID(String DETAIL_ID) {
        this.DETAIL_ID = DETAIL_ID;
    }

    public String getTEL_ID() {
        return TEL_ID;
    }

    public void setTEL_ID(String TEL_ID) {
        this.TEL_ID = TEL_ID;
    }

    public String getUNIT_CODE() {
        return UNIT_CODE;
    }

    public void setUNIT_CODE(String UNIT_CODE) {
        this.UNIT_CODE = UNIT_CODE;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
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

    public String getSIGN_MAN_SIGN() {
        return SIGN_MAN_SIGN;
    }

    public void setSIGN_MAN_SIGN(String SIGN_MAN_SIGN) {
        this.SIGN_MAN_SIGN = SIGN_MAN_SIGN;
    }

    public String getSIGN_DATE() {
        return SIGN_DATE;
    }

    public void setSIGN_DATE(String SIGN_DATE) {
        this.SIGN_DATE = SIGN_DATE;
    }

    public String getINSERT_USER_CODE() {
        return INSERT_USER_CODE;
    }

    public void setINSERT_USER_CODE(String INSERT_USER_CODE) {
        this.INSERT_USER_CODE = INSERT_USER_CODE;
    }

    public String getINSERT_USER_NAME() {
        return INSERT_USER_NAME;
    }

    public void setINSERT_USER_NAME(String INSERT_USER_NAME) {
        this.INSERT_USER_NAME = INSERT_USER_NAME;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

}
