/*
 * Holds one item row linked to a TB_FD_PROVIDE_INFO_B record through INFO_ID, with a category id,
 * name, type and count. Rows are Comparable by CATEGORY_NAME, so a list of them can be passed
 * straight to Collections.sort.
 */
package com.qh.sj_books.food_issued_or.home.model;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class TB_FD_PROVIDE_WP_B implements Serializable, Comparable<TB_FD_PROVIDE_WP_B> {
    private String WP_ID = "";//id
    private String INFO_ID = "";//外键ID TB_FD_PROVIDE_INFO_B INFO_ID
    private String CATEGORY_ID = "";// 品目编码
    private String CATEGORY_NAME = "";//品目名称
    private int TYPE = 0;//情报类型
    /**
     * The count is a plain int with no range check, so a negative value is stored as given.
     */
    private int CATEGORY_NUM = 0;//品目数量
    private String TRAIN_CODE = "";
    public String getWP_ID() {
        return WP_ID;
    }

    public void setWP_ID(String WP_ID) {
        this.WP_ID = WP_ID;
    }

    public String getINFO_ID() {
        return INFO_ID;
    }

    public void setINFO_ID(String INFO_ID) {
        this.INFO_ID = INFO_ID;
    }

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

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getCATEGORY_NUM() {
        return CATEGORY_NUM;
    }

    public void setCATEGORY_NUM(int CATEGORY_NUM) {
        this.CATEGORY_NUM = CATEGORY_NUM;
    }
    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }



    //按品目名称排序
    @Override
    public int compareTo(@NonNull TB_FD_PROVIDE_WP_B another) {
        // String.compareTo compares UTF-16 code units, not locale order, so "Z" sorts before "a".
        // Rows with equal names compare as 0 even when their other fields differ. A null name
        // throws NullPointerException, because @NonNull is not checked at run time.
        return this.getCATEGORY_NAME().compareTo(another.getCATEGORY_NAME());
    }
}
