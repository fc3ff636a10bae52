/*
 * Screen that lists the cleaning detail records of one car-cleaning entry and lets the user add,
 * edit or delete them. readInfo pulls the entry, the plan list and the edit flag from the intent
 * extras. Each onResume hands the entry to the presenter, which pushes its detail list back
 * through setData into the adapter. Adding or editing opens the detail screen with request code
 * 100, and a result code of 1 from it is passed to the presenter as an insert or a replacement.
 * Deletions go through a confirmation dialog, and once anything has changed, onBack returns the
 * whole list to the caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarRcCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc.detail.PsRcCleanDetailActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PsRcCleanActivity extends MVPBaseActivity<PsRcCleanContract.View, PsRcCleanPresenter> implements PsRcCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_rc_clean)
    ListView lvCarRcClean;

    private PsCarRcCleanAdapter mAdapter = null;
    /**
     * Row last tapped or long-pressed in the list, used as the delete target; -1 means nothing is
     * selected, and isSelected then refuses the delete.
     */
    private int pos = -1;
    /**
     * Row being edited in the detail screen, or -1 when a new record is being added;
     * onActivityResult passes it on so the presenter knows whether to insert or replace.
     */
    private int detailPos = -1;
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Set once a record is deleted or a saved result comes back from the detail screen; only then
     * does onBack send the list back to the caller.
     */
    private boolean isUpdate=false;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN=null;
    private boolean IS_EDIT=false;
    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_rc_clean;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        // When the intent has no extras, all three fields keep their defaults of null, null and
        // false.
        Bundle bundle=this.getIntent().getExtras();
        if (bundle!=null){
            carCleanInfo= (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            PLAN=(List<VI_CLN_CARCLEAN_PS_PLAN>)bundle.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            IS_EDIT=bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("终到日常保洁");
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
        mAdapter = new PsCarRcCleanAdapter(this, new ArrayList<PS_CARCLEAN_DETAIL>(), R.layout.listview_ps_car_rc_clean_item,"68004");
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
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        // Tapping a row's detail control opens that row for editing; its index is kept in
        // detailPos so the returned record replaces that same row.
        mAdapter.setOnListViewItemClickListener(new PsCarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CARCLEAN_DETAIL data) {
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
        // Runs on first show and again on return from the detail screen, which Android does after
        // onActivityResult, so the list is re-read from carCleanInfo each time the screen comes
        // back.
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
        boolean result=true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // -1 tells both toEditView and onActivityResult that this is a new record rather
                // than an edit.
                detailPos = -1;
                toEditView(-1);
                break;
            case R.id.menu_del:
                // Deletes the row chosen by the last tap or long press, not a row picked from the
                // menu.
                showDelDialog(pos);
                break;
            default:
                result=super.onOptionsItemSelected(item);
                break;
        }
        return result;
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

    /**
     * With pos -1 a fresh record is built locally; otherwise the existing record at that index is
     * fetched from the presenter. Request code 100 must match the check in onActivityResult.
     */
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EDIT", IS_EDIT);
        PS_CARCLEAN_DETAIL slaveOr;
        if (pos == -1) {
            slaveOr = getDetail();
        } else {
            slaveOr = mPresenter.getCarCleanInfo(pos);
        }
        bundle.putSerializable("PS_CARCLEAN_DETAIL", slaveOr);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsRcCleanDetailActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    /**
     * A new record gets a fresh UUID, is linked to the current entry's master id and starts with a
     * score of 100; carCleanInfo must already have been set by readInfo.
     */
    private PS_CARCLEAN_DETAIL getDetail() {
        PS_CARCLEAN_DETAIL slaveOr=new PS_CARCLEAN_DETAIL();
        TB_CLN_CARCLEAN_SLAVE_OR tb=new TB_CLN_CARCLEAN_SLAVE_OR();
        String SLAVE_ID= AppTools.getUUID();
        tb.setSLAVE_ID(SLAVE_ID);
        tb.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        tb.setSJ_SCORE(100);
        slaveOr.setSLAVE(tb);
        return slaveOr;
    }

    @Override
    protected void onBack() {
        // The full detail list, not just the changed row, is returned under the key
        // PS_CARCLEAN_DETAIL with result code 1; if nothing changed, no result is set here.
        if (isUpdate){
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("PS_CARCLEAN_DETAIL", (Serializable) mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(b);
            setResult(1, intent);
        }
        super.onBack();
    }

    private boolean isSelected(int pos){
        boolean result=true;
        if (pos == -1) {
            showToast("请选数据.");
            result=false;
        }
        return result;
    }
    private void showDelDialog(final int position) {
        // A SIGN_STATUS of 1 blocks deletion outright, before the selection is even checked.
        if (carCleanInfo.getMASTER().getSIGN_STATUS() ==1){
            showToastMsg("已签收,无法删除");
        }else {
            if (isSelected(position)){
                String showInfo="是否确认删除 ?";
                AlertDialog.Builder builder= CustomDialog.getCommonDialog(this,"信息",showInfo);
                builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The selection is cleared before deleting because the rows below shift
                        // up, so the old index would point at a different record.
                        pos = -1;
                        isUpdate=true;
                        mPresenter.del(position);
                    }
                });
                builder.show();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the request-code-100 detail screen counts as a save; any other
        // result, such as backing out, leaves the list untouched.
        if (requestCode == 100 && resultCode == 1) {
            isUpdate=true;
            PS_CARCLEAN_DETAIL slaveOr = (PS_CARCLEAN_DETAIL) data.getExtras().getSerializable("PS_CARCLEAN_DETAIL");
            if (slaveOr!=null){
                // A new record is inserted at the top and shifts every row down by one, so any
                // existing selection is cleared; with pos at 2, the previously selected record
                // would now sit at index 3.
                if (detailPos == -1) {
                    pos = -1;
                }
                mPresenter.updateOrAddData(detailPos,slaveOr);
            }
        }
    }
}
