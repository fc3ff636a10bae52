/*
 * Holds one transmitted item as a table row, either a command or an EMS speed limit, told apart by
 * COMMAND_TYPE. It also keeps the issuing office, the document number, when and by whom it was
 * passed on, the excerpt, who it came from, who inserted it, and whether it has been uploaded. Its
 * dates are Date objects only, with no string copies. The key is a string the caller supplies, and
 * photo rows point back to it through their own COMMAND_ID.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * Entity mapped to table TB_BUS_CREW_COMMAND: a command (COMMAND_TYPE 0) or an EMS limit (1).
 */
public class TB_BUS_CREW_COMMAND implements Serializable {

    /**
     * String key chosen by the caller; the id-only constructor sets only this field.
     */
    private String COMMAND_ID;
    /** 0: 命令  1: EMS限速 */
    private Integer COMMAND_TYPE;
    /** 文电机关 */
    private String COMMAND_DEPT;
    /** 文电号 */
    private String COMMAND_NO;
    /** 传达日期 */
    private java.util.Date TRANSFER_DATE;
    /** 传达人 */
    private String TRANSFER_MAN;
    /** 摘抄内容 */
    private String CONTENT;
    private String FROM_MAN;
    private String INSERT_USER;
    /**
     * Separate from TRANSFER_DATE, so the date the item was passed on and the date the row was
     * created can differ.
     */
    private java.util.Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    /** 是否已上传 */
    private Boolean IS_UPLOAD;

    public TB_BUS_CREW_COMMAND() {
    }

    public TB_BUS_CREW_COMMAND(String COMMAND_ID) {
        this.COMMAND_ID = COMMAND_ID;
    }

    /**
     * Takes all thirteen fields in declaration order and assigns each one unchanged; a
     * COMMAND_TYPE of null or outside 0 and 1 is kept as given.
     */
    public TB_BUS_CREW_COMMAND(String COMMAND_ID, Integer COMMAND_TYPE, String COMMAND_DEPT, String COMMAND_NO, java.util.Date TRANSFER_DATE, String TRANSFER_MAN, String CONTENT, String FROM_MAN, String INSERT_USER, java.util.Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD) {
        this.COMMAND_ID = COMMAND_ID;
        this.COMMAND_TYPE = COMMAND_TYPE;
        this.COMMAND_DEPT = COMMAND_DEPT;
        this.COMMAND_NO = COMMAND_NO;
        this.TRANSFER_DATE = TRANSFER_DATE;
        this.TRANSFER_MAN = TRANSFER_MAN;
        this.CONTENT = CONTENT;
        this.FROM_MAN = FROM_MAN;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public String getCOMMAND_ID() {
        return COMMAND_ID;
    }

    public void setCOMMAND_ID(String COMMAND_ID) {
        // Changing the key after photos refer to it leaves those photo rows holding the old
        // string, because they keep their own copy of the id.
        this.COMMAND_ID = COMMAND_ID;
    }

    /** 0: 命令  1: EMS限速 */
    public Integer getCOMMAND_TYPE() {
        // Returns a boxed Integer that may be null, so compare with equals or check for null
        // before unboxing; for example, a value of 1 marks an EMS limit.
        return COMMAND_TYPE;
    }

    /** 0: 命令  1: EMS限速 */
    public void setCOMMAND_TYPE(Integer COMMAND_TYPE) {
        this.COMMAND_TYPE = COMMAND_TYPE;
    }

    /** 文电机关 */
    public String getCOMMAND_DEPT() {
        return COMMAND_DEPT;
    }

    /** 文电机关 */
    public void setCOMMAND_DEPT(String COMMAND_DEPT) {
        this.COMMAND_DEPT = COMMAND_DEPT;
    }

    /** 文电号 */
    public String getCOMMAND_NO() {
        return COMMAND_NO;
    }

    /** 文电号 */
    public void setCOMMAND_NO(String COMMAND_NO) {
        this.COMMAND_NO = COMMAND_NO;
    }

    /** 传达日期 */
    public java.util.Date getTRANSFER_DATE() {
        return TRANSFER_DATE;
    }

    /** 传达日期 */
    public void setTRANSFER_DATE(java.util.Date TRANSFER_DATE) {
        this.TRANSFER_DATE = TRANSFER_DATE;
    }

    /** 传达人 */
    public String getTRANSFER_MAN() {
        return TRANSFER_MAN;
    }

    /** 传达人 */
    public void setTRANSFER_MAN(String TRANSFER_MAN) {
        this.TRANSFER_MAN = TRANSFER_MAN;
    }

    /** 摘抄内容 */
    public String getCONTENT() {
        return CONTENT;
    }

    /** 摘抄内容 */
    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getFROM_MAN() {
        return FROM_MAN;
    }

    public void setFROM_MAN(String FROM_MAN) {
        this.FROM_MAN = FROM_MAN;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public java.util.Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(java.util.Date INSERT_DATE) {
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

    /** 是否已上传 */
    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    /** 是否已上传 */
    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        // Null, true and false are all possible, so a row that was never set stays distinct from
        // one marked not uploaded.
        this.IS_UPLOAD = IS_UPLOAD;
    }

}
