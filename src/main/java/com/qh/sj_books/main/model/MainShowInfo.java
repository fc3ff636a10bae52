/*
 * One entry of the main menu: an image resource id, a title, a power code and two untyped data
 * objects for uploaded and not yet uploaded records. The defaults are -1, empty strings and null.
 */
package com.qh.sj_books.main.model;

public class MainShowInfo {
    private int headImg = -1;
    private String title = "";
    private String powercode = "";
    /**
     * Both data fields are typed Object, so a reader has to know the concrete type that was stored
     * in order to cast it back.
     */
    private Object uploadDatas = null;
    private Object unUploadDatas = null;

    public int getHeadImg() {
        return headImg;
    }

    public void setHeadImg(int headImg) {
        this.headImg = headImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getUploadDatas() {
        return uploadDatas;
    }

    public void setUploadDatas(Object uploadDatas) {
        this.uploadDatas = uploadDatas;
    }

    public Object getUnUploadDatas() {
        return unUploadDatas;
    }

    public void setUnUploadDatas(Object unUploadDatas) {
        this.unUploadDatas = unUploadDatas;
    }

    public String getPowercode() {
        return powercode;
    }

    public void setPowercode(String powercode) {
        this.powercode = powercode;
    }
}
