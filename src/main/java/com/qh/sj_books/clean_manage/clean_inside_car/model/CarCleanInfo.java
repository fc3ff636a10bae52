/*
 * Pairs one train cleaning master record with the list of its per-compartment records. The
 * adapters read the master for row display and upload state.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.model;

import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;

import java.io.Serializable;
import java.util.List;

public class CarCleanInfo  implements Serializable {
    //见面端列车清扫对象
    public TB_CLN_CARCLEAN_MASTER CarCleanMaster;
    //车厢清扫情况
    public List<TB_CLN_CARCLEAN_SLAVE> CarCleanSlave;

    /**
     * Both parts start as null, so callers such as CleanInsideCarAdapter.convert must check them
     * before use.
     */
    public CarCleanInfo() {
        CarCleanMaster = null;
        CarCleanSlave = null;
    }

    public TB_CLN_CARCLEAN_MASTER getCarCleanMaster() {
        return CarCleanMaster;
    }

    public void setCarCleanMaster(TB_CLN_CARCLEAN_MASTER carCleanMaster) {
        CarCleanMaster = carCleanMaster;
    }

    public List<TB_CLN_CARCLEAN_SLAVE> getCarCleanSlave() {
        return CarCleanSlave;
    }

    public void setCarCleanSlave(List<TB_CLN_CARCLEAN_SLAVE> carCleanSlave) {
        CarCleanSlave = carCleanSlave;
    }
}
