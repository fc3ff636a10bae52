/*
 * Lets the user pick a start and end date and time and a reminder interval, then checks the range
 * and hands it to the presenter. The presenter turns the range into alarm times, which come back
 * through toBackView and are returned to the calling activity as its result. The date and time
 * fields default to the current moment and the interval to 30 minutes. The icons open calendar or
 * clock pickers that write into the text fields, and the interval text opens a menu of fixed
 * minute values. Those text fields are the only state that save reads.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.longclickmenu.LongClickMenuDialog;
import com.qh.sj_books.common.controls.longclickmenu.LongClickMenuInfo;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.TimePicker;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 闹铃新增或编辑类
 */
public class AlarmInspectionAddActivity extends MVPBaseActivity<AlarmInspectionAddContract.View, AlarmInspectionAddPresenter>
        implements AlarmInspectionAddContract.View, LongClickMenuDialog.LongDialogListener {

    //时间日历
    @Bind(R.id.start_date)
    TextView startDate;
    //时间日历，选择时间
    @Bind(R.id.start_img_date)
    ImageView startImgDate;
    //时间
    @Bind(R.id.start_time)
    TextView startTime;
    //时间
    @Bind(R.id.start_img_time)
    ImageView startImgTime;
    //时间日历
    @Bind(R.id.end_date)
    TextView endDate;
    //时间日历,选择时间
    @Bind(R.id.end_img_date)
    ImageView endImgDate;
    @Bind(R.id.end_time)
    TextView endTime;
    //时间
    @Bind(R.id.end_img_time)
    ImageView endImgTime;
    @Bind(R.id.txt_pl)
    TextView txtPl;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * The interval menu and its entries are built once in initDialog; onItemClick indexes
     * menuInfos by the clicked position, so the two must stay in step.
     */
    private LongClickMenuDialog mDialog = null;
    private List<LongClickMenuInfo> menuInfos = null;

    @Override
    protected void initValue() {
        super.initValue();
        this.viewId = R.layout.activity_alarm_add;
    }

    @Override
    public void init() {
        super.init();
        initToolBar();
        // initDialog has to run before any click on txtPl, because onClick shows mDialog without a
        // null check.
        initDialog();
    }

    @Override
    public void initView() {
        super.initView();

        //初始化日历与时间选择控件

        String now = AppDate.getSystemDateTime();
        // Characters 0 to 9 are taken as the date and 11 to 15 as hour and minute, so the fields
        // hold the same yyyy-MM-dd and HH:mm pieces that save later joins and parses.
        String date = now.substring(0, 10);
        String time = now.substring(11, 16);

        startDate.setText(date);
        startTime.setText(time);
        endDate.setText(date);
        endTime.setText(time);
        txtPl.setText("30");
    }

    private void initToolBar() {
        toolbar.setTitle("闹铃编辑");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    private void initDialog() {
        menuInfos = new ArrayList<>();
        LongClickMenuInfo aa = new LongClickMenuInfo();
        aa.setImgId(R.mipmap.alarm_clock);
        // Menu labels double as the interval value: save parses the chosen label with
        // Integer.valueOf, so each label must stay a plain whole number of minutes.
        aa.setMenu("30");
        menuInfos.add(aa);
        LongClickMenuInfo bb = new LongClickMenuInfo();
        bb.setImgId(R.mipmap.alarm_clock);
        bb.setMenu("60");
        menuInfos.add(bb);
        LongClickMenuInfo cc = new LongClickMenuInfo();
        cc.setImgId(R.mipmap.alarm_clock);
        cc.setMenu("90");
        menuInfos.add(cc);
        LongClickMenuInfo dd = new LongClickMenuInfo();
        dd.setImgId(R.mipmap.alarm_clock);
        dd.setMenu("120");
        menuInfos.add(dd);
        LongClickMenuInfo ee = new LongClickMenuInfo();
        ee.setImgId(R.mipmap.alarm_clock);
        ee.setMenu("150");
        menuInfos.add(ee);

        mDialog = LongClickMenuDialog.newInstance("巡检频率", menuInfos);
        mDialog.setLongDialogListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        txtPl.setOnClickListener(this);
        startImgDate.setOnClickListener(this);
        endImgDate.setOnClickListener(this);
        startImgTime.setOnClickListener(this);
        endImgTime.setOnClickListener(this);

    }

    @Override
    protected void loadView() {
        super.loadView();
    }

    //菜单栏
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    //菜单项目监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                save();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * 时间选择类
     */
    private void showTimeDialog(final int type) {
        TimePicker timePicker = new TimePicker();
        timePicker.show(getFragmentManager(), "timePicker");
        timePicker.setOnTimeSetListener(new TimePicker.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                // Pads single digits so the text fits the HH:mm part of the pattern save parses;
                // for example hour 7 and minute 5 give 07:05, while 14 and 30 stay 14:30. A type
                // of 0 writes the start field and any other value writes the end field.
                String time = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)
                        + ":" + (minute < 10 ? "0" + minute : minute);
                if (type == 0) {
                    startTime.setText(time);
                } else {
                    endTime.setText(time);
                }
            }
        });
    }

    /**
     * 选择日期的对话框
     **/
    private void showDateDialog(final int type) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择闹铃日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String result, Date date) {
                // The picker's result string is written as it is, so it has to come back in
                // yyyy-MM-dd form for save to parse it.
                if (type == 0) {
                    startDate.setText(result);
                } else {
                    endDate.setText(result);
                }
            }

            @Override
            public void noSeleter() {
            }
        });
        dateTimePicker.show();
    }

    //保存
    private void save() {
        String start = startDate.getText().toString().trim() + " " + startTime.getText().toString().trim();
        String end = endDate.getText().toString().trim() + " " + endTime.getText().toString().trim();
        String fre = txtPl.getText().toString().trim();
        // txtPl starts at 30 and is otherwise set only from the menu, so this only triggers if
        // that text has been emptied.
        if (fre.equals("")) {
            showToast("请选择频率");
            return;
        }

        Date sDate = AppDate.getStringToDate(start, "yyyy-MM-dd HH:mm");
        Date eDate = AppDate.getStringToDate(end, "yyyy-MM-dd HH:mm");
        Date now = new Date();

        if (sDate.getTime() < now.getTime()) {
            showToast("起始时间必须大于当前时间.");
            return;
        }

        long minus = eDate.getTime() - sDate.getTime();
        // Equal start and end pass this check, and the presenter then yields no alarms for them.
        if (minus < 0) {
            showToast("终止时间必须大于起始时间.");
            return;
        }
        // Whole days come from integer division of milliseconds by 86,400,000, so any fraction is
        // dropped: an end 3 days 23 hours 59 minutes after the start gives days 3 and is accepted,
        // while exactly 4 days gives 4 and is refused.
        long days = minus / (24 * 3600 * 1000);
        if (days > 3) {
            showToast("时间最多相差3天.");
            return;
        }
        // Parsing relies on the text being the default or one of the numeric menu labels; any
        // other text would make Integer.valueOf throw.
        int frequency = Integer.valueOf(fre);

        mPresenter.toSave(start, end, frequency);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes menuInfos, so the field receives that entry's label; for example
        // position 2 gives 90.
        txtPl.setText(menuInfos.get(position).getMenu());
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Picker type 0 targets the start fields and 1 the end fields; the super call runs first
        // so any handling in the base class still happens.
        switch (v.getId()) {
            case R.id.start_img_date:
                this.showDateDialog(0);
                break;
            case R.id.start_img_time:
                this.showTimeDialog(0);
                break;
            case R.id.end_img_date:
                this.showDateDialog(1);
                break;
            case R.id.end_img_time:
                this.showTimeDialog(1);
                break;
            case R.id.txt_pl:
                mDialog.show(getFragmentManager(), "Pinglv");
                break;
        }
    }

    @Override
    public void toBackView(List<Date> alarms) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list is stored under the key Alarms with result code 1, and the activity then closes
        // through onBack so the caller receives it.
        bundle.putSerializable("Alarms", (Serializable) alarms);
        intent.putExtras(bundle);
        setResult(1, intent); //一二参数回传值给前一个活动
        onBack();//　关闭当前活动
    }
}
