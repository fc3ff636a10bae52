/*
 * Describes one picture row linked to a master record by MASTER_ID. It stores a PIC_URL and a
 * PIC_LOCAL_PATH side by side, an insert time string and two int flags, and every field defaults
 * to "" or 0.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import java.io.Serializable;

public class TB_CLN_CARCLEAN_PIC implements Serializable{
    private String PIC_ID = "";/*主键ID*/
    private String MASTER_ID = "";/*车型信息主表ID*/
    private String PIC_NAME = "";/*图片名称*/
    private String PIC_URL = "";/*服务器地址*/
    private String PIC_LOCAL_PATH = "";/*本地地址*/
    /**
     * Another plain string with no format check, like the date strings on the master record.
     */
    private String INSERT_DATE = "";/*插入时间*/
    /**
     * status and IS_UPLOAD are separate ints with no named constants here; both are 0 on a fresh
     * instance, and changing one does not change the other. status is the one lower-case field, so
     * its bean property name is status, while the other fields keep their upper-case names.
     */
    private int status = 0;
    private int IS_UPLOAD = 0;

    public int getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    public void setIS_UPLOAD(int IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPIC_ID() {
        return PIC_ID;
    }

    public void setPIC_ID(String PIC_ID) {
        this.PIC_ID = PIC_ID;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getPIC_NAME() {
        return PIC_NAME;
    }

    public void setPIC_NAME(String PIC_NAME) {
        this.PIC_NAME = PIC_NAME;
    }

    public String getPIC_URL() {
        return PIC_URL;
    }

    public void setPIC_URL(String PIC_URL) {
        this.PIC_URL = PIC_URL;
    }

    public String getPIC_LOCAL_PATH() {
        return PIC_LOCAL_PATH;
    }

    public void setPIC_LOCAL_PATH(String PIC_LOCAL_PATH) {
        this.PIC_LOCAL_PATH = PIC_LOCAL_PATH;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }
}
