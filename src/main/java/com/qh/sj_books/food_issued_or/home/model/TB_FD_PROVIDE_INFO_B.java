/*
 * Holds one info record that belongs to a TB_FD_PROVIDE_B header through PROVIDE_ID and owns
 * TB_FD_PROVIDE_WP_B item rows through INFO_ID. It adds a type, signing details and creator
 * details. Each is a plain field with an empty-string or zero default, and no setter checks its
 * value.
 */
package com.qh.sj_books.food_issued_or.home.model;

import java.io.Serializable;

public class TB_FD_PROVIDE_INFO_B implements Serializable {
    private String INFO_ID = "";//id
    /**
     * Only an equal string value ties this record to its header, and nothing here checks that the
     * header exists.
     */
    private String PROVIDE_ID = "";// 提供情报 id
    /**
     * TYPE is repeated on each TB_FD_PROVIDE_WP_B row, and the copies are independent, so changing
     * this one leaves the rows' values as they were.
     */
    private int TYPE = 0;//情报类型
    private String SIGN_MAN = "";//签字人
    private String SIGN_DATE = "";//签字时间
    /**
     * SIGN_STATUS, SIGN_MAN and SIGN_DATE are separate fields, so setting the status fills in
     * neither the signer nor the time.
     */
    private int SIGN_STATUS = 0;//签字状态
    private String KYD_CODE = "";
    private String KYD_NAME = "";
    /**
     * The creator fields here are named INSERT_USER_CODE and INSERT_USER_NAME, whereas
     * TB_FD_PROVIDE_B uses INSERT_CODE and INSERT_NAME, so code that copies values by field name
     * will not match them.
     */
    private String INSERT_USER_CODE = "";
    private String INSERT_USER_NAME = "";
    private String INSERT_DATE = "";
    private String INSERT_DEPT_CODE = "";
    private String INSERT_DEPT_NAME = "";
    /**
     * These are stored apart from the header's fields of the same names, and setting one leaves
     * the other unchanged.
     */
    private String TRAIN_CODE = "";
    private String YXQD = "";
    public String getINFO_ID() {
        return INFO_ID;
    }

    public void setINFO_ID(String INFO_ID) {
        this.INFO_ID = INFO_ID;
    }

    public String getPROVIDE_ID() {
        return PROVIDE_ID;
    }

    public void setPROVIDE_ID(String PROVIDE_ID) {
        this.PROVIDE_ID = PROVIDE_ID;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getSIGN_MAN() {
        return SIGN_MAN;
    }

    public void setSIGN_MAN(String SIGN_MAN) {
        this.SIGN_MAN = SIGN_MAN;
    }

    public String getSIGN_DATE() {
        return SIGN_DATE;
    }

    public void setSIGN_DATE(String SIGN_DATE) {
        this.SIGN_DATE = SIGN_DATE;
    }

    public int getSIGN_STATUS() {
        return SIGN_STATUS;
    }

    public void setSIGN_STATUS(int SIGN_STATUS) {
        this.SIGN_STATUS = SIGN_STATUS;
    }

    public String getKYD_CODE() {
        return KYD_CODE;
    }

    public void setKYD_CODE(String KYD_CODE) {
        this.KYD_CODE = KYD_CODE;
    }

    public String getKYD_NAME() {
        return KYD_NAME;
    }

    public void setKYD_NAME(String KYD_NAME) {
        this.KYD_NAME = KYD_NAME;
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

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getYXQD() {
        return YXQD;
    }

    public void setYXQD(String YXQD) {
        this.YXQD = YXQD;
    }


}
