/*
 * Screen for editing a bedding handover form (WSBedding) passed in its intent.
 * BeddingEditPresenter supplies the rows for the AdapterEdit list and reacts to row clicks. It
 * asks this view to open CommonEditDetailActivity (request 500) for text values or
 * BeddingNumActivity (request 501) for quantities. Their results come back through
 * onActivityResult into the presenter's setValue overloads. The sign, date and switch widgets in
 * the list also report to the presenter. Saving uploads through the presenter, and success arrives
 * through saveOnSuccess; back navigation on an editable form asks whether to save first.
 */
package com.qh.sj_books.clean_manage.bedding.activity.edit;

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
import com.qh.sj_books.clean_manage.bedding.activity.beddingnum.BeddingNumActivity;
import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 *  卧具编辑
 */
public class BeddingEditActivity extends MVPBaseActivity<BeddingEditContract.View,BeddingEditPresenter>
                                    implements BeddingEditContract.View{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Recreated each time setAdapter is called; notifyAdapter refreshes whichever instance is
     * current.
     */
    private AdapterEdit mAdapter = null;

    /**
     * The form passed under "WSBedding"; stays null when the intent has no extras and is handed to
     * the presenter's loadView as is.
     */
    private WSBedding bedding = null;

    @Override
    protected void initValue() {
        super.initValue();
        // Reuses the generic edit layout; loadingMsg is the text shown while an upload is in
        // progress.
        viewId =  R.layout.activity_command_edit;
        loadingMsg = "上传中...";
    }

    @Override
    public void readInfo(){
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            bedding = (WSBedding) bundle.getSerializable("WSBedding");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("卧具交接单编辑");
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
        // The presenter builds the rows from the form and calls back into setAdapter.
        mPresenter.loadView(bedding);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()){
            case R.id.menu_save:
                // Saving from the menu uploads directly, without the confirmation dialog used on
                // back.
                mPresenter.saveToUpload();
                result = true;
                break;
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }


    @Override
    public void toEditView(int position, String info,boolean isEnable){
        Intent intent = new Intent();
        intent.putExtra("position",position);
        intent.putExtra("info",info);
        intent.putExtra("IsEnable",isEnable);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent,500);
        Rightleft();
    }

    @Override
    public void toEditNumView(List<TB_CLN_BEDDING_SLAVE> slaves,boolean isEnable){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_CLN_BEDDING_SLAVE", (Serializable)slaves);
        bundle.putBoolean("IsEnable",isEnable);
        intent.putExtras(bundle);
        intent.setClass(this, BeddingNumActivity.class);
        startActivityForResult(intent,501);
        Rightleft();
    }

    @Override
    protected void onBack(){
        showExitDialog();
    }

    @Override
    public void showMessage(String msg){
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
    public void setAdapter(List<AdapterEditEntity> data, boolean isCanEdit){
        mAdapter = new AdapterEdit(this,data,isCanEdit);
        lvEdit.setItemsCanFocus(true); //使listview获取焦点
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps go to the presenter, which decides which editor to open.
                mPresenter.onItemClick(position);
            }
        });
        // 点击image
        mAdapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {

            @Override
            public void ImagePhotoOnClick(int position, AdapterEditEntity item) {
                showSignDialog();
            }
        });

        //Switch
        mAdapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
            @Override
            public void OnSwitchChange(int position, boolean isCheck) {
                // Checked passes code 18001 with its label and unchecked passes 18002 with its
                // label; the switch's position is not passed.
                if(isCheck){
                    mPresenter.setTrainTypeStatus("18001","始发");
                } else {
                    mPresenter.setTrainTypeStatus("18002","终到");
                }
            }
        });
        //调用日期控件
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {

            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                // The tapped position is captured so the chosen date string is written back to
                // that row.
                showDateDialog(position);
            }

            // Time taps are ignored; only the date picker is offered.
            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {

            }
        });
    }

    private void showDateDialog(final int position){
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information,"请选择交接日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                mPresenter.setValue(position,dateStr);
            }

            @Override
            public void noSeleter() {
                showMessage("请选择交接日期");
            }
        });
        dateTimePicker.show();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showSignDialog(){
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        // The file name is the yyyy-MM-dd stamp of AppInfo.GOOUT_DATETIME followed by
        // _clean_sign.png, so signatures for the same day share one file name.
        String stamp = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME,"yyyy-MM-dd");
        String fileName = stamp + "_clean_sign.png";
        signDialog.setFileName(fileName);

        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String localPath, Bitmap bitmap) {
                // The saved path and bitmap go to the presenter; a failed save only shows a retry
                // message.
                mPresenter.setSignValue(localPath,bitmap);
            }

            @Override
            public void onFail(String localPath, Bitmap bitmap) {
                showMessage("保存失败,请重试.");
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Does nothing if setAdapter has not run yet.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void saveOnSuccess(WSBedding bedding) {
        // Result code 1 tells the caller that saving succeeded; every path that backs out uses 0.
        setResult(1);
        finish();
        leftRight();
    }

    private void showExitDialog(){
        // A view-only form closes at once with result 0. An editable form asks whether to save:
        // cancel closes with 0, while save starts the upload and the screen closes only when
        // saveOnSuccess is called.
        if(!mPresenter.isEnable()){ //查看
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
        // Only code-1 results with non-null data are applied; a missing position arrives as -1 and
        // is still passed to setValue.
        if (requestCode == 500 && resultCode == 1) {
            if(data!=null){
                String info = data.getStringExtra("info");
                int position = data.getIntExtra("position", -1);
                mPresenter.setValue(position, info);
            }
        } else if(requestCode == 501 && resultCode==1){
            if(data!=null && data.getExtras()!=null) {
                // The returned list is handed to the presenter under the field name 卧具情况 rather
                // than by row position.
                List<TB_CLN_BEDDING_SLAVE> slaves = (List<TB_CLN_BEDDING_SLAVE>) data.getExtras().getSerializable("TB_CLN_BEDDING_SLAVE");
                mPresenter.setValue("卧具情况", slaves);
            }
        }
    }


}
