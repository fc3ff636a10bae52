/*
 * Serializable holder pairing one bedding master record with its list of slave records through
 * plain getters and setters; both fields start null and stay null until set, so readers must
 * handle an unset master or list.
 */
package com.qh.sj_books.clean_manage.bedding.model;

import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;

import java.io.Serializable;
import java.util.List;

/**
 * bedding
 */
public class WSBedding implements Serializable{
    private TB_CLN_BEDDING_MASTER BeddingConnectMaster = null;
    private List<TB_CLN_BEDDING_SLAVE> BeddingConnectSlave = null;

    public TB_CLN_BEDDING_MASTER getBeddingConnectMaster() {
        return BeddingConnectMaster;
    }

    public void setBeddingConnectMaster(TB_CLN_BEDDING_MASTER beddingConnectMaster) {
        BeddingConnectMaster = beddingConnectMaster;
    }

    public List<TB_CLN_BEDDING_SLAVE> getBeddingConnectSlave() {
        return BeddingConnectSlave;
    }

    public void setBeddingConnectSlave(List<TB_CLN_BEDDING_SLAVE> beddingConnectSlave) {
        BeddingConnectSlave = beddingConnectSlave;
    }
}
