package com.qh.sj_books.safe_inspection.train_inspection.presenter;

import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;

//列车巡检详情
public interface ITrainEditPresenter {
    //加载列表
    void loadView();

    //设置列表数据
    void setValue(int position, String info);

    //设置列表数据
    void setValue(String title, String info);

    //通过QR设置列数据
    boolean setValueForQRIsSuccess(QRScanModel model);

    //返回巡检数据
    WSTrainInfo getInfo();

    //是否上传服务器
    boolean getIsUpload();

    //增加一条巡检记录
    void AddDataToRefreshView(TB_RSI_TRAIN_SLAVE info);

    //删除一条巡检记录
    void DelDataToRefreshView(int position);

    //修改一条巡检记录
    void UpdateDataToRefreshView(TB_RSI_TRAIN_SLAVE info);

    //保存到数据库中
    void saveToDB();
}
