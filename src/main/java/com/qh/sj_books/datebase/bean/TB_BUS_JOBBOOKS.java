/*
 * Holds one job-book document entry as plain mutable fields: name and remote URL, a sort value,
 * insert audit data, and download state with local path and file size. It has no DAO session or
 * persistence methods, and each method just reads or writes one field. All fields are String or
 * boxed types, so any of them may be null.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * 乘务员手账本
 */
public class TB_BUS_JOBBOOKS implements Serializable {


    /**
     * Record identifier, the only field the one-argument constructor sets.
     */
    private String JOBBOOKS_ID;
    /**
     * 手续本名称
     */
    private String BOOK_NAME;
    /**
     * 手续本url
     */
    private String BOOK_URL;
    /**
     * 排序
     */
    private Integer SORT;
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
     * 下载状态
     */
    private Integer DOWNLOAD_STATUS;
    /**
     * 下载百分比
     */
    private Integer DOWNLOAD_PERCENTAGE;
    /**
     * 本地地址
     */
    private String LOCAL_PATH;
    /**
     * 文件大小
     */
    private Long FILE_SIZE;

    public TB_BUS_JOBBOOKS() {
    }

    public TB_BUS_JOBBOOKS(String JOBBOOKS_ID) {
        this.JOBBOOKS_ID = JOBBOOKS_ID;
    }

    /**
     * Parameters follow field declaration order. Several consecutive ones are Strings, so swapped
     * arguments such as BOOK_NAME and BOOK_URL compile silently.
     */
    public TB_BUS_JOBBOOKS(String JOBBOOKS_ID, String BOOK_NAME, String BOOK_URL, Integer SORT, String INSERT_USER, String INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Integer DOWNLOAD_STATUS, Integer DOWNLOAD_PERCENTAGE, String LOCAL_PATH, Long FILE_SIZE) {
        this.JOBBOOKS_ID = JOBBOOKS_ID;
        this.BOOK_NAME = BOOK_NAME;
        this.BOOK_URL = BOOK_URL;
        this.SORT = SORT;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.DOWNLOAD_STATUS = DOWNLOAD_STATUS;
        this.DOWNLOAD_PERCENTAGE = DOWNLOAD_PERCENTAGE;
        this.LOCAL_PATH = LOCAL_PATH;
        this.FILE_SIZE = FILE_SIZE;
    }

    
    public String getJOBBOOKS_ID() {
        return JOBBOOKS_ID;
    }

    public void setJOBBOOKS_ID(String JOBBOOKS_ID) {
        this.JOBBOOKS_ID = JOBBOOKS_ID;
    }

    public String getBOOK_NAME() {
        return BOOK_NAME;
    }

    public void setBOOK_NAME(String BOOK_NAME) {
        this.BOOK_NAME = BOOK_NAME;
    }

    public String getBOOK_URL() {
        return BOOK_URL;
    }

    public void setBOOK_URL(String BOOK_URL) {
        this.BOOK_URL = BOOK_URL;
    }

    public Integer getSORT() {
        return SORT;
    }

    /**
     * SORT is only stored; no comparison in this class reads it.
     */
    public void setSORT(Integer SORT) {
        this.SORT = SORT;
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
     * INSERT_DATE is a String, so this class neither parses it nor checks its format.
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

    public Integer getDOWNLOAD_STATUS() {
        return DOWNLOAD_STATUS;
    }

    /**
     * The stored code is kept as given; this class defines and validates no values for it.
     */
    public void setDOWNLOAD_STATUS(Integer DOWNLOAD_STATUS) {
        this.DOWNLOAD_STATUS = DOWNLOAD_STATUS;
    }

    public Integer getDOWNLOAD_PERCENTAGE() {
        return DOWNLOAD_PERCENTAGE;
    }

    /**
     * Accepts any Integer or null; nothing here keeps it within 0 to 100 or in step with
     * DOWNLOAD_STATUS.
     */
    public void setDOWNLOAD_PERCENTAGE(Integer DOWNLOAD_PERCENTAGE) {
        this.DOWNLOAD_PERCENTAGE = DOWNLOAD_PERCENTAGE;
    }

    public String getLOCAL_PATH() {
        return LOCAL_PATH;
    }

    /**
     * LOCAL_PATH is independent of BOOK_URL; updating one leaves the other unchanged.
     */
    public void setLOCAL_PATH(String LOCAL_PATH) {
        this.LOCAL_PATH = LOCAL_PATH;
    }

    public Long getFILE_SIZE() {
        return FILE_SIZE;
    }

    /**
     * A Long leaves room for sizes beyond the int range; null is accepted.
     */
    public void setFILE_SIZE(Long FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }

}
