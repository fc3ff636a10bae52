/*
 * Holds one fire-ledger document entry as plain mutable fields: its type and name, a remote URL
 * alongside a local path, file size, download status and percentage, insert and update audit data,
 * an upload count and a modify flag. Unlike the crew entities it keeps no DAO session, so it has
 * no relation lookups and no delete, update or refresh calls. Every method only reads or writes
 * one field. All fields are String or boxed types, so any of them can be null.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * 消防台账
 */
public class TB_BUS_FIRE_LEDGER implements Serializable {


    /**
     * Record identifier and the only field set by the one-argument constructor.
     */
    private String LEDGER_ID;
    /**
     * 台账类型编码
     */
    private String TYPE_CODE;
    /**
     * 台账类型编码名称
     */
    private String TYPE_NAME;
    /**
     * 台账名称
     */
    private String NAME;
    /**
     * 台账地址
     */
    private String URL;
    /**
     * Ordering value stored as given; no comparison in this class uses it, and null is allowed.
     */
    private Integer SORT;
    /**
     * 本地地址
     */
    private String LOCAL_PATH;
    /**
     * 文件大小
     */
    private Long FILE_SIZE;
    /**
     * 下载状态
     */
    private Integer DOWNLOAD_STATUS;
    /**
     * 下载百分比
     */
    private Integer DOWNLOAD_PERCENTAGE;
    /**
     * 录入人
     */
    private String INSERT_USER;
    /**
     * 录入时间
     */
    private String INSERT_DATE;
    /**
     * 录入人所在部门
     */
    private String INSERT_DEPT_CODE;
    /**
     * 录入人部门名称
     */
    private String INSERT_DEPT_NAME;
    /**
     * 修改人
     */
    private String UPDATE_USER;
    /**
     * 修改时间
     */
    private String UPDATE_DATE;
    /**
     * 修改部门编码
     */
    private String UPDATE_DEPT_CODE;
    /**
     * 修改部门名称
     */
    private String UPDATE_DEPT_NAME;
    /**
     * 上传次数
     */
    private Integer UPLOAD_COUNT;
    /**
     * Boxed flag with no default, so code reading it must allow for null as well as true or false.
     */
    private Boolean IS_MODIFY;

    public TB_BUS_FIRE_LEDGER() {
    }

    public TB_BUS_FIRE_LEDGER(String LEDGER_ID) {
        this.LEDGER_ID = LEDGER_ID;
    }

    /**
     * Takes all twenty fields positionally in declaration order. Many adjacent parameters are
     * Strings, so a swapped pair such as INSERT_DATE and INSERT_DEPT_CODE compiles without error.
     */
    public TB_BUS_FIRE_LEDGER(String LEDGER_ID, String TYPE_CODE, String TYPE_NAME, String NAME, String URL, Integer SORT, String LOCAL_PATH, Long FILE_SIZE, Integer DOWNLOAD_STATUS, Integer DOWNLOAD_PERCENTAGE, String INSERT_USER, String INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, String UPDATE_USER, String UPDATE_DATE, String UPDATE_DEPT_CODE, String UPDATE_DEPT_NAME, Integer UPLOAD_COUNT, Boolean IS_MODIFY) {
        this.LEDGER_ID = LEDGER_ID;
        this.TYPE_CODE = TYPE_CODE;
        this.TYPE_NAME = TYPE_NAME;
        this.NAME = NAME;
        this.URL = URL;
        this.SORT = SORT;
        this.LOCAL_PATH = LOCAL_PATH;
        this.FILE_SIZE = FILE_SIZE;
        this.DOWNLOAD_STATUS = DOWNLOAD_STATUS;
        this.DOWNLOAD_PERCENTAGE = DOWNLOAD_PERCENTAGE;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.UPDATE_USER = UPDATE_USER;
        this.UPDATE_DATE = UPDATE_DATE;
        this.UPDATE_DEPT_CODE = UPDATE_DEPT_CODE;
        this.UPDATE_DEPT_NAME = UPDATE_DEPT_NAME;
        this.UPLOAD_COUNT = UPLOAD_COUNT;
        this.IS_MODIFY = IS_MODIFY;
    }

    
    public String getLEDGER_ID() {
        return LEDGER_ID;
    }

    public void setLEDGER_ID(String LEDGER_ID) {
        this.LEDGER_ID = LEDGER_ID;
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

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getURL() {
        return URL;
    }

    /**
     * URL and LOCAL_PATH are independent fields; setting one does not clear or update the other.
     */
    public void setURL(String URL) {
        this.URL = URL;
    }

    public Integer getSORT() {
        return SORT;
    }

    public void setSORT(Integer SORT) {
        this.SORT = SORT;
    }

    public String getLOCAL_PATH() {
        return LOCAL_PATH;
    }

    public void setLOCAL_PATH(String LOCAL_PATH) {
        this.LOCAL_PATH = LOCAL_PATH;
    }

    public Long getFILE_SIZE() {
        return FILE_SIZE;
    }

    /**
     * FILE_SIZE is a Long, so sizes beyond the int range fit; null is accepted too.
     */
    public void setFILE_SIZE(Long FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }

    /**
     * Returns the stored code unchanged; this class defines no named values for it.
     */
    public Integer getDOWNLOAD_STATUS() {
        return DOWNLOAD_STATUS;
    }

    public void setDOWNLOAD_STATUS(Integer DOWNLOAD_STATUS) {
        this.DOWNLOAD_STATUS = DOWNLOAD_STATUS;
    }

    public Integer getDOWNLOAD_PERCENTAGE() {
        return DOWNLOAD_PERCENTAGE;
    }

    /**
     * Stores any Integer, including null or values outside 0 to 100; no range check is made here.
     */
    public void setDOWNLOAD_PERCENTAGE(Integer DOWNLOAD_PERCENTAGE) {
        this.DOWNLOAD_PERCENTAGE = DOWNLOAD_PERCENTAGE;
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

    /**
     * Dates are held as String here, not java.util.Date as in the crew entities, so this class
     * imposes no format and does no parsing.
     */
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

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    /**
     * Update audit fields are set one at a time; no method here fills user, date and department
     * together.
     */
    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getUPDATE_DEPT_CODE() {
        return UPDATE_DEPT_CODE;
    }

    public void setUPDATE_DEPT_CODE(String UPDATE_DEPT_CODE) {
        this.UPDATE_DEPT_CODE = UPDATE_DEPT_CODE;
    }

    public String getUPDATE_DEPT_NAME() {
        return UPDATE_DEPT_NAME;
    }

    public void setUPDATE_DEPT_NAME(String UPDATE_DEPT_NAME) {
        this.UPDATE_DEPT_NAME = UPDATE_DEPT_NAME;
    }

    public Integer getUPLOAD_COUNT() {
        return UPLOAD_COUNT;
    }

    /**
     * The count is only stored. Nothing here increments it, so callers must read it, add to it and
     * set it themselves.
     */
    public void setUPLOAD_COUNT(Integer UPLOAD_COUNT) {
        this.UPLOAD_COUNT = UPLOAD_COUNT;
    }

    public Boolean getIS_MODIFY() {
        return IS_MODIFY;
    }

    public void setIS_MODIFY(Boolean IS_MODIFY) {
        this.IS_MODIFY = IS_MODIFY;
    }

}
