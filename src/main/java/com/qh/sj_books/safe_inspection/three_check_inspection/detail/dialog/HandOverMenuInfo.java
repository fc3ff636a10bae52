/*
 * Carries the hand-over date, class name and class code between the dialog, its arguments bundle
 * and the listener. Each field starts as an empty string, which the confirm check treats as not
 * chosen.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog;

import java.io.Serializable;

public class HandOverMenuInfo implements Serializable {
    private String handOverDate = "";
    private String handOverClassName = "";
    private String handOverClassCode = "";

    public String getHandOverDate() {
        return handOverDate;
    }

    public void setHandOverDate(String handOverDate) {
        this.handOverDate = handOverDate;
    }

    public String getHandOverClassName() {
        return handOverClassName;
    }

    public void setHandOverClassName(String handOverClassName) {
        this.handOverClassName = handOverClassName;
    }

    public String getHandOverClassCode() {
        return handOverClassCode;
    }

    public void setHandOverClassCode(String handOverClassCode) {
        this.handOverClassCode = handOverClassCode;
    }
}
