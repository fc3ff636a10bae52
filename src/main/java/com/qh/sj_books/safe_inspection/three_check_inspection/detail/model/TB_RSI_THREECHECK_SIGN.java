/*
 * Holds one signature record of a three-check as a serializable bean with getter and setter pairs.
 * Every field is a string that starts empty, so nothing is null until a setter is passed null.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.model;

import java.io.Serializable;

public class TB_RSI_THREECHECK_SIGN implements Serializable {
    private String SIGN_ID = "";
    /**
     * Shares its name with the master record's MASTER_ID field.
     */
    private String MASTER_ID = "";
    private String SIGN_TYPE = "";
    private String POST_TYPE = "";
    /**
     * Stored as free text; the type fields beside it are strings as well, with no set of allowed
     * values given here.
     */
    private String SIGN_CONTENT = "";
    private String INSERT_USER = "";
    private String INSERT_DATE = "";

    public String getSIGN_ID() {
        return SIGN_ID;
    }

    public void setSIGN_ID(String SIGN_ID) {
        this.SIGN_ID = SIGN_ID;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getSIGN_TYPE() {
        return SIGN_TYPE;
    }

    public void setSIGN_TYPE(String SIGN_TYPE) {
        this.SIGN_TYPE = SIGN_TYPE;
    }

    public String getPOST_TYPE() {
        return POST_TYPE;
    }

    public void setPOST_TYPE(String POST_TYPE) {
        this.POST_TYPE = POST_TYPE;
    }

    public String getSIGN_CONTENT() {
        return SIGN_CONTENT;
    }

    public void setSIGN_CONTENT(String SIGN_CONTENT) {
        this.SIGN_CONTENT = SIGN_CONTENT;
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
}
