/*
 * Serializable data holder for one detail row of an on-board meal booking, carrying two string
 * keys, ten integer counters in an FC_ group and a ZC_ group, insert and update stamps, a car id,
 * meal and category fields, and leader signing fields. Every field starts as an empty string or
 * zero, so a freshly built object holds no nulls. Each getter and setter pair only reads or
 * replaces one field, with no checks. Within this document, WSCarFoodInfo carries a list of these
 * rows beside a TB_CREW_DESTINE_CAR, and GetCarFoodWebservice fills them from JSON.
 */
package com.qh.sj_books.crew_order.car_food_destine.model;

import java.io.Serializable;

public class TB_CREW_DESTINE_CAR_DETAIL implements Serializable {
    /**
     * DETAIL_ID and GCDD share one declaration, and both default to an empty string rather than
     * null.
     */
    private String DETAIL_ID = "",GCDD = "";//工程地段
    private String CC = "";//车次
    /**
     * The five FC_ counters match the five ZC_ counters below suffix for suffix (KY, CL, CJ, CS,
     * JW). All are plain int with no range checks, so negative values are stored as given.
     */
    private int FC_KY = 0;//繁体-本次添加可用
    private int FC_CL = 0;//繁体-电脑维护储量
    private int FC_CJ = 0;//繁体-乘警可用
    private int FC_CS = 0;//繁体-乘警审核可用
    private int FC_JW = 0;//繁体-餐服
    private int ZC_KY = 0;//正常订餐数可用
    private int ZC_CL = 0;//正常订餐数储量
    private int ZC_CJ = 0;//正常订餐数乘警
    private int ZC_CS = 0;//正常订餐数乘警
    private int ZC_JW = 0;//正常订餐数餐服
    /**
     * The insert stamps, including INSERT_DATE, are plain strings, so this class enforces no date
     * format.
     */
    private String INSERT_USER = "";
    private String INSERT_DATE = "";
    private String INSERT_DEPT_CODE = "";
    private String INSERT_DEPT_NAME = "";
    /**
     * CAR_ID is a free string, and nothing here checks it against the TB_CREW_DESTINE_CAR that
     * WSCarFoodInfo carries alongside the list.
     */
    private String CAR_ID = "";
    /**
     * MEAL_TYPE defaults to 0, and its setter accepts any int.
     */
    private int MEAL_TYPE = 0;//餐别
    private String LB_CODE = "";//列别
    private String LB_NAME = "";//列别
    /**
     * UPDATE_TIME is kept as text like the insert stamps, with no parsing or ordering against
     * INSERT_DATE.
     */
    private String UPDATE_TIME = "";
    private String LEADER_CODE = "";//乘警长编号
    private String LEADER_NAME = "";//乘警长名称
    private String LEADER_SIGN = "";//本人签字
    private String LEADER_SIGN_DATE = "";//本人签字时间
    /**
     * SIGN_STATUS defaults to 0. Its setter accepts any int, so whatever status codes exist must
     * be kept by callers.
     */
    private int SIGN_STATUS = 0;//签字状态

    public String getDETAIL_ID() {
        return DETAIL_ID;
    }

    /**
     * Setters store the argument as is, so passing null replaces the empty-string default and
     * later getters return null.
     */
    public void setDETAIL_ID(String DETAIL_ID) {
        this.DETAIL_ID = DETAIL_ID;
    }

    public String getGCDD() {
        return GCDD;
    }

    public void setGCDD(String GCDD) {
        this.GCDD = GCDD;
    }

    public String getCC() {
        return CC;
    }

    public void setCC(String CC) {
        this.CC = CC;
    }

    public int getFC_KY() {
        return FC_KY;
    }

    public void setFC_KY(int FC_KY) {
        this.FC_KY = FC_KY;
    }

    public int getFC_CL() {
        return FC_CL;
    }

    public void setFC_CL(int FC_CL) {
        this.FC_CL = FC_CL;
    }

    public int getFC_CJ() {
        return FC_CJ;
    }

    public void setFC_CJ(int FC_CJ) {
        this.FC_CJ = FC_CJ;
    }

    public int getFC_CS() {
        return FC_CS;
    }

    public void setFC_CS(int FC_CS) {
        this.FC_CS = FC_CS;
    }

    public int getFC_JW() {
        return FC_JW;
    }

    public void setFC_JW(int FC_JW) {
        this.FC_JW = FC_JW;
    }

    public int getZC_KY() {
        return ZC_KY;
    }

    public void setZC_KY(int ZC_KY) {
        this.ZC_KY = ZC_KY;
    }

    public int getZC_CL() {
        return ZC_CL;
    }

    public void setZC_CL(int ZC_CL) {
        this.ZC_CL = ZC_CL;
    }

    public int getZC_CJ() {
        return ZC_CJ;
    }

    public void setZC_CJ(int ZC_CJ) {
        this.ZC_CJ = ZC_CJ;
    }

    public int getZC_CS() {
        return ZC_CS;
    }

    public void setZC_CS(int ZC_CS) {
        this.ZC_CS = ZC_CS;
    }

    public int getZC_JW() {
        return ZC_JW;
    }

    public void setZC_JW(int ZC_JW) {
        this.ZC_JW = ZC_JW;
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

    public String getCAR_ID() {
        return CAR_ID;
    }

    public void setCAR_ID(String CAR_ID) {
        this.CAR_ID = CAR_ID;
    }

    public int getMEAL_TYPE() {
        return MEAL_TYPE;
    }

    public void setMEAL_TYPE(int MEAL_TYPE) {
        this.MEAL_TYPE = MEAL_TYPE;
    }

    public String getLB_CODE() {
        return LB_CODE;
    }

    public void setLB_CODE(String LB_CODE) {
        this.LB_CODE = LB_CODE;
    }

    public String getLB_NAME() {
        return LB_NAME;
    }

    public void setLB_NAME(String LB_NAME) {
        this.LB_NAME = LB_NAME;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getLEADER_CODE() {
        return LEADER_CODE;
    }

    public void setLEADER_CODE(String LEADER_CODE) {
        this.LEADER_CODE = LEADER_CODE;
    }

    public String getLEADER_NAME() {
        return LEADER_NAME;
    }

    public void setLEADER_NAME(String LEADER_NAME) {
        this.LEADER_NAME = LEADER_NAME;
    }

    public String getLEADER_SIGN() {
        return LEADER_SIGN;
    }

    public void setLEADER_SIGN(String LEADER_SIGN) {
        this.LEADER_SIGN = LEADER_SIGN;
    }

    public String getLEADER_SIGN_DATE() {
        return LEADER_SIGN_DATE;
    }

    public void setLEADER_SIGN_DATE(String LEADER_SIGN_DATE) {
        this.LEADER_SIGN_DATE = LEADER_SIGN_DATE;
    }

    public int getSIGN_STATUS() {
        return SIGN_STATUS;
    }

    public void setSIGN_STATUS(int SIGN_STATUS) {
        this.SIGN_STATUS = SIGN_STATUS;
    }
}
