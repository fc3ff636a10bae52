/*
 * Holds one passenger-service record as String fields plus an int status, each behind a getter and
 * setter named after the field as it stands. Most strings start empty, but the four date fields
 * start null, so readers must check them before string operations. PassengerAdapter, for one, cuts
 * a substring out of SERVER_DATE. Setters store whatever they receive, including null, with no
 * validation.
 */
package com.qh.sj_books.handover_station.zdlk.model;

import java.io.Serializable;

/**
 * Being Serializable lets a record be put into a Bundle. With no declared serialVersionUID, the
 * runtime derives one from the class shape, so adding, removing or retyping a field makes earlier
 * serialized copies unreadable.
 */
public class WSPassengerInfo implements Serializable {
    /*乘客信息流水ID*/
    private String SERVER_ID = "";
    /*编号*/
    private String SERVER_NUMBER = "";
    /**
     * Starts empty, like the other non-date strings.
     */
    private String SERVER_JP = "";
    /*单位*/
    private String SERVER_UNIT = "";
    /*日期*/
    private String SERVER_DATE = null;
    /*旅客姓名*/
    private String SERVER_NAME = "";
    /*车次*/
    private String SERVER_TRAINCODE = "";
    /*乘车站名*/
    private String SERVER_DEP_STATION = "";
    /*下车站代码*/
    private String SERVER_ARR_STATION_CODE = "";
    /*下车站名*/
    private String SERVER_ARR_STATION_NAME = "";
    /*车号席位号*/
    private String SERVER_CAR_SEAT = "";
    /*下车日期*/
    private String SERVER_ARR_DATE = null;
    /*服务类型*/
    private String SERVER_TYPE = "";
    /*记录人代码*/
    private String SERVER_MAN_CODE = "";
    /*记录人姓名*/
    private String SERVER_MAN_NAME = "";
    /*记录人签名*/
    private String SERVER_MAN_SIGN = "";
    /*乘客服务内容*/
    private String SERVER_CONTENT = "";
    /*接车日期*/
    private String SERVER_NI_ARR_DATE = null;
    /*接车人代码*/
    private String SERVER_NI_ARR_MAN_CODE = "";
    /*接车人姓名*/
    private String SERVER_NI_ARR_MAN_NAME = "";
    /*接车人签名*/
    private String SERVER_NI_ARR_MAN_SIGN = "";
    /*FZ_KYZBY确认人代码*/
    private String SERVER_SIGN_FZ_KYZBY_CODE = "";
    /*FZ_KYZBY确认人姓名*/
    private String SERVER_SIGN_FZ_KYZBY_NAME = "";
    /*FZ_KYZBY确认人签名*/
    private String SERVER_SIGN_FZ_KYZBY_SIGN = "";
    /*领导确认人代码*/
    private String SERVER_SIGN_LEADER_CODE = "";
    /*领导确认人姓名*/
    private String SERVER_SIGN_LEADER_NAME = "";
    /*领导确认人签名*/
    private String SERVER_SIGN_LEADER_SIGN = "";
    /*DZKYZBY确认人代码*/
    private String SERVER_SIGN_DZKYZBY_CODE = "";
    /*DZKYZBY确认人姓名*/
    private String SERVER_SIGN_DZKYZBY_NAME = "";
    /*DZKYZBY确认人签名*/
    private String SERVER_SIGN_DZKYZBY_SIGN = "";
    /*添加用户*/
    private String INSERT_USER = "";
    /*添加日期*/
    private String INSERT_DATE = null;
    /*添加部门编号*/
    private String INSERT_DEPT_CODE = "";
    /*添加部门名称*/
    private String INSERT_DEPT_NAME = "";
    /*数据状态*/
    private int SERVER_STATUS = 0;

    /**
     * Starts as an empty string, not null, until set.
     */
    public String getSERVER_ID() {
        return SERVER_ID;
    }

    public void setSERVER_ID(String SERVER_ID) {
        this.SERVER_ID = SERVER_ID;
    }

    /**
     * Starts empty; PassengerAdapter does not display it.
     */
    public String getSERVER_NUMBER() {
        return SERVER_NUMBER;
    }

    public void setSERVER_NUMBER(String SERVER_NUMBER) {
        this.SERVER_NUMBER = SERVER_NUMBER;
    }

    public String getSERVER_JP() {
        return SERVER_JP;
    }

    public void setSERVER_JP(String SERVER_JP) {
        this.SERVER_JP = SERVER_JP;
    }

    public String getSERVER_UNIT() {
        return SERVER_UNIT;
    }

    public void setSERVER_UNIT(String SERVER_UNIT) {
        this.SERVER_UNIT = SERVER_UNIT;
    }

    /**
     * May return null because SERVER_DATE has no default text. PassengerAdapter reads characters 5
     * to 9 of it, so displayed rows need a value at least 10 characters long.
     */
    public String getSERVER_DATE() {
        return SERVER_DATE;
    }

