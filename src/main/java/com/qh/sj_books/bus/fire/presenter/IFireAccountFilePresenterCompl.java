package com.qh.sj_books.bus.fire.presenter;

import com.qh.sj_books.bus.fire.model.FireAccountInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

/**
 * 防火台账presenter接口
 */

public interface IFireAccountFilePresenterCompl {
    /**
     * 装载view
     */
    void loadView(FireAccountInfo fireAccountInfo);

    /**
     * 打开文件
     * @param filePath
     */
    boolean openFile(String filePath);

    /**
     * 上传文件
     * @param position
     * @param fileName
     * @param filePath
     * @param fileUrl
     */
    void upload(int position,String fileName,String filePath,String fileUrl);

    /**
     * 下载文件
     * @param position
     * @param fileName
     * @param filePath
     * @param fileUrl
     */
    void download(int position,String fileName,String filePath,String fileUrl);

    /**
     * 通过位置获取TB_BUS_FIRE_LEDGER
     * @param position
     * @return
     */
    TB_BUS_FIRE_LEDGER getFireLedger(int position);

    /**
     * 下载文件
     * @param position
     * @param ledger
     */
    void download(int position,TB_BUS_FIRE_LEDGER ledger);
}
