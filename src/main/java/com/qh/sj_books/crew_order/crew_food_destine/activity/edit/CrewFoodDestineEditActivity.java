/*
 * Screen that shows one crew meal booking as a list of rows and hands each user action to the
 * presenter. readInfo takes the booking and a department list from the intent extras, and init
 * passes that booking to initParam before choosing the title from the presenter's edit state. The
 * list gets its adapter only when the presenter calls setAdapter. Row events such as taps, date or
 * time picks, the signature, switches and the percentage dialog go back through setValue.
 * Sub-screens are started for a result, and onActivityResult routes what they return into setValue
 * by row title or by position. The menu and back handling depend on getIsEdit and getIsSign: edit
 * mode uploads, and the read-only mode signs.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.edit;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.TimePicker;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.crew_food_destine.dialog.CirclePercentDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CrewFoodDestineEditActivity extends MVPBaseActivity<CrewFoodDestineEditContract.View, CrewFoodDestineEditPresenter> implements CrewFoodDestineEditContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_edit)
    ListView lvEdit;
    /**
     * Created anew in each setAdapter call, so it is null until the presenter first calls
     * setAdapter.
     */
    private AdapterEdit mAdapter = null;


    /**
     * Booking passed in by the caller; it stays null when the intent has no extras, and init still
     * hands it to initParam.
     */
    private WSCrewFood crewFood = null;
    /**
     * Department list from the caller, returned unchanged to the presenter through
     * getUserDeptInfos.
     */
    private List<UserDeptInfo> deptInfos = null;

    private boolean hasFoucs = true;
    private boolean flag = false;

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
            // Callers must use the key "TB_CREW_DESTINE_CAR" even though the payload is cast to
            // WSCrewFood.
            crewFood = (WSCrewFood) bundle.getSerializable("TB_CREW_DESTINE_CAR");
            // At runtime this cast checks only that the object is a List, so a wrong element type
            // fails later, where the elements are used.
            deptInfos = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        // initParam runs before the title is chosen, so getIsEdit already reflects the booking
        // passed in.
        mPresenter.initParam(crewFood);
        if(mPresenter.getIsEdit()) {
            toolbar.setTitle("乘务餐预订编辑");
        } else {
            toolbar.setTitle("乘务餐预订详情");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
        mPresenter.loadView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No buttons appear unless isShowCommitBtn is true. Edit mode gets the save menu, and
        // read-only mode gets the sign menu only while unsigned. Returning true still shows the
        // menu when nothing was inflated.
        if (mPresenter.isShowCommitBtn()) {
            if(mPresenter.getIsEdit()) {
                getMenuInflater().inflate(R.menu.menu_save, menu);
            } else {
                if (!mPresenter.getIsSign()) {
                    getMenuInflater().inflate(R.menu.menu_sign, menu);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // The save and sign items call the same presenter methods as the positive button of
            // the exit dialog.
            case R.id.menu_save:// 保存
                mPresenter.saveToUpload();
                ret = true;
                break;
            case R.id.menu_sign:// 签名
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
        // Edit mode and unsigned read-only mode both ask for confirmation first; only a signed
        // read-only screen leaves directly with RESULT_CANCELED.
        if (mPresenter.getIsEdit()) {
            showExitDialog();
        } else {
            if (!mPresenter.getIsSign()) {
                showExitDialog();
            } else {
                setResult(RESULT_CANCELED, null);
                super.onBack();
            }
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
        // The result comes back in onActivityResult under requestCode; code 602 is the one routed
        // to the "供餐单位" row.
        Intent intent = new Intent();
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", userDeptInfo);
        bundle.putSerializable("UserDeptInfos",(Serializable) deptInfos);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        // Only the parameter travels in the bundle; the choice made comes back under the same
        // "TB_SYS_PARAMETER" key.
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public void toEditMemoView(int position, String info,int requestCode, boolean isEdit) {
        // The position sent here comes back with the edited text, which lets onActivityResult
        // update the right row for codes 604 and 605.
        Intent intent = new Intent();
        intent.putExtra("position",position);
        intent.putExtra("info",info);
        intent.putExtra("IsEnable",isEdit);
        intent.setClass(this, CommonEditDetailActivity.class);
        this.startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public List<UserDeptInfo> getUserDeptInfos() {
        return deptInfos;
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUnEnable) {
        // Each call replaces the previous adapter and registers all listeners again, so the
        // presenter can rebuild the rows at any time.
        mAdapter = new AdapterEdit(this, data,isUnEnable);
        // Lets focusable views inside rows take focus, so in-row inputs can be edited.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });

        mAdapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
            @Override
            public void ImagePhotoOnClick(int position, AdapterEditEntity item) {
                // The position and the item are ignored: any photo tap opens the same signature
                // dialog.
                showSignDialog();
            }
        });

        mAdapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
            @Override
            public void OnSwitchChange(int position, boolean isCheck) {
                mPresenter.isToShowEvaluateContent( isCheck,position);
            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                // Disabled rows ignore date and time taps, so the pickers open only for editable
                // rows.
                if(item.isEnable()) {
                    showDateDialog(position);
                }
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {
                if(item.isEnable()) {
                    showTimeDialog(position);
                }
            }
        });

        mAdapter.setCirclePercentClickListener(new AdapterEdit.OnCirclePercentClickListener() {
            @Override
            public void OnCirclePercent(int position, float percent) {
                showCirclePercentDialog(position, percent);
            }
        });

        mAdapter.setViewCompleteListener(new AdapterEdit.OnViewCompleteListener() {
            @Override
            public void OnViewComplete(String title, boolean has) {
                // The match is on the exact title text "车次 :", including the space and colon;
                // getDicInfo runs only when that row reports has as false.
                if(title.equals("车次 :") && !has) {
                    mPresenter.getDicInfo();
                }

            }
        });

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showSignDialog() {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        // The file name is the AppInfo.GOOUT_DATETIME stamp in the pattern yyyy-MM-dd plus
        // "_crew_food_sign.png", so signatures with the same stamp get the same name.
        String time = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd");
        String fileName = time + "_crew_food_sign" + ".png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        // The listener is attached right after show(); the save and fail callbacks are handled
        // through it.
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String localPath, Bitmap bitmap) {
                mPresenter.setSignValue(localPath, bitmap);
            }

            @Override
            public void onFail(String localPath, Bitmap bitmap) {
                showMessage("保存失败,请重试.");
            }
        });

    }

    private void showDateDialog(final int pos) {

        final CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择就餐日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateTime, Date date) {
                // The picked date text goes to the row at pos; noSeleter leaves the value
                // unchanged.
                mPresenter.setValue(pos,dateTime);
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
                        // Pads to two digits: hour 9 and minute 5 give "09:05", while 14 and 30
                        // give "14:30".
                        String time = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute);
                        mPresenter.setValue(pos,time);
                    }
                }
        );
    }

    private void showCirclePercentDialog(final int position, float percent) {
        final CirclePercentDialog dialog = CirclePercentDialog.newInstance(R.mipmap.myd, "满意度", percent);
        dialog.setCirclePercentMenuDialogListener(new CirclePercentDialog.CirclePercentMenuDialogListener() {
            @Override
            public void onCirclePercent(float percent) {
                // Math.rint rounds to the nearest whole number, with ties going to even: 72.5
                // gives 72 and 73.5 gives 74. The int boxes to Integer and so picks setValue(int,
                // Object).
                mPresenter.setValue(position, (int)Math.rint(percent));
                dialog.dismiss();
            }

        });
        dialog.show(getFragmentManager(), "");
    }


    @Override
    public void notifyAdapter() {
        // Guards against a refresh requested before setAdapter has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        // Result code 1 tells the caller the save succeeded; it is the same value this screen
        // expects back from its own sub-screens.
        setResult(1, null);
        finish();
        leftRight();
    }

    private void showExitDialog() {
        String info;
        String pBtn;
        // The prompt and the positive label follow the same mode split as the menu: upload when
        // editing, sign otherwise.
        if (mPresenter.getIsEdit()) {
            info = "是否上传 ?";
            pBtn = "上传";
        } else {
            info = "是否签收 ?";
            pBtn = "签收 ";
        }
        AlertDialog.Builder p;
        p = CustomDialog.getCommonDialog(this, "信息", info);

        // Cancel leaves without saving and reports RESULT_CANCELED.
        p.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                setResult(RESULT_CANCELED, null);
                finish();
                leftRight();
            }
        });
        // The positive button does not finish the screen; closing after a save happens through
        // saveOnSuccess.
        p.setPositiveButton(pBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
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
    public void showReplaceDialog() {

        AlertDialog.Builder p;
        // Cancel closes with RESULT_CANCELED; "替换" asks the presenter to run replaceCrewFood.
        p = CustomDialog.getCommonDialog(this, "信息", "订餐已被确认,是否替换 ?");

        p.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                setResult(RESULT_CANCELED, null);
                finish();
                leftRight();
            }
        });
        p.setPositiveButton("替换", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                mPresenter.replaceCrewFood();
            }
        });

        p.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //餐别
        if (requestCode == 601 && resultCode == 1) {
            // Only results with code 1 are applied; a 601 result carries a TB_SYS_PARAMETER, which
            // is set on the "餐别" row by title.
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("餐别", parameter);

        } else if (requestCode == 602 && resultCode == 1) {
            // A 602 result returns the chosen department, which is stored under the "供餐单位" title.
            UserDeptInfo deptInfo = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
            mPresenter.setValue("供餐单位", deptInfo);
        } else if (requestCode == 603 && resultCode == 1) {
            // A 603 result reuses the parameter picker's extra key and fills the "评价" row.
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("评价", parameter);
        } else if ((requestCode == 604 || requestCode == 605) && resultCode == 1) {
            // Codes 604 and 605 share this path. The text goes to the returned position, and a
            // missing position reads as -1 and sets nothing.
            String info = data.getStringExtra("info");
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                mPresenter.setValue(position, info);
            }
        }

    }
}
