/*
 * Draws a month as a header row, a row of seven week day labels and a fixed 6 × 7 grid of day
 * cells, all built in code by the constructor. The shown month is kept as its first day in
 * currentMonth. Every setter that changes what is seen ends in updateUi, which relabels the header
 * and rebinds all 42 cells from the selection list, the decorators and the formatters. Taps reach
 * onDayClicked through each cell's tag, change selectedDates and then call the date or range
 * listener. The arrows move currentMonth by one month and call the month listener.
 */
package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.sj_books.common.controls.materialcalendarview.format.DateFormatFormatter;
import com.qh.sj_books.common.controls.materialcalendarview.format.DayFormatter;
import com.qh.sj_books.common.controls.materialcalendarview.format.TitleFormatter;
import com.qh.sj_books.common.controls.materialcalendarview.format.WeekDayFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Month calendar: a title with previous/next arrows, the week day names and the days of the
 * shown month. Tapping a day selects it (one day, or a range of days in SELECTION_MODE_RANGE) and
 * tells the listeners; decorators and formatters change how the days and title look.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_RANGE = 3;

    /**
     * Six rows of seven cells are always enough: a month starts at most six cells into its first
     * row and has at most 31 days, so 6 + 31 = 37 of the 42 cells are the most ever needed.
     */
    private static final int DAYS_IN_WEEK = 7;
    private static final int MAX_WEEKS = 6;

    private final TextView title;
    private final TextView buttonPast;
    private final TextView buttonFuture;
    private final TextView[] weekDayViews = new TextView[DAYS_IN_WEEK];
    /**
     * Cell i of the grid is row i / 7, column i % 7, and it is filled in that order by both the
     * constructor and updateUi.
     */
    private final TextView[] dayViews = new TextView[DAYS_IN_WEEK * MAX_WEEKS];
    /**
     * One facade is shared by all cells; bindDay resets it before asking the decorators about each
     * day, so nothing carries over from the previous cell.
     */
    private final DayViewFacade facade = new DayViewFacade();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    /**
     * Selected days in the order they were added. In range mode, after a second tap it holds every
     * day of the range from earliest to latest.
     */
    private final List<CalendarDay> selectedDates = new ArrayList<>();

    /**
     * First day of the shown month. It is null only until the constructor's last line, which is
     * why updateUi checks it.
     */
    private CalendarDay currentMonth;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private int selectionColor = 0xFF2196F3;
    private TitleFormatter titleFormatter = new DateFormatFormatter();
    private DayFormatter dayFormatter = DayFormatter.DEFAULT;
    private WeekDayFormatter weekDayFormatter = WeekDayFormatter.DEFAULT;

    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private OnRangeSelectedListener rangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = dp(40);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = cell(context, "<");
        title = cell(context, "");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        buttonFuture = cell(context, ">");
        header.addView(buttonPast, new LayoutParams(cellHeight, cellHeight));
        header.addView(title, new LayoutParams(0, cellHeight, 1));
        header.addView(buttonFuture, new LayoutParams(cellHeight, cellHeight));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buttonPast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPrevious();
            }
        });
        buttonFuture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNext();
            }
        });

        LinearLayout weekRow = new LinearLayout(context);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            weekDayViews[i] = cell(context, "");
            weekDayViews[i].setTextColor(Color.GRAY);
            weekRow.addView(weekDayViews[i], new LayoutParams(0, dp(28), 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClicked((CalendarDay) v.getTag());
            }
        };
        for (int w = 0; w < MAX_WEEKS; w++) {
            LinearLayout row = new LinearLayout(context);
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                TextView day = cell(context, "");
                day.setOnClickListener(dayClick);
                dayViews[w * DAYS_IN_WEEK + d] = day;
                row.addView(day, new LayoutParams(0, cellHeight, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // This must run last because updateUi writes to the title, week day and day views, which
        // must all exist by then.
        setCurrentDate(CalendarDay.today());
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows the month that holds the given day.
     */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        // Only year and month are kept: March 17 becomes March 1, so getCurrentDate always returns
        // a first of month.
        currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        updateUi();
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    /**
     * @return the first day of the shown month
     */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void goToPrevious() {
        changeMonth(-1);
    }

    public void goToNext() {
        changeMonth(1);
    }

    private void changeMonth(int months) {
        // Adding months to the first of a month stays on the first, e.g. January 1 plus one month
        // is February 1. setCurrentDate does the redraw, and the listener is told afterwards with
        // the new first of month; plain setCurrentDate calls never reach it.
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, months);
        setCurrentDate(CalendarDay.from(calendar));
        if (monthListener != null) {
            monthListener.onMonthChanged(this, currentMonth);
        }
    }

    /**
     * Selects the day (alone) and shows its month; null clears the selection.
     */
    public void setSelectedDate(CalendarDay day) {
        // Replaces any selection, including a range; selections made in code call no listener.
        selectedDates.clear();
        if (day != null) {
            selectedDates.add(day);
            // setCurrentDate both moves to the day's month and redraws, so the null branch needs
            // its own updateUi.
            setCurrentDate(day);
        } else {
            updateUi();
        }
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        // Selecting a day that is already selected changes nothing. Outside range mode a new day
        // replaces the old one; in range mode it is appended without filling in the days between.
        if (selected && !selectedDates.contains(day)) {
            if (selectionMode != SELECTION_MODE_RANGE) {
                selectedDates.clear();
            }
            selectedDates.add(day);
        } else if (!selected) {
            // Removing a day that is not selected does nothing; either way the grid is redrawn and
            // no listener is called.
            selectedDates.remove(day);
        }
        updateUi();
    }

    /**
     * @return the selected day (the first of a range), or null when none is selected
     */
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(0);
    }

    public List<CalendarDay> getSelectedDates() {
        // Read-only view of the live list, so it reflects later selection changes rather than
        // being a snapshot.
        return Collections.unmodifiableList(selectedDates);
    }

    public void clearSelection() {
        selectedDates.clear();
        updateUi();
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        // Switching mode drops the current selection, so a range never carries over into single
        // mode.
        clearSelection();
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        updateUi();
    }

    /**
     * @param day {@link Calendar#SUNDAY} ... {@link Calendar#SATURDAY}
     */
    public void setFirstDayOfWeek(int day) {
        firstDayOfWeek = day;
        updateUi();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        // A null formatter puts back the default instead of being stored, so updateUi can call the
        // formatters without null checks.
        titleFormatter = formatter == null ? new DateFormatFormatter() : formatter;
        updateUi();
    }

    public void setDayFormatter(DayFormatter formatter) {
        dayFormatter = formatter == null ? DayFormatter.DEFAULT : formatter;
        updateUi();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        weekDayFormatter = formatter == null ? WeekDayFormatter.DEFAULT : formatter;
        updateUi();
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            updateUi();
        }
    }

    public void removeDecorators() {
        decorators.clear();
        updateUi();
    }

    /**
     * Decorators are asked again, for when what they decorate has changed.
     */
    public void invalidateDecorators() {
        updateUi();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    private void onDayClicked(CalendarDay day) {
        if (day == null || selectionMode == SELECTION_MODE_NONE) {
            return;
        }
        // A range is completed only when exactly one day is selected and a different day is
        // tapped. Any other tap in range mode (the first tap, the same day again, or a tap after a
        // full range) falls through, leaves just that day selected and is reported through the
        // date listener.
        if (selectionMode == SELECTION_MODE_RANGE && selectedDates.size() == 1 && !selectedDates.get(0).equals(day)) {
            CalendarDay first = selectedDates.get(0);
            // The ends are ordered so taps work in either direction: with March 5 selected,
            // tapping March 2 gives from = March 2 and to = March 5.
            CalendarDay from = first.isBefore(day) ? first : day;
            CalendarDay to = first.isBefore(day) ? day : first;
            selectedDates.clear();
            Calendar calendar = from.getCalendar();
            // Steps one day at a time from from through to, both included; March 2 to March 5 adds
            // four days: 2, 3, 4 and 5.
            for (CalendarDay d = from; !d.isAfter(to); calendar.add(Calendar.DATE, 1), d = CalendarDay.from(calendar)) {
                selectedDates.add(d);
            }
            updateUi();
            if (rangeListener != null) {
                // The listener gets a copy, so later changes to the selection don't alter the list
                // it was handed.
                rangeListener.onRangeSelected(this, new ArrayList<>(selectedDates));
            }
            return;
        }
        selectedDates.clear();
        selectedDates.add(day);
        updateUi();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void updateUi() {
        if (currentMonth == null) {
            return;
        }
        title.setText(titleFormatter.format(currentMonth));
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Turns column i into a Calendar day-of-week constant counted from firstDayOfWeek and
            // wrapped into 1..7. With Monday (2) first, column 0 gives 2 and column 6 gives (1 +
            // 6) % 7 + 1 = 1, Sunday.
            weekDayViews[i].setText(weekDayFormatter.format((firstDayOfWeek - 1 + i) % DAYS_IN_WEEK + 1));
        }
        Calendar calendar = currentMonth.getCalendar();
        // Number of days from the previous month shown before the 1st. If the 1st is a Wednesday
        // (4) and weeks start on Sunday (1), offset is (4 - 1 + 7) % 7 = 3, so the grid begins
        // three days earlier. The + 7 keeps the result non-negative when the 1st falls before
        // firstDayOfWeek.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        calendar.add(Calendar.DATE, -offset);
        // Binds all 42 cells, moving one day per cell, so the trailing cells run into the next
        // month.
        for (TextView view : dayViews) {
            bindDay(view, CalendarDay.from(calendar));
            calendar.add(Calendar.DATE, 1);
        }
    }

    private void bindDay(TextView view, CalendarDay day) {
        // The tag is what the shared click listener reads back.
        view.setTag(day);
        if (day.getMonth() != currentMonth.getMonth()) {
            // Days of the months around are left out of the grid.
            view.setText("");
            view.setBackground(null);
            // INVISIBLE rather than GONE keeps the cell's space, so the seven columns stay
            // aligned.
            view.setVisibility(INVISIBLE);
            return;
        }
        view.setVisibility(VISIBLE);
        // Decorators run in the order they were added, and each match writes into the same facade:
        // a later background replaces an earlier one, while spans accumulate.
        facade.reset();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString label = new SpannableString(dayFormatter.format(day));
        for (Object span : facade.getSpans()) {
            label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        boolean enabled = !facade.areDaysDisabled();
        boolean selected = selectedDates.contains(day);
        view.setText(label);
        view.setEnabled(enabled);
        // Selection wins over everything else: a selected day is white on the selection circle;
        // otherwise text is black when enabled and light grey when a decorator disabled the day.
        view.setTextColor(selected ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY);
        if (selected) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(selectionColor);
            view.setBackground(circle);
        } else {
            // Unselected days get the decorators' background, or null, which clears one left by an
            // earlier bind.
            view.setBackground(facade.getBackgroundDrawable());
        }
    }
}
