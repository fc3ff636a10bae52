/*
 * A serializable holder that pairs one train's master record with the list of inspection records
 * taken on it. The train list adapter reads the master for upload state and header text, and the
 * list's size for the inspection count.
 */
package com.qh.sj_books.safe_inspection.train_inspection.model;

import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;

import java.io.Serializable;
import java.util.List;

public class WSTrainInfo implements Serializable {
    //列车基本信息实体对象
    private TB_RSI_TRAIN_MASTER TrainMaster = null;
    //列车巡检实体对象
    private List<TB_RSI_TRAIN_SLAVE> TrainSlave = null;

    public TB_RSI_TRAIN_MASTER getTrainMaster() {
        return TrainMaster;
    }

    public void setTrainMaster(TB_RSI_TRAIN_MASTER trainMaster) {
        TrainMaster = trainMaster;
    }

    public List<TB_RSI_TRAIN_SLAVE> getTrainSlave() {
        return TrainSlave;
    }

    public void setTrainSlave(List<TB_RSI_TRAIN_SLAVE> trainSlave) {
        TrainSlave = trainSlave;
    }

}
