/*
 * Shows a dialog for choosing a hand-over date and class, and reports the result through a
 * listener. newInstance packs a HandOverMenuInfo, a title and an icon into the fragment arguments,
 * and onCreate unpacks them. onCreateDialog inflates and binds the layout, fills it from the info
 * and wraps it in an AlertDialog with a custom title. That one info object is the shared state:
 * the date picker and setHandOverInfo write into it, and the confirm button checks it and hands it
 * to the listener. setHandOverInfo must run between onCreateDialog and onDestroyView, because it
 * writes into a view bound in that window.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.Date;

public class HandOverMenuDialog extends DialogFragment {
    protected android.support.v7.app.AlertDialog mAlertDialog;

    private String mTitle = "";
    private int mIcon = -1;

    @Bind(R.id.txt_hand_over_date) TextView txtHandOverDate;
    @Bind(R.id.img_hand_over_date) ImageView imgHandOverDate;
    @Bind(R.id.txt_hand_over_class) TextView txtHandOverClass;
    @Bind(R.id.img_hand_over) ImageView imgHandOver;
    @Bind(R.id.btn_sure) Button btnSure;

    /**
     * Comes only from the arguments, so a fragment not made through newInstance leaves it null,
     * and onCreateDialog then fails when it reads the date.
     */
    private HandOverMenuInfo menuInfo = null;

    private ImageView imgIcon = null;
    private TextView tvTitle = null;

    private HandOverMenuDialogListener listener = null;

    /**
     * The keys written here must match the ones read in onCreate; keeping the values in arguments
     * lets them come back when the system recreates the fragment.
     */
    public static HandOverMenuDialog newInstance(int icon, String title, HandOverMenuInfo menuInfo) {
        HandOverMenuDialog f = new HandOverMenuDialog();

        Bundle args = new Bundle();

        args.putSerializable("PARAM", menuInfo);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuInfo =  (HandOverMenuInfo) getArguments().getSerializable("PARAM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();

        View view = LayoutInflater.from(mActivity).inflate(R.layout.hand_over_menu_dialog, null);

        // Binding has to come before the two setText calls below, which write into the fields it
        // fills.
        ButterKnife.bind(this, view);

        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null );
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);

        imgIcon.setImageResource(mIcon);

        tvTitle.setText(mTitle);

        // Show only the date part; shorter values (e.g. none chosen yet) are shown as they are
        String handOverDate = menuInfo.getHandOverDate();
        txtHandOverDate.setText(handOverDate.length() >= 10 ? handOverDate.substring(0, 10) : handOverDate);
        txtHandOverClass.setText(menuInfo.getHandOverClassName());

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCustomTitle(titleView).setView(view);

        mAlertDialog = builder.create();
        return mAlertDialog;
    }

    /**
     * 设置回调接口
     *
     * @param listener 回调接口对象
     */
    public void setHandOverMenuDialogListener(HandOverMenuDialogListener listener) {
        // The listener lives only in this field, so a recreated fragment has none until this is
        // called again; with none, the confirm and class buttons do nothing.
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The generated binder attaches this one handler to all three ids, and the clicked view's id
     * picks the action.
     */
    @OnClick({R.id.btn_sure, R.id.img_hand_over, R.id.img_hand_over_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                toSure();
                break;

            case R.id.img_hand_over_date:
                showDateDialog();
                break;

            case R.id.img_hand_over:
                if (listener != null) {
                    // Only the current code is handed out; a new choice reaches the dialog if the
                    // host calls setHandOverInfo.
                    listener.choseClass(menuInfo.getHandOverClassCode());
                }
                break;

        }
    }

    private void toSure() {
        if (listener != null) {
            // The date is checked before the class, so with both empty only the date prompt is
            // shown; an empty string counts as not chosen.
            if (menuInfo.getHandOverDate().equals("")) {
                listener.showMessage("请选择交接日期");
                return;
            }

            if (menuInfo.getHandOverClassCode().equals("")) {
                listener.showMessage("请选择交接班组");
                return;
            }
            listener.onSureClick(menuInfo);
        }
    }

    public void setHandOverInfo(DepartMentModel departMentModel) {
        // A null model is ignored; otherwise the label, code and name change together, so the
        // confirm check and the listener see the new class.
        if (departMentModel != null) {
            txtHandOverClass.setText(departMentModel.getDeptname());
            menuInfo.setHandOverClassCode(departMentModel.getDeptcode());
            menuInfo.setHandOverClassName(departMentModel.getDeptname());
        }
    }

    private void showDateDialog() {
        final CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(), R.mipmap.information, "请选择日期");

        //选择日期后的回调
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            //日期控件返回的日期
            @Override
            public void determineSeleter(String datetime, Date date) {
                // The picker's text is shown and stored whole, without the ten-character cut made
                // when the dialog is built.
                txtHandOverDate.setText(datetime);
                menuInfo.setHandOverDate(datetime);
            }

            @Override
            public void noSeleter() {
            }
        });

        dateTimePicker.show();
    }

    public static interface HandOverMenuDialogListener {
        void onSureClick(HandOverMenuInfo menuInfo);
        void choseClass(String handOverClassCode);
        void showMessage(String message);
    }
}
