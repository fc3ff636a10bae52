/*
 * Drives the screen for editing one dining-car meal record as a passive view: the presenter owns
 * the rows and their values, and this activity only renders the list, opens pickers and
 * sub-screens, and forwards results back by row title or position. The record arrives as a
 * serializable extra and goes to the presenter in init; the list appears when setAdapter is called
 * through the view contract. Saving, replacing a confirmed order and leaving all depend on the
 * presenter's edit flag and on dialogs, and request codes 601 to 605 tie each launched screen to
 * the value it returns.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.edit;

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
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CarFoodDestineEditActivity extends MVPBaseActivity<CarFoodDestineEditContract.View, CarFoodDestineEditPresenter>
        implements CarFoodDestineEditContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    /**
     * Recreated on each setAdapter call; stays null until then, which notifyAdapter checks.
     */
    private AdapterEdit mAdapter = null;
    private WSCarFoodInfo carFood = null;
    private List<UserDeptInfo> deptInfos = null;
    private boolean hasFoucs = true;
    private boolean flag = false;

    /**
     * Chooses the layout and the loading message text for the base activity.
     */
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
        loadingMsg = "上传中...";
    }

    @SuppressWarnings("unchecked")
    public void readInfo() {
        super.readInfo();
        // Extras may be absent, leaving carFood null; the record is read under the key
        // TB_CREW_DESTINE_CAR.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carFood = ((WSCarFoodInfo) bundle.getSerializable("TB_CREW_DESTINE_CAR"));
        }
    }

    public void init() {
        super.init();
        // Passes the record taken in readInfo, possibly null, to the presenter.
        mPresenter.initParam(carFood);

        toolbar.setTitle("餐车供餐编辑");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // The back arrow goes through onBack, so unsaved edits still trigger the exit prompt.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    public void initView() {
        super.initView();

    }

    public void setListener() {
        super.setListener();

    }

    protected void loadView() {
        super.loadView();
        // Row building is delegated to the presenter.
        mPresenter.loadView();

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action appears only while the presenter reports the record as editable;
        // returning true shows the menu either way.
        boolean isEdit = mPresenter.getIsEdit();
        if (isEdit) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool;
        switch (item.getItemId()) {

            // Saving starts an upload in the presenter without leaving the screen; closing happens
            // in saveOnSuccess.
            case R.id.menu_save:
                mPresenter.saveToUpload();
                bool = true;
                break;
            default:
                bool = super.onOptionsItemSelected(item);
        }
        return bool;
    }

    @Override
    protected void onBack() {
        // Editable screens ask to save first; read-only ones close at once with result code 0.
        boolean isEdit = mPresenter.getIsEdit();
        if (isEdit) {
            showExitDialog();
        } else {
            setResult(0);
            super.onBack();
        }

    }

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
        startActivityForResult(intent, requestCode);
        Rightleft();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        Rightleft();
    }

    @Override
    public void toEditMemoView(int position, String info, int requestCode, boolean isEdit) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", isEdit);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, requestCode);
        Rightleft();
    }

    @Override
    public List<UserDeptInfo> getUserDeptInfos() {
        return deptInfos;
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUnEnable) {
        mAdapter = new AdapterEdit(this, data, isUnEnable);
        // setItemsCanFocus lets focusable widgets inside rows take focus, so editable fields in
        // the rows can be typed into.
        lvEdit.setItemsCanFocus(true);

        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps are resolved by the presenter from the position alone.
                mPresenter.onItemClick(position);
            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int pos, AdapterEditEntity item) {
                // Disabled rows ignore the date and time icons, so read-only values cannot be
                // changed through the pickers.
                if (item.isEnable()) {
                    showDateDialog(pos);
                }

            }

            @Override
            public void ImageTimeOnClick(int pos, AdapterEditEntity item) {
                if (item.isEnable()) {
                    showTimeDialog(pos);
                }
            }
        });

        mAdapter.setViewCompleteListener(new AdapterEdit.OnViewCompleteListener() {
            @Override
            public void OnViewComplete(String title, boolean has) {
                // Only the row titled 车次 : triggers this; when it reports has as false the
                // presenter's getDicInfo runs, and the title must match character for character,
                // including the space and colon.
                if (title.equals("车次 :")) {
                    if (!has) {
                        mPresenter.getDicInfo();
                    }
                }
            }
        });

    }

    /**
     * 显示日期选择对话框
     */
    private void showDateDialog(final int pos) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择就餐日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String str, Date selectedDate) {
                // The picker's formatted string is stored as the row value; cancelling through
                // noSeleter changes nothing.
                mPresenter.setValue(pos, str);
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
        timePicker.setOnTimeSetListener(new TimePicker.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker timePicker, int hour, int minute) {
                // Pads each part to two digits, so hour 9 and minute 5 become 09:05.
                String h = hour < 10 ? ("0" + hour) : hour + "";
                String m = minute < 10 ? ("0" + minute) : minute + "";
                String value = h + ":" + m;
                mPresenter.setValue(pos, value);
            }
        });
    }

    @Override
    public void showReplaceDialog() {
        // Shown when the order was already confirmed: cancel closes the screen with result 0
        // without replacing, and replace asks the presenter to overwrite it.
        AlertDialog.Builder bulidr = CustomDialog.getCommonDialog(this,
                "信息", "订餐已被确认,是否替换 ?");
        bulidr.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                 setResult(0);
                        finish();
                        leftRight();
            }
        });
        bulidr.setPositiveButton("替换",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0,
                                        int arg1) {
                        mPresenter.replaceCrewFood();
                    }

                });
        bulidr.show();
    }

    @Override
    public void notifyAdapter() {
        // Guards calls that arrive before setAdapter has built the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        // Ends the screen after a successful save, with the leftRight transition.
        finish();
        leftRight();
    }

    /**
     * 显示退出提示对话框
     */
    private void showExitDialog() {
        // Cancel discards the edits and closes with result 0; save uploads and leaves closing to
        // saveOnSuccess.
        String info = "是否保存 ?";
        AlertDialog.Builder bulidr = CustomDialog.getCommonDialog(this,
                "信息", info);


        bulidr.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                 setResult(0);
                        finish();
                        leftRight();
            }
        });
        bulidr.setPositiveButton("保存",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0,
                                        int arg1) {
                        mPresenter.saveToUpload();
                    }

                });
        bulidr.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each code maps to one row: 601 sets the meal type (餐别), 602 the supplying unit (供餐单位)
        // and 603 the rating (评价), each only when the picker returned result 1; the presenter
        // finds the row by these title strings.
        if (requestCode == 601
                && resultCode == 1) {// 餐别回调
            TB_SYS_PARAMETER exchandModel = (TB_SYS_PARAMETER) data
                    .getExtras().getSerializable("TB_SYS_PARAMETER");

            mPresenter.setValue("餐别", exchandModel);

        } else if (requestCode == 602
                && resultCode == 1) {// 供餐单位回调
            UserDeptInfo deptInfo = (UserDeptInfo) data.getExtras()
                    .getSerializable("UserDeptInfo");
            mPresenter.setValue("供餐单位", deptInfo);
        } else if (requestCode == 603
                && resultCode == 1) {// 评价回调
            TB_SYS_PARAMETER chepingjiaModel = (TB_SYS_PARAMETER) data
                    .getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("评价", chepingjiaModel);

        } else if (requestCode == 604
                || requestCode == 605) { // 编辑备注回调
            // Memo edits return their own position; for example, position 4 with info abc sets row
            // 4 to abc, while a missing position (-1) is ignored.
            if (resultCode == 1) {
                String info = data.getStringExtra("info");
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    mPresenter.setValue(position, info);
                }
            }
        }

    }
}
