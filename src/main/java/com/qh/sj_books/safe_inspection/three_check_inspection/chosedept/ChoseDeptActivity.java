/*
 * Lets the user pick a department from a tree and hands it back to the calling screen. The code in
 * the "deptCode" extra is read in readInfo and passed to the presenter from loadView; the
 * presenter builds a TreeNode hierarchy and calls showView with it. The refresh menu item asks the
 * presenter to fetch again. A tap on a leaf, or a long-press on any node, puts the chosen
 * DepartMentModel in the result with code 1 and finishes.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class ChoseDeptActivity extends MVPBaseActivity<ChoseDeptContract.View,ChoseDeptPresenter> implements ChoseDeptContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    RelativeLayout container;

    private AndroidTreeView tView;

    /**
     * Holds "" until readInfo reads the extra, and null if the launching intent has no "deptCode"
     * extra; the presenter copies it into each tree item it builds.
     */
    private String curDeptCode = "";

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_chose_class;
        loadingMsg = "获取中...";
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void readInfo() {
        super.readInfo();
        curDeptCode = getIntent().getStringExtra("deptCode");
    }

    @Override
    public void initView() {
        super.initView();

        toolbar.setTitle("选择交接班组");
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
    protected void loadView() {
        super.loadView();
        // The presenter shows the cached department list if one parses, otherwise it fetches from
        // the server; either way it ends in showView.
        mPresenter.loadFromDB(curDeptCode);
    }

    @Override
    public void showView(TreeNode root) {

        // A new tree view is built for every root the presenter sends, sharing the two click
        // listeners below.
        tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(ChoseDeptItemHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);
        tView.setDefaultNodeLongClickListener(nodeLongClickListener);

        // Clearing the container first keeps a refresh from stacking a second tree under the old
        // one.
        if (container != null) {
            container.removeAllViews();
        }

        container.addView(tView.getView());
    }

    @Override
    public void showLoading() {
        this.hud.show();
    }

    @Override
    public void disLoading() {
        hud.dismiss();
    }

    @Override
    public void getDeptOnSuccess() {

    }

    @Override
    public void getDeptOnFail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onBack() {
        super.onBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()){
            case R.id.menu_refresh:{
                // Refresh always goes to the server through load, skipping the cache, and on
                // success the presenter overwrites the cached list.
                mPresenter.load();
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            ChoseDeptItemHolder.IconTreeItem item = (ChoseDeptItemHolder.IconTreeItem) value;
            DepartMentModel departMentModel = item.mentModel;
            // A plain tap returns the department only when it has no sub-departments, whether
            // SON_DEPTS is null or empty.
            if (departMentModel.getSON_DEPTS() == null || departMentModel.getSON_DEPTS().size() ==0) {
                toRulesView(departMentModel);
            }
        }
    };

    private TreeNode.TreeNodeLongClickListener nodeLongClickListener = new TreeNode.TreeNodeLongClickListener() {
        @Override
        public boolean onLongClick(TreeNode node, Object value) {
            ChoseDeptItemHolder.IconTreeItem item = (ChoseDeptItemHolder.IconTreeItem) value;
            toRulesView(item.mentModel);
            // Long-press returns any node, parents included, and returning true marks the event as
            // consumed.
            return true;
        }
    };

    private void toRulesView(DepartMentModel mentModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DepartMentModel",mentModel);
        intent.putExtras(bundle);
        // The model travels as a Serializable under "DepartMentModel", carrying its SON_DEPTS
        // subtree with it, and result code 1 is set before finishing.
        setResult(1, intent);
        finish();
        leftRight();
    }

    @PermissionGrant(10105)
    public void requestReadPhoneStateSuccess() {
    }

    /**
     * Only a denial of request 10105 gives feedback, as a toast; the grant callback is empty.
     */
    @PermissionDenied(10105)
    public void requestReadPhoneStateFail() {
        showToast("无法读取手机信息,请开启读取手机状态权限.");
    }
}
