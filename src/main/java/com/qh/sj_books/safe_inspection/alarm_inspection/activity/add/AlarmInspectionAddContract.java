/*
 * Declares both sides of the exchange: the view asks the presenter to save a range and interval,
 * and the presenter returns alarm dates to the view.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity.add;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.Date;
import java.util.List;

public class AlarmInspectionAddContract {
    interface View extends BaseView {
        void toBackView(List<Date> alarm);
    }

    interface Presenter extends BasePresenter<View> {
        void toSave(String beginDate, String endDate, int frequency);
    }
}
