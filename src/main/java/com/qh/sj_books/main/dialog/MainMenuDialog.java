/*
 * Shows a query panel as an AlertDialog in which the user picks a date and types a train code,
 * then passes both to a listener. newInstance puts the icon, title and a MainMenuInfo into the
 * fragment arguments, onCreate reads them back, and onCreateDialog inflates the body and title
 * views, binds them and fills in the date and code from that info. The date icon opens a calendar
 * whose choice replaces the date text. The confirm button checks the code and calls the listener
 * set through setFilterMenuDialogListener. Nothing here dismisses the dialog, and the views are
 * unbound in onDestroyView.
 */
package com.qh.sj_books.main.dialog;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppContext;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 主界面菜单查询面板
 */
public class MainMenuDialog extends DialogFragment {
    private String mTitle = "";    //标题
    private int mIcon = -1;   //图标
    /**
     * This stays null unless arguments carry "PARAM", and onCreateDialog reads it without a check,
     * so the dialog must be built through newInstance.
     */
    private MainMenuInfo menuInfo = null;
    @Bind(R.id.edt_train_code)
    EditText edtTrainCode;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.img_date)
    ImageView imgDate;
    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    @Bind(R.id.txt_car_title)
    TextView txtCarTitle;
    @Bind(R.id.tv_cc_date)
    TextView tvCcDate;
    protected AlertDialog mAlertDialog;
    /**
     * This stays null until setFilterMenuDialogListener is called, and toSure then skips the
     * callback without any message.
     */
    private MainMenuDialogListener listener = null;

    /**
     * Dialog的监听器
     */
    public interface MainMenuDialogListener {
        void onSureClick(String date, String trainCode);
    }

    /**
     * The keys "PARAM", "TITLE" and "ICON" must match the keys that onCreate reads. Fragment
     * arguments survive when the system recreates the fragment, so the values come back after a
     * rotation.
     */
    public static MainMenuDialog newInstance(int icon, String title, MainMenuInfo menuInfo) {
        MainMenuDialog fragment = new MainMenuDialog();
        Bundle args = new Bundle();
        args.putSerializable("PARAM", menuInfo);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuInfo = (MainMenuInfo) getArguments().getSerializable("PARAM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.main_menu_dialog, null);
        // Binding has to come before the lines below, because tvCcDate and edtTrainCode are only
        // set by this call.
        ButterKnife.bind(this, view);

        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);
        // Only the first ten characters of the stored date are shown, which drops any time part
        // that follows. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        tvCcDate.setText(menuInfo.getCcDate().substring(0, 10));
        edtTrainCode.setText(menuInfo.getTrainCode());

        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setCustomTitle(titleView)
                .setView(view)
                .create();

        return mAlertDialog;
    }

    public void setFilterMenuDialogListener(MainMenuDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The code is trimmed and upper-cased before the check, so " g123 " becomes "G123" and passes.
     * The date is sent exactly as shown, without validation.
     */
    private void toSure() {
        String ccDate = tvCcDate.getText().toString().trim();
        String trainCode = edtTrainCode.getText().toString().trim().toUpperCase();
        if (trainCode.equals("")) {
            Toast.makeText(AppContext.getInstance(), "请输入车次", Toast.LENGTH_SHORT).show();
        } else if (!isMatcherTrainCode(trainCode)) {
            Toast.makeText(AppContext.getInstance(), "请输入正确车次", Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.onSureClick(ccDate, trainCode);
            }
        }
    }

    private boolean isMatcherTrainCode(String trainCode) {
        // The pattern allows at most one capital letter followed by one to five digits. "G1234"
        // and "7" pass, while "GD12" and "123456" fail.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    /**
     * 选择日期
     */
    private void showDateDialog() {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(),
                R.mipmap.information, "请选择日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {

            @Override
            public void determineSeleter(String dateStr, Date date) {
                // As in onCreateDialog, only the first ten characters of the chosen date string
                // are kept.
                tvCcDate.setText(dateStr.substring(0, 10));
            }

            @Override
            public void noSeleter() {

            }
        });

        dateTimePicker.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_date, R.id.btn_sure})
    public void onViewClicked(View view) {
        // One handler serves both bound views, and the view id decides the action.
        switch (view.getId()) {
            case R.id.img_date:  //选择日期
                showDateDialog();
                break;
            case R.id.btn_sure:  //确定
                toSure();
                break;
            default:
                break;
        }
    }
}
