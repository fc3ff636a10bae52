package com.qh.sj_books.food_issued_or.home.model;

import java.io.Serializable;

/**
 * 赠品品目字典：一个车型可发放的品目（编码、名称）
 */
public class TB_FD_PROVIDE_CATEGORY implements Serializable {
    private String CATEGORY_ID = "";// 品目编码
    private String CATEGORY_NAME = "";//品目名称

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }
}
