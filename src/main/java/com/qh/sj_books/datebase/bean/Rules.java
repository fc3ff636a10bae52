/*
 * Holds one rule document as a table row: its name, remote URL, owning department, type and sort
 * order, insert date, and its local download state as a path, file size, status code and
 * percentage. Unlike most beans here, INSERT_DATE is a string rather than a Date. Apart from the
 * no-arg and key-only constructors, the fields are filled through the full constructor or the
 * setters.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * Entity mapped to table RULES: one rule document and its download state.
 */
public class Rules implements Serializable {

    /**
     * Long key; it is null until assigned.
     */
    private Long id;
    /** 必填：RUL__NAME 列不可为空 */
    private String RUL_NAME;
    private String RUL_URL;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    private String RUL_TYPE;
    /**
     * Boxed, so an unset sort order is null rather than 0.
     */
    private Integer RUL_SORT;
    private String INSERT_DATE;
    private String LOCAL_PATH;
    /**
     * Boxed, so it can be null when it was never set.
     */
    private Long FILE_SIZE;
    /** 下载状态 */
    private Integer DOWNLOAD_STATUS;
    /** 下载进度 */
    private Integer DOWNLOAD_PERCENTAGE;

    public Rules() {
    }

    public Rules(Long id) {
        this.id = id;
    }

    /**
     * Assigns all twelve fields as given; nothing is validated, not even RUL_NAME.
     */
    public Rules(Long id, String RUL_NAME, String RUL_URL, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, String RUL_TYPE, Integer RUL_SORT, String INSERT_DATE, String LOCAL_PATH, Long FILE_SIZE, Integer DOWNLOAD_STATUS, Integer DOWNLOAD_PERCENTAGE) {
        this.id = id;
        this.RUL_NAME = RUL_NAME;
        this.RUL_URL = RUL_URL;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.RUL_TYPE = RUL_TYPE;
        this.RUL_SORT = RUL_SORT;
        this.INSERT_DATE = INSERT_DATE;
        this.LOCAL_PATH = LOCAL_PATH;
        this.FILE_SIZE = FILE_SIZE;
        this.DOWNLOAD_STATUS = DOWNLOAD_STATUS;
        this.DOWNLOAD_PERCENTAGE = DOWNLOAD_PERCENTAGE;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** 必填：RUL__NAME 列不可为空 */
    public String getRUL_NAME() {
        return RUL_NAME;
    }

    /** 必填：RUL__NAME 列不可为空 */
    public void setRUL_NAME(String RUL_NAME) {
        // The setter accepts null, so callers must keep the name non-null before the row is saved,
        // as the field note requires.
        this.RUL_NAME = RUL_NAME;
    }

    public String getRUL_URL() {
        return RUL_URL;
    }

    public void setRUL_URL(String RUL_URL) {
        this.RUL_URL = RUL_URL;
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

    public String getRUL_TYPE() {
        return RUL_TYPE;
    }

    public void setRUL_TYPE(String RUL_TYPE) {
        this.RUL_TYPE = RUL_TYPE;
    }

    public Integer getRUL_SORT() {
        return RUL_SORT;
    }

    public void setRUL_SORT(Integer RUL_SORT) {
        this.RUL_SORT = RUL_SORT;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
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

    public void setFILE_SIZE(Long FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }

    /** 下载状态 */
    public Integer getDOWNLOAD_STATUS() {
        return DOWNLOAD_STATUS;
    }

    /** 下载状态 */
    public void setDOWNLOAD_STATUS(Integer DOWNLOAD_STATUS) {
        // No status codes are defined in this class; any Integer, including null, is stored.
        this.DOWNLOAD_STATUS = DOWNLOAD_STATUS;
    }

    /** 下载进度 */
    public Integer getDOWNLOAD_PERCENTAGE() {
        return DOWNLOAD_PERCENTAGE;
    }

    /** 下载进度 */
    public void setDOWNLOAD_PERCENTAGE(Integer DOWNLOAD_PERCENTAGE) {
        // The range is not checked here; a value such as 150 is stored exactly as given.
        this.DOWNLOAD_PERCENTAGE = DOWNLOAD_PERCENTAGE;
    }

}
