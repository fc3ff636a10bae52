/*
 * Holds one entry of a three-check as a serializable bean: the check place and date, train fields,
 * the problem found, several person fields, the processing result and a status number. Every field
 * has a getter and setter that store and return it unchanged. All string fields but one start
 * empty; DUTY_MAN_SIGN_DATE starts null and CURRENT_STATUS starts at zero.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.model;

import java.io.Serializable;

public class TB_RSI_THREECHECK_SLAVE implements Serializable {
    private String SLAVE_ID = "";
    /**
     * Shares its name with the master record's MASTER_ID field, in the same way as the sign
     * record.
     */
    private String MASTER_ID = "";
    /**
     * The accessor names follow this spelling, getCHECK_ADRESS and setCHECK_ADRESS, so any code
     * using them must match it.
     */
    private String CHECK_ADRESS = "";
    private String CHECK_DATE = "";
    /**
     * TRAIN_CODE also appears on the master record; the two are separate values, and neither class
     * sets one from the other.
     */
    private String TRAIN_CODE = "";
    private String TRAIN_SEQ = "";
    private String TRAIN_TYPE = "";
    private String TRAIN_NO = "";
    private String CHECK_PROBLEM = "";
    /**
     * Each person field from FIND_MAN onward has a matching _INS field; the _INS accessors sit at
     * the end of the class, away from their partners.
     */
    private String FIND_MAN = "";
    private String FIND_MAN_INS = "";
    private String DUTY_MAN = "";
    private String DUTY_MAN_INS = "";
    /**
     * This is the only field that defaults to null instead of an empty string, so a fresh entry
     * returns null from its getter and callers must check before using it as a string.
     */
    private String DUTY_MAN_SIGN_DATE = null;
    private String PROCESS_RESULT = "";
    private String PROCESS_MAN = "";
    private String PROCESS_MAN_INS = "";
    private String FIND_SURE_MAN = "";
    private String FIND_SURE_MAN_INS = "";
    private String INSERT_USER = "";
    private String INSERT_DATE = "";
    /**
     * A plain int starting at zero; no values are defined or checked here.
     */
    private int CURRENT_STATUS = 0;

    public String getSLAVE_ID() {
        return SLAVE_ID;
    }

    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getCHECK_ADRESS() {
        return CHECK_ADRESS;
    }

    public void setCHECK_ADRESS(String CHECK_ADRESS) {
        this.CHECK_ADRESS = CHECK_ADRESS;
    }

    public String getCHECK_DATE() {
        return CHECK_DATE;
    }

    public void setCHECK_DATE(String CHECK_DATE) {
        this.CHECK_DATE = CHECK_DATE;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getTRAIN_SEQ() {
        return TRAIN_SEQ;
    }

    public void setTRAIN_SEQ(String TRAIN_SEQ) {
        this.TRAIN_SEQ = TRAIN_SEQ;
    }

    public String getTRAIN_TYPE() {
        return TRAIN_TYPE;
    }

    public void setTRAIN_TYPE(String TRAIN_TYPE) {
        this.TRAIN_TYPE = TRAIN_TYPE;
    }

    public String getTRAIN_NO() {
        return TRAIN_NO;
    }

    public void setTRAIN_NO(String TRAIN_NO) {
        this.TRAIN_NO = TRAIN_NO;
    }

    public String getCHECK_PROBLEM() {
        return CHECK_PROBLEM;
    }

    public void setCHECK_PROBLEM(String CHECK_PROBLEM) {
        this.CHECK_PROBLEM = CHECK_PROBLEM;
    }

    public String getFIND_MAN() {
        return FIND_MAN;
    }

    public void setFIND_MAN(String FIND_MAN) {
        this.FIND_MAN = FIND_MAN;
    }

    public String getDUTY_MAN() {
        return DUTY_MAN;
    }

    public void setDUTY_MAN(String DUTY_MAN) {
        this.DUTY_MAN = DUTY_MAN;
    }

    public String getPROCESS_RESULT() {
        return PROCESS_RESULT;
    }

    public void setPROCESS_RESULT(String PROCESS_RESULT) {
        this.PROCESS_RESULT = PROCESS_RESULT;
    }

    public String getPROCESS_MAN() {
        return PROCESS_MAN;
    }

    public void setPROCESS_MAN(String PROCESS_MAN) {
        this.PROCESS_MAN = PROCESS_MAN;
    }

    public String getFIND_SURE_MAN() {
        return FIND_SURE_MAN;
    }

    public void setFIND_SURE_MAN(String FIND_SURE_MAN) {
        this.FIND_SURE_MAN = FIND_SURE_MAN;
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

    public int getCURRENT_STATUS() {
        return CURRENT_STATUS;
    }

    public void setCURRENT_STATUS(int CURRENT_STATUS) {
        this.CURRENT_STATUS = CURRENT_STATUS;
    }

    public String getFIND_MAN_INS() {
        return FIND_MAN_INS;
    }

    public void setFIND_MAN_INS(String FIND_MAN_INS) {
        this.FIND_MAN_INS = FIND_MAN_INS;
    }

    public String getDUTY_MAN_INS() {
        return DUTY_MAN_INS;
    }

    public void setDUTY_MAN_INS(String DUTY_MAN_INS) {
        this.DUTY_MAN_INS = DUTY_MAN_INS;
    }

    public String getPROCESS_MAN_INS() {
        return PROCESS_MAN_INS;
    }

    public void setPROCESS_MAN_INS(String PROCESS_MAN_INS) {
        this.PROCESS_MAN_INS = PROCESS_MAN_INS;
    }

    public String getFIND_SURE_MAN_INS() {
        return FIND_SURE_MAN_INS;
    }

    public void setFIND_SURE_MAN_INS(String FIND_SURE_MAN_INS) {
        this.FIND_SURE_MAN_INS = FIND_SURE_MAN_INS;
    }

    /**
     * Returns null until a value is set, unlike the other string getters.
     */
    public String getDUTY_MAN_SIGN_DATE() {
        return DUTY_MAN_SIGN_DATE;
    }

    public void setDUTY_MAN_SIGN_DATE(String DUTY_MAN_SIGN_DATE) {
        this.DUTY_MAN_SIGN_DATE = DUTY_MAN_SIGN_DATE;
    }
}
