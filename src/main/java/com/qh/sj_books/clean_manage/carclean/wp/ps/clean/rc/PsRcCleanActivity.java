/*
 * Shows the cleaning detail rows of one passed-in car cleaning record and lets the user add, edit
 * or delete them. readInfo takes the record, the plan list and an edit flag from the intent
 * extras, and each onResume hands the record to the presenter, which pushes its rows back through
 * setData. A plain or long row click only remembers pos for deletion; the adapter's own detail
 * click, or the add menu, opens the detail screen with request code 100. A returned detail or a
 * confirmed delete is applied through the presenter and sets isUpdate, so onBack then returns the
 * presenter's whole list with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc;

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
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc.detail.PsRcCleanDetailActivity;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 普外---日常保洁
 */
public class PsRcCleanActivity extends MVPBaseActivity<PsRcCleanContract.View, PsRcCleanPresenter> implements PsRcCleanContract.View
{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 车辆卫生清洁管理主表集合 listView
     */
    @Bind(R.id.lv_car_rc_clean)
    ListView lvCarRcClean;

    /**
     * Starts with an empty list; the presenter fills it through setData once onResume calls load.
     */
    private PsCarRcCleanAdapter mAdapter = null;

    /**
     * 明细选择的位置 主表
     */
    private int pos = -1;

    /**
     * 明细选择的位置 明细信息
     */
    private int detailPos = -1;

    /**
     * 车辆清洁信息
     */
    private PS_CAR_CLEAN_INFO carCleanInfo = null;

    /**
     * 是否是修改保存
     */
    private boolean isUpdate = false;

    /**
     * Plan entries from the extras; getDetail turns each one into a zero-scored item of a new
     * detail, and a null list gives a new detail with no items.
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    /**
     * Only passed on to the detail screen as IS_EDIT; this screen does not act on it otherwise.
     */
    private boolean isEdit = false;

    @Override
    protected void initValue()
    {
        super.initValue();
        viewId = R.layout.activity_car_rc_clean;
    }

