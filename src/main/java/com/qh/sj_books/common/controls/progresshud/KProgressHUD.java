/*
 * Shows a modal dialog holding a dark translucent box with either a spinning arc or a progress
 * pie, and optional text below it. Settings go in through chained setters after create, and show
 * builds the dialog once from them. Later style, label or maximum changes therefore do not reach a
 * dialog that already exists, while cancellable is applied again on every show. dismiss only
 * closes a dialog that is showing, so before show it does nothing.
 */
package com.qh.sj_books.common.controls.progresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 等待提示框：转圈（不定进度）或饼图（按 setMaxProgress 的最大值显示进度），下方显示提示文字
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE
    }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label = "";
    private boolean cancellable = false;
    private int maxProgress = 100;
    private Dialog dialog;
    private View indicator;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Calling show again reuses the same dialog and only shows it if it is not already on screen.
     */
    public KProgressHUD show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createContent());
            // The window's own background is made transparent, so only the box's translucent black
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancellable);
        if (!isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private View createContent() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        // Black with alpha 0xCC, about 80% opaque.
        box.setBackgroundColor(0xCC000000);
        int size = (int) (40 * density);
        if (style == Style.PIE_DETERMINATE) {
            PieView pie = new PieView(context);
            // The pie's maximum is fixed here from setMaxProgress; progress values are then scaled
            // against it.
            pie.setMax(maxProgress);
            indicator = pie;
        } else {
            indicator = new SpinView(context);
        }
        box.addView(indicator, new LinearLayout.LayoutParams(size, size));
        if (label != null && label.length() > 0) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, (int) (8 * density), 0, 0);
            box.addView(text);
        }
        return box;
    }

    /**
     * 转圈的圆弧
     */
    private static class SpinView extends View implements Indeterminate {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private float speed = 1f;
        private float angle = 0;

        SpinView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public void setAnimationSpeed(float scale) {
            speed = scale;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Insetting by the stroke width keeps the stroke inside the view, so the arc is not
            // clipped at the edges.
            float inset = paint.getStrokeWidth();
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(oval, angle, 270, false, paint);
            // Each frame moves the arc 10 degrees times speed and schedules the next frame 40 ms
            // later, so at speed 1 it turns 250 degrees a second; the modulo keeps the angle below
            // 360.
            angle = (angle + 10 * speed) % 360;
            postInvalidateDelayed(40);
        }
    }

    /**
     * 按进度填充的饼图
     */
    private static class PieView extends View implements Determinate {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private int max = 100;
        private int progress = 0;

        PieView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
        }

        @Override
        public void setProgress(int progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        public void setMax(int max) {
            this.max = max;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            oval.set(0, 0, getWidth(), getHeight());
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawOval(oval, paint);
            paint.setStyle(Paint.Style.FILL);
            // Fills a wedge clockwise from the top (-90 degrees) in proportion to progress: 25 of
            // 100 gives 90 degrees. A maximum of zero or less draws no wedge instead of dividing
            // by zero.
            canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, true, paint);
        }
    }
}
