/*
 * Lists the detail rows of a cleaning record passed in through the intent and lets the user add,
 * edit and delete them. Each change goes to the presenter, which owns the list and pushes it back
 * through setData. Adding or editing opens PsRcCleanDetailActivity with request code 100; when it
 * returns result code 1, the saved row is inserted at the top or replaces the row at detailPos.
 * The pos field tracks the row chosen for deletion. isUpdate records that something changed, so
 * onBack returns the whole list to the caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.rc;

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
import com.qh.sj_books.clean_manage.carclean.cc.pszd.rc.detail.PsRcCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarRcCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PsRcCleanActivity extends MVPBaseActivity<PsRcCleanContract.View, PsRcCleanPresenter> implements PsRcCleanContract.View {

    private PsCarRcCleanAdapter mAdapter = null;
    /**
     * Row last tapped or long-pressed, used as the delete target; -1 means no row is selected,
     * which isSelected rejects.
     */
    private int pos = -1;
    /**
     * Row opened in the detail editor; -1 means a new row, so the returned detail is inserted
     * instead of replacing one.
     */
    private int detailPos = -1;
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Set once a row is deleted or a saved detail comes back; onBack returns the list to the
     * caller only when this is true.
     */
    private boolean isUpdate = false;
    /**
     * Read under the key VI_CLN_CARCLEAN_PS_PLAN but forwarded to the detail screen under the key
     * PLAN.
     */
    private  List<VI_CLN_CARCLEAN_PS_PLAN> PLAN=null;//保洁计划
    /**
     * Not used here except to be forwarded to the detail screen.
     */
    private boolean IS_EDIT = false;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_car_rc_clean)
    ListView lvCarRcClean;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_rc_clean;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();

        // Without extras carCleanInfo stays null, yet onResume, getDetail and showDelDialog all
        // read it, so the caller must supply PS_CAR_CLEAN_INFO.
        if (bundle != null) {
            this.carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            this.PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) bundle.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            this.IS_EDIT = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("餐终日常保洁");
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
        // Starts empty; rows arrive through setData when onResume loads the record.
        mAdapter = new PsCarRcCleanAdapter(this, new ArrayList<PS_CARCLEAN_DETAIL>(), R.layout.listview_ps_car_rc_clean_item,"68004");

        // Tapping a row only records it as the delete target; editing starts from the adapter's
        // detail callback below.
        lvCarRcClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
            }
        });

        lvCarRcClean.setAdapter(mAdapter);

        lvCarRcClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                return true;
            }
        });


        // The adapter reports a tap on a row's detail control with its index, which becomes
        // detailPos so the editor's result replaces that row.
        mAdapter.setOnListViewItemClickListener(new PsCarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CARCLEAN_DETAIL carCleanInfo) {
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
        // Runs on every return to the screen, including after the detail editor closes, so the
        // adapter is refilled from the record.
        mPresenter.load(carCleanInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_car_clean_rc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // -1 makes the editor start from a blank detail built by getDetail and makes the
                // result be inserted at the top.
                detailPos = -1;
                toEditView(detailPos);
                break;

            case R.id.menu_del:
                showDelDialog(pos);
                break;

            default:
                result=super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    @Override
    public void setData(List<PS_CARCLEAN_DETAIL> carCleanInfos) {
        mAdapter.replaceData(carCleanInfos);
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

    /**
     * Passes the edit flag, the plan list, and either a blank detail (position -1) or the
     * presenter's existing row; request code 100 is what onActivityResult matches.
     */
    private void toEditView(int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EDIT",IS_EDIT);
        bundle.putSerializable("PS_CARCLEAN_DETAIL", position == -1 ? getDetail() : mPresenter.getCarCleanInfo(position));
        bundle.putSerializable("PLAN", (Serializable) PLAN);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsRcCleanDetailActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    /**
     * Builds a blank row with a fresh UUID as SLAVE_ID, the current record's MASTER_ID as its
     * master, SJ_SCORE preset to 100 and an empty SD_SLAVE list.
     */
    private PS_CARCLEAN_DETAIL getDetail() {
        PS_CARCLEAN_DETAIL detail = new PS_CARCLEAN_DETAIL();
        TB_CLN_CARCLEAN_SLAVE_OR slave = new TB_CLN_CARCLEAN_SLAVE_OR();
        String id = AppTools.getUUID();
        slave.setSLAVE_ID(id);
        slave.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        slave.setSJ_SCORE(100);
        detail.setSLAVE(slave);
        detail.setSD_SLAVE(new ArrayList());
        return detail;
    }

    @Override
    protected void onBack() {

        // If nothing changed, no result is set here.
        if (isUpdate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PS_CARCLEAN_DETAIL", (Serializable) mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(bundle);
            setResult(1, intent);
        }

        super.onBack();
    }

    private boolean isSelected(int pos) {
        boolean flag = true;
        if (pos == -1) {
            showToast("请选数据.");
            flag = false;
        }
        return flag;
    }

    private void showDelDialog(final int position) {
        PS_CAR_CLEAN_INFO carCleanInfo=this.carCleanInfo;
        // A record whose SIGN_STATUS is 1 cannot lose rows; this check runs before the selection
        // check, so its message shows even when nothing is selected.
        if (carCleanInfo.getMASTER().getSIGN_STATUS()==1) {
            showToastMsg("已签收,无法删除");
        } else {
            if (!isSelected(position)) {
                return;
            }

            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder alertDialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
            alertDialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing pos matters because later rows shift down: deleting index 1 of
                    // [A,B,C] leaves [A,C], where index 1 now names C.
                    pos = -1;
                    isUpdate = true;
                    mPresenter.del(position);
                }
            });
            alertDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request 100 answered with result code 1 counts as a saved detail; any other
        // result changes nothing.
        if (requestCode == 100 && resultCode == 1) {
            isUpdate = true;
            PS_CARCLEAN_DETAIL detail = (PS_CARCLEAN_DETAIL) data.getExtras().getSerializable("PS_CARCLEAN_DETAIL");
            if (detail != null){
                // Inserting at index 0 shifts every row down one, so the delete selection is
                // cleared; an edit keeps the indices, so pos stays.
                if (detailPos == -1) {
                    pos = -1;
                }
                mPresenter.updateOrAddData(detailPos,detail);
            }

        }
    }
}
