/*
 * Shows the list of turnaround car-cleaning records and passes the user's actions on it to the
 * presenter. The adapter is refilled through setData whenever the presenter finishes a load,
 * delete or sign call, and onResume runs a load with the presenter's current query each time the
 * screen is shown. A tap or long press stores the row index in pos, which the delete and sign menu
 * items then act on; -1 means no row is chosen. Adding a record, or tapping a row's detail
 * control, opens the detail screen with that record and the presenter's plan and department lists.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.home;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.adapter.CarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.zf.dn.detail.CarCleanDetailActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 折返保洁 列表显示界面
 *
 */
public class CarCleanActivity extends MVPBaseActivity<CarCleanContract.View,CarCleanPresenter> implements CarCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;

    /**
     * Starts with an empty list and is only refilled through setData, so the rows always mirror
     * the presenter's latest list.
     */
    private CarCleanAdapter mAdapter = null;

    /**
     * Index of the selected row in the presenter's list; -1 means nothing is selected. It is reset
     * on resume, after a delete and after a new query, because the row at an old index may have
     * changed.
     */
    private int pos = -1 ;

    @Override
    protected void initValue() {
        super.initValue();
        // Layout id stored on the base activity.
        viewId = R.layout.activity_car_clean;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("折返保洁");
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
        initListView();
    }

    /**
     * Creates the adapter and hooks up the row listeners.
     */
    private void initListView(){
        mAdapter = new CarCleanAdapter(CarCleanActivity.this,new ArrayList<CAR_CLEAN_INFO>(),R.layout.listview_car_clean_item);
        // A plain tap only records the selection; the menu items then act on it.
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
            }
        });
        lvCarClean.setAdapter(mAdapter);
        // Returning true consumes the long press, so it only selects the row and does not also
        // fire the tap listener.
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                return true;
            }
        });

        // The adapter's detail control opens the record for editing at the index the adapter
        // reports, not at the stored selection.
        mAdapter.setOnListViewItemClickListener(new CarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int pos, CAR_CLEAN_INFO carCleanInfo) {
                toEditView(pos);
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
        // Clears the selection before reloading, because a save made on the detail screen may
        // change the list order or length.
        pos = -1;
        // getQueryParam falls back to the default query on first use, so the first load always has
        // a query.
        mPresenter.load(mPresenter.getQueryParam());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_clean, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_add://新增
                toEditView(-1);
                break;
            case R.id.menu_sign://签收
                sign();
                break;
            case R.id.menu_del:
                // Uses the stored selection; showDelDialog rejects -1 with a toast.
                showDelDialog(pos);//删除
                break;
            case R.id.menu_query:
                filterConditions();//查询
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void setData(List<CAR_CLEAN_INFO> mDatas) {
        // The adapter's contents are replaced by the presenter's list on each load, delete or
        // sign.
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        // Keeps the message on the base activity and shows it on the progress overlay.
        loadingMsg = msg;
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
        // The deleted row's index no longer refers to the same record, so the selection is
        // cleared.
        pos = -1;
    }

    /**
     * 跳转至编辑界面
     * @param pos 为-1 表示新增
     */
    private void toEditView(int pos){
        // With pos -1 no record is added, which the detail screen treats as a new entry; plan and
        // department lists are always passed.
        Bundle bundle = new Bundle();
        if(pos != -1){
            CAR_CLEAN_INFO carCleanInfo = mPresenter.getCarCleanInfo(pos);
            bundle.putSerializable("CAR_CLEAN_INFO", carCleanInfo);
        }

        // These lists come from the last successful load, so they stay null until a load has
        // returned.
        bundle.putSerializable("TB_CLN_PLAN", (Serializable) mPresenter.getPlan());
        bundle.putSerializable("UserDeptInfo", (Serializable) mPresenter.getDeptInfo());
        bundle.putSerializable("DDUserDeptInfo", (Serializable) mPresenter.getDDDeptInfo());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(CarCleanActivity.this,CarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * 是否选择了
     * @return
     */
    private boolean isSelected(int pos){
        // Shows a prompt and returns false when no row is chosen, so callers stop early.
        if(pos == -1) {
            showToast("请选数据.");
            return false;
        }
        return true;
    }

    /**
     * 删除
     */
    private void showDelDialog(final int position){
        if(!isSelected(position)){
            return;
        }
        //判断是否已签收
        CAR_CLEAN_INFO cleanInfo = mPresenter.getCarCleanInfo(position);
        // Signed records, with SIGN_STATUS 1, cannot be deleted; for example a row signed earlier
        // only shows a toast here.
        if(cleanInfo.getMASTER().getSIGN_STATUS() == 1){
            showToastMsg("已签收,无法删除");
            return;
        }

        String showInfo = "是否确认删除 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(CarCleanActivity.this,"信息",showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Only the confirming button starts the delete; the presenter removes the row after the
        // server accepts it.
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.del(position);
            }
        });
        builder.show();
    }

    /**
     * 显示签收的对话框
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog(final int position){
        // Opens the signature pad as a fragment dialog titled for signing.
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        // Name under which the dialog saves the drawn signature.
        final String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        // The listener is attached after show, so it must be in place before the user can tap
        // save.
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String fileName, Bitmap bitmap) {
                // Sends the drawn bitmap to the presenter, which stores it on the record and marks
                // the record signed.
                mPresenter.sign(position,true,bitmap);
            }

            @Override
            public void onFail(String fileName, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    private void sign(){
        // Same check as isSelected, so signing without a chosen row only shows a prompt.
        if(pos == -1){
            showToastMsg("请选择数据");
            return;
        }
        //判断当前是否已签收
        CAR_CLEAN_INFO cleanInfo = mPresenter.getCarCleanInfo(pos);
        // A record already signed cannot be signed again.
        if(cleanInfo.getMASTER().getSIGN_STATUS() == 1){
            showToastMsg("数据已签收");
            return;
        }

        showSignDialog(pos);

    }

    /**
     * 显示是否取消签收
     * @param position
     */
    private void showIsCancleSignDialog(final int position){
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(CarCleanActivity.this,"信息",showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.sign(position,false,null);
            }
        });
        builder.show();
    }

    /**
     * 查询条件
     */
    private void filterConditions(){
        // The dialog is opened with the presenter's current query, so the last chosen filters are
        // shown.
        final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter, "查询条件", mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {
            @Override
            public void onSureClick(CarCleanQueryInfo o) {
                // A new query replaces the list, so the old selection is dropped before loading.
                pos = -1;
                mPresenter.load(o);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(),"");
    }
}
