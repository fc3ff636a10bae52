/*
 * Presents a dialog that collects a train code, a formation choice and a running section for a
 * giveaway record, then hands the completed record to a listener. newInstance packs the record,
 * title and icon into the fragment arguments, and onCreate reads them back. onCreateDialog
 * inflates the form, binds its fields and builds the AlertDialog with a custom title. The confirm
 * button runs toSure, which checks the inputs in order and stops with a toast at the first
 * failure. The listener must be set before confirming, or the result is dropped.
 */
package com.qh.sj_books.food_issued.apply.main.dialog;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.IssueDetailModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JcMenuDialog extends DialogFragment {

    protected AlertDialog mAlertDialog;
    private String mTitle = "";
    private int mIcon = -1;
    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    private IssueDetailModel detailModel = new IssueDetailModel();
    private GIVEAWAY_INFO mInfo = null;
    private View mView = null;

    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.edt_train_code)
    EditText edtTrainCode;


    /**
     * Arguments go through a Bundle so the system can recreate the fragment with them, which means
     * the record must be Serializable.
     */
    public static JcMenuDialog newInstance(int icon, String title, GIVEAWAY_INFO info) {
        JcMenuDialog f = new JcMenuDialog();
        Bundle args = new Bundle();
        args.putSerializable("GIVEAWAY_INFO", info);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInfo = (GIVEAWAY_INFO) getArguments().getSerializable("GIVEAWAY_INFO");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();
        // The parent is null because the AlertDialog places this view itself through setView.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.jc_menu_dialog, null);
        // Binding must follow inflation, since it looks up views inside mView; onDestroyView
        // unbinds it again.
        ButterKnife.bind(this, mView);
        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);

        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setCustomTitle(titleView)
                .setView(mView)
                .create();
        return mAlertDialog;
    }

    public interface JcMenuDialogListener {
        void onSureClick(GIVEAWAY_INFO GIVEAWAYINFO);
    }

    private JcMenuDialogListener listener = null;

    public void setJcMenuDialogListener(JcMenuDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.edt_yxqd)
    EditText edtYxqd;

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        toSure();
    }


    private void toSure() {
        // Input is trimmed and upper-cased before validation, so " g123 " is checked as "G123".
        String trainCode = edtTrainCode.getText().toString().trim().toUpperCase();
        if (trainCode.equals("")) {
            Toast.makeText(getActivity(), "请输入车次", Toast.LENGTH_SHORT).show();
        } else {
            if (!isMatcherTrainCode(trainCode)) {
                Toast.makeText(getActivity(), "车次不合法", Toast.LENGTH_SHORT).show();
            } else {

                // When nothing is checked, getCheckedRadioButtonId gives -1, no view is found, and
                // the formation falls back to 1-8.
                RadioButton rb = (RadioButton) mView.findViewById(radioGroup.getCheckedRadioButtonId());
                String bz = "";
                if (rb ==null){
                    bz = "1-8";
                }else{
                    bz = rb.getText().toString().trim();
                }

                // The formation maps to a fixed parameter under type code 65000: label 1-8 gives
                // code 65001, and any other label gives code 65002 named 9-16.
                TB_SYS_PARAMETER sys = new TB_SYS_PARAMETER();
                sys.setPARA_TYPE_CODE("65000");
                sys.setPARA_TYPE_NAME("编组类型");

                if (bz.equals("1-8")) {
                    sys.setPARA_CODE("65001");
                    sys.setPARA_NAME("1-8");
                } else {
                    sys.setPARA_CODE("65002");
                    sys.setPARA_NAME("9-16");
                }

                // The running section is checked only after the train code has passed, so an empty
                // or invalid train code is reported first.
                String yxqd = edtYxqd.getText().toString().trim();
                if (yxqd.equals("")) {
                    Toast.makeText(getActivity(), "请输入运行区段", Toast.LENGTH_SHORT).show();
                } else {

                    // 根据签名获取信息
                    GIVEAWAY_INFO info = detailModel.getInfoBySign(mInfo);

                    // Only these four fields are written onto the record returned by the lookup
                    // before it goes to the listener.
                    info.getProvideInfo().setTRAIN_CODE(trainCode);
                    info.getProvideInfo().setBZ_CODE(sys.getPARA_CODE());
                    info.getProvideInfo().setBZ_NAME(sys.getPARA_NAME());
                    info.getProvideInfo().setXYQD(yxqd);

                    if (listener != null) {
                        listener.onSureClick(info);
                    }
                }
            }
        }
    }

    /**
     * Accepts at most one leading letter followed by one to five digits. For example, G1234 and
     * 1234 pass, while GD12 and 123456 fail. The pattern is compiled again on every call.
     */
    private boolean isMatcherTrainCode(String trainCode) {
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }
}
