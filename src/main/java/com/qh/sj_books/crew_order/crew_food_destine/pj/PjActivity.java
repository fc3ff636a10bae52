/*
 * Shows and edits the sign-off state and meal evaluation of one WSCrewFood record taken from the
 * starting intent. The record's values fill a switch, a label and a text box. Tapping the label
 * row opens a parameter picker, and its result writes the chosen appraisal code and name back into
 * the record. Saving copies the screen state into that same record and hands it to the presenter
 * for upload; the screen closes on success. The presenter's isEdit flag controls the inputs, the
 * save menu and the picker.
 */
package com.qh.sj_books.crew_order.crew_food_destine.pj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.MVPBaseActivity;

public class PjActivity extends MVPBaseActivity<PjContract.View, PjPresenter> implements PjContract.View {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sb_status)
    SwitchButton sbStatus;
    @Bind(R.id.tv_pj)
    TextView tvPj;
    @Bind(R.id.rl_ycpj)
    RelativeLayout rlYcpj;
    @Bind(R.id.edt_pj_content)
    EditText edtPjContent;
    /**
     * The one record this screen shows; save, the picker result and initMelaDetail all read or
     * change this object in place.
     */
    private WSCrewFood crewFood = null;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_dm_food_pj;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        // Precondition: the starting intent's extras hold a WSCrewFood under the key WSCrewFood,
        // because initMelaDetail and save read crewFood directly.
        crewFood = (WSCrewFood) getIntent().getExtras().getSerializable("WSCrewFood");
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("评价内容");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initEnable();
        initMelaDetail();
    }

    private void initMelaDetail() {
        // Only SIGN_STATUS 1 turns the switch on; 0 or any other value, for example 2, leaves it
        // off.
        if (crewFood.getSIGN_STATUS()==1){
            sbStatus.setChecked(true);
        }else{
            sbStatus.setChecked(false);
        }
        tvPj.setText(crewFood.getAPPRAISE_RESULT_NAME());
        edtPjContent.setText(crewFood.getDINING_CONTENT());
    }

    private void initEnable() {
        // When the presenter reports isEdit false, both inputs are disabled and the record can
        // only be viewed.
        edtPjContent.setEnabled(mPresenter.isEdit());
        sbStatus.setEnabled(mPresenter.isEdit());
    }

    @Override
    public void setListener() {
        super.setListener();

        sbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is inflated only in edit mode. Without it, onOptionsItemSelected never
        // receives menu_save, so save cannot run.
        if (mPresenter.isEdit()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                save();
                break;
            default:
                isSelected = super.onOptionsItemSelected(item);
                break;
        }
        return isSelected;
    }





    /**
     * Writes the screen state into crewFood before the upload, so the record keeps these edits
     * even if the upload fails.
     */
    private void save() {
        boolean status = sbStatus.isChecked();
        // With the switch on, an appraisal code must already be set. An empty code shows a toast
        // asking the user to evaluate the meal and uploads nothing.
        if (status) {
            if (crewFood.getAPPRAISE_RESULT_CODE().equals("")) {
                showToast("请评价用餐.");
                return;
            }
            crewFood.setSIGN_STATUS(1);
            // The typed text is trimmed, so input made only of spaces is stored as an empty
            // string.
            String edtPj = edtPjContent.getText().toString().trim();
            crewFood.setDINING_CONTENT(edtPj);
        } else {
            crewFood.setSIGN_STATUS(0);
            crewFood.setDINING_CONTENT("");
            crewFood.setAPPRAISE_RESULT_CODE("");
            crewFood.setAPPRAISE_RESULT_NAME("");
        }
        mPresenter.saveToWs(crewFood);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void saveOnSuccess() {
        finish();
        leftRight();
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 comes from the picker started in toYCPJView. A result code of 1 carries a
        // TB_SYS_PARAMETER, whose name and code replace the record's appraisal and update the
        // label. This is how a code gets set before save checks it.
        if (requestCode == 100 && resultCode == 1) {
            TB_SYS_PARAMETER sysParameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            crewFood.setAPPRAISE_RESULT_NAME(sysParameter.getPARA_NAME());
            crewFood.setAPPRAISE_RESULT_CODE(sysParameter.getPARA_CODE());
            tvPj.setText(sysParameter.getPARA_NAME());
        } else if (requestCode == 101 && resultCode == 1) {
            WSCrewFood info = (WSCrewFood) data.getExtras().getSerializable("WSCrewFood");
            if (info != null) {
                crewFood = info;
                initMelaDetail();
            }
        }
    }

    @OnClick(R.id.rl_ycpj)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ycpj:
                toYCPJView();
                break;
        }
    }

    private void toYCPJView() {
        // Does nothing in read-only mode, so the label row does not respond when isEdit is false.
        if (mPresenter.isEdit()) {
            TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
            // The picker is given the current appraisal code and name, or empty strings when
            // crewFood is null, together with type code 63000 and the type name meaning
            // evaluation.
            sysParameter.setPARA_CODE(crewFood == null ? "" : crewFood.getAPPRAISE_RESULT_CODE());
            sysParameter.setPARA_NAME(crewFood == null ? "" : crewFood.getAPPRAISE_RESULT_NAME());
            sysParameter.setPARA_TYPE_CODE("63000");
            sysParameter.setPARA_TYPE_NAME("评价");

            Intent intent = new Intent();
            intent.setClass(this, ComSysParameterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TB_SYS_PARAMETER", sysParameter);
            intent.putExtras(bundle);
            // Request code 100 must match the first branch of onActivityResult, which reads the
            // choice back.
            startActivityForResult(intent, 100);
            Rightleft();
        }
    }
}
