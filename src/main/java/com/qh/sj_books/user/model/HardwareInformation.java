/*
 * Holds one device's details as a mutable bean with a String for every value and no checks in any
 * setter. UserPresenter.uploadHardwareInformation turns an instance into JSON and passes it to
 * HardwareInfomationAsyncTask, which sends it to the SaveMtsInfo web method.
 */
package com.qh.sj_books.user.model;

/**
 * @类功能说明：  硬件信息实体类
 */
public class HardwareInformation {

    /**
     * Every field starts as null and nothing here fills it, so the caller must set each value it
     * wants uploaded.
     */
    private String MTS_INFO_ID;
    private String USER_CODE;
    private String MTS_MODEL;
    /**
     * The IMEI is kept as text with no format or length check.
     */
    private String MTS_IMEI;
    private String MTS_OS;
    /**
     * Size, resolution and density are plain strings, so their units and format are set by whoever
     * fills them.
     */
    private String SCREEN_SIZE;
    private String SCREEN_RESOLUTION;
    private String SCREEN_DENSITY;
    /**
     * The insert date is a String rather than a date type; this class does no parsing or
     * formatting.
     */
    private String INSERT_DATE;

    public String getMTS_INFO_ID() {
        return MTS_INFO_ID;
    }

    public void setMTS_INFO_ID(String MTS_INFO_ID) {
        this.MTS_INFO_ID = MTS_INFO_ID;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getMTS_MODEL() {
        return MTS_MODEL;
    }

    public void setMTS_MODEL(String MTS_MODEL) {
        this.MTS_MODEL = MTS_MODEL;
    }

    public String getMTS_IMEI() {
        return MTS_IMEI;
    }

    public void setMTS_IMEI(String MTS_IMEI) {
        this.MTS_IMEI = MTS_IMEI;
    }

    public String getMTS_OS() {
        return MTS_OS;
    }

    public void setMTS_OS(String MTS_OS) {
        this.MTS_OS = MTS_OS;
    }

    public String getSCREEN_SIZE() {
        return SCREEN_SIZE;
    }

    public void setSCREEN_SIZE(String SCREEN_SIZE) {
        this.SCREEN_SIZE = SCREEN_SIZE;
    }

    public String getSCREEN_RESOLUTION() {
        return SCREEN_RESOLUTION;
    }

    public void setSCREEN_RESOLUTION(String SCREEN_RESOLUTION) {
        this.SCREEN_RESOLUTION = SCREEN_RESOLUTION;
    }

    public String getSCREEN_DENSITY() {
        return SCREEN_DENSITY;
    }

    public void setSCREEN_DENSITY(String SCREEN_DENSITY) {
        this.SCREEN_DENSITY = SCREEN_DENSITY;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }
}
