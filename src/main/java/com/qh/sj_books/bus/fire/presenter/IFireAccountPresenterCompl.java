package com.qh.sj_books.bus.fire.presenter;

import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

import java.util.List;

/**
 * 防火台账presenter接口
 */

public interface IFireAccountPresenterCompl {
    /**
     * 装载view
     */
    void loadView();

    /**
     * 重新装载数据
     * @return
     */
    boolean reLoadDatas();

    /**
     * 重装载view
     */
    void reLoadView(List<TB_BUS_FIRE_LEDGER> ledgers);

    /**
     * 台账数据保存到数据库
     * @param ledgers 需要保存的数据
     */
    void saveToDB(List<TB_BUS_FIRE_LEDGER> ledgers);
}
