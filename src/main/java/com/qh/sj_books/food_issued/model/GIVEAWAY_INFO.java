/*
 * Groups the records of one detail entry, namely its JC row, WP_INFO holder, info row and parent
 * header, and can be copied with clone. getGiveAwayInfo sets only provideInfo and getInfoBySign
 * sets provideInfo and wpInfo, so the other fields can stay null.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;

public class GIVEAWAY_INFO implements Serializable ,Cloneable{
    //基础
    public TB_FD_PROVIDE_JC provideJc = null;
    public WP_INFO wpInfo = null;
    public TB_FD_PROVIDE_INFO provideInfo=null;
    public TB_FD_PROVIDE provide = null;

    public TB_FD_PROVIDE_JC getProvideJc() {
        return provideJc;
    }

    public void setProvideJc(TB_FD_PROVIDE_JC provideJc) {
        this.provideJc = provideJc;
    }

    public WP_INFO getWpInfo() {
        return wpInfo;
    }

    public void setWpInfo(WP_INFO wpInfo) {
        this.wpInfo = wpInfo;
    }

    public TB_FD_PROVIDE_INFO getProvideInfo() {
        return provideInfo;
    }

    public void setProvideInfo(TB_FD_PROVIDE_INFO provideInfo) {
        this.provideInfo = provideInfo;
    }

    public TB_FD_PROVIDE getProvide() {
        return provide;
    }

    public void setProvide(TB_FD_PROVIDE provide) {
        this.provide = provide;
    }



    /**
     * Shallow copy via Object.clone: the copy shares the same four record objects, so editing a
     * field inside one shows in both; null comes back only if the clone call throws.
     */
    @Override
    public GIVEAWAY_INFO clone()  {
        GIVEAWAY_INFO giveaway_info = null;
        try {
            giveaway_info = (GIVEAWAY_INFO) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return giveaway_info;

    }
}
