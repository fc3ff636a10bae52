/*
 * Contract for a cleaning-record edit screen: bind form rows, set row values, read the edited
 * record.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.presenter;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;

public interface IClingageCheckEditPresenter {

  void loadView();

  void setValue(int position, String info);

  void setValue(String title, String info);

  TB_RSI_CLINGAGE_SLAVE getInfo();

}
