/*
 * Pairs one provision header with one wp record as public fields that the accessors also expose;
 * unlike the other holders here, it does not implement Serializable.
 */
package com.qh.sj_books.food_issued.model;

public class GIVEAWAY_CAR {
    public TB_FD_PROVIDE provide = null;
    public TB_FD_PROVIDE_WP provideWp  = null;

    public TB_FD_PROVIDE getProvide() {
        return provide;
    }

    public void setProvide(TB_FD_PROVIDE provide) {
        this.provide = provide;
    }

    public TB_FD_PROVIDE_WP getProvideWp() {
        return provideWp;
    }

    public void setProvideWp(TB_FD_PROVIDE_WP provideWp) {
        this.provideWp = provideWp;
    }
}
