/*
 * Draws a grey ring with a blue arc over it that covers progress out of max, and writes the whole
 * percentage in the middle. setProgress and setMax only store values and invalidate, and onDraw
 * works out every shape again from the current view size.
 */
package com.qh.sj_books.common.controls.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆形进度（下载进度等）：灰色圆环上画出进度弧，中间显示百分数。
 */
public class CircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress = 0;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFF2196F3);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 0 - max（默认 100）
     */
    public void setProgress(int progress) {
        // Clamps into 0..max; with max 100, a value of 150 becomes 100 and a value of -5 becomes
        // 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36dp is only the wanted size; resolveSize gives way to an exact parent spec, or to a
        // smaller at-most one.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight());
        // Centres a square whose side is min(width, height) and pulls it in by one stroke width;
        // for a 100x60 px view with a 6 px stroke, the oval runs 26..74 across and 6..54 down.
        float left = (getWidth() - side) / 2 + stroke;
        float top = (getHeight() - side) / 2 + stroke;
        oval.set(left, top, left + side - 2 * stroke, top + side - 2 * stroke);
        canvas.drawOval(oval, ringPaint);
        // The arc starts at the top (-90 degrees) and sweeps clockwise, so 25 of 100 gives 90
        // degrees; a max of zero or less draws no arc rather than dividing by zero.
        canvas.drawArc(oval, -90, max > 0 ? 360F * progress / max : 0, false, progressPaint);
        textPaint.setTextSize(side / 4);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Integer division truncates the percentage, so 1 of 3 shows 33%. Subtracting half of
        // ascent plus descent moves the baseline so the text sits centred vertically.
        canvas.drawText((max > 0 ? progress * 100 / max : 0) + "%", getWidth() / 2F,
                getHeight() / 2F - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
