/*
 * Screen that lists the car-section details of one cleaning record passed in the intent, lets the
 * user add, edit or delete them, and returns the changed list to its caller. The presenter holds
 * the record's detail list and pushes it to the adapter after each change. Edits happen in the
 * detail screen, started for result with request code 100. Because onActivityResult runs before
 * onResume, the presenter applies an edit before onResume calls load again. On back, the whole
 * list is returned with result code 1 only if something changed.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarRcCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.detail.PsRcCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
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
     * Row last clicked or long-clicked, used as the delete target; -1 means nothing is selected.
     */
    private int pos = -1;
    /**
     * Row whose detail screen is open; -1 means that screen was opened to add a new detail.
     */
    private int detailPos = -1;// 列表的位置
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Set once a delete or an accepted edit happens; decides whether onBack returns a result.
     */
    private boolean isUpdate = false;
    /**
     * Not used here except to be passed on to the detail screen.
     */
    private boolean IS_EDIT = false;//编辑


    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_rc_clean;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // With no extras, both fields keep their defaults.
        if (bundle != null) {
            carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            IS_EDIT = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普内日常保洁");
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
        // Clean type "68001" is one of the three codes that let the adapter show SD percents, so
        // this list always offers that column.
        mAdapter = new PsCarRcCleanAdapter(this, new ArrayList<PS_CARCLEAN_DETAIL>(), R.layout.listview_ps_car_rc_clean_item, "68001");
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
                // Returning true consumes the long click, so it only selects the row.
                pos = position;
                return true;
            }
        });

        mAdapter.setOnListViewItemClickListener(new PsCarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CARCLEAN_DETAIL detail) {
                detailPos = position;
                // Only the detail icon opens the editor; a plain row click just selects.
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
        // Runs on every return to the screen, rebinding the list from the record each time.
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
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.menu_add:// 添加数据
                // -1 tells toEditView to build a blank detail and tells onActivityResult to insert
                // it.
                detailPos = -1;
                toEditView(detailPos);
                break;
            case R.id.menu_del:
                showDelDialog(pos);
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public void setData(List<PS_CARCLEAN_DETAIL> mDatas) {
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    // 自定义方法
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EDIT",IS_EDIT);
        PS_CARCLEAN_DETAIL detail;
        if (pos == -1) {
            // A new entry gets a blank detail from getDetail; an existing one is fetched by index
            // through the presenter.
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
        // The request code must match the check in onActivityResult, or the edit is dropped.
        startActivityForResult(intent, 100);
        Rightleft();
    }

    private PS_CARCLEAN_DETAIL getDetail() {
        PS_CARCLEAN_DETAIL detail = new PS_CARCLEAN_DETAIL();
        TB_CLN_CARCLEAN_SLAVE_OR slave = new TB_CLN_CARCLEAN_SLAVE_OR();
        String slaveId = AppTools.getUUID();
        slave.setSLAVE_ID(slaveId);
        slave.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        // New details start at the full daily score of 100 with an empty SD list, so the adapter
        // shows no SD value for them until SD items are added.
        slave.setSJ_SCORE(100);
        detail.setSLAVE(slave);
        detail.setSD_SLAVE(new ArrayList<TB_CLN_CARCLEAN_SLAVE_SD_OR>());
        return detail;
    }

    @Override
    protected void onBack() {
        if (isUpdate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast requires the list's runtime class to be Serializable; otherwise it throws
            // ClassCastException.
            bundle.putSerializable("PS_CARCLEAN_DETAIL", (Serializable)mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(bundle);
            setResult(1, intent);
        }
        super.onBack();
    }

    private boolean isSelected(int pos) {
        if (pos == -1) {
            showToast("请选数据.");
            return false;
        }
        return true;
    }

    private void showDelDialog(final int position) {
        // A signed record (status 1) blocks deletes before the selection is even checked.
        if (carCleanInfo.getMASTER().getSIGN_STATUS() == 1){
            showToastMsg("已签收,无法删除");
            return;
        }
        if (!isSelected(position)){
            return;
        }
        String showInfo = "是否确认删除 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The deleted row's index is cleared, so a second delete cannot hit the row that
                // moved into its place.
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
        if (requestCode == 100) {
            // Only result code 1 counts as a saved edit; any other result leaves the list
            // unchanged.
            if (resultCode == 1) {
                isUpdate = true;
                PS_CARCLEAN_DETAIL detail = (PS_CARCLEAN_DETAIL) data.getExtras().getSerializable("PS_CARCLEAN_DETAIL");
                if (detail != null) {
                    // A new detail is inserted at index 0, shifting every row down one, so the old
                    // selection would point at a different row and is cleared.
                    if (detailPos == -1) {
                        pos = -1;
                    }
                    mPresenter.updateOrAddData(detailPos, detail);
                }
            }
        }
    }
}
