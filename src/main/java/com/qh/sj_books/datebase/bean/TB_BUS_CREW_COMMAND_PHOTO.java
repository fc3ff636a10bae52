/*
 * Holds one photo row: its own string key, the id of the record it belongs to, the local path of
 * the image, the insert time and an upload flag. The owner is referenced only by a matching
 * string, so nothing here ties a photo to a command rather than a grease-stain record.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

/**
 * Entity mapped to table TB_BUS_CREW_COMMAND_PHOTO: a photo taken for a command, or for a
 * grease-stain record, whose id it keeps in COMMAND_ID.
 */
public class TB_BUS_CREW_COMMAND_PHOTO implements Serializable {

    /**
     * Photo key, separate from COMMAND_ID; nothing here stops several photos from sharing one
     * COMMAND_ID.
     */
    private String COMMAND_PHOTO_ID;
    /** 所属记录ID */
    private String COMMAND_ID;
    /** 图片本地路径 */
    private String COMMAND_PHOTO_PATH;
    private java.util.Date INSERT_DATE;
    /** 是否已上传 */
    private Boolean IS_UPLOAD;

    public TB_BUS_CREW_COMMAND_PHOTO() {
    }

    public TB_BUS_CREW_COMMAND_PHOTO(String COMMAND_PHOTO_ID) {
        this.COMMAND_PHOTO_ID = COMMAND_PHOTO_ID;
    }

    /**
     * Assigns all five fields unchanged; the path is not checked against the file system.
     */
    public TB_BUS_CREW_COMMAND_PHOTO(String COMMAND_PHOTO_ID, String COMMAND_ID, String COMMAND_PHOTO_PATH, java.util.Date INSERT_DATE, Boolean IS_UPLOAD) {
        this.COMMAND_PHOTO_ID = COMMAND_PHOTO_ID;
        this.COMMAND_ID = COMMAND_ID;
        this.COMMAND_PHOTO_PATH = COMMAND_PHOTO_PATH;
        this.INSERT_DATE = INSERT_DATE;
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public String getCOMMAND_PHOTO_ID() {
        return COMMAND_PHOTO_ID;
    }

    public void setCOMMAND_PHOTO_ID(String COMMAND_PHOTO_ID) {
        this.COMMAND_PHOTO_ID = COMMAND_PHOTO_ID;
    }

    /** 所属记录ID */
    public String getCOMMAND_ID() {
        return COMMAND_ID;
    }

    /** 所属记录ID */
    public void setCOMMAND_ID(String COMMAND_ID) {
        this.COMMAND_ID = COMMAND_ID;
    }

    /** 图片本地路径 */
    public String getCOMMAND_PHOTO_PATH() {
        return COMMAND_PHOTO_PATH;
    }

    /** 图片本地路径 */
    public void setCOMMAND_PHOTO_PATH(String COMMAND_PHOTO_PATH) {
        this.COMMAND_PHOTO_PATH = COMMAND_PHOTO_PATH;
    }

    public java.util.Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(java.util.Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    /** 是否已上传 */
    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    /** 是否已上传 */
    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        // Tracked per photo, apart from the owning record's own IS_UPLOAD flag.
        this.IS_UPLOAD = IS_UPLOAD;
    }

}
