/*
 * Shows the rule directory as an expandable tree and opens the rule browser for a chosen
 * directory. RulePresenter builds the TreeNode root and hands it to showView, which installs a new
 * tree view in the container. loadView asks the presenter for cached data first, and the refresh
 * menu item forces a server load. Tapping a directory with no children, or long-pressing any
 * directory, sends its RuleDirItem to RuleBrowseActivity. Loading, failure and permission
 * callbacks show the progress indicator or a toast.
 */
package com.qh.sj_books.base_rule.rule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.rule.bean.RuleDirItem;
import com.qh.sj_books.base_rule.rule_browse.activity.RuleBrowseActivity;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

/**
 *
 * @description 规章浏览界面
 *
 */

public class RuleActivity extends MVPBaseActivity<RuleContract.View, RulePresenter> implements RuleContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.container)
    RelativeLayout container;
    /**
     * Replaced by a new instance on every showView call.
     */
    private AndroidTreeView tView;//树形结构

    /**
     * NODE点击事件监听
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            // The cast holds because the presenter creates every node with an IconTreeItem value,
            // and showView makes IconTreeItemHolder the default view holder.
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
            RuleDirItem dirItem = item.dirItem;

            // Only leaf directories open on a tap; a tap on a directory with children does nothing
            // in this listener.
            if (dirItem.getSON_ITEM() == null || dirItem.getSON_ITEM().size() == 0) {
                toRulesView(dirItem);
            }
        }
    };

    /**
     * NODE长按事件监听
     */
    private TreeNode.TreeNodeLongClickListener nodeLongClickListener = new TreeNode.TreeNodeLongClickListener() {
        @Override
        public boolean onLongClick(TreeNode node, Object value) {
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
            RuleDirItem dirItem = item.dirItem;
            // A long press opens any directory, including one with children, and returning true
            // marks the event as consumed.
            toRulesView(dirItem);
            return true;
        }
    };

    @Override
    protected void initValue() {
        super.initValue();
        this.viewId = R.layout.activity_rule;
        this.loadingMsg = "获取中...";
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("规章浏览");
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
        // Starts from the cached directory; the presenter goes to the server only when no cached
        // list exists.
        this.mPresenter.loadFromDB();
    }

    @Override
    public void getRuleDirOnSuccess() {

    }

    @Override
    public void showView(TreeNode root) {
        // A fresh tree view is built for each root, so after a refresh the previous tree and its
        // expanded or collapsed state are discarded.
        tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(IconTreeItemHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);
        tView.setDefaultNodeLongClickListener(nodeLongClickListener);
        // The old tree view is removed before the new one is added, so the container holds one
        // tree at a time.
        if (container != null)
            container.removeAllViews();
        container.addView(tView.getView());
    }

    @Override
    public void getRuleDirOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        hud.show();
    }

    @Override
    public void disLoading() {
        hud.dismiss();
    }

    /**
     * 返回上一页监听事件
     */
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
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Refresh always asks the server, skipping the cached directory.
                mPresenter.load();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * 打开所选目录的规章浏览页
     * @param dirItem 规章目录
     */
    private void toRulesView(RuleDirItem dirItem) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The selected directory, including any SON_ITEM children, is passed as a Serializable
        // extra under the key RuleDir.
        bundle.putSerializable("RuleDir", dirItem);
        intent.putExtras(bundle);
        intent.setClass(this, RuleBrowseActivity.class);
        startActivity(intent);
        this.Rightleft();

    }

    /**
     * Invoked through the permission proxy when request code 10105 is granted; it takes no further
     * action.
     */
    @PermissionGrant(10105)
    public void requestReadPhoneStateSuccess() {
    }

    /**
     * Invoked through the permission proxy when request code 10105 is denied, and shows a toast
     * asking for the read-phone-state permission.
     */
    @PermissionDenied(10105)
    public void requestReadPhoneStateFail() {
        showToast("无法读取手机信息,请开启读取手机状态权限.");
    }
}
