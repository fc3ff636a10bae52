package com.qh.sj_books.base_rule.phone_book.model;

import java.io.Serializable;

/**
 * 通讯录：名称、网页文件地址和更新时间（yyyy-MM-dd HH:mm:ss）
 */
public class PhoneBookModel implements Serializable {
    private String NAME = "";
    private String URL = "";
    private String UPDATE_DATE = "";

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }
}
