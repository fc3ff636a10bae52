/*
 * Groups one TB_CLN_CARCLEAN_MASTER_OR with three child lists (TB_CLN_CARCLEAN_SLAVE_OR,
 * TB_CLN_CARCLEAN_SLAVE_SD_OR and TB_CLN_CARCLEAN_PIC), each of which carries its own MASTER_ID
 * string. The holder does not compare those ids with the master's.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import java.io.Serializable;
import java.util.List;

public class CAR_CLEAN_INFO implements Serializable{
    /**
     * These fields are public and also have accessors, so a direct field write and a setter call
     * change the same state; every one starts as null.
     */
    public TB_CLN_CARCLEAN_MASTER_OR MASTER = null;
    public List<TB_CLN_CARCLEAN_SLAVE_OR> SLAVES = null;
    public List<TB_CLN_CARCLEAN_SLAVE_SD_OR> SD_SLAVES = null;
    public List<TB_CLN_CARCLEAN_PIC> PHOTOS = null;

    public List<TB_CLN_CARCLEAN_PIC> getPHOTOS() {
        return PHOTOS;
    }

    public void setPHOTOS(List<TB_CLN_CARCLEAN_PIC> PHOTOS) {
        this.PHOTOS = PHOTOS;
    }

    public TB_CLN_CARCLEAN_MASTER_OR getMASTER() {
        return MASTER;
    }

    public void setMASTER(TB_CLN_CARCLEAN_MASTER_OR MASTER) {
        this.MASTER = MASTER;
    }

    public List<TB_CLN_CARCLEAN_SLAVE_OR> getSLAVES() {
        return SLAVES;
    }

    public void setSLAVES(List<TB_CLN_CARCLEAN_SLAVE_OR> SLAVES) {
        this.SLAVES = SLAVES;
    }

    public List<TB_CLN_CARCLEAN_SLAVE_SD_OR> getSD_SLAVES() {
        return SD_SLAVES;
    }

    public void setSD_SLAVES(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> SD_SLAVES) {
        this.SD_SLAVES = SD_SLAVES;
    }
}
