/*
 * Holds one signature entry as a serializable bean of seven String fields, each starting as an
 * empty string, with getters and setters that store values as given. ThreeCheckInfo keeps these
 * entries in its ThreeCheckSign list next to the master record. MASTER_ID gives each entry the
 * same key field name the master has.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.model;

import java.io.Serializable;

/**
 * <br/>功能简述:处理人签字信息
 */
public class TB_RSI_THREECHECK_SIGN implements Serializable {

    private String SIGN_ID = "";
    private String MASTER_ID = "";
    /**
     * SIGN_TYPE and POST_TYPE are free text, and no set of allowed values is enforced here.
     */
    private String SIGN_TYPE = "";
    private String POST_TYPE = "";
    /**
     * Stored as a String whatever it holds. This class does not interpret or check the content.
     */
    private String SIGN_CONTENT = "";
    private String INSERT_USER = "";
    private String INSERT_DATE = "";

    /**
     * <br/>获取
     */
    public String getSIGN_ID() {
        return SIGN_ID;
    }

    /**
     * <br/>设置
     */
    public void setSIGN_ID(String SIGN_ID) {
        this.SIGN_ID = SIGN_ID;
    }

    /**
     * <br/>获取
     */
    public String getMASTER_ID() {
        return MASTER_ID;
    }

    /**
     * <br/>设置
     */
    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * <br/>获取
     */
    public String getSIGN_TYPE() {
        return SIGN_TYPE;
    }

    /**
     * <br/>设置
     */
    public void setSIGN_TYPE(String SIGN_TYPE) {
        this.SIGN_TYPE = SIGN_TYPE;
    }

    /**
     * <br/>获取
     */
    public String getPOST_TYPE() {
        return POST_TYPE;
    }

    /**
     * <br/>设置
     */
    public void setPOST_TYPE(String POST_TYPE) {
        this.POST_TYPE = POST_TYPE;
    }

    /**
     * <br/>获取
     */
    public String getSIGN_CONTENT() {
        return SIGN_CONTENT;
    }

    /**
     * <br/>设置
     */
    public void setSIGN_CONTENT(String SIGN_CONTENT) {
        this.SIGN_CONTENT = SIGN_CONTENT;
    }

    /**
     * <br/>获取
     */
    public String getINSERT_USER() {
        return INSERT_USER;
    }

    /**
     * <br/>设置
     */
    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    /**
     * <br/>获取
     */
    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    /**
     * <br/>设置
     */
    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }
}
