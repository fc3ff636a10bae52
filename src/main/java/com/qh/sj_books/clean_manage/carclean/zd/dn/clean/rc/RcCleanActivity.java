/*
 * Shows the cleaning sub-records of one car record in a list and lets the user add, edit or delete
 * them. The record and an edit flag arrive as intent extras. On every resume the presenter loads
 * the record's sub-records and pushes them back through setData. Tapping a sub-item opens the
 * detail screen with request code 100, and a result code of 1 carries back one record that the
 * presenter inserts or replaces at detailPos. Deletions and returned edits set isUpdate, and only
 * then does leaving hand the whole list back to the caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.adapter.CarRcCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail.RcCleanDetailActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：终到日常保洁
 */
public class RcCleanActivity extends MVPBaseActivity<RcCleanContract.View, RcCleanPresenter> implements
        RcCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_car_rc_clean)
    ListView lvCarRcClean;

    private CarRcCleanAdapter mAdapter = null;

    /**
     * Row last tapped or long-pressed, or -1 when none. The delete menu acts on this row, and it
     * is reset to -1 after a delete.
     */
    private int pos = -1;

    /**
     * Row sent to the detail screen, or -1 for a new record. onActivityResult passes it to the
     * presenter to choose between insert and replace.
     */
    private int detailPos = -1;

    private CAR_CLEAN_INFO carCleanInfo = null;

    /**
     * Set when a delete is confirmed or the detail screen returns a record. onBack returns the
     * list to the caller only when it is true.
     */
    private  boolean isUpdate = false;

    private boolean isEdit = false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_rc_clean;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        //获取要修改车辆信息对象
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // carCleanInfo stays null if the extra is absent, and load, toEditView and
            // showDelDialog all dereference it.
            carCleanInfo = (CAR_CLEAN_INFO)bundle.getSerializable("CAR_CLEAN_INFO");

            isEdit = bundle.getBoolean("IS_EDIT");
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

    //初始化ListView
    private void initListView() {
        mAdapter = new CarRcCleanAdapter(this,new ArrayList<TB_CLN_CARCLEAN_SLAVE_OR>(),R.layout.listview_car_rc_clean_item);

        lvCarRcClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
            }
        });
        lvCarRcClean.setAdapter(mAdapter);

        // 长按事件
        lvCarRcClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so it only marks the row for deletion
                // and no click follows.
                pos = position;
                return true;
            }
        });

        //子list点击事件,进入详细页
        mAdapter.setOnListViewItemClickListener(new CarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, TB_CLN_CARCLEAN_SLAVE_OR tb_cln_carclean_slave_or) {
                detailPos = position;

                toEditView(position);

            }
        });
    }

    //注册事件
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

        // Runs on every resume, including the return from the detail screen, so the list is
        // reloaded from carCleanInfo each time the activity comes to the front.
        mPresenter.load(carCleanInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:// 新增
                // -1 marks an add: toEditView creates a new record, and onActivityResult inserts
                // the result at the top.
                detailPos = -1;
                toEditView(-1);
                break;

            case R.id.menu_del: // 删除
                showDelDialog(pos);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void setData(List<TB_CLN_CARCLEAN_SLAVE_OR> mDatas) {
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

    //跳转到详细页面  -1是新增
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();

        TB_CLN_CARCLEAN_SLAVE_OR cleanInfo;
        // For a new record a fresh SLAVE_ID is generated and MASTER_ID is copied from the master,
        // which links the sub-record to this car record before it is edited.
        if (pos == -1){
            cleanInfo = new TB_CLN_CARCLEAN_SLAVE_OR();
            //产生新的子表主键
            cleanInfo.setSLAVE_ID(AppTools.getUUID());
            //主表主键
            cleanInfo.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        }else{
            cleanInfo = mPresenter.getCarCleanInfo(pos);
        }

        bundle.putBoolean("IS_EDIT",isEdit);

        //按车型和位置判断是否显示
        bundle.putBoolean("IS_SHOW_DING_CAR",mPresenter.isShowDingingCar(pos));

        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR",cleanInfo);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, RcCleanDetailActivity.class);
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(intent, 100);
        Rightleft();
    }


    @Override
    protected void onBack() {
        // The whole list is sent back with result code 1 only after a change; otherwise no result
        // is set here.
        if (isUpdate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR",
                    (Serializable) mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(bundle);
            setResult(1, intent);
        }
        super.onBack();
    }

    /**
     * 判断是否选择
     */
    private boolean isSelected(int pos) {
        boolean result = true;
        if (pos == -1) {
            showToast("请选数据.");
            result = false;
        }

        return result;
    }

    /**
     * 弹出对话框
     */
    private void showDelDialog(final int position) {

        // A record with SIGN_STATUS 1 is treated as signed, and its rows cannot be deleted.
        if (carCleanInfo.getMASTER().getSIGN_STATUS() == 1){
            showToastMsg("已签收,无法删除");
            return;
        }

        if (isSelected(position)) {
            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(RcCleanActivity.this, "信息", showInfo);
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the selection after removal stops a second delete from hitting
                    // whichever row has moved into the old index.
                    pos = -1;
                    isUpdate = true;
                    mPresenter.del(position);
                }
            });
            builder.show();
        }
    }

    //获取详细页面返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from request 100 counts as a saved edit; any other result leaves the
        // list as it was.
        if (requestCode == 100 && resultCode == 1) {
            isUpdate = true;

            TB_CLN_CARCLEAN_SLAVE_OR slaveOr = (TB_CLN_CARCLEAN_SLAVE_OR)data.getExtras().getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            if (slaveOr != null) {
                // A detailPos of -1 inserts the record at index 0; any other value replaces the
                // record at that index.
                mPresenter.updateOrAddData(detailPos, slaveOr);
            }

        }
    }
}
