package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a {@link DayViewDecorator} sets on the days it decorates: a background, text spans, and
 * whether the days can be picked. The calendar applies it to each matching day cell.
 */
public class DayViewFacade {

    private Drawable backgroundDrawable = null;
    private final List<Object> spans = new ArrayList<>();
    private boolean daysDisabled = false;
    private boolean isDecorated = false;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
        isDecorated = true;
    }

    /**
     * Adds a span (StyleSpan, ForegroundColorSpan...) over the whole day label.
     */
    public void addSpan(Object span) {
        spans.add(span);
        isDecorated = true;
    }

    /**
     * Disabled days are shown greyed and cannot be picked.
     */
    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
        isDecorated = true;
    }

    void reset() {
        backgroundDrawable = null;
        spans.clear();
        daysDisabled = false;
        isDecorated = false;
    }

    boolean isDecorated() {
        return isDecorated;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    List<Object> getSpans() {
        return spans;
    }

    boolean areDaysDisabled() {
        return daysDisabled;
    }
}
