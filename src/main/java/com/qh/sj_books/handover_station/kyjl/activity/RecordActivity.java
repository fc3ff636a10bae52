/*
 * Screen that lists records in a swipeable list, split in MVP style. User actions go to
 * RecordPresenter, which loads, filters and deletes, and the presenter pushes results back through
 * the RecordContract.View callbacks. onResume reloads each time the screen comes forward, so edits
 * made in RecordEditActivity show on return. A row tap or the add menu opens the editor, and the
 * filter menu opens a dialog whose choice becomes the new query. The adapter's delete callback
 * leads to a confirm dialog before the presenter deletes anything.
 */
package com.qh.sj_books.handover_station.kyjl.activity;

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
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.kyjl.activity.edit.RecordEditActivity;
import com.qh.sj_books.handover_station.kyjl.adapter.RecordAdapter;
import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;
import com.qh.sj_books.handover_station.zdlk.dialog.ZDFilterMenuDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends MVPBaseActivity<RecordContract.View, RecordPresenter>
        implements RecordContract.View,
        RecordAdapter.OnListViewItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_passenger)
    SwipeListView lvPassenger;

    /**
     * Created in initListView with an empty list; rows appear only after setData delivers the
     * presenter's list.
     */
    private RecordAdapter mAdapter = null;

    @Override
    protected void initValue() {
        super.initValue();
        // viewId picks the screen layout. It must contain toolbar and lv_passenger, because the
        // generated binder requires both ids.
        viewId = R.layout.activity_record;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("客运记录");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        mAdapter = new RecordAdapter(this, new ArrayList<WSRecordInfo>(),
                R.layout.listview_record_item);
        // Front-view taps from the swipe list open the editor, while delete and upload arrive
        // through the adapter's own click listener.
        lvPassenger.setSwipeListViewListener(new MyBaseSwipeListViewListener());
        mAdapter.setOnListViewItemClickListener(this);
        // 设置滑动删除的偏移量(列表框距离右边的宽度)
        lvPassenger.setOffsetLeft(AppHardwareInformation.getScreenWidth() - 260);
        // 设置动画时间
        lvPassenger.setAnimationTime(30);
        // 设置为false:只能通过左右滑动才能展开item,ture:只能通过长按才能展开item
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
        // load(null) keeps whatever filter the presenter already holds, so coming back from the
        // editor refreshes the list without resetting the filter. The first call builds the
        // default query.
        mPresenter.load(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only unhandled items fall through to the base class; add and filter report the event as
        // consumed.
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // -1 tells toEditView to open the editor without a record, which means creating a
                // new one.
                toEditView(-1);
                break;
            case R.id.menu_filter:
                filterConditions();
                break;
            default: {
                flag = super.onOptionsItemSelected(item);
            }
        }
        return flag;
    }

    /************************************ Begin接口回调 **********************************/
    @Override
    public void setData(List<WSRecordInfo> mDatas) {
        // Any row left swiped open is closed before the rows change, so no open state carries over
        // to a different record.
        lvPassenger.closeOpenedItems();
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        this.loadingMsg = msg;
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
    /************************************ End接口回调 **********************************/

    /************************************ Begin点击事件 **********************************/
    class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {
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
            // A plain tap on the row front opens the editor for the record at that position.
            toEditView(position);
        }

        @Override
        public void onClickBackView(int position) {
            super.onClickBackView(position);
        }

        @Override
        public void onDismiss(int[] reverseSortedPositions) {
        }

        @Override
        public void onMove(int position, float x) {
            super.onMove(position, x);
        }
    }

    @Override
    public void onDelItem(final int position, WSRecordInfo recordInfo) {
        // The open row is closed first, so the swiped row does not stay open behind the confirm
        // dialog.
        if (lvPassenger != null) {
            lvPassenger.closeOpenedItems();
        }
        showDelDialog(position, recordInfo);
    }

    @Override
    public void onUploadItem(int position, WSRecordInfo recordInfo) {

    }
    /************************************ End点击事件 **********************************/

    /************************************ Begin跳转事件 **********************************/

    private void toEditView(int position) {
        Intent intent = new Intent();
        // For an existing row, the presenter's record at that position is passed as a Serializable
        // extra under the key "WSRecordInfo". A new record starts the editor with no extras.
        if (position != -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WSRecordInfo", mPresenter.getWSRecordInfo(position));
            intent.putExtras(bundle);
        }
        intent.setClass(RecordActivity.this, RecordEditActivity.class);
        // The editor is started without a result request, so the list refreshes through onResume
        // rather than onActivityResult.
        startActivity(intent);
        Rightleft();
    }
    /************************************ End跳转事件 **********************************/

    /************************************ Begin删除钱弹出对话框 **********************************/
    private void showDelDialog(final int position, WSRecordInfo recordInfo) {
        String showInfo = "";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息",
                showInfo);
        // Cancelling does nothing beyond closing the dialog.
        builder.setNegativeButton("放弃",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
        builder.setPositiveButton("删除",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (lvPassenger != null) {
                            lvPassenger.closeOpenedItems();
                        }
                        // The captured position indexes the presenter's list. It lines up with the
                        // adapter's rows because both come from the last list passed to setData.
                        mPresenter.del(position);
                    }
                });
        builder.show();
    }
    /************************************ End删除钱弹出对话框 **********************************/

    /******************** 筛选条件 *********************/
    private void filterConditions() {
        // The dialog opens prefilled with the presenter's current query, which is the default one
        // until a filter has been chosen.
        final ZDFilterMenuDialog dialog = ZDFilterMenuDialog.newInstance(R.mipmap.filter,
                "筛选条件", mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new ZDFilterMenuDialog.FilterMenuDialogListener() {
            @Override
            public void onSureClick(WSCrewFoodQueryParam queryParam) {
                // A non-null param replaces the presenter's stored query, so later resumes keep
                // this filter.
                mPresenter.load(queryParam);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
