/*
 * Shows the slave cleaning records of one CAR_CLEAN_INFO in a list and lets the user add, edit and
 * delete them, while RcCleanPresenter holds the list itself. The record arrives in the launch
 * extras and is loaded into the presenter on every onResume. Each edit opens RcCleanDetailActivity
 * with request code 100, and a result code 1 from it inserts or replaces the returned record at
 * detailPos. On back, a changed list is sent to the caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean;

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
import com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean.detail.RcCleanDetailActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RcCleanActivity extends MVPBaseActivity<RcCleanContract.View, RcCleanPresenter> implements RcCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_rc_clean)
    ListView lvCarRcClean;
    private CarRcCleanAdapter mAdapter = null;
    /**
     * -1 means no row is chosen; it is set by a click or long click, reset after a delete, and
     * checked by isSelected before a delete.
     */
    private int pos = -1;
    /**
     * Index of the row sent to the detail screen, with -1 for a new record; updateOrAddData uses
     * it when the result comes back.
     */
    private int detailPos = -1;
    private CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Set by any confirmed delete or saved detail result; onBack returns the list only when it is
     * true.
     */
    private boolean isUpdate = false;
    /**
     * Read from the IS_EDIT extra and passed unchanged to the detail screen.
     */
    private boolean isEdit = false;


    @Override
    protected void initValue() {
        super.initValue();
        this.viewId = R.layout.activity_car_rc_clean;
    }

    @Override
    public void readInfo() {
        super.readInfo();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // carCleanInfo is needed later by load in onResume, by new-record creation and by the
            // signed check before a delete.
            carCleanInfo = (CAR_CLEAN_INFO) bundle.getSerializable("CAR_CLEAN_INFO");
            isEdit = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("动外日常保洁");
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.mipmap.common_back);
        // The toolbar arrow goes through onBack so that a changed list is also returned this way.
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
        // The adapter starts empty; rows arrive through setData when onResume calls load.
        mAdapter = new CarRcCleanAdapter(this, new ArrayList<TB_CLN_CARCLEAN_SLAVE_OR>(), R.layout.listview_car_rc_clean_item);
        lvCarRcClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A click only records the row; deleting it happens from the menu.
                pos = position;
            }
        });
        lvCarRcClean.setAdapter(mAdapter);
        lvCarRcClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                // Returning true consumes the long click, so no normal click follows it.
                return true;
            }
        });

        mAdapter.setOnListViewItemClickListener(new CarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, TB_CLN_CARCLEAN_SLAVE_OR carCleanInfo) {
                // detailPos is recorded before opening so the returned record replaces this same
                // row.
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
        // This runs on first start and again after the detail screen returns, so the list is
        // reloaded from carCleanInfo each time.
        mPresenter.load(carCleanInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_add:
                // a new record is added at the top, not written over the last edited one
                detailPos = -1;
                toEditView(-1);
                break;
            case R.id.menu_del:
                // When pos is -1, showDelDialog shows a toast instead of a dialog.
                showDelDialog(pos);
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }

        return res;
    }

    @Override
    public void setData(List<TB_CLN_CARCLEAN_SLAVE_OR> mDatas) {
        mAdapter.replaceData(mDatas);
    }


    @Override
    public void showLoading(String msg) {
        this.loadingMsg = msg;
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
     * A pos of -1 builds a new record with a fresh SLAVE_ID and the master's MASTER_ID; any other
     * value edits the presenter's record at that index. IS_SHOW_DING_CAR uses the same pos, so a
     * new record always gets false.
     */
    private void toEditView(int pos) {
        Bundle b = new Bundle();
        TB_CLN_CARCLEAN_SLAVE_OR cleanInfo = null;
        if (pos == -1) {
            cleanInfo = new TB_CLN_CARCLEAN_SLAVE_OR();
            cleanInfo.setSLAVE_ID(AppTools.getUUID());
            cleanInfo.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        } else {
            cleanInfo = mPresenter.getCarCleanInfo(pos);
        }

        b.putBoolean("IS_EDIT", isEdit);
        b.putBoolean("IS_SHOW_DING_CAR",mPresenter.isShowDingingCar(pos));
        b.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", cleanInfo);
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(this, RcCleanDetailActivity.class);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(intent, 100);
        this.Rightleft();
    }

    @Override
    protected void onBack() {
        // Without a change no result is set, so the caller gets Android's default cancelled
        // result.
        if (isUpdate) {
            Intent intent = new Intent();
            Bundle bl = new Bundle();
            // The whole presenter list is returned, not just the edited rows.
            bl.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", (Serializable) ((RcCleanPresenter) mPresenter).getCarCleanSlaveInfo());
            intent.putExtras(bl);
            setResult(1, intent);
        }
        super.onBack();
    }

    private boolean isSelected(int pos) {
        boolean res = true;

        if (pos == -1) {
            showToast("请选数据.");
            res = false;
        }

        return res;
    }

    private void showDelDialog(final int position) {
        //已签收,无法删除
        if (carCleanInfo.getMASTER().getSIGN_STATUS() == 1) {
            showToastMsg("已签收,无法删除");
        } else {
            if (isSelected(position)) {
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
                        // position was captured when the dialog opened; pos is cleared because
                        // after the removal that index points at a different record.
                        pos = -1;
                        isUpdate = true;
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
        // Only result code 1 counts as a save; any other result leaves the list and isUpdate
        // unchanged.
        if (requestCode == 100 && resultCode == 1) {
            isUpdate = true;

            Bundle bundle = data.getExtras();
            TB_CLN_CARCLEAN_SLAVE_OR slaveOr = (TB_CLN_CARCLEAN_SLAVE_OR) bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            // A missing record is ignored, although isUpdate has already been set.
            if (slaveOr != null) {
                mPresenter.updateOrAddData(detailPos, slaveOr);
            }
        }
    }
}
