/*
 * Pairs one info row with one wp record as a serializable unit; both stay null until set through
 * the accessors or the public fields.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;

public class GIVEAWAY_LEADER implements Serializable {

    public TB_FD_PROVIDE_INFO provideInfo = null;
    public TB_FD_PROVIDE_WP provideWp = null;

    public TB_FD_PROVIDE_INFO getProvideInfo() {
        return provideInfo;
    }

    public void setProvideInfo(TB_FD_PROVIDE_INFO provideInfo) {
        this.provideInfo = provideInfo;
    }

    public TB_FD_PROVIDE_WP getProvideWp() {
        return provideWp;
    }

    public void setProvideWp(TB_FD_PROVIDE_WP provideWp) {
        this.provideWp = provideWp;
    }
}
