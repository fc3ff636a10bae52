/*
 * Expands a start time, an end time and an interval in minutes into the alarm moments between them
 * and hands that list to the view.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity.add;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmInspectionAddPresenter extends BasePresenterImpl<AlarmInspectionAddContract.View> implements AlarmInspectionAddContract.Presenter {

    private List<Date> alarms = null;

    @Override
    public void toSave(String beginDate, String endDate, int frequency) {
        alarms = new ArrayList<>();
        Date startDate = AppDate.getStringToDate(beginDate, "yyyy-MM-dd HH:mm");
        Date stopDate = AppDate.getStringToDate(endDate, "yyyy-MM-dd HH:mm");
        Date alarm = startDate;
        Date stopTime;
        stopTime = AppDate.getAppendDateForMin(alarm, frequency);
        // The start itself is never added: the first alarm is one interval later and each step
        // must be strictly before the end, so 08:00 to 09:30 every 30 minutes gives only 08:30 and
        // 09:00.
        while (stopTime.getTime() < stopDate.getTime()) {
            alarms.add(stopTime);
            alarm = stopTime;
            stopTime = AppDate.getAppendDateForMin(alarm, frequency);
        }
        mView.toBackView(alarms);
    }

}
