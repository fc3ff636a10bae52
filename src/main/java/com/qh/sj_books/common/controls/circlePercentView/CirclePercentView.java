/*
 * Circular percentage picker whose only state is rate, a fraction from 0 to 1. onDraw turns it
 * into a clockwise arc from the top, a thumb dot at the end of the arc and a rounded percentage in
 * the middle. Touches turn the finger's angle around the centre into a new rate, with a guard that
 * stops a drag across the top from wrapping between full and empty. setAngle takes a percentage
 * and clamps it, and getRate returns the fraction; no listener is called.
 */
package com.qh.sj_books.common.controls.circlePercentView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 圆形百分比选择：圆环上的弧从顶部顺时针画出所占比例，中间显示百分数；
 * 手指在圆上拖动改变比例（0 - 100%）。
 */
public class CirclePercentView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    /** 比例 0 - 1 */
    private float rate = 1.0F;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = dp(12);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(0xFFE0E0E0);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF4CAF50);
        thumbPaint.setColor(0xFF2E7D32);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置百分比
     *
     * @param percent 0 - 100
     */
    public void setAngle(float percent) {
        // The percentage is divided by 100 and clamped: 150 gives 1 and -20 gives 0.
        rate = Math.max(0, Math.min(1, percent / 100F));
        invalidate();
    }

    /**
     * @return 当前比例 0 - 1
     */
    public float getRate() {
        return rate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(200);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        int side = Math.min(width, height);
        // Any side that is not given an exact size takes the smaller of the two resolved sizes,
        // which caps it at 200 dp under AT_MOST.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : side,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        // Pulling the radius in by one stroke width keeps both the ring and the thumb, whose
        // radius equals the stroke width, inside the view.
        float radius = Math.min(cx, cy) - strokeWidth;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, ringPaint);
        // -90 degrees is the top, so rate 0.25 sweeps 90 degrees and ends at the right.
        canvas.drawArc(oval, -90, rate * 360, false, arcPaint);
        // The same end angle, measured from the positive x axis, places the thumb: rate 0.5 gives
        // 90 degrees, directly below the centre.
        double angle = Math.toRadians(rate * 360 - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                strokeWidth, thumbPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Rounded to a whole percent, so a rate of 0.666 shows 67%.
        canvas.drawText(Math.round(rate * 100) + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - getWidth() / 2F;
                float dy = event.getY() - getHeight() / 2F;
                // 从顶部顺时针的角度 0 - 360
                double degrees = (Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360;
                float newRate = (float) (degrees / 360);
                // 拖过顶部时停在 100% 或 0%，不从一端跳到另一端
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // For example, at rate 0.9 a finger just past the top at 0.05 is held at 1
                    // instead of dropping to 0.05.
                    if (rate > 0.75F && newRate < 0.25F) {
                        newRate = 1F;
                    } else if (rate < 0.25F && newRate > 0.75F) {
                        newRate = 0F;
                    }
                }
                rate = newRate;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Release is reported as a click, so click listeners hear once per gesture that
                // the value may have changed.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
