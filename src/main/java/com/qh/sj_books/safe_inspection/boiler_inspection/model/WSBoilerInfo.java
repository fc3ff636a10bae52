/*
 * Bundles one boiler master record with the list of its inspection entries as a single
 * Serializable object. Both fields start null and are only set through the plain setters.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.model;

import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;

import java.io.Serializable;
import java.util.List;

public class WSBoilerInfo implements Serializable {

    private TB_RSI_BOILER_MASTER BoilerMaster = null;
    private List<TB_RSI_BOILER_SLAVE> BoilerSlave = null;

    public TB_RSI_BOILER_MASTER getBoilerMaster() {
        return BoilerMaster;
    }

    public void setBoilerMaster(TB_RSI_BOILER_MASTER boilerMaster) {
        BoilerMaster = boilerMaster;
    }

    public List<TB_RSI_BOILER_SLAVE> getBoilerSlave() {
        return BoilerSlave;
    }

    public void setBoilerSlave(List<TB_RSI_BOILER_SLAVE> boilerSlave) {
        BoilerSlave = boilerSlave;
    }
}
