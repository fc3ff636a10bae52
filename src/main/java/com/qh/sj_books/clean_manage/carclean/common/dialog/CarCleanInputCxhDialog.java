/*
 * Shows a dialog fragment in which the user edits a car number and confirms it. newInstance packs
 * the icon, title and number into the arguments, and onCreate reads them back. onCreateDialog
 * inflates the body and a custom title, binds the views and fills in the edit box. A tap on the
 * confirm button goes through onViewClicked to toSure, which hands the trimmed text to the
 * listener set by setInputCxhMenuDialogListener.
 */
package com.qh.sj_books.clean_manage.carclean.common.dialog;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.common.dialog.CommonDateQueryModel;

/**
 * 车辆清洁--共通--输入车箱号对话框
 */
public class CarCleanInputCxhDialog<T extends CommonDateQueryModel> extends DialogFragment {

    // 确定
    @Bind(R.id.btn_sure)
    Button btnSure;
    // 车箱号
    @Bind(R.id.edt_cxh)
    EditText edtCxh;

    protected AlertDialog mAlertDialog; // 对话框
    private String mTitle = "";
    private int mIcon = -1;
    private String cxh = null;// 车箱号
    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    private InputCxhMenuDialogListener listener = null;

    /**
     * The keys CXH, TITLE and ICON must match the keys read in onCreate. A null cxh is stored as
     * it is and later shows as empty text.
     */
    public static CarCleanInputCxhDialog newInstance(int icon, String dialogTitle, String cxh) {
        CarCleanInputCxhDialog fragment = new CarCleanInputCxhDialog();
        Bundle args = new Bundle();
        args.putString("CXH", cxh);
        args.putString("TITLE", dialogTitle);
        args.putInt("ICON", icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: an empty title, icon -1 and a null number.
        if (getArguments() != null) {
            mTitle = getArguments().getString("TITLE");
            cxh = getArguments().getString("CXH");
            mIcon = getArguments().getInt("ICON");

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();
        // The body is inflated with a null parent because the AlertDialog becomes its container
        // through setView.
        View xCDDMenuDialogView = LayoutInflater.from(mActivity).inflate(R.layout.car_clean_input_cxh_dialog, null);
        // Binding must happen before edtCxh is used below, and onDestroyView undoes it.
        ButterKnife.bind(this, xCDDMenuDialogView);

        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);
        // 显示车箱号
        edtCxh.setText(cxh);
        // The dialog has no built-in buttons, so confirmation comes only through btnSure in the
        // inflated layout.
        mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(titleView).setView(xCDDMenuDialogView).create();
        return mAlertDialog;
    }

    public void setInputCxhMenuDialogListener(InputCxhMenuDialogListener l) {
        listener = l;
    }

    /**
     * 确定
     */
    private void toSure() {
        // Whitespace at both ends is removed. An empty box gives an empty string, and that string
        // is still passed on.
        String tempCxh = edtCxh.getText().toString().trim();

        // With no listener registered, the tap has no effect.
        if (listener != null) {
            listener.onSureClick(tempCxh);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not keep them after its view is destroyed.
        ButterKnife.unbind(this);
    }

    public interface InputCxhMenuDialogListener {
        // 确定
        void onSureClick(String cxh);
    }

    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        // Only btn_sure is bound to this handler, so the default branch is never reached through
        // binding.
        switch (view.getId()) {
            case R.id.btn_sure:
                toSure();
                break;
            default:
                break;
        }
    }

}
