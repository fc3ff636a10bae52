package com.qh.sj_books.food_issued.apply.fx;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.food_issued.model.WP_INFO;
import com.qh.sj_books.food_issued.webservice.SaveProvideFxAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style20Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠品剩余详情：组长按品目填写剩余数量(provideWp)，每项不能大于领取的库存(provideKc)
 */
public class IssueFxPresenter extends BasePresenterImpl<IssueFxContract.View> implements IssueFxContract.Presenter {

    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = false;

    private GIVEAWAY_INFO giveAwayInfo = null;
    private TB_FD_PROVIDE_WP wpInfo = null;

    private void initData() {
        positionItemMap = new HashMap<>();
        if (giveAwayInfo.getWpInfo() == null) {
            giveAwayInfo.setWpInfo(new WP_INFO());
        }
        wpInfo = giveAwayInfo.getWpInfo().getProvideWp();
        if (wpInfo == null || wpInfo.getWP_ID().equals("")) {
            wpInfo = new IssueDetailModel().getLeaderWpInfo(giveAwayInfo.getProvideInfo().getINFO_ID());
        }
        // 组长在交接未完成时可修改
        isEdit = AppUserInfo.isLeader() && giveAwayInfo.getProvideInfo().getSTATUS() <= 0;
    }

    private void setModel20Info(String title, int num, int rightNum, int sort) {
        Style20Model model = new Style20Model();
        model.setTitle(title);
        model.setType(22);
        model.setShowInfo_one(num + "");
        model.setSubTitle("剩余数量：");
        model.setEnable(isEdit);
        model.setEdtRightInfo(" ( " + rightNum + " ) ");
        model.setRightNum(rightNum);
        datas.add(model);
        positionItemMap.put(title, sort);
    }

    private void initItem() {
        datas = new ArrayList<>();
        TB_FD_PROVIDE_WP kc = giveAwayInfo.getWpInfo().getProvideKc();
        if (kc == null) {
            kc = new TB_FD_PROVIDE_WP();
        }
        int sort = 0;
        setModel20Info("高铁赠品零食", wpInfo.getGTZP_LS(), kc.getGTZP_LS(), sort++);
        setModel20Info("高铁赠品矿泉水", wpInfo.getGTZP_KQS(), kc.getGTZP_KQS(), sort++);
        setModel20Info("VIP商务早餐", wpInfo.getVIP_SW_ZC(), kc.getVIP_SW_ZC(), sort++);
        setModel20Info("VIP正餐", wpInfo.getVIP_ZC(), kc.getVIP_ZC(), sort++);
        setModel20Info("VIP全素正餐", wpInfo.getVIP_ZC_QC(), kc.getVIP_ZC_QC(), sort++);
        setModel20Info("VIP汤", wpInfo.getVIP_TANG(), kc.getVIP_TANG(), sort++);
        setModel20Info("VIP咖啡", wpInfo.getVIP_KF(), kc.getVIP_KF(), sort++);
        setModel20Info("VIP立顿茶", wpInfo.getVIP_LDC(), kc.getVIP_LDC(), sort++);
        setModel20Info("VIP汇源果汁", wpInfo.getVIP_HY(), kc.getVIP_HY(), sort++);
        setModel20Info("VIP橙汁", wpInfo.getVIP_CZ(), kc.getVIP_CZ(), sort++);
        setModel20Info("VIP八王寺(果子蜜)", wpInfo.getVIP_BWS_GZM(), kc.getVIP_BWS_GZM(), sort++);
        setModel20Info("VIP八王寺(葡萄味)", wpInfo.getVIP_BWS_PT(), kc.getVIP_BWS_PT(), sort++);
        setModel20Info("VIP航空杯", wpInfo.getVIP_HKB(), kc.getVIP_HKB(), sort++);
        setModel20Info("VIP纸杯", wpInfo.getVIP_ZB(), kc.getVIP_ZB(), sort++);
    }

    @Override
    public void loadView(GIVEAWAY_INFO giveAwayInfo) {
        this.giveAwayInfo = giveAwayInfo;
        initData();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    @Override
    public TB_FD_PROVIDE_WP getWpInfo() {
        return wpInfo;
    }

    @Override
    public void onItemClick(int position) {
    }

    // 剩余数量，不能大于库存；超过时返回 -1
    private int getWpNum(String title) {
        Style20Model model = (Style20Model) datas.get(positionItemMap.get(title));
        String numStr = model.getShowInfo_one();
        int num = (numStr == null || numStr.equals("")) ? 0 : Integer.valueOf(numStr);
        if (num > model.getRightNum()) {
            mView.showMessage(title + "剩余数量不能大于库存数量.");
            return -1;
        }
        return num;
    }

    @Override
    public void saveToUpload() {
        int[] nums = new int[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            nums[i] = getWpNum(datas.get(i).getTitle());
            if (nums[i] < 0) {
                return;
            }
        }
        int i = 0;
        wpInfo.setGTZP_LS(nums[i++]);
        wpInfo.setGTZP_KQS(nums[i++]);
        wpInfo.setVIP_SW_ZC(nums[i++]);
        wpInfo.setVIP_ZC(nums[i++]);
        wpInfo.setVIP_ZC_QC(nums[i++]);
        wpInfo.setVIP_TANG(nums[i++]);
        wpInfo.setVIP_KF(nums[i++]);
        wpInfo.setVIP_LDC(nums[i++]);
        wpInfo.setVIP_HY(nums[i++]);
        wpInfo.setVIP_CZ(nums[i++]);
        wpInfo.setVIP_BWS_GZM(nums[i++]);
        wpInfo.setVIP_BWS_PT(nums[i++]);
        wpInfo.setVIP_HKB(nums[i++]);
        wpInfo.setVIP_ZB(nums[i]);

        mView.showLoading();
        SaveProvideFxAsyncTask asyncTask = new SaveProvideFxAsyncTask(AppTools.getJsonString(wpInfo));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<GIVEAWAY> resultInfo = (WebServiceResult<GIVEAWAY>) obj;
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
    public void setValue(int position, String value) {
    }

    @Override
    public void setValue(int position, Object object) {
    }

    @Override
    public void setValue(String title, String value) {
        setValue(positionItemMap.get(title).intValue(), value);
    }

    @Override
    public void setValue(String title, Object object) {
    }
}