    /**
     * No format check is made here; the adapter's substring relies on the caller supplying a long
     * enough value.
     */
    public void setSERVER_DATE(String SERVER_DATE) {
        this.SERVER_DATE = SERVER_DATE;
    }

    /**
     * Shown in the passenger name column of PassengerAdapter.
     */
    public String getSERVER_NAME() {
        return SERVER_NAME;
    }

    public void setSERVER_NAME(String SERVER_NAME) {
        this.SERVER_NAME = SERVER_NAME;
    }

    /**
     * Shown in the train code column of PassengerAdapter.
     */
    public String getSERVER_TRAINCODE() {
        return SERVER_TRAINCODE;
    }

    public void setSERVER_TRAINCODE(String SERVER_TRAINCODE) {
        this.SERVER_TRAINCODE = SERVER_TRAINCODE;
    }

    /**
     * Unlike the arrival station, the departure station has only a name field and no code field.
     */
    public String getSERVER_DEP_STATION() {
        return SERVER_DEP_STATION;
    }

    public void setSERVER_DEP_STATION(String SERVER_DEP_STATION) {
        this.SERVER_DEP_STATION = SERVER_DEP_STATION;
    }

    /**
     * Kept alongside the arrival station name; the adapter displays only the name.
     */
    public String getSERVER_ARR_STATION_CODE() {
        return SERVER_ARR_STATION_CODE;
    }

    public void setSERVER_ARR_STATION_CODE(String SERVER_ARR_STATION_CODE) {
        this.SERVER_ARR_STATION_CODE = SERVER_ARR_STATION_CODE;
    }

    public String getSERVER_ARR_STATION_NAME() {
        return SERVER_ARR_STATION_NAME;
    }

    public void setSERVER_ARR_STATION_NAME(String SERVER_ARR_STATION_NAME) {
        this.SERVER_ARR_STATION_NAME = SERVER_ARR_STATION_NAME;
    }

    /**
     * Not displayed by PassengerAdapter.
     */
    public String getSERVER_CAR_SEAT() {
        return SERVER_CAR_SEAT;
    }

    public void setSERVER_CAR_SEAT(String SERVER_CAR_SEAT) {
        this.SERVER_CAR_SEAT = SERVER_CAR_SEAT;
    }

    /**
     * May return null until set, like the other date fields.
     */
    public String getSERVER_ARR_DATE() {
        return SERVER_ARR_DATE;
    }

    public void setSERVER_ARR_DATE(String SERVER_ARR_DATE) {
        this.SERVER_ARR_DATE = SERVER_ARR_DATE;
    }

    /**
     * Stored as free text; nothing here restricts its values.
     */
    public String getSERVER_TYPE() {
        return SERVER_TYPE;
    }

    public void setSERVER_TYPE(String SERVER_TYPE) {
        this.SERVER_TYPE = SERVER_TYPE;
    }

    /**
     * The recorder's code, name and sign follow the same trio as the receiver fields and the three
     * confirmation groups.
     */
    public String getSERVER_MAN_CODE() {
        return SERVER_MAN_CODE;
    }

    public void setSERVER_MAN_CODE(String SERVER_MAN_CODE) {
        this.SERVER_MAN_CODE = SERVER_MAN_CODE;
    }

    public String getSERVER_MAN_NAME() {
        return SERVER_MAN_NAME;
    }

    public void setSERVER_MAN_NAME(String SERVER_MAN_NAME) {
        this.SERVER_MAN_NAME = SERVER_MAN_NAME;
    }

    public String getSERVER_MAN_SIGN() {
        return SERVER_MAN_SIGN;
    }

    public void setSERVER_MAN_SIGN(String SERVER_MAN_SIGN) {
        this.SERVER_MAN_SIGN = SERVER_MAN_SIGN;
    }

    /**
     * Shown in full in the adapter's content column.
     */
    public String getSERVER_CONTENT() {
        return SERVER_CONTENT;
    }

    public void setSERVER_CONTENT(String SERVER_CONTENT) {
        this.SERVER_CONTENT = SERVER_CONTENT;
    }

    /**
     * Null until set, like SERVER_DATE and SERVER_ARR_DATE.
     */
    public String getSERVER_NI_ARR_DATE() {
        return SERVER_NI_ARR_DATE;
    }

    public void setSERVER_NI_ARR_DATE(String SERVER_NI_ARR_DATE) {
        this.SERVER_NI_ARR_DATE = SERVER_NI_ARR_DATE;
    }

    /**
     * Part of the receiver's code, name and sign trio; all three start empty.
     */
    public String getSERVER_NI_ARR_MAN_CODE() {
        return SERVER_NI_ARR_MAN_CODE;
    }

    public void setSERVER_NI_ARR_MAN_CODE(String SERVER_NI_ARR_MAN_CODE) {
        this.SERVER_NI_ARR_MAN_CODE = SERVER_NI_ARR_MAN_CODE;
    }

