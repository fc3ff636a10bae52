/*
 * Pairs the alarm screen's view and presenter interfaces. The view only has to build, show and
 * return an AlarmAdapter for the alarm list. The presenter loads the alarms, replaces them with
 * new times, marks a fired one as off and reloads them from storage.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity;

import android.content.Context;

import com.qh.sj_books.datebase.bean.ALARM;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.alarm_inspection.adapter.AlarmAdapter;

import java.util.Date;
import java.util.List;

/**
 * ================================================
 * Presenter/View契约类 , 方便统一管理Presenter/View的一些方法
 * <p>
 * ================================================
 */

public class AlarmInspectionContract {
    interface View extends BaseView {
        AlarmAdapter setAdapter(List<ALARM> alarmModels) ;
    }

    interface Presenter extends BasePresenter<View> {
        void load(Context context) ;
        void toSetAlarms(Context context, List<Date> alarms);
        void cancelAlarmed(Context context,ALARM alarm,int pos);
        void refresh();
    }
}
