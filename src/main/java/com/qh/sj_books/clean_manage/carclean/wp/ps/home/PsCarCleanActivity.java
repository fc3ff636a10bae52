/*
 * Shows a list of PS_CAR_CLEAN_INFO records and lets the user add, edit, delete, sign and filter
 * them, with all data and server calls handled by PsCarCleanPresenter. The activity builds the
 * empty adapter in initListView, and the presenter fills it through setData after each load. The
 * pos field holds the selected row; the delete and sign menu actions read it. pos is reset to -1
 * whenever the list may have changed (resume, new filter, successful delete), so a stale index is
 * not used. onResume reloads with the presenter's current query, so coming back from the detail
 * screen refreshes the list.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.home;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.wp.ps.detail.PsCarCleanDetailActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 普外洗车保洁 界面类
 */

public class PsCarCleanActivity extends MVPBaseActivity<PsCarCleanContract.View, PsCarCleanPresenter> implements PsCarCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /*ListView*/
    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;

    /*Adapter*/
    private PsCarCleanAdapter mAdapter = null;

    /*选中项位置*/
    private int pos = -1;

    @Override
    protected void initValue() {
        super.initValue();
        // The base activity uses viewId as the layout resource, so it must be set in initValue
        // before that layout is inflated.
        viewId= R.layout.activity_car_clean;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普外保洁");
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
        initListView();
    }

    private void initListView() {
        // The adapter starts empty and is only refilled via setData, so a setData call before
        // initView would find mAdapter null.
        mAdapter = new PsCarCleanAdapter(this, new ArrayList<PS_CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap only records the selection; opening a record for editing goes through the
                // adapter's detail click callback below.
                pos = i;
            }
        });
        lvCarClean.setAdapter(mAdapter);
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                pos = i;
                // Returning true consumes the long press, so it selects the row without also
                // firing the click listener.
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new PsCarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CAR_CLEAN_INFO carCleanInfo) {
                // The adapter's position indexes the same list the presenter holds, so toEditView
                // can fetch the record by that index.
                toEditView(position);
            }
        });
    }


    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload may reorder or drop rows, so the old selection is cleared first. On the first
        // resume getQueryParam creates the default query.
        pos = -1;
        mPresenter.load(mPresenter.getQueryParam());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_clean,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items handled here return true; anything else is passed to the base class and its
        // result returned.
        boolean b=true;
        switch (item.getItemId()){
            case R.id.menu_add:
                // -1 opens the detail screen with no record in the bundle, which makes it a new
                // entry.
                toEditView(-1);
                break;
            case R.id.menu_sign:
                sign();
                break;
            case R.id.menu_del:
                // Delete acts on the last tapped or long-pressed row; showDelDialog rejects -1
                // with a toast.
                showDelDialog(pos);
                break;
            case R.id.menu_query:
                filterConditions();
                break;
            default:
                b=super.onOptionsItemSelected(item);
        }
        return  b;
    }

    @Override
    public void setData(List<PS_CAR_CLEAN_INFO> mDatas) {
        mAdapter.replaceData(mDatas);
    }


    @Override
    public void showLoading(String msg) {
        this.loadingMsg=msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void delOnSuccess() {
        // The deleted row is gone and later rows have shifted up by one, so the old index no
        // longer points at the selected record.
        pos=-1;
    }

    /**
     * The plan and department lists come from the last successful load and are null if no load has
     * succeeded yet. The record key is added only when editing an existing row.
     */
    private void toEditView(int pos) {
        Bundle b = new Bundle();
        if(pos!=-1){
            PS_CAR_CLEAN_INFO carCleanInfo= mPresenter.getCarCleanInfo(pos);
            b.putSerializable("PS_CAR_CLEAN_INFO",carCleanInfo);
        }
        b.putSerializable("VI_CLN_CARCLEAN_PS_PLAN",(Serializable) mPresenter.getPlan());
        b.putSerializable("UserDeptInfo",(Serializable) mPresenter.getDeptInfo());
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(this,PsCarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * Shows a prompt and returns false when nothing is selected (pos is -1); otherwise returns
     * true.
     */
    private boolean isSelected(int pos){
        boolean b=true;
        if(pos==-1){
            b=false;
            showToast("请选数据.");
        }
        return b;
    }

    private void showDelDialog(final int position) {
        if(isSelected(position)){
            // A record whose master SIGN_STATUS is 1 counts as signed and is refused before any
            // confirmation dialog is shown.
            if(mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS()==1){
                showToastMsg("已签收,无法删除");
                return;
            }
            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
            // The negative button has no action; pressing it just closes the dialog.
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // The presenter removes the row only after the server reports success, then
                    // calls delOnSuccess and setData.
                    mPresenter.del(position);
                }
            });
            builder.show();
        }
    }

    /**
     * Uses the platform getFragmentManager, which requires API 11, hence the TargetApi annotation.
     * A saved signature bitmap is handed to the presenter as a sign operation (true) for the given
     * row.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog(final int position){
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        final String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String s, Bitmap bitmap) {
                mPresenter.sign(position,true,bitmap);
            }

            @Override
            public void onFail(String s, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    /**
     * Signing needs a selected row whose status is not already 1; otherwise a message is shown and
     * no dialog opens.
     */
    private void sign(){
        if(pos==-1){
            showToastMsg("请选择数据");
            return;
        }
        if(mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS()==1){
            showToastMsg("数据已签收");
            return;
        }
        showSignDialog(pos);
    }

    /**
     * Asks for confirmation and then calls the presenter with false and a null bitmap, which
     * clears the signature and sets the status back to 0.
     */
    private void showIsCancleSignDialog(final int position) {
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                mPresenter.sign(position,false,null);
            }
        });
        builder.show();
    }

    private void filterConditions() {
        // The dialog is prefilled with the query currently in use, so the user edits the active
        // filter rather than starting from scratch.
        final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter, "查询条件", mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {
            @Override
            public void onSureClick(final CarCleanQueryInfo queryInfo) {
                // The new filter yields a different list, so the selection is cleared before
                // loading with the chosen conditions.
                pos = -1;
                mPresenter.load(queryInfo);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }


}
