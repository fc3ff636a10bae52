/*
 * Presenter contract for a clingage inspection edit screen. The view asks it to load, save to or
 * delete from the local database, fill fields from a QR scan, and set values keyed by field name
 * or by int code. Slave rows reach the view through add, update and delete-by-position refresh
 * calls.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.presenter;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;

import java.util.List;

public interface IClingageEditPresenter {
    void loadView();

    void saveToDB();

    boolean getIsUpload();

    boolean setValueForQRIsSuccess(QRScanModel qrScanModel);

    void setValue(String fieldname, String vaule);

    void setValue(String fieldname, Object vaule);

    void delToDB(List<TB_BUS_CREW_COMMAND_PHOTO> photoList);

    WSClingageInfo getInfo();

    void setValue(int code, String value);

    void setValue(int code, Object value);

    void UpdateDataToRefreshView(TB_RSI_CLINGAGE_SLAVE data);

    void AddDataToRefreshView(TB_RSI_CLINGAGE_SLAVE data);

    void DelDataToRefreshView(int position);

    List<TB_BUS_CREW_COMMAND_PHOTO> getPhotos();

}
