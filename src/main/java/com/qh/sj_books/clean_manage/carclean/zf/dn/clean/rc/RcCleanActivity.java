/*
 * Lists the slave entries of one CAR_CLEAN_INFO and lets the user open, add or delete them.
 * onResume reloads the list from the record through the presenter. Tapping a row's detail area
 * opens RcCleanDetailActivity with request code 100, and a result with code 1 is merged back at
 * detailPos, where -1 means a new entry. Any accepted edit or delete sets isUpdate, and on leaving
 * the screen the whole slave list is returned to the caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc;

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
import com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.detail.RcCleanDetailActivity;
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
     * pos is the row last tapped or long-pressed and is the target of the delete item; -1 means no
     * row is selected.
     */
    private int pos = -1;
    /**
     * detailPos is the row open in the detail screen, or -1 when adding, and onActivityResult uses
     * it to choose between replacing and inserting.
     */
    private int detailPos = -1;
    private CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Becomes true once any entry is edited, added or deleted, and decides whether onBack returns
     * the list.
     */
    private boolean isUpdate = false;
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
            // If extras exist but lack IS_EDIT, getBoolean returns false, so the detail screen is
            // opened in its non-edit mode.
            isEdit = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("折返日常保洁");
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
        // Starts empty; onResume fills it through the presenter's setData callback.
        mAdapter = new CarRcCleanAdapter(this, new ArrayList<TB_CLN_CARCLEAN_SLAVE_OR>(), R.layout.listview_car_rc_clean_item);
        lvCarRcClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Plain taps and long presses only select a row for deletion; opening the detail
                // goes through the adapter's own callback instead.
                pos = position;
            }
        });
        lvCarRcClean.setAdapter(mAdapter);
        lvCarRcClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                // Returning true consumes the long press, so no plain click follows it.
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
        // Runs on every return to this screen, including when the detail screen closes.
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
                // Clearing detailPos makes the returned entry insert at the top instead of
                // replacing an existing row.
                detailPos = -1;
                toEditView(-1);
                break;
            case R.id.menu_del:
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

    /**
     * The parameter pos shadows the selected-row field, and the local carCleanInfo shadows the
     * field of the same name, so this.carCleanInfo refers to the parent record. A new entry gets a
     * fresh UUID and the parent's MASTER_ID, while an existing row is sent as the presenter holds
     * it.
     */
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        TB_CLN_CARCLEAN_SLAVE_OR carCleanInfo;
        if (pos == -1) {
            carCleanInfo = new TB_CLN_CARCLEAN_SLAVE_OR();
            carCleanInfo.setSLAVE_ID(AppTools.getUUID());
            carCleanInfo.setMASTER_ID(this.carCleanInfo.getMASTER().getMASTER_ID());
        } else {
            carCleanInfo = mPresenter.getCarCleanInfo(pos);
        }
        bundle.putBoolean("IS_EDIT", isEdit);
        // For a new entry the index is -1, which matches neither index the presenter checks, so
        // the flag is false.
        bundle.putBoolean("IS_SHOW_DING_CAR", mPresenter.isShowDingingCar(pos));
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", carCleanInfo);
        Intent in = new Intent();
        in.putExtras(bundle);
        in.setClass(this, RcCleanDetailActivity.class);
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(in, 100);
        Rightleft();
    }

    @Override
    protected void onBack() {
        // Without an accepted change no result is set, so the caller gets RESULT_CANCELED.
        if (isUpdate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The list is cast to Serializable for the bundle, so the concrete list from getSLAVES
            // must implement that interface or the cast throws.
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

    private void showDelDialog(final int position) {
        // A SIGN_STATUS of 1 blocks deletion before the selection is even checked, and the toast
        // reports that the record is already signed for.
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
                    // Clearing pos after a delete stops a second delete from hitting whatever row
                    // moved into that index.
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
        // Only a result for request 100 that has code 1 is merged; the entry is read from the
        // TB_CLN_CARCLEAN_SLAVE_OR extra.
        if (requestCode == 100) {
            if (resultCode == 1) {
                isUpdate = true;
                TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr =
                        (TB_CLN_CARCLEAN_SLAVE_OR) data.getExtras().getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
                if (carcleanSlaveOr != null) {
                    mPresenter.updateOrAddData(detailPos, carcleanSlaveOr);
                }
            }
        }
    }

}
