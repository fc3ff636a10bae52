package com.qh.sj_books.food_issued.apply.get.detail;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_JC;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.food_issued.webservice.SaveLeaderQlAsyncTask;
import com.qh.sj_books.food_issued.webservice.SignProvideGetAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style20Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠品请领详情：餐服员录入请领数量，组长签收
 */
public class IssueGetDetailPresenter extends BasePresenterImpl<IssueGetDetailContract.View> implements IssueGetDetailContract.Presenter {

    private boolean isAdd = false;
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = false;
    private IssueDetailModel detailModel = null;

    private TB_FD_PROVIDE_INFO leaderInfo = null;
    private TB_FD_PROVIDE_WP wpInfo = null;
    private TB_FD_PROVIDE_JC jcInfo = null;

    private void init() {
        positionItemMap = new HashMap<>();
        detailModel = new IssueDetailModel();
    }

    // 无请领数据时新建
    private void initData() {
        if (wpInfo == null) {
            wpInfo = detailModel.getLeaderQlInfo(leaderInfo.getINFO_ID());
            isAdd = true;
        } else {
            isAdd = false;
        }
    }

    // 已交接的数据不可修改
    private boolean isJc() {
        return jcInfo != null && !jcInfo.getJC_ID().equals("");
    }

    // 新建可编辑；已有数据只有录入部门的餐服员在未签收、未交接时可修改
    private void initIsEdit() {
        if (isAdd) {
            isEdit = true;
        } else if (AppUserInfo.isLeader()) {
            isEdit = false;
        } else if (!wpInfo.getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
            isEdit = false;
        } else {
            isEdit = wpInfo.getSIGN_STATUS() != 1 && !isJc();
        }
    }

    private void setModel20Info(String titleInfo, int value, int sortId) {
        Style20Model item20 = new Style20Model();
        item20.setTitle(titleInfo);
        item20.setType(22);
        item20.setShowInfo_one(value + "");
        item20.setSubTitle("请领数量：");
        item20.setEnable(isEdit);
        item20.setEdtRightInfo("");
        datas.add(item20);
        positionItemMap.put(titleInfo, sortId);
    }

    private void initItem() {
        datas = new ArrayList<>();
        int sort = 0;
        setModel20Info("高铁赠品零食", wpInfo.getGTZP_LS(), sort++);
        setModel20Info("高铁赠品矿泉水", wpInfo.getGTZP_KQS(), sort++);
        setModel20Info("VIP商务早餐", wpInfo.getVIP_SW_ZC(), sort++);
        setModel20Info("VIP正餐", wpInfo.getVIP_ZC(), sort++);
        setModel20Info("VIP全素正餐", wpInfo.getVIP_ZC_QC(), sort++);
        setModel20Info("VIP汤", wpInfo.getVIP_TANG(), sort++);
        setModel20Info("VIP咖啡", wpInfo.getVIP_KF(), sort++);
        setModel20Info("VIP立顿茶", wpInfo.getVIP_LDC(), sort++);
        setModel20Info("VIP汇源果汁", wpInfo.getVIP_HY(), sort++);
        setModel20Info("VIP橙汁", wpInfo.getVIP_CZ(), sort++);
        setModel20Info("VIP八王寺(果子蜜)", wpInfo.getVIP_BWS_GZM(), sort++);
        setModel20Info("VIP八王寺(葡萄味)", wpInfo.getVIP_BWS_PT(), sort++);
        setModel20Info("VIP航空杯", wpInfo.getVIP_HKB(), sort++);
        setModel20Info("VIP纸杯", wpInfo.getVIP_ZB(), sort++);
    }

    @Override
    public void loadView(TB_FD_PROVIDE_INFO info, TB_FD_PROVIDE_WP wpInfo, TB_FD_PROVIDE_JC jcInfo) {
        this.leaderInfo = info;
        this.wpInfo = wpInfo;
        this.jcInfo = jcInfo;
        init();
        initData();
        initIsEdit();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    // 组长可对已有、未交接的请领签收或取消签收
    @Override
    public boolean isShowSign() {
        return !isAdd && AppUserInfo.isLeader() && !isJc();
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    @Override
    public void setValue(int fieldId, Object obj) {
    }

    @Override
    public void setValue(int fieldId, String value) {
    }

    @Override
    public void setValue(String key, String value) {
        setValue(positionItemMap.get(key).intValue(), value);
    }

    @Override
    public void setValue(String key, Object value) {
    }

    @Override
    public void onItemClick(int position) {
    }

    private int getWpNum(String type) {
        int num = 0;
        String numStr = datas.get(positionItemMap.get(type)).getShowInfo_one();
        if (numStr != null && !numStr.equals(""))
            num = Integer.valueOf(numStr);
        return num;
    }

    private void saveByWp() {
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
        saveByWp();
        mView.showLoading("保存中.");
        SaveLeaderQlAsyncTask asyncTask = new SaveLeaderQlAsyncTask(AppTools.getJsonString(wpInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<TB_FD_PROVIDE_WP> resultInfo = (WebServiceResult<TB_FD_PROVIDE_WP>) obj;
                if (result != 1) {
                    mView.showMessage(resultInfo.getMsg());
                } else {
                    mView.saveOnSuccess();
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void sign(final boolean isSign) {
        final int status = wpInfo.getSIGN_STATUS();
        wpInfo.setSIGN_STATUS(isSign ? 1 : 0);
        wpInfo.setRECEIVE_DATE(AppDate.getSystemDateTime());
        wpInfo.setRECEIVE_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
        wpInfo.setRECEIVE_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
        mView.showLoading("签收中..");
        SignProvideGetAsyncTask asyncTask = new SignProvideGetAsyncTask(AppTools.getJsonString(wpInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult resultInfo = (WebServiceResult) obj;
                if (result != 1) {
                    wpInfo.setSIGN_STATUS(status);
                    mView.showMessage(resultInfo.getMsg());
                } else {
                    mView.saveOnSuccess();
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public TB_FD_PROVIDE_WP getWpInfo() {
        return wpInfo;
    }
}
