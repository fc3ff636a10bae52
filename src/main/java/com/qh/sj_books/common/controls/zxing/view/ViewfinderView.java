/*
 * Draws the scanner overlay: a square frame centred in the view whose size comes from ZXingLibrary
 * and is capped by the view's own size. A mask covers everything outside the frame, and
 * green-coloured corner marks and a moving line are drawn inside it. onDraw advances the line and
 * schedules its own redraw of the frame area, so the line keeps moving as long as the frame has a
 * height.
 */
package com.qh.sj_books.common.controls.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.qh.sj_books.common.controls.zxing.activity.ZXingLibrary;

/**
 * 扫描框：框外半透明遮罩，框的四角和来回移动的扫描线。
 */
public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Rect frame = new Rect();
    private final float density;
    /**
     * Distance in px from the frame top to the scan line; it always stays in the range [0, frame
     * height).
     */
    private int lineOffset = 0;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(0xFF4CAF50);
    }

    /**
     * @return 扫描框在本视图中的位置
     */
    public Rect getFrame() {
        // Centres a square that fits the view. For example, a 1080x1500 view with a 702 px frame
        // gives left = 189 and top = 399. Before layout, width and height are 0, so the frame is
        // empty.
        int size = Math.min(ZXingLibrary.getFrameSize(getContext()), Math.min(getWidth(), getHeight()));
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrame();
        int width = getWidth();
        int height = getHeight();
        // Four rectangles (above, left, right and below the frame) cover the view except the frame
        // without overlapping one another.
        canvas.drawRect(0, 0, width, f.top, maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, width, f.bottom, maskPaint);
        canvas.drawRect(0, f.bottom, width, height, maskPaint);
        // Each corner gets two bars, 20 dp long and 4 dp thick, scaled by density so they keep the
        // same physical size on any screen.
        float len = 20 * density;
        float thick = 4 * density;
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, cornerPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, cornerPaint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, cornerPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, cornerPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, cornerPaint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, cornerPaint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, cornerPaint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, cornerPaint);
        if (f.height() > 0) {
            // The line moves 3 dp per frame and wraps at the frame height. At density 3 the step
            // is 9 px, so in a 702 px frame it returns to the top after 78 redraws.
            lineOffset = (lineOffset + (int) (3 * density)) % f.height();
            canvas.drawRect(f.left + thick, f.top + lineOffset, f.right - thick, f.top + lineOffset + density * 2, cornerPaint);
            // Only the frame area is invalidated, about every 20 ms. When the frame has zero
            // height, no redraw is scheduled and the line stays still until something else
            // invalidates the view.
            postInvalidateDelayed(20, f.left, f.top, f.right, f.bottom);
        }
    }
}
