/*
 * Holds one detail row of a check record as a serializable bean. It has twenty String fields, each
 * starting as an empty string, and the int CURRENT_STATUS, which starts at 0. All are reached
 * through plain getters and setters that store values unchecked. ThreeCheckInfo collects these
 * rows in its ThreeCheckSlave list beside a single master, and MASTER_ID repeats the master's key
 * field name. Four person fields, FIND_MAN, DUTY_MAN, PROCESS_MAN and FIND_SURE_MAN, each have a
 * companion field with the suffix _INS. Each companion is declared right after its person field,
 * and the last eight methods of the class access them.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.model;

import java.io.Serializable;

/**
 * <br/>功能简述:从表实体类
 */
public class TB_RSI_THREECHECK_SLAVE implements Serializable {


    private String SLAVE_ID = "";
    private String MASTER_ID = "";
    /**
     * Spelled CHECK_ADRESS, and the getter and setter use the same spelling. Any code that maps
     * fields or properties by name must match it exactly.
     */
    private String CHECK_ADRESS = "";
    /**
     * CHECK_DATE and INSERT_DATE are plain text, and no date format is enforced.
     */
    private String CHECK_DATE = "";
    private String TRAIN_CODE = "";
    /**
     * TRAIN_SEQ and TRAIN_NO are Strings, so they compare as text: "10" sorts before "9" because
     * '1' is less than '9'.
     */
    private String TRAIN_SEQ = "";
    private String TRAIN_TYPE = "";
    private String TRAIN_NO = "";
    private String CHECK_PROBLEM = "";
    private String FIND_MAN = "";

    /**
     * Each _INS field is set on its own. Calling setFIND_MAN leaves FIND_MAN_INS unchanged, so
     * both must be updated together when the person changes.
     */
    private String FIND_MAN_INS = "";
    private String DUTY_MAN = "";

    private String DUTY_MAN_INS = "";
    /**
     * Free text with no length or value check.
     */
    private String PROCESS_RESULT = "";
    private String PROCESS_MAN = "";

    private String PROCESS_MAN_INS = "";
    private String FIND_SURE_MAN = "";

    private String FIND_SURE_MAN_INS = "";
    private String INSERT_USER = "";
    private String INSERT_DATE = "";
    /**
     * An int that starts at 0. Its other values are assigned outside this class.
     */
    private int CURRENT_STATUS = 0;

    /**
     * <br/>获取
     */
    public String getSLAVE_ID() {
        return SLAVE_ID;
    }

    /**
     * <br/>设置
     */
    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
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
    public String getCHECK_ADRESS() {
        return CHECK_ADRESS;
    }

    /**
     * <br/>设置
     */
    public void setCHECK_ADRESS(String CHECK_ADRESS) {
        this.CHECK_ADRESS = CHECK_ADRESS;
    }

    /**
     * <br/>获取
     */
    public String getCHECK_DATE() {
        return CHECK_DATE;
    }

    /**
     * <br/>设置
     */
    public void setCHECK_DATE(String CHECK_DATE) {
        this.CHECK_DATE = CHECK_DATE;
    }

    /**
     * <br/>获取
     */
    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    /**
     * <br/>设置
     */
    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    /**
     * <br/>获取
     */
    public String getTRAIN_SEQ() {
        return TRAIN_SEQ;
    }

    /**
     * <br/>设置
     */
    public void setTRAIN_SEQ(String TRAIN_SEQ) {
        this.TRAIN_SEQ = TRAIN_SEQ;
    }

    /**
     * <br/>获取
     */
    public String getTRAIN_TYPE() {
        return TRAIN_TYPE;
    }

    /**
     * <br/>设置
     */
    public void setTRAIN_TYPE(String TRAIN_TYPE) {
        this.TRAIN_TYPE = TRAIN_TYPE;
    }

    /**
     * <br/>获取
     */
    public String getTRAIN_NO() {
        return TRAIN_NO;
    }

    /**
     * <br/>设置
     */
    public void setTRAIN_NO(String TRAIN_NO) {
        this.TRAIN_NO = TRAIN_NO;
    }

    /**
     * <br/>获取
     */
    public String getCHECK_PROBLEM() {
        return CHECK_PROBLEM;
    }

    /**
     * <br/>设置
     */
    public void setCHECK_PROBLEM(String CHECK_PROBLEM) {
        this.CHECK_PROBLEM = CHECK_PROBLEM;
    }

    /**
     * <br/>获取
     */
    public String getFIND_MAN() {
        return FIND_MAN;
    }

    /**
     * <br/>设置
     */
    public void setFIND_MAN(String FIND_MAN) {
        this.FIND_MAN = FIND_MAN;
    }

    /**
     * <br/>获取
     */
    public String getDUTY_MAN() {
        return DUTY_MAN;
    }

    /**
     * <br/>设置
     */
    public void setDUTY_MAN(String DUTY_MAN) {
        this.DUTY_MAN = DUTY_MAN;
    }

    /**
     * <br/>获取
     */
    public String getPROCESS_RESULT() {
        return PROCESS_RESULT;
    }

    /**
     * <br/>设置
     */
    public void setPROCESS_RESULT(String PROCESS_RESULT) {
        this.PROCESS_RESULT = PROCESS_RESULT;
    }

    /**
     * <br/>获取
     */
    public String getPROCESS_MAN() {
        return PROCESS_MAN;
    }

    /**
     * <br/>设置
     */
    public void setPROCESS_MAN(String PROCESS_MAN) {
        this.PROCESS_MAN = PROCESS_MAN;
    }

    /**
     * <br/>获取
     */
    public String getFIND_SURE_MAN() {
        return FIND_SURE_MAN;
    }

    /**
     * <br/>设置
     */
    public void setFIND_SURE_MAN(String FIND_SURE_MAN) {
        this.FIND_SURE_MAN = FIND_SURE_MAN;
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

    /**
     * <br/>获取
     */
    public int getCURRENT_STATUS() {
        return CURRENT_STATUS;
    }

    /**
     * <br/>设置
     */
    public void setCURRENT_STATUS(int CURRENT_STATUS) {
        this.CURRENT_STATUS = CURRENT_STATUS;
    }

    /**
     * These _INS accessors follow the same pattern as the rest, storing and returning the field
     * unchanged.
     */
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
}
