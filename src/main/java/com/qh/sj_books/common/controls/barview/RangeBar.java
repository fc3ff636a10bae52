/*
 * Tick bar with one or two pins. Ticks run from tickStart towards tickEnd in steps of
 * tickInterval, and the pins are held only as tick indices, leftIndex and rightIndex. tickX maps
 * an index to a screen x and nearestIndex maps a touch back, so dragged pins snap to ticks. Each
 * change made by dragging or by setRangePinsByIndices redraws the bar and passes both indices and
 * their value strings to the listener. In single-pin mode the left pin is not drawn and the
 * highlight starts at the first tick.
 */
package com.qh.sj_books.common.controls.barview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.qh.sj_books.R;

/**
 * 刻度条：从 tickStart 到 tickEnd、间隔 tickInterval 的刻度上有两个滑块（rangeBar 为 false 时只有右边一个），
 * 拖动滑块停在最近的刻度，上方的圆形标签显示刻度值（可用 IRangeBarFormatter 改写），
 * 滑块所在刻度改变时回调 OnRangeBarChangeListener。
 */
public class RangeBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint connectingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float tickStart = 1;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private boolean isRangeBar = true;
    private int leftIndex = 0;
    private int rightIndex;
    /** 正在拖动的滑块：-1 左，1 右，0 无 */
    private int pressedThumb = 0;
    private IRangeBarFormatter formatter = null;
    private OnRangeBarChangeListener listener = null;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar);
            tickStart = a.getFloat(R.styleable.RangeBar_tickStart, tickStart);
            tickEnd = a.getFloat(R.styleable.RangeBar_tickEnd, tickEnd);
            tickInterval = a.getFloat(R.styleable.RangeBar_tickInterval, tickInterval);
            isRangeBar = a.getBoolean(R.styleable.RangeBar_rangeBar, isRangeBar);
            a.recycle();
        }
        // Computed after the XML attributes are read, so the right pin starts at the last
        // configured tick: 1 to 5 in steps of 1 gives index 4.
        rightIndex = getTickCount() - 1;
        barPaint.setColor(0xFFCCCCCC);
        barPaint.setStrokeWidth(2 * density);
        connectingPaint.setColor(0xFF2196F3);
        connectingPaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(0xFF2196F3);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public int getTickCount() {
        // Partial steps are truncated: 0 to 10 in steps of 3 gives 3 + 1 = 4 ticks (0, 3, 6, 9),
        // so tickEnd itself may not be a tick.
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setFormatter(IRangeBarFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    /**
     * 单滑块时把滑块放到 value 所在的刻度（不在刻度范围内时不变）
     */
    public void setSeekPinByValue(float value) {
        // Rounds to the nearest tick: with start 1 and interval 1, a value of 3.4 gives index 2.
        int index = Math.round((value - tickStart) / tickInterval);
        if (index >= 0 && index < getTickCount()) {
            // In range mode the left pin stays put and the right index is raised to at least the
            // left; in single mode the left index becomes 0.
            setRangePinsByIndices(isRangeBar ? leftIndex : 0, Math.max(isRangeBar ? leftIndex : 0, index));
        }
    }

    /**
     * 把两个滑块放到给定刻度
     */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        // Invalid pairs are ignored with no redraw and no listener call.
        if (leftPinIndex < 0 || rightPinIndex >= getTickCount() || leftPinIndex > rightPinIndex) {
            return;
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        invalidate();
        notifyChange();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    /**
     * @return 刻度 index 的值，整数时不带小数
     */
    public String getPinValue(int index) {
        float value = tickStart + index * tickInterval;
        // Whole values print without a decimal point: 2.0 becomes "2", while 2.5 stays "2.5".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getPinValue(leftIndex), getPinValue(rightIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults of 250 by 72 dp apply unless the parent fixes the size.
        setMeasuredDimension(measureSize(widthMeasureSpec, (int) (250 * density)),
                measureSize(heightMeasureSpec, (int) (72 * density)));
    }

    private int measureSize(int measureSpec, int defaultSize) {
        int size = MeasureSpec.getSize(measureSpec);
        MeasureSpecMode mode = MeasureSpecMode.getMode(measureSpec);
        if (mode == MeasureSpecMode.EXACTLY) {
            return size;
        }
        if (mode == MeasureSpecMode.AT_MOST) {
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }

    private float pinRadius() {
        // This label radius also insets both ends of the bar, so the labels at the first and last
        // ticks fit inside the padding.
        return 14 * density;
    }

    private float barLeft() {
        return getPaddingLeft() + pinRadius();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - pinRadius();
    }

    private float barY() {
        // The bar sits 10 dp above the bottom padding, and the labels are drawn above it.
        return getHeight() - getPaddingBottom() - 10 * density;
    }

    private float tickX(int index) {
        int count = getTickCount();
        // Ticks are spread evenly: with 5 ticks, index 2 lies halfway between barLeft and
        // barRight.
        return count <= 1 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / (count - 1);
    }

    private int nearestIndex(float x) {
        int count = getTickCount();
        // A single tick or a bar with no width maps every touch to index 0, which avoids dividing
        // by zero.
        if (count <= 1 || barRight() <= barLeft()) {
            return 0;
        }
        int index = Math.round((x - barLeft()) / (barRight() - barLeft()) * (count - 1));
        // Touches beyond either end clamp to the first or last tick.
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY();
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        for (int i = 0; i < getTickCount(); i++) {
            canvas.drawCircle(tickX(i), y, 2 * density, barPaint);
        }
        // The highlight joins the two pins, or runs from the first tick in single-pin mode.
        canvas.drawLine(tickX(isRangeBar ? leftIndex : 0), y, tickX(rightIndex), y, connectingPaint);
        if (isRangeBar) {
            drawPin(canvas, leftIndex);
        }
        drawPin(canvas, rightIndex);
    }

    private void drawPin(Canvas canvas, int index) {
        float x = tickX(index);
        float y = barY();
        canvas.drawCircle(x, y, 6 * density, thumbPaint);
        // The label circle sits above the thumb, past the 6 dp thumb radius, the label radius and
        // a 4 dp gap.
        float pinY = y - 6 * density - pinRadius() - 4 * density;
        canvas.drawLine(x, y, x, pinY, thumbPaint);
        canvas.drawCircle(x, pinY, pinRadius(), thumbPaint);
        String value = getPinValue(index);
        String text = formatter != null ? formatter.format(value) : value;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Offsetting by half of ascent plus descent centres the text vertically on the label
        // circle.
        canvas.drawText(text, x, pinY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // In range mode the closer pin is taken. When both pins share a tick, the left pin
                // is taken for touches left of it or when they sit on the last tick, so the chosen
                // pin can still move away. Single-pin mode takes the right pin.
                pressedThumb = isRangeBar && (Math.abs(x - tickX(leftIndex)) < Math.abs(x - tickX(rightIndex))
                        || leftIndex == rightIndex && (x < tickX(leftIndex) || rightIndex == getTickCount() - 1)) ? -1 : 1;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // DOWN falls through to here, so a tap also jumps the chosen pin to the nearest
                // tick.
                int index = nearestIndex(x);
                // Pins may share a tick but never cross, and the listener runs only when an index
                // actually changes.
                if (pressedThumb < 0 && index != leftIndex && index <= rightIndex) {
                    leftIndex = index;
                    invalidate();
                    notifyChange();
                } else if (pressedThumb > 0 && index != rightIndex && index >= (isRangeBar ? leftIndex : 0)) {
                    rightIndex = index;
                    invalidate();
                    notifyChange();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With no pin chosen, neither branch above matches, so moves arriving without a
                // new DOWN change nothing.
                pressedThumb = 0;
                return true;
            default:
                return true;
        }
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }
}
