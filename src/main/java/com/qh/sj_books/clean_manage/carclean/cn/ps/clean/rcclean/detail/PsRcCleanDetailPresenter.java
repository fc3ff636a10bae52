/*
 * Presenter for one car's cleaning-inspection detail screen. It turns a PS_CARCLEAN_DETAIL into
 * editable list rows: a car-number row, ten fixed deduction items, and a variable set of
 * time-point items fetched from a web plan for the current car. positionItemMap, which maps a row
 * key to its index in datas, is shared by every method to find rows. loadView must run first,
 * because it builds both collections. Changing the car number refetches the plan and swaps the
 * time-point rows. saveToUpload checks every deduction, writes it back into mData, and hands the
 * result to the view.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.detail;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.ws.GetPsCarCleanPlanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the edited detail in mData and uses the view only to display, prompt and receive the
 * validated result.
 */
public class PsRcCleanDetailPresenter extends BasePresenterImpl<PsRcCleanDetailContract.View>
        implements PsRcCleanDetailContract.Presenter {

    /**
     * The slave record, the detail object and its time-point record list are changed in place, so
     * getDetail and saveOnSuccess see every write.
     */
    private PS_CARCLEAN_DETAIL mData = null;                 // 数据

    /**
     * Keys are "车厢号", the ten fixed item names, and JC_RANGE + JC_NAME for time-point rows; values
     * must stay equal to the row's index in datas.
     */
    private Map<String, Integer> positionItemMap = null;       // 列表下标

    /**
     * Rows 0 to 10 are fixed, and time-point rows follow from index 11 in SD_SLAVE order.
     */
    private List<AdapterEditEntity> datas = null;             // 列表数据

    /**
     * Passed inverted to setAdapter and returned by isEnable.
     */
    private boolean isEdit = true;                            // 是否可编辑

    /**
     * Prefixes every question row title, and loadPlan matches rows by this prefix plus the key, so
     * both places always agree.
     */
    private String questionTitle = "问题 : ";

    private String ruleTitle = "规则 : ";

    private boolean isShowDingCar = false;

    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;       // 计划

    /**
     * Sent with the plan request and parsed in getSd for the record's day field.
     */
    private String cleanDate = "";      // 清扫日期

    private String trainCode = "";      // 车次

    @Override
    public void loadView(PS_CARCLEAN_DETAIL carcleanSlaveOr, boolean isEdit, String cleanDate, String trainCode) {
        // The fields must be stored before initItem and initSdPlan, which read mData, cleanDate
        // and trainCode.
        mData = carcleanSlaveOr;
        this.isEdit = isEdit;
        this.cleanDate = cleanDate;
        this.trainCode = trainCode;
        initData();
        // init must run before initItem, which writes into positionItemMap.
        init();
        // initItem also starts the plan request, and its rows are appended to datas later by
        // loadPlan.
        initItem();
        // 设置列表
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {
        // Only the car-number row (index 0) reacts, and unchanged text is ignored so the plan is
        // not refetched for nothing.
        if (position == positionItemMap.get("车厢号") && !info.equals(mData.getSLAVE().getCXH())) {
            mData.getSLAVE().setCXH(info);
            datas.get(positionItemMap.get("车厢号")).setShowInfo_one(info);
            mView.notifyAdapter();
            // Refetches the plan with the new car number, and loadPlan then replaces the
            // time-point rows.
            initSdPlan();
        }
    }

    @Override
    public void setValue(String title, String info) {

    }

    @Override
    public void setValue(int position, Object object) {

    }

    @Override
    public void setValue(String title, Object object) {

    }

    @Override
    public void onItemClick(int position) {
        // Only the car-number row opens a dialog, prefilled with the stored number. Its result
        // comes back through setValue(int, String).
        if (position == positionItemMap.get("车厢号")) {
            // 车厢号
            mView.showInputCxhDialog(mData.getSLAVE().getCXH());
        }
    }

    /**
     * 根据 key 值获取 扣分情况
     *
     * @param title    标题
     * @param perScore 每次扣分
     * @param maxScore 最多扣分
     * @return 获取 扣分, 不合法时为 -1
     */
    private int getScore(String title, int perScore, int maxScore) {
        // Score text empty means no deduction. Text that is not a whole number gives -1.
        // perScore must not be 0, because % by zero throws.
        String scoreStr = datas.get(positionItemMap.get(title)).getShowInfo_one();
        int score;
        // The row text is either what the user typed or the initial String.valueOf(score), so a
        // stored 0 shows as "0" and parses back to 0.
        if (scoreStr.equals("")) {
            score = 0;
        } else {
            try {
                score = Integer.valueOf(scoreStr);
            } catch (NumberFormatException e) {
                return -1;
            }
            // 扣分须为每次扣分的整数倍, 且扣分不能超过最大扣分
            if (score % perScore != 0 || score > maxScore) {
                // With perScore 2 and maxScore 10, "6" gives 6, "5" gives -1 since 5 % 2 = 1, and
                // "12" gives -1 since it exceeds 10.
                score = -1;
            }
        }
        return score;
    }

    @Override
    public void saveToUpload() {
        // The car number is read from its row text. If it is empty, the save stops before any
        // score is written.
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
        if (cxh.equals("")) {
            mView.showMessage("请输入车厢号..");
        } else {
            mData.getSLAVE().setCXH(cxh);
            // kfScore sums the ten fixed deductions. The items are checked in order, and the first
            // invalid one shows its message and ends the save without upload, but SCORE_n of the
            // items before it is already written to mData.
            int kfScore = 0;
            // 客室地面及边角
            int score1 = getScore("客室地面及边角", 2, 10);
            if (score1 == -1) {
                mView.showMessage("客室地面及边角扣分情况不合法..");
            } else {
                mData.getSLAVE().setSCORE_1(score1);
                kfScore += score1;
                // 乘务室地面及边角
                int score2 = getScore("乘务室地面及边角", 2, 10);
                if (score2 == -1) {
                    mView.showMessage("乘务室地面及边角扣分情况不合法..");
                } else {
                    mData.getSLAVE().setSCORE_2(score2);
                    kfScore += score2;
                    // 洗面间冲刷及洗面间玻璃擦抹
                    int score3 = getScore("洗面间冲刷及洗面间玻璃擦抹", 2, 10);
                    if (score3 == -1) {
                        mView.showMessage("洗面间冲刷及洗面间玻璃擦抹扣分情况不合法..");
                    } else {
                        mData.getSLAVE().setSCORE_3(score3);
                        kfScore += score3;
                        // 厕所冲刷及厕所玻璃擦抹
                        int score4 = getScore("厕所冲刷及厕所玻璃擦抹", 2, 10);
                        if (score4 == -1) {
                            mView.showMessage("厕所冲刷及厕所玻璃擦抹扣分情况不合法..");
                        } else {
                            mData.getSLAVE().setSCORE_4(score4);
                            kfScore += score4;
                            // 行李架擦抹
                            int score5 = getScore("行李架擦抹", 2, 10);
                            if (score5 == -1) {
                                mView.showMessage("行李架擦抹扣分情况不合法..");
                            } else {
                                mData.getSLAVE().setSCORE_5(score5);
                                kfScore += score5;
                                // 茶桌擦抹
                                int score6 = getScore("茶桌擦抹", 2, 10);
                                if (score6 == -1) {
                                    mView.showMessage("茶桌擦抹扣分情况不合法..");
                                } else {
                                    mData.getSLAVE().setSCORE_6(score6);
                                    kfScore += score6;
                                    // 通过台清理
                                    int score7 = getScore("通过台清理", 2, 10);
                                    if (score7 == -1) {
                                        mView.showMessage("通过台清理扣分情况不合法..");
                                    } else {
                                        mData.getSLAVE().setSCORE_7(score7);
                                        kfScore += score7;
                                        // 垃圾箱清理
                                        int score8 = getScore("垃圾箱清理", 2, 10);
                                        if (score8 == -1) {
                                            mView.showMessage("垃圾箱清理扣分情况不合法..");
                                        } else {
                                            mData.getSLAVE().setSCORE_8(score8);
                                            kfScore += score8;
                                            // 卧具铺放整形反套反铺
                                            int score9 = getScore("卧具铺放整形反套反铺", 2, 10);
                                            if (score9 == -1) {
                                                mView.showMessage("卧具铺放整形反套反铺扣分情况不合法..");
                                            } else {
                                                mData.getSLAVE().setSCORE_9(score9);
                                                kfScore += score9;
                                                // 座椅套及头枕片整理
                                                int score10 = getScore("座椅套及头枕片整理", 2, 10);
                                                if (score10 == -1) {
                                                    mView.showMessage("座椅套及头枕片整理扣分情况不合法..");
                                                } else {
                                                    mData.getSLAVE().setSCORE_10(score10);
                                                    kfScore += score10;
                                                    // For example, deductions of 2 and 4 with all other
                                                    // items empty or 0 give kfScore 6 and sjScore 94.
                                                    // Ten items at 10 each give 0.
                                                    int sjScore = 100 - kfScore;
                                                    // 实际得分 = 100 - 扣分
                                                    mData.getSLAVE().setSJ_SCORE(sjScore);
                                                    // 时点扣分情况
                                                    if (mData.getSD_SLAVE() != null) {
                                                        // Time-point rows are checked only after all ten
                                                        // fixed items pass, each against its own per-time
                                                        // and maximum deduction.
                                                        for (TB_CLN_CARCLEAN_SLAVE_SD_OR bean : mData.getSD_SLAVE()) {
                                                            // A record with no row on screen keeps its stored score.
                                                            if (!positionItemMap.containsKey(bean.getJC_RANGE() + bean.getJC_NAME())) {
                                                                continue;
                                                            }
                                                            // 时点扣分情况
                                                            int sdScore = getScore(bean.getJC_RANGE() + bean.getJC_NAME(), bean.getJC_PER_SCORE(), bean.getJC_MAX_SCORE());
                                                            if (sdScore == -1) {
                                                                mView.showMessage(bean.getJC_NAME() + "扣分情况不合法..");
                                                                // Stops without saveOnSuccess, yet the records
                                                                // before this one already have their new JC_SCORE.
                                                                return;
                                                            } else {
                                                                bean.setJC_SCORE(sdScore);
                                                            }
                                                        }
                                                    }
                                                    // 上传数据
                                                    mView.saveOnSuccess(mData);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    // 初始化列表下标
    private void init() {
        // A fresh map on each loadView, so keys from an earlier detail do not survive.
        positionItemMap = new HashMap<>();
    }

    // 初始化数据
    private void initData() {

    }

    // 初始化 item 数据
    private void initItem() {
        // i is the index of the next row. After the car row and ten items it reaches 11, the
        // starting index that setSdPlan assumes.
        datas = new ArrayList<>();
        int i = 0;
        // 车厢号
        AdapterEditEntity data1 = new AdapterEditEntity();
        data1.setType(0);
        data1.setTitle("车厢号 :");
        // The car row shows the stored number, and saveToUpload later reads it back from this row.
        data1.setShowInfo_one(mData.getSLAVE().getCXH());
        data1.setHint("点击输入车厢");
        datas.add(data1);
        positionItemMap.put("车厢号", i++);
        // 客室地面及边角
        AdapterEditEntity data2 = new AdapterEditEntity();
        data2.setTitle(questionTitle + "客室地面及边角");
        data2.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data2.setType(12);
        // Each fixed item shows its stored deduction as text, and saveToUpload parses it back
        // through getScore with per 2 and max 10.
        data2.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_1()));
        datas.add(data2);
        positionItemMap.put("客室地面及边角", i++);
        // 乘务室地面及边角
        AdapterEditEntity data3 = new AdapterEditEntity();
        data3.setTitle(questionTitle + "乘务室地面及边角");
        data3.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data3.setType(12);
        data3.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_2()));
        datas.add(data3);
        positionItemMap.put("乘务室地面及边角", i++);
        // 洗面间冲刷及洗面间玻璃擦抹
        AdapterEditEntity data4 = new AdapterEditEntity();
        data4.setTitle(questionTitle + "洗面间冲刷及洗面间玻璃擦抹");
        data4.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data4.setType(12);
        data4.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_3()));
        datas.add(data4);
        positionItemMap.put("洗面间冲刷及洗面间玻璃擦抹", i++);
        // 厕所冲刷及厕所玻璃擦抹
        AdapterEditEntity data5 = new AdapterEditEntity();
        data5.setTitle(questionTitle + "厕所冲刷及厕所玻璃擦抹");
        data5.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data5.setType(12);
        data5.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_4()));
        datas.add(data5);
        positionItemMap.put("厕所冲刷及厕所玻璃擦抹", i++);
        // 行李架擦抹
        AdapterEditEntity data6 = new AdapterEditEntity();
        data6.setTitle(questionTitle + "行李架擦抹");
        data6.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data6.setType(12);
        data6.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_5()));
        datas.add(data6);
        positionItemMap.put("行李架擦抹", i++);
        // 茶桌擦抹
        AdapterEditEntity data7 = new AdapterEditEntity();
        data7.setTitle(questionTitle + "茶桌擦抹");
        data7.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data7.setType(12);
        data7.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_6()));
        datas.add(data7);
        positionItemMap.put("茶桌擦抹", i++);
        // 通过台清理
        AdapterEditEntity data8 = new AdapterEditEntity();
        data8.setTitle(questionTitle + "通过台清理");
        data8.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data8.setType(12);
        data8.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_7()));
        datas.add(data8);
        positionItemMap.put("通过台清理", i++);
        // 垃圾箱清理
        AdapterEditEntity data9 = new AdapterEditEntity();
        data9.setTitle(questionTitle + "垃圾箱清理");
        data9.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data9.setType(12);
        data9.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_8()));
        datas.add(data9);
        positionItemMap.put("垃圾箱清理", i++);
        // 卧具铺放整形反套反铺
        AdapterEditEntity data10 = new AdapterEditEntity();
        data10.setTitle(questionTitle + "卧具铺放整形反套反铺");
        data10.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data10.setType(12);
        data10.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_9()));
        datas.add(data10);
        positionItemMap.put("卧具铺放整形反套反铺", i++);
        // 座椅套及头枕片整理
        AdapterEditEntity data11 = new AdapterEditEntity();
        data11.setTitle(questionTitle + "座椅套及头枕片整理");
        data11.setSubTitle(ruleTitle + "每处2分, 直至10分");
        data11.setType(12);
        data11.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_10()));
        datas.add(data11);
        // After this line datas holds exactly 11 rows.
        positionItemMap.put("座椅套及头枕片整理", i++);
        // 设置计划
        initSdPlan();
    }

    /**
     * 设置时点信息
     */
    private void setSdPlan() {
        // 11 is the count of fixed rows. loadPlan removes the old time-point rows before calling
        // this, so each appended row's index matches its map entry. If two records share range and
        // name, the later index replaces the earlier one in the map.
        int index = 11;
        if (mData.getSD_SLAVE() != null) {
            for (TB_CLN_CARCLEAN_SLAVE_SD_OR bean : mData.getSD_SLAVE()) {
                setSdCarCleanInfo(bean.getJC_RANGE() + bean.getJC_NAME(), index, bean.getJC_SCORE(),
                        bean.getJC_PER_SCORE(), bean.getJC_MAX_SCORE());
                index++;
            }
        }
    }

    /**
     * 设置时点计划
     *
     * @param title    标题
     * @param index    顺序
     * @param score    扣分
     * @param perScore 每次扣分情况
     * @param maxScore 最多扣分
     */
    private void setSdCarCleanInfo(String title, int index, int score, int perScore, int maxScore) {
        // Appends the row at the end of datas. Callers must pass an index equal to that position
        // or lookups reach the wrong row.
        AdapterEditEntity data12 = new AdapterEditEntity();
        data12.setTitle(questionTitle + title);
        // The rule line is built from the record's values, so per 2 and max 6 read "每处2分, 直至6分".
        data12.setSubTitle(ruleTitle + "每处" + perScore + "分, 直至" + maxScore + "分");
        data12.setType(12);
        // Only plan-derived rows get this title color, which sets them apart from the ten fixed
        // items.
        data12.setTitleColor(R.color.light_red1);
        data12.setShowInfo_one(String.valueOf(score));
        datas.add(data12);
        // The key leaves out questionTitle, matching the lookups in saveToUpload and loadPlan.
        positionItemMap.put(title, index);
    }

    /**
     * 加载当前车厢的时点计划
     */
    private void initSdPlan() {
        // dismissLoading in the callback runs on both the success and the failure path.
        mView.showLoading("加载计划..");
        // The request is keyed by date, train code, the fixed code "68001" and the current car
        // number, read at call time so a change from setValue is used.
        GetPsCarCleanPlanAsyncTask asyncTask = new GetPsCarCleanPlanAsyncTask(cleanDate, trainCode, "68001", mData.getSLAVE().getCXH());
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                // The cast comes before the result check because the failure branch also reads the
                // message from the same result object.
                WebServiceResult<List<VI_CLN_CARCLEAN_PS_PLAN>> object = (WebServiceResult<List<VI_CLN_CARCLEAN_PS_PLAN>>) obj;
                // Only result 1 loads the plan. Any other result leaves the current time-point
                // rows unchanged.
                if (result != 1) {
                    mView.showMessage(object.getMsg());
                } else {
                    // 计划加载
                    loadPlan(object.getObj());
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * 加载时点信息
     *
     * @param planList 计划列表
     */
    private void loadPlan(List<VI_CLN_CARCLEAN_PS_PLAN> planList) {
        // 新的时点扣分情况
        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> psSdPlans = new ArrayList<>();
        // A null plan list leaves psSdPlans empty, so the steps below remove every time-point row.
        if (planList != null) {
            for (VI_CLN_CARCLEAN_PS_PLAN bean : planList) {
                boolean isExist = false;
                // 查找已存在的时点扣分记录
                if (mData.getSD_SLAVE() != null) {
                    // A record is reused when its name, maximum, per-time deduction and range
                    // (JC_RANGE against the plan's CLEAN_RANGE) all match. It then keeps its ID
                    // and stored score.
                    for (TB_CLN_CARCLEAN_SLAVE_SD_OR sdBean : mData.getSD_SLAVE()) {
                        // 如果已存在, 则沿用原记录
                        if (sdBean.getJC_NAME().equals(bean.getJC_NAME()) && sdBean.getJC_MAX_SCORE() == bean.getJC_MAX_SCORE() &&
                                sdBean.getJC_PER_SCORE() == bean.getJC_PER_SCORE() && sdBean.getJC_RANGE().equals(bean.getCLEAN_RANGE())) {
                            isExist = true;
                            psSdPlans.add(sdBean);
                            break;
                        }
                    }
                }
                // 当不存在时
                if (!isExist) {
                    // Plan entries with no matching record get a new record with deduction 0.
                    psSdPlans.add(getSd(bean));
                }
            }
        }
        // 为空
        if (mData.getSD_SLAVE() == null) {
            // Guarantees the removal loop and the clear below have a list to work on.
            mData.setSD_SLAVE(new ArrayList<TB_CLN_CARCLEAN_SLAVE_SD_OR>());
        }
        // Holds the on-screen text of rows whose record survives, so input typed before the car
        // change is not lost when the rows are rebuilt from stored scores.
        Map<String, String> typedScores = new HashMap<>();
        // 移除原有的时点列表项
        for (TB_CLN_CARCLEAN_SLAVE_SD_OR sdBean : mData.getSD_SLAVE()) {
            // Matches rows by full title (prefix + range + name), which also covers rows whose map
            // entry was replaced by a duplicate key.
            Iterator<AdapterEditEntity> it = datas.iterator();
            while (it.hasNext()) {
                AdapterEditEntity edit = it.next();
                if (edit.getTitle().equals(questionTitle + sdBean.getJC_RANGE() + sdBean.getJC_NAME())) {
                    // The reused record is the same object that was added to psSdPlans, so
                    // contains finds it.
                    if (psSdPlans.contains(sdBean)) {
                        typedScores.put(sdBean.getJC_RANGE() + sdBean.getJC_NAME(), edit.getShowInfo_one());
                    }
                    it.remove();
                }
            }
            // Removing the key keeps stale indices out of the map before setSdPlan adds new ones.
            positionItemMap.remove(sdBean.getJC_RANGE() + sdBean.getJC_NAME());
        }
        // Clearing the old list leaves psSdPlans untouched, since psSdPlans is a separate
        // ArrayList.
        mData.getSD_SLAVE().clear();
        mData.setSD_SLAVE(psSdPlans);
        // 重新生成集合
        setSdPlan();
        for (Map.Entry<String, String> typed : typedScores.entrySet()) {
            // For example, if the user typed "4" in a kept row, the rebuilt row shows "4" again
            // instead of its stored 0.
            datas.get(positionItemMap.get(typed.getKey())).setShowInfo_one(typed.getValue());
        }
        mView.notifyAdapter();
    }

    /**
     * 将计划转换成 实体类
     *
     * @param bean 计划
     * @return 时点扣分记录
     */
    private TB_CLN_CARCLEAN_SLAVE_SD_OR getSd(VI_CLN_CARCLEAN_PS_PLAN bean) {
        // Builds a new time-point record from a plan entry. Its day field is getDate() of the
        // parsed cleanDate.
        TB_CLN_CARCLEAN_SLAVE_SD_OR data = new TB_CLN_CARCLEAN_SLAVE_SD_OR();
        // 设置主键及外键
        data.setSLAVE_ID(AppTools.getUUID());
        // Links the new record to the current slave through the slave's SLAVE_ID.
        data.setMASTER_ID(mData.getSLAVE().getSLAVE_ID());
        // 设置时点名称
        data.setJC_NAME(bean.getJC_NAME());
        // 设置日期信息
        data.setJC_DAY_OF_MONTH(AppDate.getStringToDate(cleanDate).getDate());
        // 设置最多扣的分数
        data.setJC_MAX_SCORE(bean.getJC_MAX_SCORE());
        // 设置每次扣的分
        data.setJC_PER_SCORE(bean.getJC_PER_SCORE());
        // 设置检查范围
        data.setJC_RANGE(bean.getCLEAN_RANGE());
        // 设置扣多少分, 为0
        data.setJC_SCORE(0);
        return data;
    }

    /**
     * 获取计划
     *
     * @param cxh   车厢号
     * @param datas 所有数据
     * @return 对应车厢号的计划
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> getPlan(String cxh, List<VI_CLN_CARCLEAN_PS_PLAN> datas) {
        // Returns null when cxh is empty or datas is null. Otherwise it returns a list, possibly
        // empty, of entries whose CXH equals cxh exactly.
        List<VI_CLN_CARCLEAN_PS_PLAN> list = null;
        if (!cxh.equals("") && datas != null) {
            list = new ArrayList<>();
            for (VI_CLN_CARCLEAN_PS_PLAN data : datas) {
                if (cxh.equals(data.getCXH())) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * Returns the object being edited, including any scores that a save which failed partway had
     * already written.
     */
    @Override
    public PS_CARCLEAN_DETAIL getDetail() {
        return mData;
    }
}
