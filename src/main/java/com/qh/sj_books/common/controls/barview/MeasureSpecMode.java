package com.qh.sj_books.common.controls.barview;

import android.view.View;

/**
 * Convenience enum as an alternative to MeasureSpec used in {@link
 * View#onMeasure(int, int)}. Offers type safety as
 * well as consistency with enums throughout the element implementation.
 */
public enum MeasureSpecMode {
    /** The child can be as large as it wants up to the specified size. */
    AT_MOST (View.MeasureSpec.AT_MOST),
    /** The parent has determined an exact size for the child. */
    EXACTLY (View.MeasureSpec.EXACTLY),
    /** The parent has not imposed any constraint on the child. */
    UNSPECIFIED (View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int modeValue) {
        mModeValue = modeValue;
    }

    public int getModeValue() {
        return mModeValue;
    }

    /**
     * Returns null when the spec's mode bits match none of the three modes, so callers must check
     * for null.
     */
    public static MeasureSpecMode getMode(int measureSpec) {
        int modeValue = View.MeasureSpec.getMode(measureSpec);

        for (MeasureSpecMode mode : values()) {
            if (mode.getModeValue() == modeValue)
                return mode;
        }

        return null;
    }
}
