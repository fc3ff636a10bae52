/*
 * Shows the daily cleaning rows of one clean record and lets the user add, edit or delete them.
 * The record comes from the intent extras in readInfo, and each onResume hands it to the
 * presenter. The presenter owns the row list and pushes it back through setData. Adding or editing
 * opens the detail screen with request code 100. A result of 1 brings back a row that the
 * presenter replaces or inserts at the top. Once anything has changed, onBack returns the
 * presenter's row list with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.rc;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail.PsRcCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarRcCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 普餐日常保洁
 */
public class PsRcCleanActivity extends MVPBaseActivity<PsRcCleanContract.View, PsRcCleanPresenter>
        implements PsRcCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_rc_clean)
    ListView lvCarRcClean;

    /**
     * Starts with an empty list in initListView; setData later swaps in the presenter's rows.
     */
    private PsCarRcCleanAdapter mAdapter = null;
    /**
     * Set by a plain or long click; -1 means nothing is chosen, which the delete action refuses.
     */
    private int pos = -1;//列表当前选择项
    /**
     * Row the detail screen was opened for; -1 marks a new row, so onActivityResult inserts
     * instead of replacing.
     */
    private int detailPos = -1;

    /**
     * Becomes true after a confirmed delete or a returned detail, and makes onBack hand the list
     * back.
     */
    private boolean isUpdate = false;
    /**
     * Read from the extras and only passed on to the detail screen.
     */
    private boolean IS_EDIT=false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_rc_clean;
    }

    /**
     * Must arrive in the extras: onResume, toEditView, getDetail and showDelDialog all read it
     * without a null check.
     */
    private PS_CAR_CLEAN_INFO carCleanInfo = null;

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // Without extras the record stays null and IS_EDIT stays false.
        if (bundle != null) {
            carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            IS_EDIT = bundle.getBoolean("IS_EDIT");
        }

    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普餐日常保洁");
        setSupportActionBar(toolbar);
        // 屏幕左上角设置返回箭头图标
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // 返回箭头的点击事件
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
        // The list is empty until the presenter's load in onResume supplies rows.
        mAdapter = new PsCarRcCleanAdapter(PsRcCleanActivity.this, new ArrayList<PS_CARCLEAN_DETAIL>(), R.layout.listview_ps_car_rc_clean_item, "68003");
        lvCarRcClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                pos = position;
            }
        });
        lvCarRcClean.setAdapter(mAdapter);
        // Returning true consumes the long press, so it only records the position and no plain
        // click follows.
        lvCarRcClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                pos = position;
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new PsCarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CARCLEAN_DETAIL ou) {
                // Recorded before opening so the returned row can be put back at the same index.
                detailPos = position;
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
        // Reloads on every resume, including the return from the detail screen, so the list is
        // redrawn.
        mPresenter.load(carCleanInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_car_clean_rc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsume = true;
        switch (item.getItemId()) {
            case R.id.menu_add://添加
                // -1 tells toEditView to build a new row and onActivityResult to insert it.
                detailPos = -1;
                toEditView(-1);
                break;
            case R.id.menu_del://删除
                // Deletes the row last chosen by a click, not one picked in this menu.
                showDelDialog(pos);
                break;
            default:
                isConsume = super.onOptionsItemSelected(item);
                break;
        }
        return isConsume;
    }

    @Override
    public void setData(List<PS_CARCLEAN_DETAIL> mDatas) {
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

    //转到编辑界面
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EDIT", IS_EDIT);
        PS_CARCLEAN_DETAIL detail;
        if (pos == -1) {
            detail = getDetail();
        } else {
            detail = mPresenter.getCarCleanInfo(pos);
        }
        bundle.putSerializable("PS_CARCLEAN_DETAIL", detail);
        bundle.putSerializable("CLEAN_DATE", carCleanInfo.getMASTER().getCLEAN_DATE());
        bundle.putSerializable("TRAIN_CODE", carCleanInfo.getMASTER().getTRAIN_CODE());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(PsRcCleanActivity.this, PsRcCleanDetailActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    private PS_CARCLEAN_DETAIL getDetail() {
        // A new row gets a fresh UUID as its slave ID, is linked to the master's ID, starts with a
        // score of 100 and has an empty sub-list.
        PS_CARCLEAN_DETAIL d = new PS_CARCLEAN_DETAIL();
        TB_CLN_CARCLEAN_SLAVE_OR slave = new TB_CLN_CARCLEAN_SLAVE_OR();
        String SLAVE_ID = AppTools.getUUID();
        slave.setSLAVE_ID(SLAVE_ID);
        slave.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        slave.setSJ_SCORE(100);
        d.setSLAVE(slave);
        d.setSD_SLAVE(new ArrayList<>());
        return d;
    }

    @Override
    protected void onBack() {
        // Without a change no result is set, so the caller sees whatever default the base class
        // leaves.
        if (isUpdate) {
            //提示数据改变
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PS_CARCLEAN_DETAIL", (Serializable) mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(bundle);
            // Result code 1 is the same code this screen accepts from its own detail screen.
            setResult(1, intent);
        }
        super.onBack();
    }

    /**
     * 是否选中数据
     */
    private boolean isSelected(int pos) {
        // For example, pos -1 shows a toast and returns false; any other value passes.
        boolean isEnable = true;
        if (pos == -1) {
            showToast("请选数据.");
            isEnable = false;
        }
        return isEnable;
    }

    private void showDelDialog(final int position) {
        // A signed record (SIGN_STATUS 1) blocks deletion before the selection is even checked.
        if (carCleanInfo.getMASTER().getSIGN_STATUS() == 1) {
            showToastMsg("已签收,无法删除");
            return;
        }
        if (!isSelected(position)) {
            return;
        }
        String showInfo = "是否确认删除 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(PsRcCleanActivity.this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The chosen index no longer points at the same row after removal, so it is
                // cleared first.
                pos = -1;
                isUpdate = true;
                mPresenter.del(position);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a return from the detail screen with result 1 counts; other results leave the list
        // untouched.
        if (requestCode == 100 && resultCode == 1) {
            isUpdate = true;
            PS_CARCLEAN_DETAIL detail = (PS_CARCLEAN_DETAIL) data.getExtras().getSerializable("PS_CARCLEAN_DETAIL");
            if (detail != null) {
                if (detailPos == -1) {
                    // A new row goes in at the top and shifts the others, so the old choice no longer fits.
                    pos = -1;
                }
                // With detailPos -1 the row goes to the top; otherwise it replaces the row at
                // detailPos.
                mPresenter.updateOrAddData(detailPos, detail);
            }
        }
    }

}
