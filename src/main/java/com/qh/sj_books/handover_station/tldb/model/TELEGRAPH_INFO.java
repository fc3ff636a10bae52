/*
 * Serializable bundle pairing one telegraph header with its two detail lists. All three start as
 * null. The adapter shows the ZS_TELEGRAPH names plainly and the CS_TELEGRAPH names in
 * parentheses.
 */
package com.qh.sj_books.handover_station.tldb.model;

import java.io.Serializable;
import java.util.List;

public class TELEGRAPH_INFO implements Serializable {

    private TB_BUS_TELEGRAPH TELEGRAPH = null;

    /**
     * Both lists are public as well as having accessors, so they can be set directly without the
     * setters.
     */
    public List<TB_BUS_TELEGRAPH_DETAIL> ZS_TELEGRAPH = null;

    public List<TB_BUS_TELEGRAPH_DETAIL> CS_TELEGRAPH = null;

    public TB_BUS_TELEGRAPH getTELEGRAPH() {
        return TELEGRAPH;
    }

    public void setTELEGRAPH(TB_BUS_TELEGRAPH TELEGRAPH) {
        this.TELEGRAPH = TELEGRAPH;
    }

    public List<TB_BUS_TELEGRAPH_DETAIL> getZS_TELEGRAPH() {
        return ZS_TELEGRAPH;
    }

    public void setZS_TELEGRAPH(List<TB_BUS_TELEGRAPH_DETAIL> ZS_TELEGRAPH) {
        this.ZS_TELEGRAPH = ZS_TELEGRAPH;
    }

    public List<TB_BUS_TELEGRAPH_DETAIL> getCS_TELEGRAPH() {
        return CS_TELEGRAPH;
    }

    public void setCS_TELEGRAPH(List<TB_BUS_TELEGRAPH_DETAIL> CS_TELEGRAPH) {
        this.CS_TELEGRAPH = CS_TELEGRAPH;
    }
}
