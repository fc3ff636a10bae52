/*
 * Carries the train date, train code, department and user for the current duty as a Serializable
 * bean, so it can be put into a Bundle or serialized whole.
 */
package com.qh.sj_books.crew_order.crew_food_destine.model;

import java.io.Serializable;

/**
 * 当前值乘车次信息（更新订餐数据时上传）
 */
public class FOOD_DESTINE_INFO implements Serializable {
    /**
     * Every field starts as an empty string, so a getter returns null only after its setter has
     * been given null.
     */
    private String ccrq = "";//车次日期
    private String trainCode = "";//车次
    private String deptCode = "";
    private String deptName = "";
    private String userCode = "";
    private String userName = "";

    public String getCcrq() {
        return ccrq;
    }

    public void setCcrq(String ccrq) {
        this.ccrq = ccrq;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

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
}
