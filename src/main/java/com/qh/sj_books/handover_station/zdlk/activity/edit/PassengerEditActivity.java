/*
 * Screen that shows a passenger record as a list of fields and lets the user edit it. readInfo
 * takes a serialized WSPassengerInfo from the launching intent, and loadView hands it to the
 * presenter, which fills the list through setAdapter. Taps on rows and on the signature, date and
 * time icons open editors, contacts, signature, calendar or time dialogs. Each result returns to
 * the presenter as setValue with the row position. The save menu and the dialogs depend on
 * mPresenter.isEnable(). Saving goes through saveToUpload, and saveOnSuccess closes the screen
 * with result 1; leaving without saving closes it with result 0.
 */
package com.qh.sj_books.handover_station.zdlk.activity.edit;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.TimePicker;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.handover_station.common.contact.avticity.ContactsActivity;
import com.qh.sj_books.handover_station.zdlk.model.WSPassengerInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.List;

/**
 * Implements the contract view, so the presenter drives all data changes; the activity only shows
 * widgets and forwards user input along with the row position.
 */
public class PassengerEditActivity extends MVPBaseActivity<PassengerEditContract.View, PassengerEditPresenter> implements PassengerEditContract.View {

    /**
     * Filled by PassengerEditActivity$$ViewBinder.bind from R.id.toolbar and set back to null by
     * its unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Built anew on each setAdapter call and null until then, which is why notifyAdapter checks it
     * first.
     */
    private AdapterEdit mAdapter = null;

    /**
     * Stays null when the intent has no extras or no "WSPassengerInfo" entry; it is passed as is
     * to the presenter in loadView.
     */
    private WSPassengerInfo passengerInfo = null;

