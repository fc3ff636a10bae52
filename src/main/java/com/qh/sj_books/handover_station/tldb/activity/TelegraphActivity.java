/*
 * Shows a list of railway telegraph records with pull-to-refresh, swipeable rows, filtering,
 * adding and deleting, and hands all data work to TelegraphPresenter through TelegraphContract.
 * Every onResume calls load with a null query, so the presenter reuses its last query. A pull
 * gesture sets isRefresh first, so the presenter ends the refresh animation instead of hiding the
 * loading dialog. Results arrive in setData, which clears the flag, closes swiped rows and
 * replaces the adapter's list. Row positions sent back for editing or deleting index the
 * presenter's list, so they depend on the adapter showing that list in the same order.
 */
package com.qh.sj_books.handover_station.tldb.activity;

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
import com.qh.sj_books.handover_station.tldb.activity.edit.TelegraphEditActivity;
import com.qh.sj_books.handover_station.tldb.adapter.TelegraphAdapter;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;
import com.qh.sj_books.handover_station.zdlk.dialog.ZDFilterMenuDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 铁路电报
 */

public class TelegraphActivity
        extends MVPBaseActivity<TelegraphContract.View, TelegraphPresenter>
        implements TelegraphContract.View, TelegraphAdapter.OnListViewItemClickListener {


    /**
     * These three fields are filled by the view binder before init uses them and are set to null
     * again on unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipeLayout)
    MaterialRefreshLayout swipeLayout;
    @Bind(R.id.lv_telegraph)
    SwipeListView lvTelegraph;


    /**
     * Created in initListView with an empty list; setData swaps in each loaded list.
     */
    private TelegraphAdapter mAdapter = null;
    /**
     * True from a pull gesture until setData runs. The presenter reads it through isRefresh() to
     * choose between the loading dialog and the refresh animation.
     */
    private boolean isRefresh = false;


    @Override
    protected void initValue() {
        super.initValue();

        viewId = R.layout.activity_telegraph;
    }


    @Override
    public void init() {
        super.init();

        toolbar.setTitle("铁路电报");
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place the filter and
        // add items on it.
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

    //初始化刷新控件
    private void initSwipeLayout() {
        swipeLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull that arrives while an earlier refresh load is still pending is ignored;
                // setData clears the flag.
                if (!isRefresh) {
                    isRefresh = true;
                    // Null keeps the presenter's current query, so a refresh repeats the last
                    // filter or the default range.
                    mPresenter.load(null);
                }

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });

        swipeLayout.setSunStyle(true);
    }

    //初始化ListView控件
    private void initListView() {
        // Starts empty; rows appear only after the presenter calls setData.
        mAdapter = new TelegraphAdapter(this, new ArrayList<TELEGRAPH_INFO>(), R.layout.listview_telegraph_item);

        // Swipe events go to the inner listener, while delete and upload taps on a row go to this
        // activity through the adapter.
        lvTelegraph.setSwipeListViewListener(new MyBaseSwipeListViewListener());
        mAdapter.setOnListViewItemClickListener(this);

        // The offset shrinks with screen width minus 260; for example, a width of 1080 gives 820.
        lvTelegraph.setOffsetLeft(AppHardwareInformation.getScreenWidth() - 260);
        lvTelegraph.setAnimationTime(30L);
        // Rows open only by swiping, because a tap on the front view opens the editor.
        lvTelegraph.setSwipeOpenOnLongPress(false);
        lvTelegraph.setAdapter(mAdapter);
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
        // Reloading on every resume also covers the return from TelegraphEditActivity, so new or
        // edited records show up without result handling.
        super.onResume();

        //加载数据
        mPresenter.load(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two handled items; any other item, such as home, gets the base class
        // result.
        boolean r = true;

        switch (item.getItemId()) {
            case R.id.menu_add:
                // Passing -1 starts a new record, because toEditView adds no extras for that
                // value.
                toEditView(-1);
                break;

            // Opens the filter dialog filled with the presenter's current query.
            case R.id.menu_filter:
                //筛选
                filterConditions();
                break;

            default:
                r = super.onOptionsItemSelected(item);
                break;
        }

        return r;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setData(List<TELEGRAPH_INFO> mDatas) {

        // Only a pull-triggered load ends the refresh animation here. Resetting the flag makes the
        // next load show the loading dialog again.
        if (isRefresh) {
            isRefresh = false;
            swipeLayout.finishRefresh();
        }

        //关闭已存在的item
        lvTelegraph.closeOpenedItems();

        // After a delete, this is the same list object the presenter just removed the item from.
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        // loadingMsg is kept in the base class along with the hud label.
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
        swipeLayout.finishRefresh();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    /**
     * Read by the presenter both when a load starts and when it ends.
     */
    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Called by the adapter's row listener. Open rows are closed and a confirmation is shown;
     * nothing is deleted unless the positive button is pressed.
     */
    @Override
    public void onDelItem(int position, TELEGRAPH_INFO telegraphInfo) {
        //收起所有列表选项
        if (lvTelegraph != null) {
            lvTelegraph.closeOpenedItems();
        }

        //弹出对话框
        showDelDialog(position, telegraphInfo);
    }

    @Override
    public void onUploadItem(int position, TELEGRAPH_INFO telegraphInfo) {

    }


    //打开编辑页面
    private void toEditView(int position) {
        // The position indexes the presenter's list, and the record goes under the key
        // "TELEGRAPH_INFO" as a Serializable for the edit screen to read.
        Intent intent = new Intent();


        if (position != -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("TELEGRAPH_INFO", mPresenter.getTelegraph(position));
            intent.putExtras(bundle);
        }

        intent.setClass(this, TelegraphEditActivity.class);
        startActivity(intent);
        Rightleft();
    }

    //弹出删除对话框
    private void showDelDialog(final int position, final TELEGRAPH_INFO telegraphInfo) {
        String showInfo = "";

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(
                this, "信息", showInfo);

        //放弃
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            // Does nothing; the dialog's own button handling closes it.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        //删除
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            // Uses the position captured when the row's delete was tapped; the presenter checks
            // sign status before sending any request.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //收起所有列表选项
                if (lvTelegraph != null) {
                    lvTelegraph.closeOpenedItems();
                }

                //删除
                mPresenter.del(position);
            }
        });

        builder.show();
    }

    private void filterConditions() {

        // When the user confirms, load receives the chosen query, and the presenter keeps it for
        // later null-query reloads such as onResume and pull-to-refresh.
        final ZDFilterMenuDialog dialog = ZDFilterMenuDialog.newInstance(
                R.mipmap.filter, "筛选条件",
                mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(
                new ZDFilterMenuDialog.FilterMenuDialogListener() {
                    @Override
                    public void onSureClick(WSCrewFoodQueryParam queryParam) {
                        mPresenter.load(queryParam);
                        dialog.dismiss();
                    }
                });
        dialog.show(getFragmentManager(), "");
    }


    /**
     * Only onClickFrontView adds behaviour, opening the editor for the tapped row; the other
     * overrides defer to the base class, and onDismiss ignores removals.
     */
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

            // The front-view position is used as the index into the presenter's loaded list.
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


}
