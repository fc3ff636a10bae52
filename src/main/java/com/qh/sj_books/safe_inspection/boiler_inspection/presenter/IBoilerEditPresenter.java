/*
 * Presenter contract for the boiler inspection master edit screen, implemented by
 * BoilerEditPresenter: field setters, QR fill, view loading, saving, and three slave-list
 * callbacks that add, replace or remove an entry and refresh the display.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.presenter;

import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;

public abstract interface IBoilerEditPresenter {
	public abstract void setValue(int positon, String Info);

	public abstract boolean setValueForQRIsSuccess(QRScanModel qr);

	public abstract void setValue(String key, String Info);

	public abstract void loadView();

	public abstract void saveToDB();

	public abstract WSBoilerInfo getInfo();

	public abstract boolean getIsUpload();// 判断是否已上传: true 已上传, false 未上传

	public abstract void AddDataToRefreshView(TB_RSI_BOILER_SLAVE slave);

	public abstract void UpdateDataToRefreshView(TB_RSI_BOILER_SLAVE slave);

	public abstract void DelDataToRefreshView(int position);

}
