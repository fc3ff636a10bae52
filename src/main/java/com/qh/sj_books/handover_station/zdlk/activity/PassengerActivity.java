/*
 * Shows key-passenger service records in a swipeable list and passes the user's actions to
 * PassengerPresenter. Each onResume and each pull-to-refresh calls the presenter's load. The
 * presenter answers through setData, showLoading/dismissLoading or dismissRefresh, and reads the
 * isRefresh flag to choose which indicator to close. Tapping a row or the add menu opens
 * PassengerEditActivity, and the filter menu reloads with a new query. A row's delete action asks
 * for confirmation in a dialog before the presenter deletes by position. Row positions index the
 * presenter's last loaded list, which is the list setData displays.
 */
package com.qh.sj_books.handover_station.zdlk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialRefreshView.MaterialRefreshLayout;
import com.qh.sj_books.common.controls.materialRefreshView.MaterialRefreshListener;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.zdlk.activity.edit.PassengerEditActivity;
import com.qh.sj_books.handover_station.zdlk.adapter.PassengerAdapter;
import com.qh.sj_books.handover_station.zdlk.dialog.ZDFilterMenuDialog;
import com.qh.sj_books.handover_station.zdlk.model.WSPassengerInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PassengerActivity extends MVPBaseActivity<PassengerContract.View, PassengerPresenter>
        implements PassengerContract.View
        , PassengerAdapter.OnListViewItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_passenger)
    SwipeListView lvPassenger;

    @Bind(R.id.swipeLayout)
    MaterialRefreshLayout swipeLayout;

    private PassengerAdapter mAdapter = null;

    /**
     * True from the start of a pull-to-refresh until its result or failure arrives. While set, a
     * second pull is ignored, and the presenter closes the pull animation instead of the loading
     * dialog.
     */
    private boolean isRefresh = false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_passenger;
    }

    @Override
    public void init() {
        super.init();

        toolbar.setTitle("重点旅客服务");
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

        initSwipeLayout();

        initListView();

    }

    private void initSwipeLayout() {
        swipeLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Null keeps the presenter's current query, so an active filter survives a
                // pull-to-refresh.
                if (!isRefresh) {
                    isRefresh = true;
                    PassengerActivity.this.mPresenter.load(null);
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });

        swipeLayout.setSunStyle(true);
    }

    private void initListView() {
        // The adapter starts with an empty list; rows appear only when setData delivers the first
        // load.
        mAdapter = new PassengerAdapter(this, new ArrayList<WSPassengerInfo>(),
                R.layout.listview_passenger_item);

        lvPassenger.setSwipeListViewListener(new MyBaseSwipeListViewListener());
        // Row-level delete and upload actions from the adapter call back into onDelItem and
        // onUploadItem below.
        mAdapter.setOnListViewItemClickListener(this);
        // The offset is the screen width minus 260; for example, a width of 1080 gives 820. Rows
        // open only by swiping, not by long press.
        lvPassenger.setOffsetLeft(AppHardwareInformation.getScreenWidth() - 260);
        lvPassenger.setAnimationTime(30);
        lvPassenger.setSwipeOpenOnLongPress(false);

        lvPassenger.setAdapter(mAdapter);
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
        // 初始化数据
        mPresenter.load(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // -1 marks a new record, so no passenger is put into the intent.
                toEditView(-1);
                break;
            case R.id.menu_filter:
                filterConditions();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    public void setData(List<WSPassengerInfo> mDatas) {
        // Clears the pull state if data arrives while the pull animation is still showing.
        if (isRefresh) {
            isRefresh = false;
            swipeLayout.finishRefresh();
        }

        // Any row left swiped open is closed before the rows beneath it change.
        lvPassenger.closeOpenedItems();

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
    public void dismissRefresh() {
        isRefresh = false;
        swipeLayout.finishRefresh();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public boolean isRefresh() {
        // The presenter reads this both before and after a load to decide between the loading
        // dialog and the pull-to-refresh indicator.
        return isRefresh;
    }

    @Override
    public void onDelItem(int position, WSPassengerInfo passengerInfo) {
        // 关闭右滑状态
        if (lvPassenger != null){
            // Closes the swiped row so the list is back to its normal state while the dialog is
            // up.
            lvPassenger.closeOpenedItems();
        }
        showDelDialog(position, passengerInfo);
    }

    @Override
    public void onUploadItem(int position, WSPassengerInfo passengerInfo) {

    }

    private void toEditView(int postion) {
        Intent intent = new Intent();
        if (postion != -1) {
            Bundle bundle = new Bundle();
            // The record is read from the presenter by list position and stored under the key
            // WSPassengerInfo, so the position must index the presenter's last loaded list.
            bundle.putSerializable("WSPassengerInfo", mPresenter.getWSPassenger(postion));
            intent.putExtras(bundle);
        }
        intent.setClass(this, PassengerEditActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * 显示确认信息
     */
    private void showDelDialog(final int position, WSPassengerInfo passengerInfo) {
        String showInfo = "";

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (lvPassenger != null){
                    lvPassenger.closeOpenedItems();
                }

                // Only the delete button reaches the presenter. The presenter still refuses
                // records with SERVER_STATUS 1 and reports the outcome with a toast or a refreshed
                // list.
                mPresenter.del(position);
            }
        });

        builder.show();
    }

    /**
     * 筛选条件对话框
     */
    private void filterConditions() {
        // The dialog starts from the presenter's current query, so the last chosen filter appears
        // ready for editing.
        final ZDFilterMenuDialog dialog = ZDFilterMenuDialog.newInstance(R.mipmap.filter, "筛选条件"
                , mPresenter.getQueryParam());

        dialog.setFilterMenuDialogListener(new ZDFilterMenuDialog.FilterMenuDialogListener() {
            @Override
            public void onSureClick(WSCrewFoodQueryParam queryParam) {
                // 开始查询
                PassengerActivity.this.mPresenter.load(queryParam);
                dialog.dismiss();
            }
        });

        dialog.show(getFragmentManager(), "");
    }

    /**
     * Only a tap on a row's front view does anything here, and it opens that record for editing;
     * the other hooks defer to the base listener.
     */
    class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {

        @Override
        public void onMove(int position, float x) {
            super.onMove(position, x);
        }

        @Override
        public void onStartOpen(int position, int action, boolean right) {
            super.onStartOpen(position, action, right);
        }

        @Override
        public void onStartClose(int position, boolean right) {
            super.onStartClose(position, right);
        }

        @Override
        public void onClickFrontView(int position) {
            super.onClickFrontView(position);
            toEditView(position);
        }

        @Override
        public void onClickBackView(int position) {
            super.onClickBackView(position);
        }

        @Override
        public void onDismiss(int[] reverseSortedPositions) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
