/*
 * Serializable bundle of query criteria: fourteen String fields and one boolean, each with a plain
 * accessor pair and no validation. Every String starts empty and the boolean starts false, so an
 * unset criterion reads as "" rather than null.
 */
package com.qh.sj_books.crew_order.crew_food_destine.model;

import java.io.Serializable;

/**
 * 乘务餐信息查询参数
 */
public class WSCrewFoodQueryParam implements Serializable {
    /**
     * The range bounds are free-form Strings; neither setter parses them or checks that
     * startDateTime comes before endDateTime.
     */
    private String startDateTime = "";
    private String endDateTime = "";
    private String unit = "";//乘务餐单位
    /**
     * Each code field is set apart from its name field (unitCode from unit, unitParentCode from
     * unitParent, queryUnitCode from queryUnit, deptCode from deptName), so a caller filling one
     * should fill its partner too.
     */
    private String unitCode = "";
    private String unitParent = "";
    private String unitParentCode = "";
    private String queryUnit = ""; // 查询的乘务餐单位（Name）
    private String queryUnitCode = ""; // 查询的乘务餐单位ID
    private String trainCode = "";
    private boolean isFoodUser = false;
    private String userCode = "";
    private String userName = "";
    private String deptCode = "";
    private String deptName = "";
    private String ccrq = "";//车次日期

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    /**
     * The boolean follows the is/set bean pattern, so tools using JavaBeans naming see a property
     * called foodUser, not isFoodUser.
     */
    public boolean isFoodUser() {
        return isFoodUser;
    }

    public void setFoodUser(boolean foodUser) {
        // The parameter name foodUser differs from the field isFoodUser, so this bare assignment
        // writes the field.
        isFoodUser = foodUser;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitParent() {
        return unitParent;
    }

    public void setUnitParent(String unitParent) {
        this.unitParent = unitParent;
    }

    public String getUnitParentCode() {
        return unitParentCode;
    }

    public void setUnitParentCode(String unitParentCode) {
        this.unitParentCode = unitParentCode;
    }

    public String getQueryUnit() {
        return queryUnit;
    }

    public void setQueryUnit(String queryUnit) {
        this.queryUnit = queryUnit;
    }

    public String getQueryUnitCode() {
        return queryUnitCode;
    }

    public void setQueryUnitCode(String queryUnitCode) {
        this.queryUnitCode = queryUnitCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * userCode, userName, deptCode and deptName are only carried here; nothing in this class fills
     * them or checks them against each other.
     */
    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCcrq() {
        return ccrq;
    }

    public void setCcrq(String ccrq) {
        this.ccrq = ccrq;
    }
}
