/*
 * Bundles one master record with lists of its slave and sign records as one serializable object.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.model;

import java.io.Serializable;
import java.util.List;

public class ThreeCheckInfo implements Serializable {
    /**
     * All three references start null and no empty list is created, so a fresh object returns null
     * from each getter; callers must check before iterating.
     */
    private TB_RSI_THREECHECK_MASTER ThreeCheckMaster = null;

    private List<TB_RSI_THREECHECK_SLAVE> ThreeCheckSlave = null;

    private List<TB_RSI_THREECHECK_SIGN> ThreeCheckSign = null;

    public TB_RSI_THREECHECK_MASTER getThreeCheckMaster() {
        return ThreeCheckMaster;
    }

    public void setThreeCheckMaster(TB_RSI_THREECHECK_MASTER threeCheckMaster) {
        ThreeCheckMaster = threeCheckMaster;
    }

    public List<TB_RSI_THREECHECK_SLAVE> getThreeCheckSlave() {
        return ThreeCheckSlave;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through this
     * object.
     */
    public void setThreeCheckSlave(List<TB_RSI_THREECHECK_SLAVE> threeCheckSlave) {
        ThreeCheckSlave = threeCheckSlave;
    }

    public List<TB_RSI_THREECHECK_SIGN> getThreeCheckSign() {
        return ThreeCheckSign;
    }

    public void setThreeCheckSign(List<TB_RSI_THREECHECK_SIGN> threeCheckSign) {
        ThreeCheckSign = threeCheckSign;
    }
}
