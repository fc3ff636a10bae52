/*
 * Dialog for editing a QUERY_INFO. newInstance packs the query, title and icon into the arguments,
 * and onCreate unpacks them. onCreateDialog binds the layout, fills the dates, train code and
 * clean-type spinner from the query, and builds an AlertDialog with a custom title. Spinner picks
 * write straight into the query, and date icons open a calendar picker. The sure button copies the
 * text fields into the query and hands it to the listener, which has to close the dialog itself.
 */
package com.qh.sj_books.clean_manage.carclean.query.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.query.model.QUERY_INFO;
import com.qh.sj_books.clean_manage.carclean.query.model.QueryHelper;
import com.qh.sj_books.clean_manage.carclean.query.model.SpinnerInfo;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;

import java.util.Date;
import java.util.List;

public class CarCleanQueryDialog extends DialogFragment {

    @Bind(R.id.txt_start_date)
    TextView txtStartDate;
    @Bind(R.id.img_start_date)
    ImageView imgStartDate;
    @Bind(R.id.txt_end_date)
    TextView txtEndDate;
    @Bind(R.id.img_end_date)
    ImageView imgEndDate;
    @Bind(R.id.edt_train_code)
    EditText edtTrainCode;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.spinner)
    Spinner spinner;


    protected AlertDialog mAlertDialog;
    private String mTitle = "";
    private int mIcon = -1;
    /**
     * Read from the arguments and used directly by onCreateDialog and the spinner listener, so
     * newInstance must be given a non-null query.
     */
    private QUERY_INFO queryParam = null;

    private ImageView imgIcon = null;
    private TextView tvTitle = null;

    /**
     * The query, title and icon travel in the fragment arguments. The listener set later lives
     * only in a field and is not part of them.
     */
    public static CarCleanQueryDialog newInstance(int icon, String title, QUERY_INFO param) {
        CarCleanQueryDialog f = new CarCleanQueryDialog();
        Bundle args = new Bundle();
        args.putSerializable("PARAM", param);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: title "", icon -1 and a null query.
        if (getArguments() != null) {
            queryParam = (QUERY_INFO) getArguments().getSerializable("PARAM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.car_clean_query_dialog, null);
        // Binding must come before the bound fields are read below; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        View titleDialog = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);

        imgIcon = (ImageView) titleDialog.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleDialog.findViewById(R.id.txt_title);

        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);

        // Both date strings need at least ten characters for substring(0, 10). Only that prefix is
        // displayed.
        txtStartDate.setText(queryParam.getStartDateTime().substring(0, 10));
        txtEndDate.setText(queryParam.getEndDateTime().substring(0, 10));
        edtTrainCode.setText(queryParam.getTrain_code());

        // The same dataset backs the adapter and the listener, so a spinner position maps straight
        // to its SpinnerInfo.
        final List<SpinnerInfo> dataset = QueryHelper.getInstance().getCleanColleciton();
        ArrayAdapter<SpinnerInfo> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_stytle, dataset);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                SpinnerInfo item = dataset.get(position);
                // The code and name are written into queryParam as soon as an item is selected,
                // before the sure button is pressed.
                queryParam.setClean_type_code(item.getCode());
                queryParam.setClean_type_name(item.getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The selection is set after the listener is attached, so the item found for the query's
        // current clean type code is the one written back when the spinner reports it.
        spinner.setSelection(QueryHelper.getInstance().getCleanCollecitonPos(queryParam.getClean_type_code()));


        // The dialog has no built-in buttons, so btn_sure is the only way to confirm.
        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setCustomTitle(titleDialog)
                .setView(view)
                .create();
        return mAlertDialog;
    }

    private CarCleanQueryDialogListener listener = null;

    public void setFilterMenuDialogListener(CarCleanQueryDialogListener _listener) {
        this.listener = _listener;
    }

    /**
     * The dates are taken as displayed, either the ten-character prefix or a picker string. The
     * train code is trimmed and upper-cased, so " g123 " becomes "G123". With no listener set, the
     * values are stored but nothing is notified.
     */
    private void toSure() {
        String startDateTime = txtStartDate.getText().toString().trim();
        String endDateTime = txtEndDate.getText().toString().trim();
        String trainCode = edtTrainCode.getText().toString().trim().toUpperCase();
        queryParam.setStartDateTime(startDateTime);
        queryParam.setEndDateTime(endDateTime);
        queryParam.setTrain_code(trainCode);

        if (listener != null) {
            listener.onSureClick(queryParam);
        }

    }

    /**
     * type 0 writes the picked string to the start field and any other value writes it to the end
     * field. noSeleter leaves both unchanged.
     */
    private void showDateDialog(final int type) {

        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(), R.mipmap.information, "请选择日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String startTime, Date date) {

                if (type == 0) {
                    txtStartDate.setText(startTime);
                } else {
                    txtEndDate.setText(startTime);
                }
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
        // Unbinding clears the bound view fields once the dialog's views are gone.
        ButterKnife.unbind(this);
    }


    public interface CarCleanQueryDialogListener {
        public void onSureClick(QUERY_INFO param);
    }


    /**
     * One handler serves all three clickable views, dispatching on id: the sure button confirms,
     * and the two icons open the picker with type 0 for the start date or 1 for the end date.
     */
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
}
