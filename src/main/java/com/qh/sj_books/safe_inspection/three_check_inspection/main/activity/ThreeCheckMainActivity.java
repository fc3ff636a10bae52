/*
 * Shows the three-check records in a swipe list and leaves all data work to
 * ThreeCheckMainPresenter, which answers through setAdapter, notifyAdapter and the loading and
 * toast methods. A load starts when the view is loaded and again on each later resume. Menu items
 * add a record, open a date query dialog or reload; a swipe row offers delete and preview, and a
 * tap on the row's front view opens the detail editor. The detail and preview screens receive the
 * chosen record as a Serializable extra.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.activity.ThreeCheckActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.adapter.ThreeCheckMainAdapter;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.dialog.QueryMenuDialog;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.dialog.QueryMenuInfo;

import java.util.List;

public class ThreeCheckMainActivity extends MVPBaseActivity<ThreeCheckMainContract.View, ThreeCheckMainPresenter> implements ThreeCheckMainContract.View, ThreeCheckMainAdapter.OnListViewItemClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_three_check)
    SwipeListView lvThreeCheck;

    /**
     * Lets the first onResume skip loading, since loadView already calls load; every later resume
     * reloads the list.
     */
    private boolean isFirstLoad = true;
    /**
     * Created on the first setAdapter call only; later calls just notify it, which works because
     * the presenter refills the same list object instead of replacing it.
     */
    private ThreeCheckMainAdapter mAdapter = null;
    /**
     * Built on the first query request and reused afterwards, together with its listener.
     */
    private QueryMenuDialog queryMenuDialog = null;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_three_check;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("三乘检查");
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
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
        // First load of the list; its result arrives later through setAdapter.
        mPresenter.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoad)
            isFirstLoad = false;
        else
            mPresenter.load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_query_add_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item still falls through to the superclass call, whose result is returned.
        switch (item.getItemId()) {
            case R.id.menu_add:
                mPresenter.toAdd();
                break;
            case R.id.menu_query:
                toQuery();
                break;
            case R.id.menu_refresh:
                mPresenter.load();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toQuery() {
        if (queryMenuDialog != null) {
            queryMenuDialog.show(getFragmentManager(), "");
        } else {
            // The dialog receives the presenter's current QueryMenuInfo, which defaults to a range
            // ending at AppInfo.GOOUT_DATETIME when none was set.
            queryMenuDialog = QueryMenuDialog.newInstance(R.mipmap.query_icon, "查询", mPresenter.getQueryMenuInfo());
            queryMenuDialog.setQueryMenuDialogListener(new QueryMenuDialog.QueryMenuDialogListener() {
                @Override
                public void onSureClick(QueryMenuInfo queryMenuInfo) {
                    // The new range must be stored before load, because load reads its dates from
                    // getQueryMenuInfo.
                    mPresenter.setQueryMenuInfo(queryMenuInfo);
                    mPresenter.load();
                    queryMenuDialog.dismiss();
                }
            });
            queryMenuDialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void setAdapter(List<ThreeCheckInfo> mDatas) {
        // After the first time only a refresh is needed, because the adapter already holds the
        // presenter's list.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        else {
            mAdapter = new ThreeCheckMainAdapter(this, mDatas, R.layout.listview_three_check_item);
            mAdapter.setOnListViewItemClickListener(this);
            lvThreeCheck.setSwipeListViewListener(new MyBaseSwipeListViewListener());
            // The offset depends on screen width: a 1080-pixel-wide screen gives 580.
            lvThreeCheck.setOffsetLeft(AppHardwareInformation.getScreenWidth() - 500);
            lvThreeCheck.setAnimationTime(30L);
            // Rows open only by swiping, not by long press.
            lvThreeCheck.setSwipeOpenOnLongPress(false);
            lvThreeCheck.setAdapter(mAdapter);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is kept in loadingMsg as well as shown on the hud.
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
        showToast(msg);
    }

    @Override
    public void notifyAdapter() {
        // Before the first successful load there is no adapter, so this does nothing.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelItem(int position, Object object) {
        // Open swipe rows are closed first so the row does not stay open behind the toast or
        // dialog.
        lvThreeCheck.closeOpenedItems();
        // Rows inserted by a department other than the user's count as hand-over data; they only
        // get a toast, never the delete dialog.
        boolean isHandOverData = mPresenter.getIsHandOverData(position);
        if (isHandOverData) {
            showToastMsg("无法删除交接数据..");
        } else {
            mPresenter.showDelDialog(this, position);
        }
    }

    @Override
    public void onPreview(int position, Object object) {
        lvThreeCheck.closeOpenedItems();
        // The adapter passes the row's record as object; it goes out under the key "ThreeCheck",
        // the key ThreeCheckPreviewActivity reads.
        ThreeCheckInfo threeCheckInfo = (ThreeCheckInfo) object;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ThreeCheck", threeCheckInfo);
        intent.putExtras(bundle);
        intent.setClass(this, ThreeCheckPreviewActivity.class);
        startActivity(intent);
        Rightleft();
    }

    @Override
    public void toDetailView(ThreeCheckInfo threeCheckInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The detail screen gets its record under "ThreeCheckInfo", a different key from the
        // preview's "ThreeCheck".
        bundle.putSerializable("ThreeCheckInfo", threeCheckInfo);
        intent.putExtras(bundle);
        intent.setClass(this, ThreeCheckActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * Only front-view clicks add behaviour; the open, close and back-view callbacks just defer to
     * the base listener, and onDismiss does nothing.
     */
    class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {
        @Override
        public void onDismiss(int[] reverseSortedPositions) {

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
            // The position indexes the presenter's list, which is the same list the adapter shows.
            mPresenter.onItemClick(position);
        }

        @Override
        public void onClickBackView(int position) {
            super.onClickBackView(position);
        }
    }
}
