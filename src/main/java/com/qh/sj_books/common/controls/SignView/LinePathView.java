/*
 * Signature pad. Finished strokes are drawn into a white off-screen bitmap, and onDraw shows that
 * bitmap plus the stroke still in progress. The bitmap only comes into being in onSizeChanged, so
 * a background image given earlier waits in pendingBitmap until a size is known. getTouched
 * reports whether anything was drawn since the last clear. getBitMap returns the live bitmap
 * itself, which later strokes keep changing.
 */
package com.qh.sj_books.common.controls.SignView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板：手指画出的笔画（颜色、粗细可调）留在白底的缓存图上，getBitMap 取得签名图片。
 */
public class LinePathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap = null;
    private Canvas cacheCanvas = null;
    /** 尚未有缓存图时给定的底图 */
    private Bitmap pendingBitmap = null;
    private boolean isTouched = false;
    private float lastX;
    private float lastY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No bitmap is made at zero size, so cacheCanvas stays null until a real size arrives.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = cacheBitmap;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(Color.WHITE);
        if (old != null) {
            // The old drawing is copied unscaled at the top-left, so growing keeps it and
            // shrinking crops it.
            cacheCanvas.drawBitmap(old, 0, 0, null);
        }
        if (pendingBitmap != null) {
            drawBackground(pendingBitmap);
            // Cleared so that the pending background is painted only once.
            pendingBitmap = null;
        }
    }

    private void drawBackground(Bitmap bitmap) {
        // The image is stretched to fill the whole pad, without keeping its aspect ratio.
        cacheCanvas.drawBitmap(bitmap, null, new Rect(0, 0, cacheBitmap.getWidth(), cacheBitmap.getHeight()), null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while signing.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Each stroke starts a new path; finished strokes exist only in the bitmap.
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A quadratic curve with the previous point as control and the midpoint as end
                // smooths the line: from (0,0) to a new point (10,4), the curve ends at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Finishing at the last point covers the half segment left after the midpoint
                // curves; a tap with no move also ends here and counts as signed.
                path.lineTo(x, y);
                if (cacheCanvas != null) {
                    // Commits the stroke to the bitmap; if no bitmap exists yet, the stroke is
                    // lost on the reset below.
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                isTouched = true;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * @return 是否已签名
     */
    public boolean getTouched() {
        return isTouched;
    }

    /**
     * @return 签名图片（白底）
     */
    public Bitmap getBitMap() {
        return cacheBitmap;
    }

    /**
     * 清除签名，恢复白底
     */
    public void clear() {
        path.reset();
        // Also drops a background that was given before layout and not yet drawn.
        pendingBitmap = null;
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        isTouched = false;
        invalidate();
    }

    /**
     * 保存后清空缓存图
     */
    public void clearCacheBitmap() {
        // Same as clear: the bitmap is painted white and kept, not released.
        clear();
    }

    /**
     * 以已有的签名图片为底图
     */
    public void setCacheCanvas(Bitmap bitmap) {
        // Before the first usable size the image waits; after it, the image is drawn over whatever
        // is already on the pad.
        if (cacheCanvas == null) {
            pendingBitmap = bitmap;
        } else {
            drawBackground(bitmap);
        }
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }
}
