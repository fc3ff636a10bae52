/*
 * Keeps one alarm list, shared with the adapter and the DBAlarm table, in step with system alarms.
 * load builds the list and adapter and reacts to switch changes by setting or cancelling a single
 * alarm. toSetAlarms cancels and deletes all alarms and stores the new ones. refresh reloads the
 * list in place. Each system alarm is a broadcast to AlarmReceiver whose request code and Pos
 * extra are the alarm's index, so cancelling must rebuild the same index to match.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.ALARM;
import com.qh.sj_books.datebase.presenter.DBAlarm;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.alarm_inspection.adapter.AlarmAdapter;
import com.qh.sj_books.safe_inspection.alarm_inspection.receive.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ================================================
* Presenter 层
* <p>
* ================================================
 */

public class AlarmInspectionPresenter extends BasePresenterImpl<AlarmInspectionContract.View> implements AlarmInspectionContract.Presenter{
    /**
     * The adapter holds this same list object, so it is changed in place and never replaced. load
     * must run first, because the other methods use this list and mAdapter.
     */
    private List<ALARM> alarmModels = null ;

    private AlarmAdapter mAdapter = null ;

    private DBAlarm db = null ;

    public AlarmInspectionPresenter()
    {
        db = new DBAlarm();
    }

    @Override
    public void load(final Context context)
    {
        // greenDAO answers an empty table with an immutable empty list; toSetAlarms adds to this one.
        alarmModels = new ArrayList<>(db.get());
        mAdapter = mView.setAdapter(alarmModels);
        mAdapter.setOnAlarmChangeListener(new AlarmAdapter.OnAlarmChangeListener() {
            @Override
            public void onAlarmChange(int pos, boolean isOpen) {
                // This means pos is a valid index: with 3 alarms, pos 2 passes (3 <= 3) and pos 3
                // does not (4 <= 3 is false).
                if((pos+1) <= alarmModels.size())
                {
                    ALARM alarm = alarmModels.get(pos);
                    if(!isOpen)
                    {
                        cancelAlarm(context,pos);
                        alarm.setIS_ALARM(false);
                    }
                    else
                    {
                        setAlarm(context,alarm.getDATETIME(),pos);
                        alarm.setIS_ALARM(true);
                    }
                    // The changed flag is written to the database before the list is redrawn, so a
                    // later refresh shows the same state.
                    db.update(alarm);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void toSetAlarms(Context context,List<Date> alarms)
    {
        // Existing alarms are cancelled and deleted first, so the new times replace the old ones
        // instead of adding to them.
        cancelAllAlarms(context);
        if(alarms != null)
        {
            for (int i = 0; i < alarms.size(); i++)
            {
                Date date = alarms.get(i);
                String dateStr = AppDate.toDateString(date, "yyyy-MM-dd HH:mm");
                ALARM alarmModel = new ALARM();
                alarmModel.setDATETIME(date);
                alarmModel.setDATETIME_STR(dateStr);
                alarmModel.setIS_ALARM(true);
                // The loop index becomes both the FLAG and the request code. For example, the
                // third time gets 2, which is what cancelAlarm(context, 2) later rebuilds.
                alarmModel.setFLAG(i);
                alarmModels.add(alarmModel);
                setAlarm(context, date, i);
            }
        }
        db.addList(alarmModels);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelAlarmed(Context context, ALARM alarm,int pos)
    {
        if(pos != -1)
        {
            alarmModels.get(pos).setIS_ALARM(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh()
    {
        List<ALARM> alarms = db.get();
        // Clearing and re-adding keeps the adapter's list reference valid, where assigning a new
        // list would leave the adapter showing the old one.
        alarmModels.clear();
        if(alarms != null)
        {
            for(int i=0;i<alarms.size();i++)
            {
                alarmModels.add(alarms.get(i));
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    private void cancelAllAlarms(Context context)
    {
        if(alarmModels.size() != 0)
        {
            // Cancels indices 0 to size-1, which match the request codes toSetAlarms assigned in
            // order.
            for (int i = 0; i < alarmModels.size(); i++)
            {
                cancelAlarm(context, i);
            }
            alarmModels.clear();
            db.deleteAll();
        }
    }

    private void setAlarm(Context context,Date date,int pos)
    {
        Calendar calendar = Calendar.getInstance() ;
        calendar.setTimeInMillis(date.getTime());

        Intent intent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Pos",pos);
        intent.putExtras(bundle);

        // Extras are not part of PendingIntent matching, so the request code pos alone keeps each
        // index's alarm separate.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,pos,intent,0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 19, set may be batched by the system; setWindow with a zero-length window asks
        // for the exact time instead.
        if(Build.VERSION.SDK_INT >= 19)
        {
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 0, pendingIntent);

        }
        else
        {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    private void cancelAlarm(Context context,int pos)
    {
        Intent intent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Pos",pos);
        intent.putExtras(bundle);
        // Rebuilds the same target, request code and flags as setAlarm, so AlarmManager.cancel
        // finds the pending alarm for this index.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, pos, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
