/*
 * Binds each ALARM record to a list row that shows its date, its time and an on/off switch. Switch
 * changes made by the user are reported to an optional OnAlarmChangeListener and written back into
 * the shared list. A flag separates real taps from state set in code: the touch listener raises it
 * on finger-up, the checked-change listener acts only while it is raised, and notifyDataSetChanged
 * lowers it again.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;
import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.datebase.bean.ALARM;

import java.util.List;

public class AlarmAdapter extends CommonAdapter<ALARM> {
    /**
     * Same list the base adapter shows, kept here so a toggle can update the record at its
     * position.
     */
    private List<ALARM> mDatas = null;
    private boolean isSendListener = false;
    private OnAlarmChangeListener onAlarmChangeListener = null;

    public AlarmAdapter(Context context, List<ALARM> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, ALARM item, int position) {
        // The string is split by fixed positions: characters 0 to 9 become the date and everything
        // from index 11 on becomes the time. It must therefore be non-null and at least 11
        // characters, laid out as date, one separator character, then time.
        String dateTime = item.getDATETIME_STR();
        if (!dateTime.equals("")) {
            helper.setText(R.id.txt_alarm_time, dateTime.substring(11), -1);
            helper.setText(R.id.txt_alarm_date, dateTime.substring(0, 10), -1);
        }
        SwitchButton swb = (SwitchButton) helper.getView(R.id.sb_alarm);
        // The listener is removed before setChecked so that setting the state of a reused row does
        // not fire the previous row's listener with a stale position.
        swb.setOnCheckedChangeListener(null);
        if (!item.getIS_ALARM()) {
            swb.setChecked(false);
        } else {
            swb.setChecked(true);
        }
        swb.setOnCheckedChangeListener(new MyOnCheckedChangeListener(position));
        swb.setOnTouchListener(new MyOnTouchListener(position, item, swb));
    }

    @Override
    public void notifyDataSetChanged() {
        // Lowered before redrawing so that state changes caused by rebinding are not taken for
        // user taps.
        isSendListener = false;
        super.notifyDataSetChanged();
    }


    public void setOnAlarmChangeListener(OnAlarmChangeListener onAlarmChangeListener) {
        this.onAlarmChangeListener = onAlarmChangeListener;
    }

    //定义接口
    public interface OnAlarmChangeListener {
        void onAlarmChange(int pos, boolean isAlarm);
    }

    public class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int pos = -1;

        public MyOnCheckedChangeListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Acts only after a touch has ended on a switch. The stored record is updated after
            // the callback, so the callback still sees the old stored state.
            if (isSendListener) {
                if (onAlarmChangeListener != null) {
                    onAlarmChangeListener.onAlarmChange(pos, isChecked);
                }
                mDatas.get(pos).setIS_ALARM(isChecked);
            }
        }

    }

    public class MyOnTouchListener implements View.OnTouchListener {
        private int pos = -1;
        private SwitchButton swb = null;
        private ALARM alarm = null;

        public MyOnTouchListener(int pos, ALARM alarm, SwitchButton swb) {
            this.pos = pos;
            this.alarm = alarm;
            this.swb = swb;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false so the switch still gets the touch and toggles itself; the flag only
            // has to be raised before the checked-change event that follows.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                isSendListener = true;
            }
            return false;
        }
    }

}
