/*
 * Holds one provision header, the train-level wp record tied to it and a list of detail entries as
 * one serializable unit; getGiveAwayInfoByCar fills the first two and leaves infos null.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;
import java.util.List;

public class GIVEAWAY implements Serializable {
    public TB_FD_PROVIDE provide=null;//配餐表
    public TB_FD_PROVIDE_WP wpCar=null;//请领签名(车次)
    public List<GIVEAWAY_INFO> infos=null;

    public TB_FD_PROVIDE getProvide() {
        return provide;
    }

    public void setProvide(TB_FD_PROVIDE provide) {
        this.provide = provide;
    }

    public List<GIVEAWAY_INFO> getInfos() {
        return infos;
    }

    public void setInfos(List<GIVEAWAY_INFO> infos) {
        this.infos = infos;
    }

    public TB_FD_PROVIDE_WP getWpCar() {
        return wpCar;
    }

    public void setWpCar(TB_FD_PROVIDE_WP wpCar) {
        this.wpCar = wpCar;
    }
}
