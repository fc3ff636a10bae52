/*
 * Supplies the department tree. loadFromDB parses the list cached in AppPreference and falls back
 * to load when that gives null. load fetches the list in the background, caches it on result 1,
 * and reports result -1 or 0 as a message. Both paths go through showDir, which nests the flat
 * list by parent code under the user's department, then showRoot turns it into TreeNodes for
 * showView.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.webservice.GetDeptMentAsyncTask;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class ChoseDeptPresenter extends BasePresenterImpl<ChoseDeptContract.View> implements ChoseDeptContract.Presenter {

    private GetDeptMentAsyncTask asyncTask = null;
    private List<DepartMentModel> departMentModels = null;

    private String curDeptCode = "";

    @Override
    public void load() {
        mView.showLoading();
        // The request uses the department code AppUserInfo returns for "10103", the same code
        // showDir takes as the tree's root parent.
        asyncTask = new GetDeptMentAsyncTask(AppUserInfo.getUserDept("10103").getDeptcode());
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                // The loading indicator is hidden before any branch, so it closes on failure too;
                // result codes other than -1, 0 and 1 close it silently.
                mView.disLoading();

                List<DepartMentModel> departMentModels = (List<DepartMentModel>)obj;

                switch (result){
                    case -1:{
                        mView.getDeptOnFail("无法连接服务器，请重试..");
                        break;
                    }
                    case 0:{
                        mView.getDeptOnFail("获取规章目录失败,请重试..");
                        break;
                    }
                    case 1:{
                        // The list is serialised before showDir, so the cache holds it as
                        // received, before resetDept attaches children.
                        AppPreference.getInstance().setDeptMent(AppTools.getJsonString(departMentModels));
                        showDir(departMentModels);
                        mView.getDeptOnSuccess();
                        break;
                    }
                    default:break;
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void loadFromDB(String curDeptCode) {
        this.curDeptCode = curDeptCode;
        departMentModels = getDataFromLocal();
        // Only a null parse triggers a server fetch; any non-null list, even an empty one, is
        // shown as it is.
        if (departMentModels == null){
            load();
        }else {
            showDir(departMentModels);
        }
    }

    private List<DepartMentModel> getDataFromLocal(){
        String json = AppPreference.getInstance().getDeptMent();
        List<DepartMentModel> departMentModels = AppTools.jsonToList(json,DepartMentModel.class);
        return departMentModels;
    }

    private void showDir(List<DepartMentModel> departMentModels){
        // The field is replaced by the top-level items whose parentcode equals the user's
        // department code; items not reachable from that code are dropped.
        this.departMentModels = resetDept(departMentModels, AppUserInfo.getUserDept("10103").getDeptcode());
        showRoot();
    }

    /**
     * Recursively gathers the items whose parentcode equals parentCode, scanning the whole list at
     * every level, and sets each item's SON_DEPTS to its own children. For example, with A(code 1,
     * parent 0), B(2, 1) and C(3, 1) and parentCode "0", the result is [A], with A.SON_DEPTS = [B,
     * C] and empty lists on B and C. The input models are modified in place. Parent codes must not
     * form a cycle, since nothing stops the recursion from revisiting a code.
     */
    private List<DepartMentModel> resetDept(List<DepartMentModel> departMentModels, String parentCode){
        List<DepartMentModel> items = new ArrayList<DepartMentModel>();
        for (int i=0;i<departMentModels.size();i++){
            DepartMentModel item = departMentModels.get(i);
            String code = item.getDeptcode();
            String pCode = item.getParentcode();
            if (parentCode.equals(pCode)){
                List<DepartMentModel> sItems = resetDept(departMentModels,code);
                item.setSON_DEPTS(sItems);
                items.add(item);
            }
        }
        return items;
    }

    private void showRoot(){
        TreeNode root = TreeNode.root();
        if (departMentModels != null){
            for (int i=0;i<departMentModels.size();i++){
                // Top-level departments get the ic_person icon and all deeper levels ic_folder;
                // every item also carries curDeptCode.
                TreeNode myNode = new TreeNode(new ChoseDeptItemHolder.IconTreeItem(R.string.ic_person, departMentModels.get(i),curDeptCode));
                root.addChild(getTreeNode(myNode,departMentModels.get(i)));
            }
        }

        mView.showView(root);
    }

    /**
     * Depth-first: each child node is filled with its own subtree before being attached, so the
     * result mirrors the SON_DEPTS nesting.
     */
    private TreeNode getTreeNode(TreeNode node, DepartMentModel departMentModel){
        if (departMentModel.getSON_DEPTS() != null && departMentModel.getSON_DEPTS().size() > 0){
            for (int i=0;i<departMentModel.getSON_DEPTS().size();i++){
                TreeNode mySNode = new TreeNode(new ChoseDeptItemHolder.IconTreeItem(R.string.ic_folder, departMentModel.getSON_DEPTS().get(i),curDeptCode));
                node.addChild(getTreeNode(mySNode,departMentModel.getSON_DEPTS().get(i)));
            }
        }
        return node;
    }
}
