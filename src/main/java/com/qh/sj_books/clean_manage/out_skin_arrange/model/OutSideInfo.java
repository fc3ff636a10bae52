/*
 * Pairs one outer-skin inspection master record with its list of per-compartment deduction
 * records. Both fields start null and are public as well as reachable through the getters and
 * setters. Java serialization of this object succeeds only if the held beans and the list are
 * serializable too.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.model;

import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;

import java.io.Serializable;
import java.util.List;

public class OutSideInfo implements Serializable {
    public TB_CLN_OUTSIDE_MASTER OutSideMaster = null;

    public List<TB_CLN_OUTSIDE_SLAVE> OutSideSlave = null;

    public TB_CLN_OUTSIDE_MASTER getOutSideMaster() {
        return OutSideMaster;
    }

    public void setOutSideMaster(TB_CLN_OUTSIDE_MASTER outSideMaster) {
        OutSideMaster = outSideMaster;
    }

    public List<TB_CLN_OUTSIDE_SLAVE> getOutSideSlave() {
        return OutSideSlave;
    }

    public void setOutSideSlave(List<TB_CLN_OUTSIDE_SLAVE> outSideSlave) {
        OutSideSlave = outSideSlave;
    }


}
