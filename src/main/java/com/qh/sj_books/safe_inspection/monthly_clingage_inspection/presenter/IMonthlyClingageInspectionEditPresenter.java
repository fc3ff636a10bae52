package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.presenter;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;

/**
 * Contract between the edit screen and the presenter for one monthly record. Positions passed to
 * setValue are row indexes, such as those returned by getPosition.
 */
public interface IMonthlyClingageInspectionEditPresenter {
    /*
      加载控件
     */
    void loadView();

    /*
        保存到db
         */
    void saveToDB();

    /**
     * 获取月度清理记录对象
     *
     * @return
     */
    TB_RSI_CLINGAGE_MONTH getTbRsiClingageMonth();

    /**
     * 根据item标题 获取position
     *
     * @param title
     * @return
     */
    int getPosition(String title);

    /**
     * 获取对象UUID
     *
     * @return
     */
    String getUUID();

    /**
     * 获取对象状态
     *
     * @return
     */
    boolean getIsUnEnable();

    /**
     * 给对象赋值
     *
     * @param position 行号
     * @param str      对象
     */
    void setValue(int position, String str);

    /**
     * 扫描二维码后设置值
     * @param qrScanModel
     */
    boolean setValueForQRIsSuccess(QRScanModel qrScanModel);
}
