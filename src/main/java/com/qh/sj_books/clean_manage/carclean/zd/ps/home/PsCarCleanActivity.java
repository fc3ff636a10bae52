/*
 * Shows a list of car-cleaning records and lets the user select one, open it for editing, add a
 * new one, delete it, sign it with a drawn signature, or filter the list through a query dialog.
 * The activity handles only the UI: each action goes to the presenter, which owns the list data
 * and reports back through setData, showLoading, dismissLoading, showToastMsg and delOnSuccess.
 * The selected row is kept in pos, where -1 means nothing is selected. Delete and sign check pos
 * and refuse on -1 or on a record whose master SIGN_STATUS is 1. Each resume clears the selection
 * and reloads with the presenter's current query, so changes made in the detail screen appear on
 * return.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.home;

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
import com.qh.sj_books.clean_manage.carclean.zd.ps.detail.PsCarCleanDetailActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PsCarCleanActivity extends MVPBaseActivity<PsCarCleanContract.View, PsCarCleanPresenter> implements PsCarCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;


    private PsCarCleanAdapter mAdapter = null;
    /**
     * Index of the selected row in the presenter's list, or -1 when none is selected; it is set by
     * a tap or a long press and reset to -1 on resume, on a new query and after a successful
     * delete, because each of these replaces or shortens the list.
     */
    private int pos = -1;

    @Override
    protected void initValue() {
        super.initValue();
        // Stores this screen's layout id in the inherited viewId field.
        viewId = R.layout.activity_car_clean;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("终到保洁");
        // The toolbar has to be installed as the action bar for the items inflated in
        // onCreateOptionsMenu to appear on it.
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

    private void initListView() {
        // The adapter starts with an empty list; rows arrive only through setData once the
        // presenter's load succeeds.
        mAdapter = new PsCarCleanAdapter(this, new ArrayList<PS_CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);

        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                pos = position;
            }
        });
        lvCarClean.setAdapter(mAdapter);
        // Returning true consumes the long press, so no ordinary item click follows it; both
        // listeners only record the selection.
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                return true;
            }
        });
        // The adapter's detail callback opens the editor for that row, which is separate from
        // plain row selection.
        mAdapter.setOnListViewItemClickListener(new PsCarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CAR_CLEAN_INFO carCleanInfo) {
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
        pos = -1;
        // Reloads with the presenter's stored query, or its default query on first run, so saved
        // edits show up after returning from the detail screen.
        mPresenter.load(mPresenter.getQueryParam());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_clean, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items handled here report true; any other item falls through to the base class, and its
        // result is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Passing -1 opens the editor with no record in the bundle, which is the add case.
                toEditView(-1);
                break;
            case R.id.menu_sign:
                sign();
                break;
            case R.id.menu_del:
                showDelDialog(pos);
                break;
            case R.id.menu_query:
                filterConditions();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void setData(List<PS_CAR_CLEAN_INFO> mDatas) {
        // Hands the presenter's list to the adapter; the presenter calls this after a successful
        // load, delete or sign.
        mAdapter.replaceData(mDatas);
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
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void delOnSuccess() {
        // The selected row has just been removed, so the selection is cleared before the shortened
        // list is shown.
        pos = -1;
    }

    //对应item进入详细修改并保存的界面
    private void toEditView(int pos) {
        // The parameter shadows the pos field. With -1 only the plan list and department info are
        // passed; otherwise the record at that index is added under the PS_CAR_CLEAN_INFO key. The
        // Serializable casts need the presenter's list objects to be serializable.
        Bundle bundle = new Bundle();
        if (pos != -1) {
            PS_CAR_CLEAN_INFO cleanInfo = mPresenter.getCarCleanInfo(pos);
            bundle.putSerializable("PS_CAR_CLEAN_INFO", cleanInfo);
        }

        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) mPresenter.getPlan());
        bundle.putSerializable("UserDeptInfo", (Serializable) mPresenter.getDeptInfo());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsCarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * 校验是否选中数据
     */
    private boolean isSelected(int pos) {
        // -1 is the no-selection marker, so the method shows a prompt and returns false.
        if (pos == -1) {
            showToast("请选数据.");
            return false;
        }
        return true;
    }

    /**
     * 显示删除的对话框
     *
     * @param position
     */
    private void showDelDialog(final int position) {
        if (!isSelected(position)) {
            return;
        }
        // A master SIGN_STATUS of 1 is the value the presenter's sign sets when signing, and such
        // a record cannot be deleted.
        if (mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS() == 1) {
            showToastMsg("已签收,无法删除");
        } else {
            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(PsCarCleanActivity.this, "信息", showInfo);
            builder.setNegativeButton("放弃",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.setPositiveButton("删除",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion starts only after confirmation; the presenter removes the
                            // row and calls delOnSuccess once the service reports success.
                            mPresenter.del(position);
                        }
                    });
            builder.show();
        }

    }

    /**
     * 显示签名的对话框
     *
     * @param position
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog(final int position) {
        // Opens a drawing dialog that saves to car_clean.png; on save, the bitmap goes to the
        // presenter, which stores it as the record's signature and marks the record signed.
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {

            @Override
            public void onSave(String localPath, Bitmap bitmap) {
                // position is the pos captured when the dialog was opened, not the value of the
                // field at save time.
                mPresenter.sign(position,true,bitmap);
            }

            @Override
            public void onFail(String localPath, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    /**
     * 指定行签收
     */
    private void sign() {
        // Signing needs a selected row whose master SIGN_STATUS is not 1; otherwise a prompt is
        // shown and nothing is sent.
        if (pos == -1) {
            showToastMsg("请选择数据");
            return;
        } else if (mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS() == 1) {
            showToastMsg("数据已签收");
            return;
        } else {
            showSignDialog(pos);
        }
    }

    /**
     * 已经判断签收过,显示是否取消签收
     *
     * @param position
     */
    private void showIsCancleSignDialog(final int position) {

        // Confirming calls the presenter's sign with isSign false and no bitmap, which empties the
        // stored signature and sets SIGN_STATUS back to 0.
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(PsCarCleanActivity.this, "信息", showInfo);
        builder.setNegativeButton("放弃",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.sign(position,false,null);
                    }
                });
        builder.show();
    }

    /**
     * 过滤数据
     */
    private void filterConditions() {
        // The dialog is pre-filled with the current query, or with the default query if none has
        // been loaded yet.
        final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter, "查询条件", mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {

            @Override
            public void onSureClick(CarCleanQueryInfo queryInfo) {
                // A new query replaces the whole list, so the old selection is dropped before
                // loading.
                pos = -1;
                mPresenter.load(queryInfo);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }
}
