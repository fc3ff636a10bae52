/*
 * Pull-to-refresh container around its first child. onInterceptTouchEvent takes over a gesture
 * once it moves past the touch slop in a direction the child can no longer scroll; from then on
 * onTouchEvent moves the child by the pull distance and feeds the progress to the head or foot
 * view. Releasing at least headHeight away starts a refresh or a load-more, which holds the child
 * offset and spins the view until finishRefresh or finishRefreshLoadMore brings it back. The flags
 * isRefreshing, isLoadMoreRefreshing and dragging are shared by these paths and block a new pull
 * while either kind is running.
 */
package com.qh.sj_books.common.controls.materialRefreshView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新：包住一个可滚动的子视图（ListView 等），子视图在顶部时向下拉，
 * 拉过头部高度后松开即开始刷新（MaterialRefreshListener.onRefresh），
 * 调用 finishRefresh 结束。setLoadMore(true) 时在底部向上拉加载更多（onRefreshLoadMore / finishRefreshLoadMore）。
 * 头部是一个转圈的圆弧，setSunStyle(true) 时是一个转动的太阳。
 */
public class MaterialRefreshLayout extends FrameLayout {

    /**
     * Duration in ms of each animation that moves the child to its rest or hold position.
     */
    private static final long ANIMATION_TIME = 250;

