package com.qh.sj_books.handover_station.kyjl.activity.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.handover_station.common.contact.avticity.ContactsActivity;
import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.Date;
import java.util.List;

/**
 * 客运记录编辑：数据在Presenter中，本页面只打开内容编辑、签收单位、日期、签名并按行位置回传
 */
public class RecordEditActivity extends MVPBaseActivity<RecordEditContract.View, RecordEditPresenter> implements RecordEditContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private AdapterEdit mAdapter = null;

    private WSRecordInfo recordInfo = null;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_record_edit;
        loadingMsg = "上传中...";
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordInfo = (WSRecordInfo) extras.getSerializable("WSRecordInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("客运记录编辑");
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
    protected void loadView() {
        super.loadView();
        mPresenter.loadView(recordInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                if (mPresenter.isEnable()) {
                    mPresenter.saveToUpload();
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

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

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean enable) {
        mAdapter = new AdapterEdit(this, data, enable);
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
        // 签名
        mAdapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
            @Override
            public void ImagePhotoOnClick(int position, AdapterEditEntity entity) {
                if (mPresenter.isEnable()) {
                    showSignDialog(position);
                }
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
            }
        });
    }

    @Override
    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        setResult(1);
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

    private void showDateDialog(final int position) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择编制日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                mPresenter.setValue(position, dateStr);
            }

            @Override
            public void noSeleter() {
                showMessage("请选择编制日期");
            }
        });
        dateTimePicker.show();
    }

    private void showSignDialog(final int position) {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        String time = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd");
        signDialog.setFileName(time + "_record_sign.png");
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String filePath, Bitmap bitmap) {
                mPresenter.setValue(position, bitmap);
            }

            @Override
            public void onFail(String filePath, Bitmap bitmap) {
                showMessage("保存失败,请重试.");
            }
        });
    }

    private void showExitDialog() {
        if (!mPresenter.isEnable()) {
            setResult(0);
            finish();
            leftRight();
        } else {
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否保存 ?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
        if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                int position = data.getIntExtra("position", -1);
                mPresenter.setValue(position, info);
            }
        } else if (requestCode == 501 && resultCode == 1) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                DepartMentModel model = (DepartMentModel) data.getExtras().getSerializable("DepartMentModel");
                mPresenter.setValue(position, model);
            }
        }
    }
}
