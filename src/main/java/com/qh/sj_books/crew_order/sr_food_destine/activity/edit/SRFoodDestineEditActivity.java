/*
 * Runs one meal order through a fixed sequence. readInfo takes the order, the two department lists
 * and the tab type from the launching Intent. init hands them to the Presenter and titles the
 * toolbar by whether the order is editable. Rows reach the list through setAdapter, and row
 * clicks, switches and date or time icons go back to the Presenter. The to...View methods start
 * picker screens under a request code, and onActivityResult returns each choice through setValue.
 * Save, sign and back all end in the Presenter's upload or sign calls, or in closing the screen.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.ComDeptActivity;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.TimePicker;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSDeptInfo;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 双瑞订餐编辑/详情界面。是否可编辑、可签收由 Presenter 判断，本类负责弹框、打开选择界面并把结果交回 Presenter。
 */
public class SRFoodDestineEditActivity extends MVPBaseActivity<SRFoodDestineEditContract.View, SRFoodDestineEditPresenter> implements SRFoodDestineEditContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_edit)
    ListView lvEdit;
    private AdapterEdit mAdapter = null;

    /**
     * Filled from the Intent extras in readInfo; each list or order stays null, and type stays 0,
     * when the extras are missing.
     */
    private WSCrewFood crewFood = null;
    private List<UserDeptInfo> deptInfos = null;
    private List<RSDeptInfo> rsDeptInfos = null;
    private int type = 0;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
        loadingMsg = "上传中...";
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The extra keys have to match those used by the screen that starts this one; a value
            // of another type makes the cast throw ClassCastException.
            crewFood = (WSCrewFood) bundle.getSerializable("TB_CREW_DESTINE_CAR");
            deptInfos = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
            rsDeptInfos = (List<RSDeptInfo>) bundle.getSerializable("RSDeptInfo");
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public void init() {
        super.init();
        // initParam runs before getIsEdit is asked, so the title and every later menu and back
        // decision see the order's data; it relies on readInfo having filled these fields.
        mPresenter.initParam(crewFood, deptInfos, rsDeptInfos);
        if (mPresenter.getIsEdit()) {
            toolbar.setTitle("双瑞订餐编辑");
        } else {
            toolbar.setTitle("双瑞订餐详情");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow takes the same path as the back button, so pending work can
                // still raise the exit dialog.
                onBack();
            }
        });
    }

    @Override
    protected void loadView() {
        super.loadView();
        mPresenter.loadView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 本部门订单（或车长）可保存；其它单位的订单在轮到本人签收时可签收
        if (mPresenter.getIsEdit()) {
            if (mPresenter.isShowCommitBtn()) {
                getMenuInflater().inflate(R.menu.menu_save, menu);
            }
        } else if (mPresenter.isShowExitDialog()) {
            getMenuInflater().inflate(R.menu.menu_sign, menu);
        }
        // Returning true shows the menu even when neither item was inflated, which leaves it
        // empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case R.id.menu_save:// 保存
                // The Presenter does the upload; saveOnSuccess is the View method that closes the
                // screen with result 1.
                mPresenter.saveToUpload();
                ret = true;
                break;
            case R.id.menu_sign:// 签收
                mPresenter.saveToSign();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onBack() {
        // 当前用户还有待办步骤时询问是否上传/签收，否则直接关闭
        if (mPresenter.isShowExitDialog()) {
            showExitDialog();
        } else {
            // Closes with RESULT_CANCELED and no data, unlike saveOnSuccess, which returns 1.
            setResult(RESULT_CANCELED, null);
            super.onBack();
        }
    }

    //=============================================================================================View============================================================================================
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void toChoseDeptView(UserDeptInfo userDeptInfo, List<UserDeptInfo> deptInfos, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", userDeptInfo);
        bundle.putSerializable("UserDeptInfos", (Serializable) deptInfos);
        intent.putExtras(bundle);
        // The choice comes back in onActivityResult under requestCode; the current department and
        // the full list are passed under the keys UserDeptInfo and UserDeptInfos.
        this.startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        // Only the parameter is passed to the picker; the picked TB_SYS_PARAMETER comes back under
        // the same key and is read for request code 601 or 603.
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public void toEditMemoView(int position, String info, int requestCode, boolean isEdit) {
        Intent intent = new Intent();
        // position is sent out and read back in onActivityResult, so the returned text is written
        // to the same row.
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", isEdit);
        intent.setClass(this, CommonEditDetailActivity.class);
        this.startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUnEnable) {
        mAdapter = new AdapterEdit(this, data, isUnEnable);
        // Lets focusable views inside the rows, such as the switches, take focus.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });

        mAdapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
            @Override
            public void OnSwitchChange(int position, boolean isCheck) {
                mPresenter.isToShowEvaluateContent(isCheck, position);
            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                // Disabled rows ignore the date and time icons, so a read-only row cannot be
                // changed this way.
                if (item.isEnable()) {
                    showDateDialog(position);
                }
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {
                if (item.isEnable()) {
                    showTimeDialog(position);
                }
            }
        });
    }

    private void showDateDialog(final int pos) {
        final CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择就餐日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateTime, Date date) {
                // The picked text is written by row position; cancelling the dialog leaves the row
                // unchanged.
                mPresenter.setValue(pos, dateTime);
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    private void showTimeDialog(final int pos) {
        TimePicker timePicker = new TimePicker();
        timePicker.show(getFragmentManager(), "timePicker");
        timePicker.setOnTimeSetListener(
                new TimePicker.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker view, int hourOfDay,
                                          int minute) {
                        // Pads hour and minute to two digits: 9 and 5 give 09:05, and 14 and 30
                        // give 14:30.
                        String time = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute);
                        mPresenter.setValue(pos, time);
                    }
                }
        );
    }

    @Override
    public void notifyAdapter() {
        if (mAdapter != null) {
            // mAdapter is null until setAdapter runs, so this does nothing before the list exists.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        // Result code 1 with no data, in contrast to the RESULT_CANCELED that the other exits
        // return.
        setResult(1, null);
        finish();
        leftRight();
    }

    @Override
    public int getType() {
        return type;
    }

    private void showExitDialog() {
        String info;
        String pBtn;
        if (mPresenter.getIsEdit()) {
            // The same dialog serves both modes: an editable order offers upload, and a
            // non-editable one offers sign.
            info = "是否上传 ?";
            pBtn = "上传";
        } else {
            info = "是否签收 ?";
            pBtn = "签收 ";
        }
        AlertDialog.Builder p;
        p = CustomDialog.getCommonDialog(this, "信息", info);

        p.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                // Cancel closes without uploading or signing, with the same result as a plain
                // back.
                setResult(RESULT_CANCELED, null);
                finish();
                leftRight();
            }
        });
        p.setPositiveButton(pBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                // The positive button only starts the upload or the sign; it does not finish the
                // activity itself.
                if (mPresenter.getIsEdit()) {
                    mPresenter.saveToUpload();
                } else {
                    mPresenter.saveToSign();
                }
            }
        });

        p.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker answers on its own request code and uses result code 1 for a choice; any
        // other result, such as the user backing out, leaves the order unchanged.
        if (requestCode == 601 && resultCode == 1) {//餐别
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("餐别", parameter);
        } else if (requestCode == 602 && resultCode == 1) {//供餐单位
            UserDeptInfo deptInfo = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
            // Picked objects are stored by row label, so the label string has to match the one the
            // Presenter uses for that row.
            mPresenter.setValue("供餐单位", deptInfo);
        } else if (requestCode == 603 && resultCode == 1) {//评价
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("评价", parameter);
        } else if ((requestCode == 604 || requestCode == 605) && resultCode == 1) {//具体内容、备注
            String info = data.getStringExtra("info");
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                mPresenter.setValue(position, info);
            }
        }
    }
}
