/*
 * Drives an editable form for grading the cleaning of one car. The form has a car-number row, ten
 * fixed deduction rows and a variable set of planned check rows fetched from a web service.
 * loadView builds the rows from the PS_CARCLEAN_DETAIL it is given and starts the plan fetch. The
 * fetch callback, and each later car-number change, rebuilds only the plan rows and keeps what the
 * user typed for checks that are still planned. The rows in datas and the title-to-row map
 * positionItemMap are shared state that must stay in step, because every row lookup goes through
 * the map. saveToUpload validates each row's text, writes the scores back into the same detail
 * object and hands it to the view.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc.detail;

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

public class PsRcCleanDetailPresenter extends BasePresenterImpl<PsRcCleanDetailContract.View> implements PsRcCleanDetailContract.Presenter {

    /**
     * The record being edited. saveToUpload and loadPlan write into it in place, so getDetail
     * returns the edited object rather than a copy made here.
     */
    private PS_CARCLEAN_DETAIL mData = null;

    /**
     * Maps a row key ("车厢号", a fixed item name, or a plan record's JC_RANGE + JC_NAME) to that
     * row's index in datas. The indexes stay valid only while rows are appended in the order that
     * initItem and setSdPlan build them.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Rows shown by the adapter: index 0 is the car number, 1 to 10 are the fixed items, and 11
     * onward are the plan rows.
     */
    private List<AdapterEditEntity> datas = null;
    /**
     * Passed negated to setAdapter and returned as is by isEnable.
     */
    private boolean isEdit = true;
    /**
     * These prefixes are part of every score row's title, and loadPlan finds rows by the prefixed
     * title, so changing them changes which rows it matches.
     */
    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";
    private boolean isShowDingCar = false;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
    /**
     * Sent with trainCode to the plan service. getSd also parses it for the record's day value.
     */
    private String cleanDate = "";
    private String trainCode = "";

    @Override
    public void loadView(PS_CARCLEAN_DETAIL carcleanSlaveOr, boolean isEdit, String cleanDate, String trainCode) {
        mData = carcleanSlaveOr;
        this.isEdit = isEdit;

        this.cleanDate = cleanDate;
        this.trainCode = trainCode;

        // init must run before initItem, which writes into the map. initItem ends by starting the
        // asynchronous plan fetch, so setAdapter may first show only the eleven fixed rows, and
        // loadPlan adds the plan rows later and notifies the adapter.
        initData();
        init();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }


    @Override
    public void setValue(int position, String info) {
        // Only the car-number row is handled. An unchanged value does nothing, so the plan is not
        // fetched again for the same car.
        if (position == positionItemMap.get("车厢号")) {
            if (!info.equals(mData.getSLAVE().getCXH())) {

                mData.getSLAVE().setCXH(info);
                datas.get(positionItemMap.get("车厢号")).setShowInfo_one(info);
                mView.notifyAdapter();
                // 车厢号变更后重新读取计划
                initSdPlan();

            }
        }
    }

    /**
     * Title-based and object-based edits have no effect in this presenter.
     */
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
        // Clicks on any row other than the car number do nothing here.
        if (position == positionItemMap.get("车厢号")) {
            mView.showInputCxhDialog( mData.getSLAVE().getCXH());
        }
    }

    /**
     * 根据问题的文字获取打分的程序-- 如果返回-1是不合法
     *
     * @param title
     * @param perScore
     * @param maxScore
     * @return
     */
    private int getScore(String title, int perScore, int maxScore) {
        // Empty input counts as 0. Text that is not an integer gives -1, and perScore must be
        // non-zero for the modulo. With perScore 2 and maxScore 10,
        // "6" gives 6, while "7" and "12" both give -1.
        int score = 0;
        // Reads the text currently in the row, not the stored score, so the user's unsaved input
        // is what gets validated.
        String scoreStr = datas.get(positionItemMap.get(title)).getShowInfo_one();

        if (scoreStr.equals("")) {
            score = 0;
        } else {
            try {
                score = Integer.valueOf(scoreStr);
            } catch (NumberFormatException e) {
                return -1;
            }

            // 看score是否为perScore的倍数且不超过maxScore
            if ((score % perScore == 0) && score <= maxScore) {
                // 符合，不操作
            } else {
                score = -1;
            }
        }
        return score;
    }


    @Override
    public void saveToUpload() {
        // Each failing check shows a message and returns at once, without calling saveOnSuccess.
        // Scores written to mData by earlier checks stay there.
        int score = 0, kf_score = 0;
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();

        if (cxh.equals("")) {
            mView.showMessage("请输入车厢号..");
            return;
        }
        // 车厢号
        mData.getSLAVE().setCXH(cxh);

        // Each of the ten fixed items allows multiples of 2 up to 10, so the total deduction
        // kf_score ranges from 0 to 100 and SJ_SCORE from 100 down to 0.
        score = getScore("客室地面及边角", 2, 10);
        if (score == -1) {
            mView.showMessage("客室地面及边角扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_1(score);
        kf_score += score;

        score = getScore("乘务室地面及边角", 2, 10);
        if (score == -1) {
            mView.showMessage("乘务室地面及边角扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_2(score);
        kf_score += score;

        score = getScore("洗面间冲刷及洗面间玻璃擦抹", 2, 10);
        if (score == -1) {
            mView.showMessage("洗面间冲刷及洗面间玻璃擦抹扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_3(score);
        kf_score += score;


        score = getScore("厕所冲刷及厕所玻璃擦抹", 2, 10);
        if (score == -1) {
            mView.showMessage("厕所冲刷及厕所玻璃擦抹扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_4(score);
        kf_score += score;

        score = getScore("行李架擦抹", 2, 10);
        if (score == -1) {
            mView.showMessage("行李架擦抹扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_5(score);
        kf_score += score;


        score = getScore("茶桌擦抹", 2, 10);
        if (score == -1) {
            mView.showMessage("茶桌擦抹扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_6(score);
        kf_score += score;


        score = getScore("通过台清理", 2, 10);
        if (score == -1) {
            mView.showMessage("通过台清理扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_7(score);
        kf_score += score;

        score = getScore("垃圾箱清理", 2, 10);
        if (score == -1) {
            mView.showMessage("垃圾箱清理扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_8(score);
        kf_score += score;


        score = getScore("卧具铺放整形反套反铺", 2, 10);
        if (score == -1) {
            mView.showMessage("卧具铺放整形反套反铺扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_9(score);
        kf_score += score;


        score = getScore("座椅套及头枕片整理", 2, 10);
        if (score == -1) {
            mView.showMessage("座椅套及头枕片整理扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_10(score);
        kf_score += score;


        // 总分数
        mData.getSLAVE().setSJ_SCORE(100 - kf_score);

        // Plan rows are checked against their own per-score and max-score values but are not added
        // to kf_score, so SJ_SCORE depends only on the ten fixed items. Example: deductions of 2
        // and 4 with all others 0 give SJ_SCORE 100 - 6 = 94.
        if (mData.getSD_SLAVE() != null) {
            for (TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSd : mData.getSD_SLAVE()) {
                // A record with no row on screen keeps its stored score.
                if (!positionItemMap.containsKey(slaveSd.getJC_RANGE() + slaveSd.getJC_NAME())) {
                    continue;
                }
                score = getScore(slaveSd.getJC_RANGE() + slaveSd.getJC_NAME(),
                        slaveSd.getJC_PER_SCORE(),
                        slaveSd.getJC_MAX_SCORE());

                if (score == -1) {
                    mView.showMessage(slaveSd.getJC_NAME() + "扣分情况不合法..");
                    return;
                }
                slaveSd.setJC_SCORE(score);
            }
        }
        // The same mData object goes to the view, now holding every validated score.
        mView.saveOnSuccess(mData);
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    private void init() {
        // A fresh map is created on each loadView call, so keys from a previously loaded record do
        // not linger.
        positionItemMap = new HashMap<String, Integer>();
    }

    private void initData() {

    }

    private void initItem() {
        // Each put uses the index the row just got from add. Inserting a row here would shift
        // every later index, including the starting value of 11 in setSdPlan.
        datas = new ArrayList<AdapterEditEntity>();
        AdapterEditEntity entityCxh = new AdapterEditEntity();
        entityCxh.setType(0);
        entityCxh.setTitle("车厢号 :");
        entityCxh.setShowInfo_one(mData.getSLAVE().getCXH());
        entityCxh.setHint("点击输入车厢");
        datas.add(entityCxh);
        positionItemMap.put("车厢号", 0);


        AdapterEditEntity entity_1 = new AdapterEditEntity();
        entity_1.setTitle(questionTitle + "客室地面及边角");
        entity_1.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_1.setType(12);
        // Stored scores are shown as text, so a zero score appears as "0", which getScore reads
        // back as 0.
        entity_1.setShowInfo_one(String.valueOf( mData.getSLAVE().getSCORE_1()));
        datas.add(entity_1);
        positionItemMap.put("客室地面及边角", 1);

        AdapterEditEntity entity_2 = new AdapterEditEntity();
        entity_2.setTitle(questionTitle + "乘务室地面及边角");
        entity_2.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_2.setType(12);
        entity_2.setShowInfo_one(String.valueOf  (mData.getSLAVE().getSCORE_2()));
        datas.add(entity_2);
        positionItemMap.put("乘务室地面及边角", 2);

        AdapterEditEntity entity_3 = new AdapterEditEntity();
        entity_3.setTitle(questionTitle + "洗面间冲刷及洗面间玻璃擦抹");
        entity_3.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_3.setType(12);
        entity_3.setShowInfo_one(String.valueOf   (mData.getSLAVE().getSCORE_3()));
        datas.add(entity_3);
        positionItemMap.put("洗面间冲刷及洗面间玻璃擦抹", 3);

        AdapterEditEntity entity_4 = new AdapterEditEntity();
        entity_4.setTitle(questionTitle + "厕所冲刷及厕所玻璃擦抹");
        entity_4.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_4.setType(12);
        entity_4.setShowInfo_one(String.valueOf   (mData.getSLAVE().getSCORE_4()));
        datas.add(entity_4);
        positionItemMap.put("厕所冲刷及厕所玻璃擦抹", 4);

        AdapterEditEntity entity_5 = new AdapterEditEntity();
        entity_5.setTitle(questionTitle + "行李架擦抹");
        entity_5.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_5.setType(12);
        entity_5.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_5()));
        datas.add(entity_5);
        positionItemMap.put("行李架擦抹", 5);

        AdapterEditEntity entity_6 = new AdapterEditEntity();
        entity_6.setTitle(questionTitle + "茶桌擦抹");
        entity_6.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_6.setType(12);
        entity_6.setShowInfo_one(String.valueOf (mData.getSLAVE().getSCORE_6()));
        datas.add(entity_6);
        positionItemMap.put("茶桌擦抹", 6);

        AdapterEditEntity entity_7 = new AdapterEditEntity();
        entity_7.setTitle(questionTitle + "通过台清理");
        entity_7.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_7.setType(12);
        entity_7.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_7()));
        datas.add(entity_7);
        positionItemMap.put("通过台清理", 7);

        AdapterEditEntity entity_8 = new AdapterEditEntity();
        entity_8.setTitle(questionTitle + "垃圾箱清理");
        entity_8.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_8.setType(12);
        entity_8.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_8()));
        datas.add(entity_8);
        positionItemMap.put("垃圾箱清理", 8);

        AdapterEditEntity entity_9 = new AdapterEditEntity();
        entity_9.setTitle(questionTitle + "卧具铺放整形反套反铺");
        entity_9.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_9.setType(12);
        entity_9.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_9()));
        datas.add(entity_9);
        positionItemMap.put("卧具铺放整形反套反铺", 9);

        AdapterEditEntity entity_10 = new AdapterEditEntity();
        entity_10.setTitle(questionTitle + "座椅套及头枕片整理");
        entity_10.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_10.setType(12);
        entity_10.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_10()));
        datas.add(entity_10);
        positionItemMap.put("座椅套及头枕片整理", 10);

        // The fetch starts only after the fixed rows exist, because loadPlan removes and appends
        // rows after them.
        initSdPlan();
    }

    private void setSdPlan() {
        // Starts at 11 because initItem adds exactly eleven rows first, and loadPlan removes all
        // plan rows before calling this. As a result, each plan row's map index equals its
        // position in datas.
        int index = 11;
        if (mData.getSD_SLAVE() != null) {
            for (TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSd : mData.getSD_SLAVE()) {
                // The key joins range and name with no separator. If two records produce the same
                // key, the later record's index overwrites the map entry.
                setSdCarCleanInfo(slaveSd.getJC_RANGE() + slaveSd.getJC_NAME(),
                        index, slaveSd.getJC_SCORE(),
                        slaveSd.getJC_PER_SCORE(),
                        slaveSd.getJC_MAX_SCORE());
                index++;
            }
        }
    }

    /**
     * 添加计划检查项
     */
    private void setSdCarCleanInfo(String title, int positionItemMapIndex, int score, int perScore, int maxScore) {
        AdapterEditEntity entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + title);
        // The rule line is built from the record's own values; for example, perScore 5 and
        // maxScore 20 give "每处5分, 直至20分".
        entity.setSubTitle(ruleTitle + "每处" + perScore + "分, 直至" + maxScore + "分");
        entity.setType(12);
        // The colour sets plan rows apart from the fixed items.
        entity.setTitleColor(R.color.light_red1);
        entity.setShowInfo_one(String.valueOf(score));
        datas.add(entity);
        positionItemMap.put(title, positionItemMapIndex);
    }

    private void initSdPlan( ) {
        // The loading indicator stays up until the callback dismisses it, which happens on both
        // outcomes.
        mView.showLoading("加载计划..");
        // Plans are requested for the current car number, which is why a car-number change in
        // setValue leads here again.
        GetPsCarCleanPlanAsyncTask getPsCarCleanPlanAsyncTask = new GetPsCarCleanPlanAsyncTask(cleanDate, trainCode, "68005", mData.getSLAVE().getCXH());
        getPsCarCleanPlanAsyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<List<VI_CLN_CARCLEAN_PS_PLAN>> webServiceResult = (WebServiceResult<List<VI_CLN_CARCLEAN_PS_PLAN>>) obj;
                // Any result other than 1 shows the service message and leaves the current plan
                // rows unchanged.
                if (result != 1) {
                    mView.showMessage(webServiceResult.getMsg());
                } else {
                    loadPlan(webServiceResult.getObj());
                }
            }

        });
        getPsCarCleanPlanAsyncTask.execute();
    }

    private void loadPlan(List<VI_CLN_CARCLEAN_PS_PLAN> plans) {
        // Builds the new record list in plan order. A plan that matches an existing record on
        // name, max score, per score and range reuses that record, keeping its id and stored
        // score; every other plan gets a new record from getSd. A null plan list leaves the list
        // empty, which removes all plan rows.
        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> slaveSds = new ArrayList<>();
        if (plans != null) {
            for (VI_CLN_CARCLEAN_PS_PLAN plan : plans) {
                boolean isExist = false;
                if (mData.getSD_SLAVE() != null) {
                    // 已有相同检查项时沿用原记录
                    for (TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSd : mData.getSD_SLAVE()) {
                        if (slaveSd.getJC_NAME().equals(plan.getJC_NAME())
                                && slaveSd.getJC_MAX_SCORE() == plan.getJC_MAX_SCORE()
                                && slaveSd.getJC_PER_SCORE() == plan.getJC_PER_SCORE()
                                && slaveSd.getJC_RANGE().equals(plan.getCLEAN_RANGE())) {
                            slaveSds.add(slaveSd);
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    slaveSds.add(getSd(plan));
                }
            }
        }
        // Ensures there is a list to iterate below when the record had no plan entries yet.
        if (mData.getSD_SLAVE() == null) {
            mData.setSD_SLAVE(new ArrayList<TB_CLN_CARCLEAN_SLAVE_SD_OR>());
        }

        Map<String, String> typedScores = new HashMap<>();
        // Removes every row and map entry that belongs to an old record. For records carried into
        // slaveSds, the row's current text is saved first so unsaved typing survives the rebuild.
        // Example: with old records A and B and new plans A and C, A's typed text is restored, B's
        // row disappears, and C's row shows 0.
        for (TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSd : mData.getSD_SLAVE()) {
            Iterator<AdapterEditEntity> iterator = datas.iterator();
            while (iterator.hasNext()) {
                AdapterEditEntity item = iterator.next();
                if (item.getTitle().equals(questionTitle + slaveSd.getJC_RANGE() + slaveSd.getJC_NAME())) {
                    if (slaveSds.contains(slaveSd)) {
                        typedScores.put(slaveSd.getJC_RANGE() + slaveSd.getJC_NAME(), item.getShowInfo_one());
                    }
                    iterator.remove();
                }
            }
            positionItemMap.remove(slaveSd.getJC_RANGE() + slaveSd.getJC_NAME());

        }
        // slaveSds is a separate list, so clearing the old list does not touch the new records.
        mData.getSD_SLAVE().clear();
        mData.setSD_SLAVE(slaveSds);
        setSdPlan();
        // Runs after setSdPlan so that the keys of carried-over records point at their newly added
        // rows.
        for (Map.Entry<String, String> typed : typedScores.entrySet()) {
            datas.get(positionItemMap.get(typed.getKey())).setShowInfo_one(typed.getValue());
        }
        mView.notifyAdapter();
    }

    private TB_CLN_CARCLEAN_SLAVE_SD_OR getSd(VI_CLN_CARCLEAN_PS_PLAN plan) {
        TB_CLN_CARCLEAN_SLAVE_SD_OR slave_sd = new TB_CLN_CARCLEAN_SLAVE_SD_OR();
        // Each new record gets a fresh id and is linked to the current slave through MASTER_ID.
        slave_sd.setSLAVE_ID(AppTools.getUUID());
        slave_sd.setMASTER_ID(mData.getSLAVE().getSLAVE_ID());
        slave_sd.setJC_NAME(plan.getJC_NAME());
        // Takes getDate() of the date parsed from cleanDate, which for a java.util.Date is the day
        // of the month.
        slave_sd.setJC_DAY_OF_MONTH(AppDate.getStringToDate(cleanDate).getDate());
        slave_sd.setJC_MAX_SCORE(plan.getJC_MAX_SCORE());
        slave_sd.setJC_PER_SCORE(plan.getJC_PER_SCORE());
        slave_sd.setJC_RANGE(plan.getCLEAN_RANGE());
        // A newly planned check starts with no deduction.
        slave_sd.setJC_SCORE(0);
        return slave_sd;
    }


    /**
     * 根据车厢号筛选计划
     *
     * @param plans
     * @return
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> getPlan(String cxh, List<VI_CLN_CARCLEAN_PS_PLAN> plans) {
        // Returns null, not an empty list, when cxh is empty or plans is null. With a car number
        // and no matching plan it returns an empty list. Matching is exact string equality on CXH.
        List<VI_CLN_CARCLEAN_PS_PLAN> localPlan = null;
        if (!cxh.equals("") && plans != null) {
            localPlan = new ArrayList<VI_CLN_CARCLEAN_PS_PLAN>();
            for (VI_CLN_CARCLEAN_PS_PLAN plan_item : plans) {
                if (cxh.equals(plan_item.getCXH())) {
                    localPlan.add(plan_item);
                }
            }
        }
        return localPlan;
    }


    @Override
    public PS_CARCLEAN_DETAIL getDetail() {
        // Returns the live object, so edits made through this presenter are visible in it.
        return mData;
    }


}
