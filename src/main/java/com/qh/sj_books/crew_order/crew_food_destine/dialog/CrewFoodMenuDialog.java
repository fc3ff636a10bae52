/*
 * Asks for a diner count in an alert dialog with a custom icon-and-title header, prefilled from
 * the counts passed to newInstance. onCreate reads counts, title and icon from the arguments;
 * onCreateDialog inflates the body, binds its views through ButterKnife and fills the edit box.
 * Confirm parses the box and passes the number to onSureClick, cancel calls onCancleClick, and
 * onDestroyView releases the bindings.
 */
package com.qh.sj_books.crew_order.crew_food_destine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;

public class CrewFoodMenuDialog extends DialogFragment {
    protected AlertDialog mAlertDialog;
    private String mTitle = "";
    private int mIcon = -1;
    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    /**
     * SJNUM count; it fills the edit box unless zero, then mJhNum is used, e.g. SJNUM 0 and JHNUM
     * 12 prefills 12, while SJNUM 8 prefills 8.
     */
    private int mNum = 0;
    private int mJhNum = 0;

    @Bind(R.id.edt_unit)
    EditText edtUnit;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.btn_cancle)
    Button btnCancle;
    @Bind(R.id.ll_bottom_view)
    LinearLayout llBottomView;

    public static CrewFoodMenuDialog newInstance(int icon, String title, int num, int jhnum)
    {
        CrewFoodMenuDialog f = new CrewFoodMenuDialog();
        Bundle args = new Bundle();
        args.putInt("SJNUM", num);
        args.putInt("JHNUM", jhnum);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mNum = getArguments().getInt("SJNUM");
            mJhNum = getArguments().getInt("JHNUM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Activity mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.crew_food_menu_dialog, null);

        // Must run before edtUnit is touched below, since the bound fields stay null until this
        // call.
        ButterKnife.bind(this, view);

        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);

        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);

        //餐食计划人数
        edtUnit.setText(((mNum == 0) ? mJhNum : mNum) + "");

        mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(titleView).setView(view).create();

        return mAlertDialog;
    }

    public void setFilterMenuDialogListener(CrewFoodMenuDialogListener l)
    {
        listener = l;
    }

    private CrewFoodMenuDialogListener listener = null;

    public interface CrewFoodMenuDialogListener
    {
        void onSureClick(int unit);
        void onCancleClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they do not outlive the view; onCreateDialog binds them again
        // the next time the dialog is built.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_sure, R.id.edt_unit})
    public void onViewClicked(View view) {
        // Taps on the edit box also land here and fall through to default, doing nothing.
        switch (view.getId()) {
            case R.id.btn_sure:
                //餐食单位/数量
                toSure();
                break;
            default:
                break;
        }
    }

    private void toSure() {
        //餐食计划人数
        int num;
        try {
            // The text is trimmed before parsing, so " 8 " gives 8; empty, non-numeric or
            // out-of-int-range text throws NumberFormatException and the tap is dropped without
            // calling the listener.
            num = Integer.valueOf(edtUnit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (listener != null) listener.onSureClick(num);
    }

    @OnClick(R.id.btn_cancle)
    public void onViewClicked() {
        // Only forwards to the listener when one is set.
        if (listener != null) listener.onCancleClick();
    }
}
