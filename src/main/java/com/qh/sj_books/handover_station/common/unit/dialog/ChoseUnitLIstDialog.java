/*
 * Dialog that lists chosen units with optional delete buttons and a sure button. newInstance packs
 * the units, title, icon and delete flag into arguments, and onCreate reads them back.
 * onCreateDialog inflates the list and a custom title, binds the views and builds the adapter.
 * Deleting a row first notifies the outside listener. It then fades that row and slides the rows
 * below it up while list scrolling is blocked, and refreshes the adapter when the animation ends.
 * The sure button hands the unit list to the listener.
 */
package com.qh.sj_books.handover_station.common.unit.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoseUnitLIstDialog extends DialogFragment {
    @Bind(R.id.lv_chose_unit_dialog)
    ListView lvChoseUnitDialog;
    @Bind(R.id.btn_sure)
    Button btnSure;

    protected AlertDialog mAlertDialog;
    private String mTitle = "";
    /**
     * -1 stays only when the fragment has no arguments; otherwise onCreate replaces it.
     */
    private int mIcon = -1;
    private List<UNIT_INFO> menuInfo = null;

    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    private ChoseUnitAdapter mAdapter = null;

    private boolean isShowDel = true;
    /**
     * True only from the start to the end of a delete animation; the list's touch listener reads
     * it.
     */
    private boolean isInterceptScroll = false;//是否拦截滚动
    private ChoseUnitDialogListener listener = null;

    public ChoseUnitLIstDialog() {
    }

    public static ChoseUnitLIstDialog newInstance(int icon, String mTitle, List<UNIT_INFO> menuInfo, boolean isShowDel) {
        ChoseUnitLIstDialog fragment = new ChoseUnitLIstDialog();
        Bundle args = new Bundle();
        // The list is stored as a Serializable, so it must be a serializable List such as
        // ArrayList, or this cast throws ClassCastException.
        args.putSerializable("UNIT_INFO", (Serializable) menuInfo);
        args.putString("TITLE", mTitle);
        args.putInt("ICON", icon);
        args.putBoolean("IS_SHOW_DEL", isShowDel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuInfo = (List<UNIT_INFO>) getArguments().getSerializable("UNIT_INFO");
            mTitle = getArguments().getString("TITLE");
            // getInt returns 0 when the key is absent.
            mIcon = getArguments().getInt("ICON");
            isShowDel = getArguments().getBoolean("IS_SHOW_DEL");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.chose_unit_dialog, null);
        // Must run before lvChoseUnitDialog is used below; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title,null);
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);
        mAdapter = new ChoseUnitAdapter(mActivity, menuInfo, R.layout.listview_chose_unit, isShowDel);
        mAdapter.setOnListViewItemClickListener(new ChoseUnitAdapter.OnListViewItemClickListener() {
            @Override
            public void onDelItem(int position, UNIT_INFO unitInfo) {
                // The outside listener is told first, and then the rows animate; the adapter is
                // refreshed only when the animation ends, so rows don't jump before they slide.
                listener.onDelClick(position, unitInfo);
                onDelAnimation(position);
            }
        });
        lvChoseUnitDialog.setAdapter(mAdapter);
        lvChoseUnitDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_MOVE while isInterceptScroll is set consumes the move,
                // so the list can't scroll mid-animation; taps and other actions always pass
                // through.
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        result = isInterceptScroll;
                        break;
                    default:
                        break;
                }
                return result;
            }
        });
        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setCustomTitle(titleView)
                .setView(view)
                .create();
        return mAlertDialog;
    }

    //删除一项后的动画响应
    private void onDelAnimation(final int position) {
        // position is an adapter position, but getChildAt takes an index among visible children,
        // hence the subtraction. Example: first visible 3 and position 5 give child 2, and rows
        // from child 3 on move up.
        int firstVisiblePosition = lvChoseUnitDialog.getFirstVisiblePosition();
        ArrayList<Animator> animators = new ArrayList<>();
        //当前要删除的子view
        View itemToDelete = lvChoseUnitDialog.getChildAt(position - firstVisiblePosition);
        //当前要删除的子view的高度
        int viewHeight = itemToDelete.getHeight();
        //listview的divider属于listview，不属于listview的子View
        //因此listview的所有子view移动的时候，还要额外加上这条divider的高度
        int dividerHeight = lvChoseUnitDialog.getDividerHeight();
        //这个item显示消失的动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(itemToDelete, "alpha", 1, 0);
        animators.add(alpha);
        //从被删除的子view所在的位置到最后一个子（可见的子）view的位置
        //这些view就是要被移动的view
        int firstViewToMove = position - firstVisiblePosition + 1;
        int delay = 0;
        for (int i = firstViewToMove; i < lvChoseUnitDialog.getChildCount(); i++) {
            View viewToMove = lvChoseUnitDialog.getChildAt(i);
            // Each following row moves up by one row plus one divider, for example 60 + 2 = 62
            // pixels. Each starts 100 ms after the previous one (0, 100, 200 ms and so on), so the
            // rows close the gap one after another.
            ObjectAnimator mover = ObjectAnimator.ofFloat(viewToMove, "translationY", 0, -dividerHeight - viewHeight);
            mover.setInterpolator(new AccelerateDecelerateInterpolator());
            mover.setStartDelay(delay);
            //使用延时实现顺序效果
            delay += 100;
            animators.add(mover);
        }
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Blocks scroll moves while rows are shifted.
                isInterceptScroll = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isInterceptScroll = false;
                // The adapter is refreshed first, then alpha and translation are reset on every
                // current child, because ListView reuses these views and would otherwise keep a
                // faded or shifted row.
                mAdapter.notifyDataSetChanged();
                //动画结束后恢复所有子view的位置
                for (int i = 0; i < lvChoseUnitDialog.getChildCount(); i++) {
                    View v = lvChoseUnitDialog.getChildAt(i);
                    v.setAlpha(1);
                    v.setTranslationY(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The fade and all moves start together; the stagger comes only from their start delays.
        set.playTogether(animators);
        set.start();
    }

    /** 通知数据刷新 */
    public void notifyDataSetChanged() {
        // Works only after onCreateDialog has built mAdapter.
        mAdapter.notifyDataSetChanged();
    }

    public void setChoseUnitDialogListener(ChoseUnitDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 与外部点击监听交互
     */
    public interface ChoseUnitDialogListener {
        void onSureClick(List<UNIT_INFO> menuInfo);

        void onDelClick(int position, UNIT_INFO unitInfo);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        if (listener != null) {
            // Sends the unit list read from the arguments; nothing is sent when no listener was
            // set.
            listener.onSureClick(menuInfo);
        }
    }
}
