/*
 * Groups one TB_RSI_THREECHECK_MASTER, a list of TB_RSI_THREECHECK_SLAVE rows and a list of
 * TB_RSI_THREECHECK_SIGN entries into one serializable object. All three start as null, so callers
 * must set or check them before use. The setters keep the references they are given.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * <br/>功能简述:三查信息类
 */
public class ThreeCheckInfo implements Serializable{

    /**
     * <br/>功能简述:主表信息
     */
    private TB_RSI_THREECHECK_MASTER ThreeCheckMaster = null;

    /**
     * <br/>功能简述:从表信息
     */
    private List<TB_RSI_THREECHECK_SLAVE> ThreeCheckSlave = null;

    /**
     * <br/>功能简述:处理人信息
     */
    private List<TB_RSI_THREECHECK_SIGN> ThreeCheckSign = null;

    /**
     * <br/>获取
     */
    public TB_RSI_THREECHECK_MASTER getThreeCheckMaster() {
        return ThreeCheckMaster;
    }

    /**
     * <br/>设置
     */
    public void setThreeCheckMaster(TB_RSI_THREECHECK_MASTER threeCheckMaster) {
        ThreeCheckMaster = threeCheckMaster;
    }

    /**
     * <br/>获取
     */
    public List<TB_RSI_THREECHECK_SLAVE> getThreeCheckSlave() {
        // Returns the stored list itself, so changes a caller makes to it are seen through this
        // object.
        return ThreeCheckSlave;
    }

    /**
     * <br/>设置
     */
    public void setThreeCheckSlave(List<TB_RSI_THREECHECK_SLAVE> threeCheckSlave) {
        ThreeCheckSlave = threeCheckSlave;
    }

    /**
     * <br/>获取
     */
    public List<TB_RSI_THREECHECK_SIGN> getThreeCheckSign() {
        return ThreeCheckSign;
    }

    /**
     * <br/>设置
     */
    public void setThreeCheckSign(List<TB_RSI_THREECHECK_SIGN> threeCheckSign) {
        ThreeCheckSign = threeCheckSign;
    }
}
