/*
 * Screen listing the cleaning detail records of one car-cleaning entry passed in through the
 * intent. The presenter pushes the list to the screen on every resume. Tapping a row's detail
 * opens the detail screen for that record, and the add menu opens it with a freshly built record.
 * A save from that screen reaches the presenter as a replace or an insert, and deletions go
 * through a confirm dialog. After any change, back navigation returns the edited list to the
 * caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc;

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
import com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc.detail.PsRcCleanDetailActivity;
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
     * Row chosen by the last click or long-click, used by the delete menu; -1 means nothing is
     * selected.
     */
    private int pos = -1;
    /**
     * Index of the record sent to the detail screen, or -1 when adding a new one; read again when
     * that screen's result arrives.
     */
    private int detailPos = -1;
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Set after any delete or accepted save so that onBack hands the changed list back.
     */
    private boolean isUpdate = false;
    private boolean IS_EDIT = false;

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
            // The screen needs these extras: carCleanInfo is dereferenced by the presenter's load
            // and by toEditView.
            carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable(PS_CAR_CLEAN_INFO.class.getSimpleName());
            IS_EDIT = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普折日常保洁");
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
        // Starts empty; the real rows arrive through setData once onResume asks the presenter to
        // load.
        mAdapter = new PsCarRcCleanAdapter(this, new ArrayList<PS_CARCLEAN_DETAIL>(), R.layout.listview_ps_car_rc_clean_item,
                "68005");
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
                // Returning true consumes the long-click, so it only records the selection.
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new PsCarRcCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CARCLEAN_DETAIL info) {
                // Remembered so the saved result replaces the record at this same index.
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
        // Runs on every resume, including the return from the detail screen, so the adapter is
        // refilled from the entry's records each time.
        mPresenter.load(carCleanInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_clean_rc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // -1 makes toEditView build a new record and makes onActivityResult insert rather
                // than replace.
                detailPos = -1;
                toEditView(detailPos);
                break;
            case R.id.menu_del:
                // Targets whichever row was last clicked or long-clicked.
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
        bundle.putBoolean("IS_EDIT", IS_EDIT);
        // For -1 a blank record from getDetail is sent, otherwise the presenter's record at that
        // index; the master's clean date and train code go along, and the result comes back under
        // request code 100.
        bundle.putSerializable(PS_CARCLEAN_DETAIL.class.getSimpleName(), pos == -1 ? getDetail() : mPresenter.getCarCleanInfo(pos));
        bundle.putSerializable("CLEAN_DATE", carCleanInfo.getMASTER().getCLEAN_DATE());
        bundle.putSerializable("TRAIN_CODE", carCleanInfo.getMASTER().getTRAIN_CODE());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsRcCleanDetailActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    /**
     * Builds a blank record for adding: a new UUID slave id linked to the current master id, an
     * initial SJ_SCORE of 100 and an empty SD_SLAVE list.
     */
    private PS_CARCLEAN_DETAIL getDetail() {
        PS_CARCLEAN_DETAIL detail = new PS_CARCLEAN_DETAIL();
        TB_CLN_CARCLEAN_SLAVE_OR slave = new TB_CLN_CARCLEAN_SLAVE_OR();
        String slaveId = AppTools.getUUID();
        slave.setSLAVE_ID(slaveId);
        slave.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        slave.setSJ_SCORE(100);
        detail.setSLAVE(slave);
        detail.setSD_SLAVE(new ArrayList<>());
        return detail;
    }

    @Override
    protected void onBack() {
        if (isUpdate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The presenter's whole current list is returned under the record class's simple name,
            // cast to Serializable for the bundle.
            bundle.putSerializable(PS_CARCLEAN_DETAIL.class.getSimpleName(), (Serializable) mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(bundle);
            setResult(1, intent);
        }
        super.onBack();
    }

    private boolean isSelected(int pos) {
        boolean b = true;
        if (pos == -1) {
            showToast("请选数据.");
            b = false;
        }
        return b;
    }

    private void showDelDialog(final int position) {
        // Deletion is refused with a toast when the master's SIGN_STATUS is 1; otherwise a row
        // must be selected and the dialog confirmed.
        if ((carCleanInfo.getMASTER()).getSIGN_STATUS()==1) {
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
                        // The selection is cleared because removing the row shifts the later
                        // indices, so the old index would point at another record.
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
        // Only results from the detail screen carrying code 1 count as a save; any other code
        // leaves the list untouched.
        if (requestCode == 100 && resultCode == 1) {
            isUpdate = true;
            PS_CARCLEAN_DETAIL detail = (PS_CARCLEAN_DETAIL) data.getExtras().getSerializable(PS_CARCLEAN_DETAIL.class.getSimpleName());
            if (detail != null) {
                // An insert goes to index 0 and shifts every row down, so a kept selection would
                // be wrong. For example, the old row 2 becomes row 3, and index 2 would then point
                // at the former row 1.
                if (detailPos == -1) {
                    pos = -1;
                }
                mPresenter.updateOrAddData(detailPos, detail);
            }
        }
    }
}
