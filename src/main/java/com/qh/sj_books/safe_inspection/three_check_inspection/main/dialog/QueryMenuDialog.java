/*
 * Shows a date-range query dialog and returns the chosen range to a listener. newInstance stores a
 * QueryMenuInfo, a title and an icon in the fragment arguments, and onCreate reads them back.
 * onCreateDialog inflates the layout, binds the views through ButterKnife, shows the first ten
 * characters of each stored date, and wraps everything in an AlertDialog with a custom title.
 * Tapping either calendar icon opens a picker that overwrites the matching date text. The sure
 * button copies both texts into the QueryMenuInfo and passes it to QueryMenuDialogListener, and
 * onDestroyView unbinds the views.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.dialog;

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

import java.util.Date;

public class QueryMenuDialog extends DialogFragment {

    //region 1.声明变量

    private String mTitle = "";

    private int mIcon = -1;

    /**
     * Read from the arguments in onCreate. onCreateDialog and toSure both dereference it, so the
     * fragment has to be built through newInstance.
     */
    private QueryMenuInfo menuInfo = null;

    private ImageView imgIcon = null;

    private TextView tvTitle = null;

    @Bind(R.id.txt_start_date)
    TextView txtStartDate;
    @Bind(R.id.img_start_date)
    ImageView imgStartDate;
    @Bind(R.id.txt_end_date)
    TextView txtEndDate;
    @Bind(R.id.img_end_date)
    ImageView imgEndDate;
    @Bind(R.id.btn_sure)
    Button btnSure;

    //endregion

    //region 2.属性方法

    protected AlertDialog mAlertDialog;

    /**
     * Values go into the arguments Bundle under the keys "ChoseUnitInfo", "TITLE" and "ICON". This
     * way onCreate gets them back, including when the system re-creates the fragment.
     */
    public static QueryMenuDialog newInstance(int icon, String title, QueryMenuInfo menuInfo) {
        QueryMenuDialog fragment = new QueryMenuDialog();
        Bundle args = new Bundle();
        args.putSerializable("ChoseUnitInfo", menuInfo);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            menuInfo = (QueryMenuInfo) getArguments().getSerializable("ChoseUnitInfo");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt(("ICON"));
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.query_menu_dialog, null);
        // Binding has to come before the date texts are filled below, because those fields are
        // assigned by the binder.
        ButterKnife.bind(this, view);

        // 初始化标题
        View title = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) title.findViewById(R.id.img_icon);
        tvTitle = (TextView) title.findViewById(R.id.txt_title);
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);

        // Both stored dates must hold at least ten characters, or substring throws.
        txtStartDate.setText(menuInfo.getStartQueryDate().substring(0, 10));

        txtEndDate.setText(menuInfo.getEndQueryDate().substring(0, 10));

        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setCustomTitle(title)
                .setView(view).create();
        return mAlertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    //endregion

    //region 3.控件事件

    @OnClick({R.id.btn_sure, R.id.img_start_date, R.id.img_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                toSure();
                break;
            case R.id.img_start_date:
                showDateDialog(0);
                break;
            case R.id.img_end_date:
                showDateDialog(1);
                break;
        }
    }

    /**
     * Without a listener, nothing happens: the dates are not written back into menuInfo. This
     * method never dismisses the dialog in either case.
     */
    private void toSure() {
        if (null != listener) {

            String startDateTime = txtStartDate.getText().toString().trim();
            String endDateTime = txtEndDate.getText().toString().trim();

            // The texts are stored as displayed, after trimming. A date picked from the calendar
            // is stored as the picker's dateStr, while an untouched date keeps its ten-character
            // form.
            menuInfo.setStartQueryDate(startDateTime);
            menuInfo.setEndQueryDate(endDateTime);

            listener.onSureClick(menuInfo);
        }
    }


    /**
     * type 0 targets the start date and type 1 the end date; any other value changes neither. The
     * anonymous listener can read type because the parameter is never reassigned.
     */
    private void showDateDialog(int type) {

        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(), R.mipmap.information, "请选择日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {

                switch (type) {
                    case 0:
                        txtStartDate.setText(dateStr);
                        break;
                    case 1:
                        txtEndDate.setText(dateStr);
                        break;
                }
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    //endregion

    //region 6.监听回调
    private QueryMenuDialogListener listener = null;

    /**
     * The listener lives only in this field, not in the arguments. After the system re-creates the
     * fragment, it has to be set again.
     */
    public void setQueryMenuDialogListener(QueryMenuDialogListener listener) {
        this.listener = listener;
    }

    public interface QueryMenuDialogListener {
        void onSureClick(QueryMenuInfo menuInfo);
    }
    //endregion


}
