/*
 * Holds the hand-over date, class code and class name together with a master id, as a serializable
 * bean whose fields all start empty.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.model;

import java.io.Serializable;

public class WS_HANDOVER_INFO implements Serializable {
    /**
     * Apart from masterId, the fields match HandOverMenuInfo by name and type, but neither class
     * converts to the other, so copying is done field by field through the accessors.
     */
    private String masterId = "";
    private String handOverDate  = "";
    private String handOverClassCode  = "";
    private String handOverClassName  = "";

    public String getHandOverDate() {
        return handOverDate;
    }

    public void setHandOverDate(String handOverDate) {
        this.handOverDate = handOverDate;
    }

    public String getHandOverClassCode() {
        return handOverClassCode;
    }

    public void setHandOverClassCode(String handOverClassCode) {
        this.handOverClassCode = handOverClassCode;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getHandOverClassName() {
        return handOverClassName;
    }

    public void setHandOverClassName(String handOverClassName) {
        this.handOverClassName = handOverClassName;
    }
}
