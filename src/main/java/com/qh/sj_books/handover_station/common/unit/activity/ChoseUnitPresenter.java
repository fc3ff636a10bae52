/*
 * Loads the list of units in one of two ways: from a server task, or from JSON cached in
 * preferences. It rebuilds the list into a tree by parent code, starting from the root code
 * "0000000000", and gives the view a TreeNode hierarchy to display. Before display, changeData
 * gives each unit a telegraph detail. That is either one of the view's existing details matched by
 * unit code, which also marks the unit selected, or a newly generated one. Selection is kept
 * twice: in selectMap, keyed by department code for duplicate checks, and in selectUnitInfoItems
 * for order. Both must change together; the badge count and getSelectDetailInfo read the ordered
 * list.
 */
package com.qh.sj_books.handover_station.common.unit.activity;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.handover_station.common.unit.adapter.ChoseUnitItemHolder;
import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;
import com.qh.sj_books.handover_station.common.unit.webserive.GetUnitInfoAsyncTask;
import com.qh.sj_books.handover_station.common.webservice.CommonUnitAsyncTask;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseUnitPresenter extends BasePresenterImpl<ChoseUnitContract.View> implements ChoseUnitContract.Presenter {

    private GetUnitInfoAsyncTask asyncTask = null;
    /**
     * Root level of the tree last passed to showUnit; showRoot builds the displayed nodes from it.
     */
    private List<UNIT_INFO> unitInfoItems = null;

    /**
     * Ordered selection; selectMap on the next line holds the same units keyed by department code,
     * so isAddBadgeCount and onDelItem can test membership without scanning this list.
     */
    private List<UNIT_INFO> selectUnitInfoItems = new ArrayList<>();
    private Map<String, UNIT_INFO> selectMap = new HashMap<>();

    /**
     * Taken once when the presenter is created, so every detail made by getTelDetail carries this
     * same insert time.
     */
    private String nowSysDateTime = AppDate.getSystemDateTime();

    @Override
    public void load() {
        mView.showLoading();
        //从服务器获取本地标准单位
        asyncTask = new GetUnitInfoAsyncTask();
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int resultCode, Object queryResult) {
                mView.disLoading();
                List<UNIT_INFO> unitItems = (List<UNIT_INFO>) queryResult;
                // Result codes are 1 for success with the unit list, 0 for a server-side failure
                // and -1 for no connection; any other code only dismisses the loading indicator
                // above.
                switch (resultCode) {
                    // The raw list is cached as JSON before anything else, so later loadFromLocal
                    // calls can build the tree without the server.
                    case 1:
                        //单位信息持久化
                        AppPreference.getInstance().setUnitList(AppTools.getJsonString(unitItems));
                        // Runs before showUnit, so units marked selected from the view's existing
                        // details during showUnit are kept and counted on the badge.
                        clear();
                        showUnit(resetRuleDir(unitItems, "0000000000"));
                        mView.getUnitInfoOnSuccess();
                        break;
                    case 0:
                        mView.getUnitInfoOnFail("获取单位失败,请重试..");
                        break;
                    case -1:
                        mView.getUnitInfoOnFail("无法连接服务器，请重试..");
                        break;
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void loadFromLocal() {
        mView.showLoading();
        //从本地加载
        String json = AppPreference.getInstance().getUnitList();
        CommonUnitAsyncTask asyncTask = new CommonUnitAsyncTask<>(json, UNIT_INFO.class);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int resultCode, Object queryResult) {
                mView.disLoading();
                List<UNIT_INFO> unitInfoItems = (List<UNIT_INFO>) queryResult;
                // A null parse result, such as when nothing is cached yet, falls back to the
                // server load; this path does not clear the current selection before changeData
                // marks units.
                if (unitInfoItems == null) {
                    load();
                } else {
                    unitInfoItems = resetRuleDir(unitInfoItems, "0000000000");
                    showUnit(unitInfoItems);
                }
            }
        });
        asyncTask.execute();
    }

    //递归 给list<UNIT_INFO> 单位信息 TB_BUS_TELEGRAPH_DETAIL 赋值
    private void changeData(List<UNIT_INFO> unitInfoItems) {
        // Walks the tree depth first, and each recursion level reads the view's details again. For
        // every unit, the first detail whose UNIT_CODE equals its department code is attached, and
        // the unit is added to the selection.
        if (unitInfoItems != null) {
            List<TB_BUS_TELEGRAPH_DETAIL> details = mView.getTelDetails();
            for (UNIT_INFO info : unitInfoItems) {
                if (details != null) {
                    for (TB_BUS_TELEGRAPH_DETAIL detail : details) {
                        if (detail.getUNIT_CODE().equals(info.getDeptcode())) {
                            info.setDETAIL(detail);
                            //如果已经存在,将计数置为选中
                            isAddBadgeCount(info);
                            break;
                        }
                    }
                }
                // Runs after the matching loop, so a matched or earlier attached detail is kept
                // and only units still without one get a generated detail with a fresh UUID.
                if (info.getDETAIL() == null) {
                    info.setDETAIL(getTelDetail(info.getDeptcode(), info.getDeptname()));
                }
                if (info.getSON_ITEM() != null && info.getSON_ITEM().size() > 0) {
                    changeData(info.getSON_ITEM());
                }
            }
        }
    }

    //生成明细
    private TB_BUS_TELEGRAPH_DETAIL getTelDetail(String code, String name) {
        // Builds a detail linked to the view's telegraph id and type, stamped with the logged-in
        // user's code and name.
        TB_BUS_TELEGRAPH_DETAIL detail = new TB_BUS_TELEGRAPH_DETAIL();
        detail.setDETAIL_ID(AppTools.getUUID());
        detail.setTEL_ID(mView.getTelID());
        detail.setTYPE(mView.getType());
        detail.setUNIT_CODE(code);
        detail.setUNIT_NAME(name);
        detail.setINSERT_DATE(nowSysDateTime);
        detail.setINSERT_USER_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
        detail.setINSERT_USER_NAME(AppInfo.userInfo.getUserInfo().getUsername());
        return detail;
    }

    //从本地缓存读取单位列表
    private List<UNIT_INFO> getDataFromLocal() {
        String json = AppPreference.getInstance().getUnitList();
        List<UNIT_INFO> unitInfoList = AppTools.jsonToList(json, UNIT_INFO.class);
        return unitInfoList;
    }

    //数据展示
    private void showUnit(List<UNIT_INFO> unitInfoItems) {
        this.unitInfoItems = unitInfoItems;
        changeData(this.unitInfoItems);
        //刷新总数，是否是从电报获取而来
        mView.setBadgeViewCount(selectUnitInfoItems == null ? 0 : selectUnitInfoItems.size());
        showRoot();
    }

    /**
     * 以递归方式重新组织目录
     */
    private List<UNIT_INFO> resetRuleDir(List<UNIT_INFO> unitInfoItems, String parentCode) {
        // Returns the units whose parent code equals parentCode, each with SON_ITEM set to its own
        // children by recursion. Example: A(code 1, parent 0000000000), B(code 2, parent 1) and
        // C(code 3, parent 0000000000) give [A with child B, C]. Units whose parent chain never
        // reaches the starting code are left out, and each level scans the whole flat list.
        List<UNIT_INFO> items = new ArrayList<>();
        if (unitInfoItems != null) {
            for (int i = 0; i < unitInfoItems.size(); i++) {
                UNIT_INFO unit = unitInfoItems.get(i);
                String code = unit.getDeptcode();
                String pCode = unit.getParentcode();
                if (parentCode.equals(pCode)) {
                    List<UNIT_INFO> sItems = resetRuleDir(unitInfoItems, code);
                    unit.setSON_ITEM(sItems);
                    items.add(unit);
                }
            }
        }
        return items;
    }

    //以递归方式获取树形列表
    private void showRoot() {
        // One root child per top-level unit, each carrying the place icon and its UNIT_INFO for
        // ChoseUnitItemHolder to draw.
        TreeNode root = TreeNode.root();
        if (unitInfoItems != null) {
            for (int i = 0; i < unitInfoItems.size(); i++) {
                TreeNode myNode = new TreeNode(new ChoseUnitItemHolder.IconTreeItem(R.string.ic_place, unitInfoItems.get(i)));
                root.addChild(getTreeNode(myNode, unitInfoItems.get(i)));
            }
        }
        mView.showView(root);
    }

    //递归生成TreeNode
    private TreeNode getTreeNode(TreeNode node, UNIT_INFO unitInfo) {
        // Returns a new node wrapping unitInfo, with one subtree per SON_ITEM child built by the
        // same recursion, so the TreeNode shape mirrors the SON_ITEM tree.
        TreeNode myNode = new TreeNode(new ChoseUnitItemHolder.IconTreeItem(R.string.ic_place, unitInfo));
        if (unitInfo.getSON_ITEM() != null && unitInfo.getSON_ITEM().size() > 0) {
            for (int i = 0; i < unitInfo.getSON_ITEM().size(); i++) {
                TreeNode mySNode = new TreeNode(new ChoseUnitItemHolder.IconTreeItem(R.string.ic_place, unitInfo.getSON_ITEM().get(i)));
                myNode.addChild(getTreeNode(mySNode, unitInfo.getSON_ITEM().get(i)));
            }
        }
        return myNode;
    }

    @Override
    public boolean isAddBadgeCount(UNIT_INFO unitInfo) {
        boolean isadd;
        // Returns true only when the department code is new; a second unit with the same code
        // leaves both collections unchanged and returns false, so the badge grows once per code.
        if (selectMap.containsKey(unitInfo.getDeptcode())) {
            isadd = false;
        } else {
            selectMap.put(unitInfo.getDeptcode(), unitInfo);
            selectUnitInfoItems.add(unitInfo);
            isadd = true;
        }
        return isadd;
    }

    @Override
    public List<UNIT_INFO> getSelectInfo() {
        // Returns the field itself, so removals made by onDelItem show through to callers holding
        // it.
        return selectUnitInfoItems;
    }

    @Override
    public List<TB_BUS_TELEGRAPH_DETAIL> getSelectDetailInfo() {
        // One detail per selected unit, in selection order, each being the detail changeData
        // attached to that unit.
        List<TB_BUS_TELEGRAPH_DETAIL> details = new ArrayList<>();
        if (selectUnitInfoItems != null) {
            for (UNIT_INFO info : selectUnitInfoItems) {
                details.add(info.getDETAIL());
            }
        }
        return details;
    }

    @Override
    public void onDelItem(int position, UNIT_INFO unitInfo) {
        // position must index selectUnitInfoItems at this same unit; when the code isn't selected,
        // nothing is removed.
        if (selectMap.containsKey(unitInfo.getDeptcode())) {
            selectMap.remove(unitInfo.getDeptcode());
            selectUnitInfoItems.remove(position);
        }
    }

    private void clear() {
        // Empties both selection collections together and resets the view's badge to match.
        if (selectMap != null) {
            selectMap.clear();
        }
        if (selectUnitInfoItems != null) {
            selectUnitInfoItems.clear();
        }
        mView.clearBadgeCount();
    }
}
