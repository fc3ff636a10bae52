/*
 * Serializable data holder for one app version record from the version check service: id, number,
 * type code and name, inserting user and date, and download path. CheckVersionWebservice builds
 * one from the JSON text of the reply's Data object through AppTools.jsonToObject, and the getters
 * and setters simply read and write each field.
 */
package com.qh.sj_books.other.setting.model;

import java.io.Serializable;

public class VersionInfo implements Serializable
{
    /**
     * Every field starts as an empty string or zero, so an instance whose setters were never
     * called returns no null from its getters.
     */
    private String VERSION_ID = "" ;
    /**
     * 版本编号
     */
    private float VERSION_NO = 0 ;
    /**
     * 版本类型
     */
    private String VERSION_TYPE_CODE = "" ;
    /**
     * 版本类型名称
     */
    private String VERSION_TYPE_NAME = "" ;
    /**
     * 插入版本用户
     */
    private String INSERT_USER = "" ;
    /**
     * 插入日期
     */
    private String INSERT_DATE = "" ;
    /**
     * 版本下载地址
     */
    private String VERSION_PATH = "" ;

    public String getVERSION_ID()
    {
        return VERSION_ID;
    }

    public void setVERSION_ID(String VERSION_ID)
    {
        this.VERSION_ID = VERSION_ID;
    }

    /**
     * The version number is a float, so a value such as 1.10 is the same number as 1.1, and
     * comparisons between versions are numeric, not textual.
     */
    public float getVERSION_NO()
    {
        return VERSION_NO;
    }

    public void setVERSION_NO(float VERSION_NO)
    {
        this.VERSION_NO = VERSION_NO;
    }

    public String getVERSION_TYPE_CODE()
    {
        return VERSION_TYPE_CODE;
    }

    public void setVERSION_TYPE_CODE(String VERSION_TYPE_CODE)
    {
        this.VERSION_TYPE_CODE = VERSION_TYPE_CODE;
    }

    public String getVERSION_TYPE_NAME()
    {
        return VERSION_TYPE_NAME;
    }

    public void setVERSION_TYPE_NAME(String VERSION_TYPE_NAME)
    {
        this.VERSION_TYPE_NAME = VERSION_TYPE_NAME;
    }

    public String getINSERT_USER()
    {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER)
    {
        this.INSERT_USER = INSERT_USER;
    }

    /**
     * The insert date is kept as plain text and is never parsed here, so its format is whatever
     * the service sent.
     */
    public String getINSERT_DATE()
    {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE)
    {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getVERSION_PATH()
    {
        return VERSION_PATH;
    }

    public void setVERSION_PATH(String VERSION_PATH)
    {
        this.VERSION_PATH = VERSION_PATH;
    }

}