    @Override
    protected void initValue() {
        super.initValue();
        // viewId and loadingMsg belong to the base activity; the uploading label set here is
        // replaced by every later showLoading call.
        viewId = R.layout.activity_passenger_edit;
        loadingMsg = "上传中...";

    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            passengerInfo = (WSPassengerInfo) extras.getSerializable("WSPassengerInfo");

        }
    }

    @Override
    public void init() {
        super.init();

        toolbar.setTitle("重点旅客编辑");

        // Making the toolbar the support action bar lets it host the menu built in
        // onCreateOptionsMenu.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);// 设置导航栏图标
        // The top-left icon runs onBack, so it gets the same exit handling as the overridden
        // onBack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//左侧图标点击事件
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
        // Hands over the record read in readInfo, which may be null.
        mPresenter.loadView(passengerInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //判断只有能编辑的时候才有保存按钮
        if (mPresenter.isEnable()) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_save, menu);
        }
        // Returning true shows the menu even when nothing was inflated, so in read-only mode the
        // bar simply has no save item.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Checks isEnable again so a tap cannot upload in read-only mode; menu_save counts
                // as handled either way and never reaches the base class.
                if (!mPresenter.isEnable()) {
                    handled = true;
                } else {
                    mPresenter.saveToUpload();
                    handled = true;
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }


    /**
     * Opens the shared text editor with request code 500; onActivityResult reads "info" and
     * "position" back when it returns result 1. The isEdit flag is sent under the key "IsEnable".
     */
    @Override
    public void toEditView(int position, String info, boolean isEdit) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", isEdit);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 500);
        Rightleft();
    }

    /**
     * Only the position goes to the contacts screen (request 501), and info is not sent; that
     * screen must return the position along with a "DepartMentModel" extra.
     */
    @Override
    public void toContactView(int position, String info) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.setClass(this, ContactsActivity.class);
        startActivityForResult(intent, 501);
        Rightleft();
    }

    @Override
    protected void onBack() {
        showExitDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Each call replaces the adapter and all its listeners. The enable flag goes to the adapter,
     * while the signature, date and time handlers also check mPresenter.isEnable() when tapped.
     */
    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean enable) {
        mAdapter = new AdapterEdit(this, data, enable);
        // Lets focusable controls inside rows take focus and clicks instead of only the whole row.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);

        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The presenter decides what a row tap opens, for example by calling back
                // toEditView or toContactView.
                mPresenter.onItemClick(position);
            }
        });

        /**
         * 签名回调监听
         */
        mAdapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
            @Override
            public void ImagePhotoOnClick(int position, AdapterEditEntity entity) {
                if (mPresenter.isEnable()) {
                    showSignDialog(position);
                }
            }
        });

        mAdapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
            @Override
            public void OnSwitchChange(int position, boolean isOpen) {
            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity entity) {
                if (mPresenter.isEnable()) {
                    showDateDialog(position);
                }
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity entity) {
                if (mPresenter.isEnable()) {
                    showTimeDialog(position);
                }
            }
        });


    }

    /**
     * Called after the presenter changes the row data; does nothing if setAdapter has not run yet.
     */
    @Override
    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        // Result 1 tells the caller the record was saved; every exit without saving uses 0.
        setResult(1);
        finish();
        leftRight();
    }

    @Override
    public void showLoading(String msg) {
        // Keeps the label in loadingMsg as well as showing it on the base activity's hud.
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    /**
     * The chosen date arrives as a string and is stored at the row position; confirming without a
     * choice only repeats the prompt and leaves the value unchanged.
     */
    private void showDateDialog(int position) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(PassengerEditActivity.this, R.mipmap.information, "请选择交接日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String Date, java.util.Date dateDate) {
                mPresenter.setValue(position, Date);
            }

            @Override
            public void noSeleter() {
                showMessage("请选择交接日期");
            }
        });
        dateTimePicker.show();
    }

    @TargetApi(11)
    public void showSignDialog(int position) {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        // The image file name is the AppDate.getTimeStamp result followed by "_clean_sign.png".
        String time = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd");
        String fileName = time + "_clean_sign.png";
        signDialog.setFileName(fileName);

        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String filePath, Bitmap bitmap) {
                // The presenter receives the Bitmap, not the file path.
                mPresenter.setValue(position, bitmap);
            }

            @Override
            public void onFail(String filePath, Bitmap bitmap) {
                // On failure nothing is stored; the user is only asked to try again.
                showMessage("保存失败,请重试.");
            }
        });
    }

    private void showTimeDialog(final int pos) {
        TimePicker timePicker = new TimePicker();
        timePicker.show(getFragmentManager(), "timePicker");
        timePicker.setOnTimeSetListener(new TimePicker.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                // Pads both parts to two digits: hour 9 and minute 5 give "09:05", hour 14 and
                // minute 30 give "14:30".
                String str = (hourOfDay < 10 ? ("0" + hourOfDay) : hourOfDay) + ":" + (minute < 10 ? ("0" + minute) : minute);
                mPresenter.setValue(pos, str);
            }
        });

    }

    /**
     * In read-only mode the screen closes at once with result 0. Otherwise the user is asked
     * whether to save: cancel closes with result 0, while save starts saveToUpload and leaves the
     * screen open until the presenter calls saveOnSuccess.
     */
    private void showExitDialog() {
        if (!mPresenter.isEnable()) {
            setResult(0);
            finish();
            leftRight();

        } else {
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(PassengerEditActivity.this, "信息", "是否保存 ?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { // 不保存，退出编辑
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(0);
                    finish();
                    leftRight();
                }
            });
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.saveToUpload();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is applied. A missing "position" extra becomes -1 and is passed to
        // the presenter unchanged.
        if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                int position = data.getIntExtra("position", -1);
                mPresenter.setValue(position, info);
            }
        } else if (requestCode == 501 && resultCode == 1) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                // The chosen contact comes back as a serialized DepartMentModel and is stored
                // through the Object overload of setValue.
                DepartMentModel model = (DepartMentModel) data.getExtras().getSerializable("DepartMentModel");
                mPresenter.setValue(position, model);
            }

        }
    }


}
