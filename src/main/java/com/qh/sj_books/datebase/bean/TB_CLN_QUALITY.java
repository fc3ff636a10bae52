/*
 * Carries one quality-check record as a mutable, serializable value object with twenty-six fields,
 * each reached through a matching getter and setter. It does no validation, conversion or
 * defaulting. Every field keeps exactly what the last constructor or setter stored, and any field
 * not set stays null. Code and name pairs such as TYPE_CODE and TYPE_NAME, ADDRESS_CODE and
 * ADDRESS_NAME, or QUALIFIED and QUALIFIED_NAME are stored separately, so callers must set both
 * halves together to keep them consistent.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable lets instances go through Java object serialization, and every field
 * type used here (String, Date, Integer, Boolean) is itself serializable.
 */
public class TB_CLN_QUALITY implements Serializable{

    /**
     * Nothing here generates this identifier, checks it or keeps it unique, and the no-argument
     * constructor leaves it null.
     */
    private String QUALITY_ID;//检查ID
    /**
     * TIME, INSERT_DATE and CLEAN_DATE hold mutable Date references: the constructor and setters
     * keep the caller's own object, so changing that Date afterwards also changes this record.
     */
    private Date TIME;//时间
    private String TYPE_CODE;//检查类型编码
    private String TYPE_NAME;//检查类型名称
    private String FOLD_BACK_CODE;//返空编号
    private String TRAIN_CODE;//车次
    private String CAR_CODE;//车号
    private String UNDERTAKE_CODE;//承接车辆编码
    private String UNDERTAKE_NAME;//承接车辆名称
    private String ADDRESS_CODE;//地点编码
    private String ADDRESS_NAME;//地点名称
    private String COMPANY;//配餐公司
    /**
     * SCORE and AMOUNT are boxed Integers with no range check, so they may be null, negative or
     * any int; unboxing a null one, as in int s = getSCORE(), throws NullPointerException.
     */
    private Integer SCORE;//质量分数
    /**
     * QUALIFIED is a String, not a Boolean, and nothing here limits its values or ties it to
     * SCORE.
     */
    private String QUALIFIED;//是否合格
    private String QUALIFIED_NAME;//是否合格名称
    private Integer AMOUNT;//抽查数量
    private String EXAMINE_PERSONNEL;//人员
    private String MEMO;//备注
    private String INSERT_USER;//创建人
    private Date INSERT_DATE;//创建日期
    private Integer COMPANY_PEOPLE;//配餐公司检查
    private String INSERT_DEPT_CODE;//部门编码
    private String INSERT_DEPT_NAME;//部门名称
    /**
     * IS_UPLOAD starts null rather than false, so a check like if (getIS_UPLOAD()) throws
     * NullPointerException until it is set, while Boolean.TRUE.equals(getIS_UPLOAD()) reads unset
     * as false.
     */
    private Boolean IS_UPLOAD;//是否上传
    private Date CLEAN_DATE;//保洁日期
    private String COMPANY_SIGN;//配餐公司签字

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public TB_CLN_QUALITY() {
    }

    /**
     * Sets only the identifier and leaves the other twenty-five fields null.
     */
    public TB_CLN_QUALITY(String QUALITY_ID) {
        this.QUALITY_ID = QUALITY_ID;
    }

    /**
     * Copies each argument straight into the field of the same name, in field-declaration order.
     * With so many adjacent String parameters, swapping two, such as TYPE_CODE and TYPE_NAME,
     * still compiles and silently stores the values in the wrong fields.
     */
    public TB_CLN_QUALITY(String QUALITY_ID, Date TIME, String TYPE_CODE, String TYPE_NAME, String FOLD_BACK_CODE, String TRAIN_CODE, String CAR_CODE, String UNDERTAKE_CODE, String UNDERTAKE_NAME, String ADDRESS_CODE, String ADDRESS_NAME, String COMPANY, Integer SCORE, String QUALIFIED, String QUALIFIED_NAME, Integer AMOUNT, String EXAMINE_PERSONNEL, String MEMO, String INSERT_USER, Date INSERT_DATE, Integer COMPANY_PEOPLE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD, Date CLEAN_DATE, String COMPANY_SIGN) {
        this.QUALITY_ID = QUALITY_ID;
        this.TIME = TIME;
        this.TYPE_CODE = TYPE_CODE;
        this.TYPE_NAME = TYPE_NAME;
        this.FOLD_BACK_CODE = FOLD_BACK_CODE;
        this.TRAIN_CODE = TRAIN_CODE;
        this.CAR_CODE = CAR_CODE;
        this.UNDERTAKE_CODE = UNDERTAKE_CODE;
        this.UNDERTAKE_NAME = UNDERTAKE_NAME;
        this.ADDRESS_CODE = ADDRESS_CODE;
        this.ADDRESS_NAME = ADDRESS_NAME;
        this.COMPANY = COMPANY;
        this.SCORE = SCORE;
        this.QUALIFIED = QUALIFIED;
        this.QUALIFIED_NAME = QUALIFIED_NAME;
        this.AMOUNT = AMOUNT;
        this.EXAMINE_PERSONNEL = EXAMINE_PERSONNEL;
        this.MEMO = MEMO;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.COMPANY_PEOPLE = COMPANY_PEOPLE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = IS_UPLOAD;
        this.CLEAN_DATE = CLEAN_DATE;
        this.COMPANY_SIGN = COMPANY_SIGN;
    }