    @Override
    public void readInfo()
    {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // The record is required: onResume, getDetail and showDelDialog all read it.
            carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) bundle.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            isEdit = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init()
    {
        super.init();

        //初始化Toolbar
        toolbar.setTitle("普外日常保洁");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The back arrow goes through onBack so a changed list is still returned as the
                // result.
                onBack();
            }
        });
    }


    @Override
    public void initView()
    {
        super.initView();
        initListView();
    }

    /**
     * 初始化 listview
     */
    private void initListView()
    {

        // Rows arrive later from setData, after the presenter loads the record.
        mAdapter = new PsCarRcCleanAdapter(PsRcCleanActivity.this, new ArrayList<PS_CARCLEAN_DETAIL>(), R.layout.listview_ps_car_rc_clean_item, "68002");
        lvCarRcClean.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only records the row for the delete menu; opening a row for editing is handled
                // by the adapter's detail click below.
                pos = position;
            }
        });
        lvCarRcClean.setAdapter(mAdapter);
        lvCarRcClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                pos = position;
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new PsCarRcCleanAdapter.OnListDetailViewItemClickListener()
        {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CARCLEAN_DETAIL item)
            {
                // Kept so onActivityResult knows which row the returned detail replaces.
                detailPos = position;
                toEditView(position);
            }
        });

    }


    @Override
    public void setListener()
    {
        super.setListener();
    }

    @Override
    protected void loadView()
    {
        super.loadView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the return from the detail screen, so the list is loaded
        // from the record again each time.
        mPresenter.load(carCleanInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_car_clean_rc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {

            case R.id.menu_add:
                // -1 makes toEditView build a new detail and makes onActivityResult insert the
                // result at the top.
                detailPos = -1;
                toEditView(detailPos);
                break;
            case R.id.menu_del:
                // Deletes the last clicked or long-pressed row; with none picked, isSelected shows
                // a toast instead.
                showDelDialog(pos);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }


        // Handled menu items return true so they are not passed on.
        return true;
    }

    @Override
    public void setData(List<PS_CARCLEAN_DETAIL> mDatas)
    {
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg)
    {
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading()
    {
        hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg)
    {
        super.showToast(msg);
    }

    /**
     * Opens the detail screen for result 100: pos -1 sends a new detail from getDetail, any other
     * pos sends the presenter's row at that index, e.g. a click on row 2 sends row 2 and a saved
     * result later replaces row 2.
     */
    private void toEditView(int pos)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EDIT", isEdit);
        //新增时生成一条明细信息 修改直接从集合里拿
        PS_CARCLEAN_DETAIL pscarcleanDetail = null;
        if (pos == -1)
        {
            pscarcleanDetail = getDetail();
        }
        else
        {
            pscarcleanDetail = mPresenter.getCarCleanInfo(pos);
        }
        bundle.putSerializable("PS_CARCLEAN_DETAIL", pscarcleanDetail);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsRcCleanDetailActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }


    /**
     * Builds an unsaved detail for the add path: one slave with a new UUID, the record's master id
     * and SJ_SCORE 100, plus one sub-item per plan entry; e.g. 3 plan entries give 3 sub-items
     * that all point at the one new slave id.
     */
    private PS_CARCLEAN_DETAIL getDetail()
    {
        PS_CARCLEAN_DETAIL pscarcleanDetail = new PS_CARCLEAN_DETAIL();
        TB_CLN_CARCLEAN_SLAVE_OR slave = new TB_CLN_CARCLEAN_SLAVE_OR();
        String slaveId = AppTools.getUUID();
        slave.setSLAVE_ID(slaveId);
        slave.setMASTER_ID(carCleanInfo.getMASTER().getMASTER_ID());
        slave.setSJ_SCORE(100);
        pscarcleanDetail.setSLAVE(slave);

        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> slaveSds = new ArrayList<TB_CLN_CARCLEAN_SLAVE_SD_OR>();
        if (PLAN != null)
        {
            for (VI_CLN_CARCLEAN_PS_PLAN p : PLAN)
            {
                TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSd = new TB_CLN_CARCLEAN_SLAVE_SD_OR();
                slaveSd.setSLAVE_ID(AppTools.getUUID());
                // Sub-items link to the new slave's id, not to the record's master id.
                slaveSd.setMASTER_ID(slaveId);
                slaveSd.setJC_NAME(p.getJC_NAME());
                // Only the day of the month is kept from the plan's clean date.
                slaveSd.setJC_DAY_OF_MONTH(AppDate.getStringToDateDay(p.getCLEAN_DATE()));
                slaveSd.setJC_MAX_SCORE(p.getJC_MAX_SCORE());
                slaveSd.setJC_PER_SCORE(p.getJC_PER_SCORE());
                slaveSd.setJC_RANGE(p.getCLEAN_RANGE());
                // Each sub-item starts at 0 points, while the slave starts at 100.
                slaveSd.setJC_SCORE(0);
                slaveSds.add(slaveSd);
            }
        }
        pscarcleanDetail.setSD_SLAVE(slaveSds);
        return pscarcleanDetail;
    }

    @Override
    protected void onBack()
    {
        // Without a change no result is set, so the caller receives nothing back.
        if (isUpdate)
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The whole current list is returned, not just the rows that changed.
            bundle.putSerializable("PS_CARCLEAN_DETAIL", (Serializable) mPresenter.getCarCleanSlaveInfo());
            intent.putExtras(bundle);
            // Result code 1 is also the code this screen accepts from the detail screen.
            setResult(1, intent);
        }
        super.onBack();
    }

    /**
     * Returns false and shows a toast when nothing is picked (pos -1).
     */
    private boolean isSelected(int pos)
    {
        boolean isSelect = true;
        if (pos == -1)
        {
            isSelect = false;
            showToast("请选数据.");
        }
        return isSelect;
    }

    /**
     * 删除提示对话框
     */
    private void showDelDialog(final int position)
    {
        // A signed record (SIGN_STATUS 1) cannot lose rows; this is checked before the selection.
        if (carCleanInfo.getMASTER().getSIGN_STATUS() == 1)
        {
            showToastMsg("已签收,无法删除");
            return;
        }
        if (isSelected(position))
        {
            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(PsRcCleanActivity.this, "信息", showInfo);
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {

                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Cleared because the removal shifts later rows, so the old index would point
                    // at a different row.
                    pos = -1;
                    isUpdate = true;
                    // position was captured when the dialog was built, so it is the row picked at
                    // that time.
                    mPresenter.del(position);
                }
            });
            builder.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen with code 1 is applied; cancel or other codes leave
        // the list as it is.
        if (requestCode == 100 && resultCode == 1)
        {
            isUpdate = true;
            Bundle bundle = data.getExtras();
            PS_CARCLEAN_DETAIL detail = (PS_CARCLEAN_DETAIL) bundle.getSerializable("PS_CARCLEAN_DETAIL");
            if (detail != null)
            {
                // A new row goes in at index 0 and shifts every row down, so the old selection no
                // longer matches and is cleared.
                if (detailPos == -1) {
                    pos = -1;
                }
                // detailPos -1 inserts at the top; any other value replaces the row at that index.
                mPresenter.updateOrAddData(detailPos, detail);
            }
        }
    }
}
