/*
 * Screen listing the stored alarm reminders, built on the MVP base class's hooks. initValue picks
 * the layout. init sets up the toolbar and registers the broadcast action it listens for.
 * setListener and loadView wire the list and ask the presenter to load alarms, and the presenter
 * hands the list back through setAdapter. The add menu opens AlarmInspectionAddActivity for a
 * result, and the chosen times replace all current alarms. A broadcast carrying the alarm action
 * marks that alarm as off in the list.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.datebase.bean.ALARM;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.alarm_inspection.activity.add.AlarmInspectionAddActivity;
import com.qh.sj_books.safe_inspection.alarm_inspection.adapter.AlarmAdapter;

import java.util.Date;
import java.util.List;

/**
 * ================================================
* Activity层
* <p>
* ================================================
 */

public class AlarmInspectionActivity extends MVPBaseActivity<AlarmInspectionContract.View,AlarmInspectionPresenter> implements AlarmInspectionContract.View, AdapterView.OnItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_alarm)
    ListView lvAlarm;

    private AlarmAdapter mAdapter = null ;
    /**
     * The first onResume only sets this flag, and later ones reload the list from the database.
     * onActivityResult resets it, and because it runs before onResume, returning from the add
     * screen skips one reload after toSetAlarms has already updated the list.
     */
    private boolean isRefresh = false ;


    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_alarm ;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("闹铃提醒");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBack();
            }
        });

        // Adds the action that onReceive checks for to the inherited actions list.
        actions.add("sj_alarm_action");

    }

    @Override
    public void setListener() {
        super.setListener();
        lvAlarm.setOnItemClickListener(this);
    }

    @Override
    protected void loadView() {
        super.loadView();
        mPresenter.load(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!isRefresh)
        {
            isRefresh = true ;
        }
        else
        {
            mPresenter.refresh();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true ;
        switch(item.getItemId())
        {
            case R.id.menu_add:
                showAddView();
                break ;
            default:
                // Any other item, such as the toolbar's home button, falls through to the default
                // handling, whose result is returned.
                isHandled = super.onOptionsItemSelected(item) ;
                break ;
        }
        return isHandled ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public AlarmAdapter setAdapter(List<ALARM> alarmModels) {
        mAdapter = new AlarmAdapter(this,alarmModels,R.layout.listview_alarm_item);
        lvAlarm.setAdapter(mAdapter);
        return mAdapter;
    }

    private void showAddView()
    {
        final Intent intent = new Intent();
        intent.setClass(this,AlarmInspectionAddActivity.class);
        // Request code 100 is the one matched in onActivityResult.
        startActivityForResult(intent, 100);
        Rightleft();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100)
        {
            // Only result code 1 is taken as new alarm times; any other result leaves the list
            // unchanged.
            if(resultCode == 1)
            {
                // The Alarms extra holds a serializable list of Date values, and toSetAlarms
                // replaces every current alarm with them.
                List<Date> alarms = (List<Date>)data.getExtras().getSerializable("Alarms");
                mPresenter.toSetAlarms(this,alarms);
                isRefresh = false ;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        // Only the alarm action is handled. Pos defaults to -1 when missing, and cancelAlarmed
        // then leaves the list untouched.
        if(intent.getAction().equals("sj_alarm_action"))
        {
            Bundle bundle = intent.getExtras() ;
            ALARM alarm = (ALARM)bundle.getSerializable("Alarm");
            int pos = bundle.getInt("Pos",-1);
            mPresenter.cancelAlarmed(context,alarm,pos);
        }
    }


}
