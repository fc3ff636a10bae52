/*
 * A serializable holder that pairs one TB_CLN_CARCLEAN_SLAVE_OR record with a list of
 * TB_CLN_CARCLEAN_SLAVE_SD_OR records. Both fields start null, and the setters store whatever
 * reference they are given.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.model;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;

import java.io.Serializable;
import java.util.List;

/**
 * 代表清扫作业任务存储数据
 *
 */
public class PS_CARCLEAN_DETAIL implements Serializable {
    private TB_CLN_CARCLEAN_SLAVE_OR SLAVE = null;

    /**
     * Null rather than empty until set. It reaches callers as part of an element of
     * PS_CAR_CLEAN_INFO.SLAVES.
     */
    private List<TB_CLN_CARCLEAN_SLAVE_SD_OR> SD_SLAVE = null;

    public TB_CLN_CARCLEAN_SLAVE_OR getSLAVE() {
        return this.SLAVE;
    }

    public void setSLAVE(TB_CLN_CARCLEAN_SLAVE_OR sLAVE) {
        this.SLAVE = sLAVE;
    }


    public List<TB_CLN_CARCLEAN_SLAVE_SD_OR> getSD_SLAVE() {
        return this.SD_SLAVE;
    }


    public void setSD_SLAVE(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sd_slave) {
        this.SD_SLAVE = sd_slave;
    }
}
