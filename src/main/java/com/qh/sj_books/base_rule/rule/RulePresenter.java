/*
 * Loads the rule directory either from the JSON saved in AppPreference or from the server,
 * rebuilds the flat list into a parent-child hierarchy, and turns that into TreeNode folders for
 * the view. loadFromDB reads the cache and calls load only when nothing is returned; load always
 * queries the server, saves a successful result as JSON and then shows it. showDir stores the
 * nested list in ruleDirItems, which showRoot reads, so showRoot needs showDir to have run first.
 */
package com.qh.sj_books.base_rule.rule;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.rule.bean.RuleDirItem;
import com.qh.sj_books.base_rule.rule.webservice.GetRuleDirAsyncTask;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @description 规章浏览presenter层
 *
 */

public class RulePresenter extends BasePresenterImpl<RuleContract.View> implements RuleContract.Presenter {
    private GetRuleDirAsyncTask asyncTask = null;
    private List<RuleDirItem> ruleDirItems = null;

    @Override
    public void load() {
        mView.showLoading();
        // The request is limited to the department code that AppUserInfo returns for the current
        // user.
        asyncTask = new GetRuleDirAsyncTask( AppUserInfo.getUserDept("10104").getDeptcode());
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.disLoading();
                List<RuleDirItem> ruleDirItems = (List<RuleDirItem>) obj;
                // Result 1 is success, -1 and 0 report failures with different messages, and any
                // other value only dismisses the loading indicator.
                switch (result) {
                    case 1:
                        // The list is saved before showDir sets SON_ITEM children on these
                        // objects, so the cache holds it as the server returned it.
                        AppPreference.getInstance().setRuleDir(AppTools.getJsonString(ruleDirItems));
                        showDir(ruleDirItems);
                        mView.getRuleDirOnSuccess();
                        break;
                    case -1:
                        mView.getRuleDirOnFail("无法连接服务器，请重试..");
                        break;
                    case 0:
                        mView.getRuleDirOnFail("获取规章目录失败,请重试..");
                        break;
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void loadFromDB() {
        ruleDirItems = getDataFromLocal();
        // A null list triggers a server load, while an empty list counts as cached and is shown as
        // an empty tree.
        if (ruleDirItems == null) {
            load();
        } else
            showDir(ruleDirItems);
    }

    private List<RuleDirItem> getDataFromLocal() {
        String json = AppPreference.getInstance().getRuleDir();
        List<RuleDirItem> ruleDirItems = AppTools.jsonToList(json, RuleDirItem.class);
        return ruleDirItems;
    }

    private void showDir(List<RuleDirItem> ruleDirItems) {
        // Top-level directories are the items whose PARENT_CODE is "0".
        this.ruleDirItems = resetRuleDir(ruleDirItems, "0");
        showRoot();
    }

    /**
     * Finds the children of dirCode by scanning the whole list for items whose PARENT_CODE equals
     * it, then recursing with each match's DIR_CODE. For example, items A (code 1, parent 0) and B
     * (code 2, parent 1) give [A], with A's SON_ITEM set to [B]. Each level rescans the full list,
     * and an item whose parent chain never reaches "0" appears nowhere in the result.
     */
    private List<RuleDirItem> resetRuleDir(List<RuleDirItem> ruleDirItems, String dirCode) {
        List<RuleDirItem> items = new ArrayList<>();
        for (int i = 0; i < ruleDirItems.size(); i++) {
            RuleDirItem item = ruleDirItems.get(i);
            String code = item.getDIR_CODE();
            String pCode = item.getPARENT_CODE();
            if (dirCode.equals(pCode)) {
                List<RuleDirItem> sItems = resetRuleDir(ruleDirItems, code);
                item.setSON_ITEM(sItems);
                items.add(item);
            }
        }
        return items;
    }

    private void showRoot() {
        // The root is passed to the view even when ruleDirItems is null, which yields an empty
        // tree.
        TreeNode root = TreeNode.root();
        if (ruleDirItems != null) {
            for (int i = 0; i < ruleDirItems.size(); i++) {
                TreeNode myNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, ruleDirItems.get(i)));
                root.addChild(getTreeNode(myNode, ruleDirItems.get(i)));
            }
        }
        mView.showView(root);
    }

    /**
     * Builds a folder node for ruleDirItem and recursively adds one child node per SON_ITEM entry,
     * so the tree has the same shape and order as the nested list.
     */
    private TreeNode getTreeNode(TreeNode node, RuleDirItem ruleDirItem) {
        TreeNode myNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, ruleDirItem));
        if (ruleDirItem.getSON_ITEM() != null && ruleDirItem.getSON_ITEM().size() > 0) {
            for (int i = 0; i < ruleDirItem.getSON_ITEM().size(); i++) {
                TreeNode mySNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, ruleDirItem.getSON_ITEM().get(i)));
                myNode.addChild(getTreeNode(mySNode, ruleDirItem.getSON_ITEM().get(i)));
            }
        }
        return myNode;
    }
}
