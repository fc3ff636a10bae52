/*
 * Shows the locally stored bedding handover records in a swipe list and passes user actions to the
 * presenter. initValue chooses the layout, init sets up the toolbar, and loadView asks the
 * presenter to load. The presenter answers through setAdapter, notifyData and the loading and
 * toast callbacks. A row tap or the add menu opens the edit screen for a result. The swipe buttons
 * delete a record after a confirm dialog or upload it. A result code of 1 from the edit screen
 * makes the presenter reload the records from the database.
 */
package com.qh.sj_books.clean_manage.bedding.activity.main;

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
import com.qh.sj_books.clean_manage.bedding.activity.edit.BeddingEditActivity;
import com.qh.sj_books.clean_manage.bedding.adapter.BeddingAdapter;
import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.List;

public class BeddingActivity extends MVPBaseActivity<BeddingContract.View, BeddingPresenter> implements BeddingContract.View, BeddingAdapter.OnListViewItemClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_bedding)
    SwipeListView lvBedding;

    private BeddingAdapter mAdapter = null;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_bedding;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("卧具交接");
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
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
        mPresenter.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Passing -1 makes toEditView start the edit screen without a WSBedding extra,
                // unlike a row tap, which passes that row's record.
                toEditView(-1);
                break;
            default:
                // Any other item goes to the default handling, and its result is returned instead
                // of true.
                bRet = super.onOptionsItemSelected(item);
                break;
        }
        return bRet;
    }

    @Override
    public void setAdapter(List<WSBedding> mDatas) {
        // A new adapter is built on each call, and the activity registers itself for each row's
        // delete and upload buttons before the adapter is attached.
        mAdapter = new BeddingAdapter(this, mDatas, R.layout.listview_bedding_item);
        lvBedding.setSwipeListViewListener(new MyBaseSwipeListViewListener());
        mAdapter.setOnListViewItemClickListener(this);
        lvBedding.setOffsetRight(AppHardwareInformation.getScreenWidth());
        lvBedding.setAnimationTime(30); // Animation time
        lvBedding.setSwipeOpenOnLongPress(false); // Open on long press
        lvBedding.setAdapter(mAdapter);
    }

    @Override
    public void notifyData() {
        // notifyData can arrive before setAdapter has run. In that case there is no adapter to
        // refresh, and the call does nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is kept in loadingMsg as well as shown as the label of the progress HUD.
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

    @Override
    public void onDelItem(int position, WSBedding t) {
        // Any swiped-open row is closed first, so the list is back in its normal state behind the
        // dialog.
        if (lvBedding != null) lvBedding.closeOpenedItems();
        showDelDialog(position, t);
    }

    @Override
    public void onUploadItem(int position, WSBedding t) {
        if (lvBedding != null) lvBedding.closeOpenedItems();
        // The presenter looks the record up by position itself, so the WSBedding argument is not
        // used here.
        mPresenter.upload(position);
    }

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

            // A tap on a row's front view opens that row's record for editing.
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

    /**
     * Starts BeddingEditActivity with request code 200, the code onActivityResult checks. A
     * position other than -1 attaches that row's WSBedding as a Serializable extra under the key
     * "WSBedding".
     */
    private void toEditView(int position) {
        Intent intent = new Intent();
        if (position != -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WSBedding", mPresenter.getWSBedding(position));
            intent.putExtras(bundle);
        }
        intent.setClass(this, BeddingEditActivity.class);
        startActivityForResult(intent, 200);
        Rightleft();
    }

    private void showDelDialog(final int position, WSBedding t) {

        String showInfo = "";
        // The question depends on the upload flag. For an uploaded record it asks whether to
        // delete the local data; otherwise it warns that the data was never uploaded.
        if (t.getBeddingConnectMaster().getIS_UPLOAD()) {
            showInfo = "数据已上传,是否删除本地数据?";
        } else {
            showInfo = "数据未上传,是否删除数据?";
        }

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

        // Cancelling does nothing; only the positive button deletes.
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (lvBedding != null) lvBedding.closeOpenedItems();
                // The presenter removes the database row before the list entry, and it keeps the
                // entry if the database delete fails.
                mPresenter.del(position);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 200 with result code 1 triggers a reload; other result codes leave the list
        // as it is.
        if (requestCode == 200 && resultCode == 1) {
            mPresenter.updateView();
        }
    }
}
