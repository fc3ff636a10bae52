/*
 * Lists the daily-cleaning entries (SLAVES) of one CAR_CLEAN_INFO passed in the intent, and lets
 * the user add, edit or delete them through RcCleanPresenter. readInfo takes the record and the
 * IS_EDIT flag from the extras, and every onResume has the presenter push the entry list into the
 * adapter. Adding, or tapping a row's detail icon, opens RcCleanDetailActivity with request code
 * 100; a result code of 1 brings back one entry, which the presenter inserts or replaces. Any
 * change sets isUpdate, and onBack then returns the whole list with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.clean.rcclean;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.clean.rcclean.detail.RcCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RcCleanActivity extends MVPBaseActivity<RcCleanContract.View
        , RcCleanPresenter> implements RcCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_rc_clean)
    ListView lvCarRcClean;
    private CarRcCleanAdapter mAdapter = null;
    /**
     * The row last tapped or long-pressed, which is what delete acts on; -1 means nothing is
     * selected.
     */
    private int pos = -1;
    /**
     * The row whose detail screen is open, or -1 when adding, so onActivityResult knows whether to
     * replace or insert.
     */
    private int detailPos = -1;
    private CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Set once an entry is deleted or a detail result arrives; only then does onBack hand the list
     * back.
     */
    private boolean isUpdate = false;
    /**
     * Passed on unchanged to the detail screen as IS_EDIT; stays false when the intent has no
     * extras.
     */
    private boolean isEdit = false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_rc_clean;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carCleanInfo = (CAR_CLEAN_INFO) bundle.getSerializable("CAR_CLEAN_INFO");
            isEdit = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("动内日常保洁");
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
        // The adapter starts empty; rows arrive through setData once onResume calls the presenter.
        mAdapter = new CarRcCleanAdapter(this, new ArrayList<TB_CLN_CARCLEAN_SLAVE_OR>(), R.layout.listview_car_rc_clean_item);
        lvCarRcClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
            }
        });
        lvCarRcClean.setAdapter(mAdapter);
        // A long press only records the row and consumes the event, so no normal click follows it.
        lvCarRcClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new CarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, TB_CLN_CARCLEAN_SLAVE_OR item) {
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
        // Runs on every return to this screen. onActivityResult is delivered before onResume, and
        // load re-reads the same SLAVES list that the presenter edits in place, so added or edited
        // entries survive the reload.
        mPresenter.load(carCleanInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                detailPos = -1;
                toEditView(-1);
                break;
            case R.id.menu_del:
                // Acts on the row last tapped or long-pressed; showDelDialog refuses when pos is
                // -1.
                showDelDialog(pos);
                break;
            default:
                value = super.onOptionsItemSelected(item);
                break;
        }
        return value;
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

    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        TB_CLN_CARCLEAN_SLAVE_OR carCleanInfo;
        // -1 means a new entry, which gets a fresh UUID as SLAVE_ID and the master's MASTER_ID.
        // The local variable hides the field of the same name, so the master is read through
        // this.carCleanInfo.
        if (pos == -1) {
            carCleanInfo = new TB_CLN_CARCLEAN_SLAVE_OR();
            carCleanInfo.setSLAVE_ID(AppTools.getUUID());
            carCleanInfo.setMASTER_ID(this.carCleanInfo.getMASTER().getMASTER_ID());
        } else {
            carCleanInfo = mPresenter.getCarCleanInfo(pos);
        }
        bundle.putBoolean("IS_EDIT", isEdit);
        // For a new entry pos is -1, which matches neither position the presenter checks, so the
        // DING_CAR item stays hidden.
        bundle.putBoolean("IS_SHOW_DING_CAR", mPresenter.isShowDingingCar(pos));
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", carCleanInfo);
        Intent in = new Intent();
        in.putExtras(bundle);
        in.setClass(this, RcCleanDetailActivity.class);
        startActivityForResult(in, 100);
        //自定义动画
        Rightleft();
    }

    @Override
    protected void onBack() {
        // With no change, no result is set before the screen closes.
        if (isUpdate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", (Serializable) mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(bundle);
            setResult(1, intent);
        }
        super.onBack();
    }


    private boolean isSelected(int pos) {
        boolean isSelect = true;
        if (pos == -1) {
            showToast("请选数据.");
            isSelect = false;
        }
        return isSelect;
    }


    /**
     * 显示删除dialog
     *
     * @param position
     */
    private void showDelDialog(final int position) {
        // A signed record (SIGN_STATUS 1) cannot lose entries; this check runs before the
        // selection check.
        if (carCleanInfo.getMASTER().getSIGN_STATUS() == 1) {
            showToastMsg("已签收,无法删除");
            return;
        }
        if (isSelected(position)) {
            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder builder = CustomDialog
                    .getCommonDialog(this, "信息", showInfo);
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // pos is cleared because the rows shift after removal, and the old index would
                    // then point at a different row.
                    pos = -1;
                    isUpdate = true;
                    mPresenter.del(position);
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 carries an entry. detailPos then decides whether the presenter
        // inserts at the top (-1) or replaces that row.
        if (requestCode == 100) {
            //单个详情
            if (resultCode == 1) {
                isUpdate = true;
                TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr =
                        (TB_CLN_CARCLEAN_SLAVE_OR) data.getExtras().getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
                // A missing entry still leaves isUpdate set, so onBack returns the list anyway.
                if (carcleanSlaveOr != null) {
                    mPresenter.updateOrAddData(detailPos, carcleanSlaveOr);
                }
            }
        }
    }

}