    public String getSERVER_NI_ARR_MAN_NAME() {
        return SERVER_NI_ARR_MAN_NAME;
    }

    public void setSERVER_NI_ARR_MAN_NAME(String SERVER_NI_ARR_MAN_NAME) {
        this.SERVER_NI_ARR_MAN_NAME = SERVER_NI_ARR_MAN_NAME;
    }

    public String getSERVER_NI_ARR_MAN_SIGN() {
        return SERVER_NI_ARR_MAN_SIGN;
    }

    public void setSERVER_NI_ARR_MAN_SIGN(String SERVER_NI_ARR_MAN_SIGN) {
        this.SERVER_NI_ARR_MAN_SIGN = SERVER_NI_ARR_MAN_SIGN;
    }

    /**
     * The FZ_KYZBY, LEADER and DZKYZBY groups each repeat the same code, name and sign trio of
     * strings, all starting empty.
     */
    public String getSERVER_SIGN_FZ_KYZBY_CODE() {
        return SERVER_SIGN_FZ_KYZBY_CODE;
    }

    public void setSERVER_SIGN_FZ_KYZBY_CODE(String SERVER_SIGN_FZ_KYZBY_CODE) {
        this.SERVER_SIGN_FZ_KYZBY_CODE = SERVER_SIGN_FZ_KYZBY_CODE;
    }

    public String getSERVER_SIGN_FZ_KYZBY_NAME() {
        return SERVER_SIGN_FZ_KYZBY_NAME;
    }

    public void setSERVER_SIGN_FZ_KYZBY_NAME(String SERVER_SIGN_FZ_KYZBY_NAME) {
        this.SERVER_SIGN_FZ_KYZBY_NAME = SERVER_SIGN_FZ_KYZBY_NAME;
    }

    public String getSERVER_SIGN_FZ_KYZBY_SIGN() {
        return SERVER_SIGN_FZ_KYZBY_SIGN;
    }

    public void setSERVER_SIGN_FZ_KYZBY_SIGN(String SERVER_SIGN_FZ_KYZBY_SIGN) {
        this.SERVER_SIGN_FZ_KYZBY_SIGN = SERVER_SIGN_FZ_KYZBY_SIGN;
    }

    public String getSERVER_SIGN_LEADER_CODE() {
        return SERVER_SIGN_LEADER_CODE;
    }

    public void setSERVER_SIGN_LEADER_CODE(String SERVER_SIGN_LEADER_CODE) {
        this.SERVER_SIGN_LEADER_CODE = SERVER_SIGN_LEADER_CODE;
    }

    public String getSERVER_SIGN_LEADER_NAME() {
        return SERVER_SIGN_LEADER_NAME;
    }

    public void setSERVER_SIGN_LEADER_NAME(String SERVER_SIGN_LEADER_NAME) {
        this.SERVER_SIGN_LEADER_NAME = SERVER_SIGN_LEADER_NAME;
    }

    public String getSERVER_SIGN_LEADER_SIGN() {
        return SERVER_SIGN_LEADER_SIGN;
    }

    public void setSERVER_SIGN_LEADER_SIGN(String SERVER_SIGN_LEADER_SIGN) {
        this.SERVER_SIGN_LEADER_SIGN = SERVER_SIGN_LEADER_SIGN;
    }

    public String getSERVER_SIGN_DZKYZBY_CODE() {
        return SERVER_SIGN_DZKYZBY_CODE;
    }

    public void setSERVER_SIGN_DZKYZBY_CODE(String SERVER_SIGN_DZKYZBY_CODE) {
        this.SERVER_SIGN_DZKYZBY_CODE = SERVER_SIGN_DZKYZBY_CODE;
    }

    public String getSERVER_SIGN_DZKYZBY_NAME() {
        return SERVER_SIGN_DZKYZBY_NAME;
    }

    public void setSERVER_SIGN_DZKYZBY_NAME(String SERVER_SIGN_DZKYZBY_NAME) {
        this.SERVER_SIGN_DZKYZBY_NAME = SERVER_SIGN_DZKYZBY_NAME;
    }

    public String getSERVER_SIGN_DZKYZBY_SIGN() {
        return SERVER_SIGN_DZKYZBY_SIGN;
    }

    public void setSERVER_SIGN_DZKYZBY_SIGN(String SERVER_SIGN_DZKYZBY_SIGN) {
        this.SERVER_SIGN_DZKYZBY_SIGN = SERVER_SIGN_DZKYZBY_SIGN;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    /**
     * Null until set, unlike the other INSERT_ strings, which start empty.
     */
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

    /**
     * Defaults to 0; no other value is assigned or interpreted in this class.
     */
    public int getSERVER_STATUS() {
        return SERVER_STATUS;
    }

    /**
     * Accepts any int; no range is enforced.
     */
    public void setSERVER_STATUS(int SERVER_STATUS) {
        this.SERVER_STATUS = SERVER_STATUS;
    }
}
