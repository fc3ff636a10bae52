/*
 * Builds one quantity row per gift item from a TB_FD_PROVIDE_WP record, decides whether the user
 * may edit it, and on save copies the row texts back into the record and uploads it as JSON.
 * loadView must run first, because it builds the title-to-index map and the row list that
 * setValue, getWpNum and saveByWp read. The record either comes from the caller or, when absent,
 * is fetched through IssueDetailModel by the leader record's id and treated as new. The upload
 * result goes back to the View, whose saveOnSuccess then reads the record through getWpInfo.
 */
package com.qh.sj_books.food_issued.apply.fk.detail;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.apply.fk.ws.SaveLeaderFkAsyncTask;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style20Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueFkDetailPresenter extends BasePresenterImpl<IssueFkDetailContract.View> implements IssueFkDetailContract.Presenter {

    /**
     * True when the record was not passed in and had to be fetched; such a record is always
     * editable.
     */
    private boolean isAdd = false;
    /**
     * Maps each row title to its index in datas and is filled in step with datas by
     * setModel20Info.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = false;
    private IssueDetailModel detailModel = null;

    private TB_FD_PROVIDE_INFO leaderInfo = null;
    private TB_FD_PROVIDE_WP wpInfo = null;

    private void init() {
        // Recreated on every loadView, so titles from an earlier load do not remain.
        positionItemMap = new HashMap<>();
        detailModel = new IssueDetailModel();
    }

    private void initData() {
        if (wpInfo == null) {
            // leaderInfo must be non-null here, since its id is read to fetch the record.
            wpInfo = detailModel.getLeaderFkInfo(leaderInfo.getINFO_ID());
            isAdd = true;
        } else {
            isAdd = false;
        }
    }

    private void initIsEdit() {
        if (isAdd) {  //添加数据
            isEdit = true;
        } else {  //查看并编辑数据
            // An existing record is editable only by a leader of the department that entered it,
            // and only while it is unsigned. For example, a leader in the same department with
            // SIGN_STATUS 0 gets true, while SIGN_STATUS 1 or another department gives false.
            if (!AppUserInfo.isLeader()) {  //如果不是领导
                isEdit = false;
            } else { //如果是领导
                // equals is called on the record's department code, so a null INSERT_DEPT_CODE
                // throws NullPointerException.
                if (!wpInfo.getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {   //录入人员部门和当前不一致
                    isEdit = false;
                } else {  //如果录入部门和当前部门一致
                    if (wpInfo.getSIGN_STATUS() == 1) {  //已签收，则不可修改
                        isEdit = false;
                    } else {
                        isEdit = true;
                    }
                }
            }
        }
    }

    private void setModel20Info(String titleInfo, int value, int sortId) {
        Style20Model item20 = new Style20Model();
        item20.setTitle(titleInfo);
        item20.setType(22);
        item20.setShowInfo_one(value + "");
        item20.setSubTitle("剩余数量：");
        // Each row shows the stored count as text in showInfo_one and is enabled only when isEdit
        // is true.
        item20.setEnable(isEdit);
        item20.setEdtRightInfo("");
        datas.add(item20);
        // sortId must equal the index the item has just taken in datas, otherwise getWpNum reads
        // the wrong row.
        positionItemMap.put(titleInfo, sortId);
    }

    private void initItem() {
        datas = new ArrayList<>();
        // sort starts at 0 and goes up by one after each add, so the fourteen titles map to
        // indices 0 to 13 in this order.
        int sort = 0;
        setModel20Info("高铁赠品零食", wpInfo.getGTZP_LS(), sort);
        sort++;
        setModel20Info("高铁赠品矿泉水", wpInfo.getGTZP_KQS(), sort);
        sort++;
        setModel20Info("VIP商务早餐", wpInfo.getVIP_SW_ZC(), sort);
        sort++;
        setModel20Info("VIP正餐", wpInfo.getVIP_ZC(), sort);
        sort++;
        setModel20Info("VIP全素正餐", wpInfo.getVIP_ZC_QC(), sort);
        sort++;
        setModel20Info("VIP汤", wpInfo.getVIP_TANG(), sort);
        sort++;
        setModel20Info("VIP咖啡", wpInfo.getVIP_KF(), sort);
        sort++;
        setModel20Info("VIP立顿茶", wpInfo.getVIP_LDC(), sort);
        sort++;
        setModel20Info("VIP汇源果汁", wpInfo.getVIP_HY(), sort);
        sort++;
        setModel20Info("VIP橙汁", wpInfo.getVIP_CZ(), sort);
        sort++;
        setModel20Info("VIP八王寺(果子蜜)", wpInfo.getVIP_BWS_GZM(), sort);
        sort++;
        setModel20Info("VIP八王寺(葡萄味)", wpInfo.getVIP_BWS_PT(), sort);
        sort++;
        setModel20Info("VIP航空杯", wpInfo.getVIP_HKB(), sort);
        sort++;
        setModel20Info("VIP纸杯", wpInfo.getVIP_ZB(), sort);
        sort++;
    }

    @Override
    public void loadView(TB_FD_PROVIDE_INFO leaderInfo, TB_FD_PROVIDE_WP wpInfo) {
        this.leaderInfo = leaderInfo;
        this.wpInfo = wpInfo;
        init();
        initData();
        initIsEdit();
        initItem();
        // The second argument is true when the record is read-only.
        mView.setAdapter(datas, isEdit == false);
    }

    @Override
    public void setValue(int position, String info) {

    }

    @Override
    public void setValue(int position, Object object) {

    }

    @Override
    public void setValue(String title, Object object) {

    }

    @Override
    public void setValue(String title, String info) {
        // An unknown title gives a null Integer, and unboxing it throws NullPointerException.
        int position = positionItemMap.get(title);
        setValue(position, info);
    }

    @Override
    public void onItemClick(int position) {

    }

    private int getWpNum(String type) {
        int num = 0;
        // Reads the row text by its title. For example "12" yields 12, null or "" yields 0, and
        // non-numeric text makes Integer.valueOf throw NumberFormatException.
        String numStr = datas.get(positionItemMap.get(type)).getShowInfo_one();
        if (numStr != null && !numStr.equals(""))
            num = Integer.valueOf(numStr);
        return num;
    }

    private void saveByWp() {
        // Overwrites each count in wpInfo with its row text, using the same titles registered in
        // initItem; a title missing from the map throws on lookup.
        wpInfo.setGTZP_LS(getWpNum("高铁赠品零食"));
        wpInfo.setGTZP_KQS(getWpNum("高铁赠品矿泉水"));

        wpInfo.setVIP_SW_ZC(getWpNum("VIP商务早餐"));
        wpInfo.setVIP_ZC(getWpNum("VIP正餐"));
        wpInfo.setVIP_ZC_QC(getWpNum("VIP全素正餐"));
        wpInfo.setVIP_TANG(getWpNum("VIP汤"));
        wpInfo.setVIP_KF(getWpNum("VIP咖啡"));
        wpInfo.setVIP_LDC(getWpNum("VIP立顿茶"));
        wpInfo.setVIP_HY(getWpNum("VIP汇源果汁"));
        wpInfo.setVIP_CZ(getWpNum("VIP橙汁"));
        wpInfo.setVIP_BWS_GZM(getWpNum("VIP八王寺(果子蜜)"));
        wpInfo.setVIP_BWS_PT(getWpNum("VIP八王寺(葡萄味)"));
        wpInfo.setVIP_HKB(getWpNum("VIP航空杯"));
        wpInfo.setVIP_ZB(getWpNum("VIP纸杯"));
    }

    @Override
    public void saveToUpload() {
        // Row values must be copied into wpInfo first, because the upload serializes wpInfo
        // itself.
        saveByWp();
        saveToWS();
    }

    private void saveToWS() {
        // The loading dialog stays up until the callback runs, and the callback dismisses it in
        // both outcomes.
        mView.showLoading();
        SaveLeaderFkAsyncTask asyncTask = new SaveLeaderFkAsyncTask(AppTools.getJsonString(wpInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<TB_FD_PROVIDE_WP> resultInfo = (WebServiceResult<TB_FD_PROVIDE_WP>) obj;
                // The message is read before the result is checked, so obj must be a
                // WebServiceResult in both cases. Result 1 counts as success; any other value
                // shows the message.
                String msg = resultInfo.getMsg();
                if (result != 1) {
                    mView.showMessage(msg);
                } else {
                    mView.saveOnSuccess();
                }
            }
        });
        // Runs asynchronously, so this method returns before the upload finishes.
        asyncTask.execute();
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    @Override
    public TB_FD_PROVIDE_WP getWpInfo() {
        return wpInfo;
    }
}