    private final HeadView headView;
    private final HeadView footView;
    /**
     * 70 dp in px: the pull needed to trigger, the height of the head and foot views, and the
     * child offset held while refreshing.
     */
    private final float headHeight;
    /**
     * Largest child translation, twice headHeight; at density 3 the trigger is 210 px and the cap
     * is 420 px.
     */
    private final float pullMax;
    private final int touchSlop;
    private View childView = null;
    private MaterialRefreshListener refreshListener = null;
    private boolean isRefreshing = false;
    private boolean isLoadMoreRefreshing = false;
    private boolean isLoadMore = false;
    /**
     * Y of the last ACTION_DOWN; later offsets are measured from it, so the touch slop counts
     * toward the pull.
     */
    private float downY;
    /** 1 下拉，-1 上拉，0 未拖动 */
    private int dragging = 0;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        pullMax = headHeight * 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headView = new HeadView(context);
        footView = new HeadView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachParts is called both here and on attach, and its guard makes the second call a
        // no-op.
        attachParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachParts();
    }

    private void attachParts() {
        // A parent on headView means the parts were already added.
        if (headView.getParent() != null) {
            return;
        }
        // Read before the head and foot are added, so the wrapped view must be the first child;
        // with no child, childView is null and both pulls stay disabled.
        childView = getChildAt(0);
        addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.BOTTOM));
        headView.setVisibility(INVISIBLE);
        footView.setVisibility(INVISIBLE);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 头部用太阳样式
     */
    public void setSunStyle(boolean isSunStyle) {
        headView.sunStyle = isSunStyle;
        footView.sunStyle = isSunStyle;
    }

    /**
     * 是否可以上拉加载更多
     */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * 结束刷新，收起头部
     */
    public void finishRefresh() {
        // Does nothing unless a pull-down refresh is running; onfinish is called only here, not
        // after a load-more.
        if (!isRefreshing) {
            return;
        }
        isRefreshing = false;
        headView.onComlete(this);
        moveChild(0);
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }

    /**
     * 结束加载更多，收起底部
     */
    public void finishRefreshLoadMore() {
        // Does nothing unless a load-more is running, and does not call the listener.
        if (!isLoadMoreRefreshing) {
            return;
        }
        isLoadMoreRefreshing = false;
        footView.onComlete(this);
        moveChild(0);
    }

    private boolean canPullDown() {
        // A pull-down needs a child that cannot scroll further up and no refresh or load-more in
        // progress.
        return childView != null && !isRefreshing && !isLoadMoreRefreshing && !childView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        // A pull-up also needs setLoadMore(true) and a child that cannot scroll further down.
        return childView != null && isLoadMore && !isRefreshing && !isLoadMoreRefreshing
                && !childView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Each new gesture starts undecided.
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger has moved down.
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    dragging = 1;
                    headView.setVisibility(VISIBLE);
                    headView.onBegin(this);
                    // Returning true takes the rest of the gesture from the child, so the
                    // following events reach onTouchEvent.
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    dragging = -1;
                    footView.setVisibility(VISIBLE);
                    footView.onBegin(this);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no pull was started, the event gets FrameLayout's default handling.
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        HeadView view = dragging > 0 ? headView : footView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The distance along the pull direction is clamped to 0..pullMax, then signed
                // again for the translation. With headHeight 210 and pullMax 420, a 300 px upward
                // pull gives offset 300, translation -300 and fraction min(1, 300/210) = 1.
                float offset = Math.max(0, Math.min(pullMax, (ev.getY() - downY) * dragging));
                childView.setTranslationY(offset * dragging);
                view.onPull(this, Math.min(1, offset / headHeight));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a lifted finger with the child at least headHeight away triggers; CANCEL
                // always springs back.
                boolean start = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(childView.getTranslationY()) >= headHeight;
                // The direction is saved before dragging is reset, so the branch below still knows
                // it.
                int direction = dragging;
                dragging = 0;
                if (!start) {
                    // Fraction 0 hides the head or foot view.
                    view.onRelease(this, 0);
                    moveChild(0);
                } else if (direction > 0) {
                    view.onRelease(this, 1);
                    startRefresh();
                } else {
                    view.onRelease(this, 1);
                    isLoadMoreRefreshing = true;
                    footView.onRefreshing(this);
                    // Holds the child headHeight up, so the foot view stays visible while loading.
                    moveChild(-headHeight);
                    if (refreshListener != null) {
                        refreshListener.onRefreshLoadMore(this);
                    }
                }
                return true;
            default:
                // Every other action during a pull is consumed so the child never receives it.
                return true;
        }
    }

    private void startRefresh() {
        // The flag is set before onRefresh, so isRefreshing() is true inside the callback and new
        // pulls are blocked.
        isRefreshing = true;
        headView.onRefreshing(this);
        moveChild(headHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void moveChild(float y) {
        if (childView != null) {
            // Cancelling first lets a new target replace an animation already running.
            childView.animate().cancel();
            childView.animate().translationY(y).setDuration(ANIMATION_TIME);
        }
    }

    /**
     * 头部（底部）：拉动时按比例画出圆弧（或太阳），刷新时转动
     */
    private static class HeadView extends View implements MaterialHeadListener {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private boolean sunStyle = false;
        private boolean spinning = false;
        /**
         * Pull progress from 0 to 1.
         */
        private float fraction = 0;
        /**
         * Rotation in degrees applied to the whole drawing.
         */
        private float angle = 0;

        HeadView(Context context) {
            super(context);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    context.getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2F;
            float cy = getHeight() / 2F;
            // Radius is a fifth of the view height, for example 42 px for a 210 px head.
            float radius = getHeight() / 5F;
            canvas.save();
            canvas.rotate(angle, cx, cy);
            if (sunStyle) {
                paint.setColor(0xFFFFB300);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius * 0.6F, paint);
                // Rays grow with the pull: fraction 0.6 gives (int) 4.8 = 4 rays, and spinning
                // always gives all 8, each rotated 45 degrees from the last.
                int rays = (int) (8 * Math.max(fraction, spinning ? 1 : 0));
                for (int i = 0; i < rays; i++) {
                    canvas.drawLine(cx, cy - radius * 0.8F, cx, cy - radius * 1.3F, paint);
                    canvas.rotate(45, cx, cy);
                }
            } else {
                paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
                paint.setStyle(Paint.Style.STROKE);
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                // The arc grows to 300 degrees while pulling and stays a fixed 270 degrees while
                // spinning.
                canvas.drawArc(oval, -90, spinning ? 270 : 300 * fraction, false, paint);
            }
            canvas.restore();
            // While spinning, each frame adds 10 degrees and schedules the next draw 30 ms later;
            // the loop stops once onComlete clears spinning.
            if (spinning) {
                angle = (angle + 10) % 360;
                postInvalidateDelayed(30);
            }
        }

        @Override
        public void onBegin(MaterialRefreshLayout materialRefreshLayout) {
            fraction = 0;
            angle = 0;
            invalidate();
        }

        @Override
        public void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction) {
            this.fraction = fraction;
            // Rotation follows the pull, up to half a turn at full progress.
            angle = 180 * fraction;
            invalidate();
        }

        @Override
        public void onRefreshing(MaterialRefreshLayout materialRefreshLayout) {
            spinning = true;
            invalidate();
        }

        @Override
        public void onRelease(MaterialRefreshLayout materialRefreshLayout, float fraction) {
            // Fraction 0 means the pull did not trigger, so the view is hidden; with 1 it stays
            // visible to spin.
            if (fraction == 0) {
                setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onComlete(MaterialRefreshLayout materialRefreshLayout) {
            // Stops the redraw loop and hides the view.
            spinning = false;
            setVisibility(INVISIBLE);
        }
    }
}
