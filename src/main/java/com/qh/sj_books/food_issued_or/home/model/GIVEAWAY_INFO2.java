/*
 * Pairs one TB_FD_PROVIDE_INFO_B record with its TB_FD_PROVIDE_WP_B item rows. The only link
 * between them is matching INFO_ID values, and nothing here checks that.
 */
package com.qh.sj_books.food_issued_or.home.model;

import java.io.Serializable;
import java.util.List;

public class GIVEAWAY_INFO2 implements Serializable{

    private TB_FD_PROVIDE_INFO_B info = null;
    private List<TB_FD_PROVIDE_WP_B> wp = null;

    public TB_FD_PROVIDE_INFO_B getInfo() {
        return info;
    }

    public void setInfo(TB_FD_PROVIDE_INFO_B info) {
        this.info = info;
    }

    public List<TB_FD_PROVIDE_WP_B> getWp() {
        return wp;
    }

    public void setWp(List<TB_FD_PROVIDE_WP_B> wp) {
        this.wp = wp;
    }
}
