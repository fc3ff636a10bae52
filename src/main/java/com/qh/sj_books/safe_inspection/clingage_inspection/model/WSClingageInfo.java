/*
 * Pairs one master inspection record with its list of cleaning entries so both can travel together
 * as a Serializable in a Bundle and be serialized to JSON in one piece; both fields stay null
 * until set.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.model;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;

import java.io.Serializable;
import java.util.List;

/**
 * 清理信息
 */
public class WSClingageInfo implements Serializable
{
    private TB_RSI_CLINGAGE_MASTER ClingageMaster = null;
    private List<TB_RSI_CLINGAGE_SLAVE> ClingageSlave = null;

    public TB_RSI_CLINGAGE_MASTER getClingageMaster()
    {
        return ClingageMaster;
    }

    public void setClingageMaster(TB_RSI_CLINGAGE_MASTER clingageMaster)
    {
        ClingageMaster = clingageMaster;
    }

    public List<TB_RSI_CLINGAGE_SLAVE> getClingageSlave()
    {
        return ClingageSlave;
    }

    public void setClingageSlave(List<TB_RSI_CLINGAGE_SLAVE> clingageSlave)
    {
        ClingageSlave = clingageSlave;
    }
}
