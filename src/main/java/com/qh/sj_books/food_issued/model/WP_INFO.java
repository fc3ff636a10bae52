/*
 * Serializable holder grouping three TB_FD_PROVIDE_WP records and a list of them. All four fields
 * start null, so readers must check before use.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;
import java.util.List;

public class WP_INFO implements Serializable{

    /**
     * The fields are public and also have accessors. Both routes read and write the same field.
     */
    public TB_FD_PROVIDE_WP provideWp=null;

    public TB_FD_PROVIDE_WP provideKc=null;

    public TB_FD_PROVIDE_WP provideFk=null;

    public List<TB_FD_PROVIDE_WP> provideBhInfo = null;

    public TB_FD_PROVIDE_WP getProvideWp() {
        return provideWp;
    }

    public void setProvideWp(TB_FD_PROVIDE_WP provideWp) {
        this.provideWp = provideWp;
    }

    public TB_FD_PROVIDE_WP getProvideKc() {
        return provideKc;
    }

    public void setProvideKc(TB_FD_PROVIDE_WP provideKc) {
        this.provideKc = provideKc;
    }

    public TB_FD_PROVIDE_WP getProvideFk() {
        return provideFk;
    }

    public void setProvideFk(TB_FD_PROVIDE_WP provideFk) {
        this.provideFk = provideFk;
    }

    public List<TB_FD_PROVIDE_WP> getProvideBhInfo() {
        return provideBhInfo;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through this holder.
     */
    public void setProvideBhInfo(List<TB_FD_PROVIDE_WP> provideBhInfo) {
        this.provideBhInfo = provideBhInfo;
    }
}
