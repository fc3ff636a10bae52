/*
 * Date-picking dialog built around a MaterialCalendarView. The setters only store values, and show
 * reads them when it inflates the title and calendar layouts and builds an AlertDialog. show keeps
 * the dialog and calendar in fields so dismiss and the confirm button can reach them. The confirm
 * button reads the current selection and passes it to the listener, formatted with DATE_FORMAT and
 * as a Date. Values set after show apply to the next show, except the listener, which is read when
 * confirm is tapped.
 */
package com.qh.sj_books.common.controls.materialcalendarview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.DayViewDecorator;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.DayViewFacade;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.MaterialCalendarView;
import com.qh.sj_books.common.controls.materialcalendarview.format.DateFormatFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择对话框：月历中点选一天，"确定"把它以 yyyy-MM-dd 交给监听；未选日期时回调 noSeleter。
 * setIsCancle(true) 时可用"取消"、返回键或点外部关闭而不回调。
 */
public class CustomCalendarViewDialog {

    /**
     * Pattern used for the dateStr passed to determineSeleter.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private final Context context;
    private final int icon;
    private final String title;
    /**
     * Day to preselect; null leaves the calendar with no selection.
     */
    private Date currentDate = null;
    /**
     * When true, the dialog gets a cancel button and closes on the back key or an outside touch.
     */
    private boolean isCancle = false;
    private OnDetermineSeleterListener listener = null;
    private AlertDialog dialog = null;
    private MaterialCalendarView calendarView = null;

    public CustomCalendarViewDialog(Context context, int icon, String title) {
        this.context = context;
        this.icon = icon;
        this.title = title;
    }

    /**
     * 预先选中的日期（为 null 时不选中，显示本月）
     */
    public void setCurremtDate(Date date) {
        this.currentDate = date;
    }

    /**
     * 是否可以取消（取消按钮、返回键、点击外部）
     */
    public void setIsCancle(boolean isCancle) {
        this.isCancle = isCancle;
    }

    public void setOnDetermineSeleterListener(OnDetermineSeleterListener listener) {
        this.listener = listener;
    }

    public void show() {
        View titleView = LayoutInflater.from(context).inflate(R.layout.check_dialog_title, null);
        ((ImageView) titleView.findViewById(R.id.img_icon)).setImageResource(icon);
        ((TextView) titleView.findViewById(R.id.txt_title)).setText(title);

        View view = LayoutInflater.from(context).inflate(R.layout.custom_calendar_view_dialog, null);
        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendar_view);
        // Month title shown as a year-and-month pattern in the default locale.
        calendarView.setTitleFormatter(new DateFormatFormatter(new SimpleDateFormat("yyyy年MM月", Locale.getDefault())));
        // A new TodayDecorator is made on each show, so "today" is the day the dialog was opened.
        calendarView.addDecorator(new TodayDecorator());
        if (currentDate != null) {
            calendarView.setSelectedDate(currentDate);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(titleView)
                .setView(view)
                .setCancelable(isCancle)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        determine();
                    }
                });
        if (isCancle) {
            // A null listener means the button only closes the dialog, without a callback.
            builder.setNegativeButton("取消", null);
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(isCancle);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void determine() {
        // With no listener, confirm just closes the dialog.
        if (listener == null) {
            return;
        }
        // calendarView comes from the latest show.
        CalendarDay day = calendarView.getSelectedDate();
        if (day == null) {
            listener.noSeleter();
        } else {
            Date date = day.getDate();
            // The Date is midnight of the chosen day in the default time zone, as
            // CalendarDay.getDate builds it, and the same Date is formatted for dateStr.
            listener.determineSeleter(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date), date);
        }
    }

    /**
     * 今天：红色粗体
     */
    private static class TodayDecorator implements DayViewDecorator {
        /**
         * Captured once, so a dialog left open past midnight keeps marking the earlier day.
         */
        private final CalendarDay today = CalendarDay.today();

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Compares year, month and day only.
            return today.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new ForegroundColorSpan(Color.RED));
        }
    }

    /**
     * 选择结果回调
     */
    public interface OnDetermineSeleterListener {
        /**
         * @param dateStr 选中的日期 yyyy-MM-dd
         * @param date    选中的日期（当天 0 点）
         */
        void determineSeleter(String dateStr, Date date);

        /**
         * 未选日期就点了确定
         */
        void noSeleter();
    }
}