    public String getQUALITY_ID() {
        return QUALITY_ID;
    }

    public void setQUALITY_ID(String QUALITY_ID) {
        this.QUALITY_ID = QUALITY_ID;
    }

    public Date getTIME() {
        return TIME;
    }

    public void setTIME(Date TIME) {
        this.TIME = TIME;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }

    public String getFOLD_BACK_CODE() {
        return FOLD_BACK_CODE;
    }

    public void setFOLD_BACK_CODE(String FOLD_BACK_CODE) {
        this.FOLD_BACK_CODE = FOLD_BACK_CODE;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getCAR_CODE() {
        return CAR_CODE;
    }

    public void setCAR_CODE(String CAR_CODE) {
        this.CAR_CODE = CAR_CODE;
    }

    public String getUNDERTAKE_CODE() {
        return UNDERTAKE_CODE;
    }

    public void setUNDERTAKE_CODE(String UNDERTAKE_CODE) {
        this.UNDERTAKE_CODE = UNDERTAKE_CODE;
    }

    public String getUNDERTAKE_NAME() {
        return UNDERTAKE_NAME;
    }

    public void setUNDERTAKE_NAME(String UNDERTAKE_NAME) {
        this.UNDERTAKE_NAME = UNDERTAKE_NAME;
    }

    public String getADDRESS_CODE() {
        return ADDRESS_CODE;
    }

    public void setADDRESS_CODE(String ADDRESS_CODE) {
        this.ADDRESS_CODE = ADDRESS_CODE;
    }

    public String getADDRESS_NAME() {
        return ADDRESS_NAME;
    }

    public void setADDRESS_NAME(String ADDRESS_NAME) {
        this.ADDRESS_NAME = ADDRESS_NAME;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public Integer getSCORE() {
        return SCORE;
    }

    public void setSCORE(Integer SCORE) {
        this.SCORE = SCORE;
    }

    public String getQUALIFIED() {
        return QUALIFIED;
    }

    public void setQUALIFIED(String QUALIFIED) {
        this.QUALIFIED = QUALIFIED;
    }

    public String getQUALIFIED_NAME() {
        return QUALIFIED_NAME;
    }

    public void setQUALIFIED_NAME(String QUALIFIED_NAME) {
        this.QUALIFIED_NAME = QUALIFIED_NAME;
    }

    public Integer getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(Integer AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getEXAMINE_PERSONNEL() {
        return EXAMINE_PERSONNEL;
    }

    public void setEXAMINE_PERSONNEL(String EXAMINE_PERSONNEL) {
        this.EXAMINE_PERSONNEL = EXAMINE_PERSONNEL;
    }

    public String getMEMO() {
        return MEMO;
    }

    public void setMEMO(String MEMO) {
        this.MEMO = MEMO;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public Integer getCOMPANY_PEOPLE() {
        return COMPANY_PEOPLE;
    }

    public void setCOMPANY_PEOPLE(Integer COMPANY_PEOPLE) {
        this.COMPANY_PEOPLE = COMPANY_PEOPLE;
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

    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that calls setTime on the
     * result alters this record's cleaning date.
     */
    public Date getCLEAN_DATE() {
        return CLEAN_DATE;
    }

    public void setCLEAN_DATE(Date CLEAN_DATE) {
        this.CLEAN_DATE = CLEAN_DATE;
    }

    public String getCOMPANY_SIGN() {
        return COMPANY_SIGN;
    }

    public void setCOMPANY_SIGN(String COMPANY_SIGN) {
        this.COMPANY_SIGN = COMPANY_SIGN;
    }

}
