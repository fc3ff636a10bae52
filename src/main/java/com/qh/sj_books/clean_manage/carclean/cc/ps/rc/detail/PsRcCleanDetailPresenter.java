/*
 * Builds and drives an editable scoring form for one car-cleaning detail record, and writes the
 * entered deductions back into that record on save. loadView fills an adapter list with one
 * car-number row and ten fixed scoring rows, then asks a web service for the plan of the current
 * car number. Each plan entry becomes an extra SD record, shown as its own scoring row after the
 * fixed rows. The list datas, the title-to-position map positionItemMap and mData are shared by
 * every method and must stay in step: row positions in the map must match indexes in datas.
 * saveToUpload checks every row, stores the scores into mData and hands it to the view.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail;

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
 * Talks to the view only through mView, and keeps all form state in the fields below, which are
 * rebuilt on each loadView call.
 */
public class PsRcCleanDetailPresenter extends BasePresenterImpl<PsRcCleanDetailContract.View> implements PsRcCleanDetailContract.Presenter {
    /**
     * 实体类
     */
    private PS_CARCLEAN_DETAIL mData = null;
    /**
     * map  标题 -> 位置
     */
    private Map<String, Integer> positionItemMap = null;

    /**
     * item 数据列表
     */
    private List<AdapterEditEntity> datas = null;

    /**
     * 是否可编辑
     */
    private boolean isEdit = true;

    /**
     * Prefixes every scoring row title. loadPlan matches rows by this prefix plus the SD range and
     * name, so changing it changes which rows are found.
     */
    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";

    private boolean isShowDingCar = false;

    /**
     * 计划
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    /**
     * cleanDate and trainCode are passed to the plan request, and cleanDate also gives the day of
     * month for new SD records.
     */
    private String cleanDate = "";
    private String trainCode = "";


    @Override
    public void loadView(PS_CARCLEAN_DETAIL data, boolean isEdit, String cleanDate, String trainCode) {
        // init must run before initItem because initItem writes into positionItemMap.
        this.mData = data;
        this.isEdit = isEdit;
        this.cleanDate = cleanDate;
        this.trainCode = trainCode;
        initData();
        init();
        // initItem ends by starting the async plan request, so the adapter is set before plan rows
        // exist; loadPlan adds them later and notifies the adapter.
        initItem();
        // The second argument is the inverse of isEdit, so it is true when the form is read-only.
        mView.setAdapter(datas, !isEdit);

    }


    @Override
    public void setValue(int position, String value) {

        // Only the car-number row is handled here. The equals check skips the plan reload when the
        // same number is entered again.
        if (position == positionItemMap.get("车厢号") && !value.equals(mData.getSLAVE().getCXH())) {

            mData.getSLAVE().setCXH(value);
            datas.get(positionItemMap.get("车厢号")).setShowInfo_one(value);
            mView.notifyAdapter();
            // A new car number can have a different plan, so the SD rows are fetched again and
            // rebuilt.
            initSdPlan();
        }

    }

    @Override
    public void setValue(String key, String value) {

    }

    @Override
    public void setValue(int position, Object object) {

    }

    @Override
    public void setValue(String key, Object object) {

    }

    @Override
    public void onItemClick(int position) {

        // Other rows do nothing on click; only the car-number row opens the input dialog, seeded
        // with the stored number.
        if (position == positionItemMap.get("车厢号")) {

            mView.showInputCxhDialog(mData.getSLAVE().getCXH());


        }


    }

    /**
     * 获取评分, 不合法时返回 -1
     */
    private int getScore(String key, int perScore, int maxScore) {

        int score;

        // key must already be in positionItemMap, otherwise the Integer from get is null and
        // unboxing it throws.
        String s = datas.get(positionItemMap.get(key)).getShowInfo_one();

        // An empty field counts as no deduction. Otherwise the value must be a multiple of
        // perScore and not above maxScore. With 2 and 10, "6" gives 6, while "7" and "12" give -1.
        // Text that is not a number also gives -1.
        if (s.equals("")) {

            score = 0;
        } else {

            try {
                score = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                return -1;
            }
            if (score % perScore != 0 || score > maxScore) {

                score = -1;
            }

        }

        return score;

    }

    @Override
    public void saveToUpload() {

        // Running total of all ten fixed deductions, used for the final score.
        int kfScore = 0;// 扣分分数

        // The car number is read from the row text, not from mData, so whatever is shown is what
        // gets saved.
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();

        if (cxh.equals("")) {

            mView.showMessage("请输入车厢号..");
            return;
        } else {
            mData.getSLAVE().setCXH(cxh);
        }


        // Checks run in row order and stop at the first invalid one. Scores written to mData
        // before that point stay written.
        int score_1 = getScore("餐车前厅、吧台", 2, 10);
        if (score_1 == -1) {

            mView.showMessage("餐车前厅、吧台扣分情况不合法..");
            return;
        } else {

            kfScore += score_1;
            mData.getSLAVE().setSCORE_1(score_1);
        }


        int score_2 = getScore("储藏室、展示柜", 2, 10);
        if (score_2 == -1) {

            mView.showMessage("储藏室、展示柜扣分情况不合法..");
            return;
        } else {

            kfScore += score_2;
            mData.getSLAVE().setSCORE_2(score_2);
        }

        int score_3 = getScore("车窗玻璃、茶桌擦抹", 2, 10);
        if (score_3 == -1) {

            mView.showMessage("车窗玻璃、茶桌擦抹扣分情况不合法..");
            return;
        } else {

            kfScore += score_3;
            mData.getSLAVE().setSCORE_3(score_3);
        }


        int score_4 = getScore("后厨备品柜、调料柜内外、碗柜", 2, 10);
        if (score_4 == -1) {

            mView.showMessage("后厨备品柜、调料柜内外、碗柜扣分情况不合法..");
            return;
        } else {

            kfScore += score_4;
            mData.getSLAVE().setSCORE_4(score_4);
        }

        int score_5 = getScore("水槽、操作台", 2, 10);
        if (score_5 == -1) {

            mView.showMessage("水槽、操作台扣分情况不合法..");
            return;
        } else {

            kfScore += score_5;
            mData.getSLAVE().setSCORE_5(score_5);
        }

        int score_6 = getScore("地面、地面隔水板", 2, 10);
        if (score_6 == -1) {

            mView.showMessage("地面、地面隔水板扣分情况不合法..");
            return;
        } else {

            kfScore += score_6;
            mData.getSLAVE().setSCORE_6(score_6);
        }

        int score_7 = getScore("煤箱", 2, 10);
        if (score_7 == -1) {

            mView.showMessage("煤箱扣分情况不合法..");
            return;
        } else {

            kfScore += score_7;
            mData.getSLAVE().setSCORE_7(score_7);
        }

        int score_8 = getScore("冰箱、冰柜外立面", 2, 10);
        if (score_8 == -1) {

            mView.showMessage("冰箱、冰柜外立面扣分情况不合法..");
            return;
        } else {

            kfScore += score_8;
            mData.getSLAVE().setSCORE_8(score_8);
        }

        int score_9 = getScore("炉灶、电茶炉", 2, 10);
        if (score_9 == -1) {

            mView.showMessage("炉灶、电茶炉扣分情况不合法..");
            return;
        } else {

            kfScore += score_9;
            mData.getSLAVE().setSCORE_9(score_9);
        }

        int score_10 = getScore("燃煤茶炉表面油垢", 2, 10);
        if (score_10 == -1) {

            mView.showMessage("燃煤茶炉表面油垢扣分情况不合法..");
            return;
        } else {

            kfScore += score_10;
            mData.getSLAVE().setSCORE_10(score_10);
        }

        // The final score is 100 minus the fixed-row deductions, for example 2 + 4 gives 94, and
        // ten rows at 10 give 0. SD record scores are stored per record only and are not
        // subtracted here.
        mData.getSLAVE().setSJ_SCORE(100 - kfScore);


        if (mData.getSD_SLAVE() != null) {

            for (TB_CLN_CARCLEAN_SLAVE_SD_OR sd_slave : mData.getSD_SLAVE()) {

                // A record with no row on screen keeps its stored score.
                if (!positionItemMap.containsKey(sd_slave.getJC_RANGE() + sd_slave.getJC_NAME())) {
                    continue;
                }

                // SD rows are checked with their own step and ceiling, for example per 3 and max 9
                // accepts "6" but not "4".
                int score = getScore(sd_slave.getJC_RANGE() + sd_slave.getJC_NAME(), sd_slave.getJC_PER_SCORE(), sd_slave.getJC_MAX_SCORE());

                if (score == -1) {

                    mView.showMessage(sd_slave.getJC_NAME() + "扣分情况不合法..");

                    return;
                } else {

                    sd_slave.setJC_SCORE(score);
                }

            }

        }




        // Reached only when the car number and every shown row passed their checks.
        mView.saveOnSuccess(mData);

    }

    @Override
    public boolean isEnable() {
        // Returns the flag passed to loadView.
        return isEdit;
    }

    private void init() {

        // A fresh map on each loadView, so rows from an earlier load are not reused.
        positionItemMap = new HashMap<>();

    }


    private void initData() {




    }

    private void initItem() {

        // Row indexes follow the add order: 0 is the car number and 1 to 10 are the fixed items,
        // matching the values put into positionItemMap.
        datas = new ArrayList<AdapterEditEntity>();

        // item  车厢号
        AdapterEditEntity adapterEditEntity_0 = new AdapterEditEntity();
        // Type 0 is the row the view treats as the car-number field; scoring rows use type 12.
        adapterEditEntity_0.setType(0);
        adapterEditEntity_0.setTitle("车厢号 :");
        adapterEditEntity_0.setShowInfo_one(mData.getSLAVE().getCXH());
        adapterEditEntity_0.setHint("点击输入车厢");
        // 添加进数组
        datas.add(adapterEditEntity_0);
        positionItemMap.put("车厢号", 0);

        // item 餐车前厅、吧台
        AdapterEditEntity adapterEditEntity_1 = new AdapterEditEntity();
        adapterEditEntity_1.setTitle(questionTitle + "餐车前厅、吧台");
        adapterEditEntity_1.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_1.setType(12);
        // The stored score is shown as text, so a record with score 0 shows "0", which getScore
        // reads as 0.
        adapterEditEntity_1.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_1()));
        // 添加进数组
        datas.add(adapterEditEntity_1);
        positionItemMap.put("餐车前厅、吧台", 1);

        // item 储藏室、展示柜
        AdapterEditEntity adapterEditEntity_2 = new AdapterEditEntity();
        adapterEditEntity_2.setTitle(questionTitle + "储藏室、展示柜");
        adapterEditEntity_2.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_2.setType(12);
        adapterEditEntity_2.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_2()));
        // 添加进数组
        datas.add(adapterEditEntity_2);
        positionItemMap.put("储藏室、展示柜", 2);

        // item 车窗玻璃、茶桌擦抹
        AdapterEditEntity adapterEditEntity_3 = new AdapterEditEntity();
        adapterEditEntity_3.setTitle(questionTitle + "车窗玻璃、茶桌擦抹");
        adapterEditEntity_3.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_3.setType(12);
        adapterEditEntity_3.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_3()));
        // 添加进数组
        datas.add(adapterEditEntity_3);
        positionItemMap.put("车窗玻璃、茶桌擦抹", 3);

        // item 后厨备品柜、调料柜内外、碗柜
        AdapterEditEntity adapterEditEntity_4 = new AdapterEditEntity();
        adapterEditEntity_4.setTitle(questionTitle + "后厨备品柜、调料柜内外、碗柜");
        adapterEditEntity_4.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_4.setType(12);
        adapterEditEntity_4.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_4()));
        // 添加进数组
        datas.add(adapterEditEntity_4);
        positionItemMap.put("后厨备品柜、调料柜内外、碗柜", 4);

        // item 水槽、操作台
        AdapterEditEntity adapterEditEntity_5 = new AdapterEditEntity();
        adapterEditEntity_5.setTitle(questionTitle + "水槽、操作台");
        adapterEditEntity_5.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_5.setType(12);
        adapterEditEntity_5.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_5()));
        // 添加进数组
        datas.add(adapterEditEntity_5);
        positionItemMap.put("水槽、操作台", 5);

        // item 地面、地面隔水板
        AdapterEditEntity adapterEditEntity_6 = new AdapterEditEntity();
        adapterEditEntity_6.setTitle(questionTitle + "地面、地面隔水板");
        adapterEditEntity_6.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_6.setType(12);
        adapterEditEntity_6.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_6()));
        // 添加进数组
        datas.add(adapterEditEntity_6);
        positionItemMap.put("地面、地面隔水板", 6);

        // item 煤箱
        AdapterEditEntity adapterEditEntity_7 = new AdapterEditEntity();
        adapterEditEntity_7.setTitle(questionTitle + "煤箱");
        adapterEditEntity_7.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_7.setType(12);
        adapterEditEntity_7.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_7()));
        // 添加进数组
        datas.add(adapterEditEntity_7);
        positionItemMap.put("煤箱", 7);

        // item 冰箱、冰柜外立面
        AdapterEditEntity adapterEditEntity_8 = new AdapterEditEntity();
        adapterEditEntity_8.setTitle(questionTitle + "冰箱、冰柜外立面");
        adapterEditEntity_8.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_8.setType(12);
        adapterEditEntity_8.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_8()));
        // 添加进数组
        datas.add(adapterEditEntity_8);
        positionItemMap.put("冰箱、冰柜外立面", 8);

        // item 炉灶、电茶炉
        AdapterEditEntity adapterEditEntity_9 = new AdapterEditEntity();
        adapterEditEntity_9.setTitle(questionTitle + "炉灶、电茶炉");
        adapterEditEntity_9.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_9.setType(12);
        adapterEditEntity_9.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_9()));
        // 添加进数组
        datas.add(adapterEditEntity_9);
        positionItemMap.put("炉灶、电茶炉", 9);

        // item 燃煤茶炉表面油垢
        AdapterEditEntity adapterEditEntity_10 = new AdapterEditEntity();
        adapterEditEntity_10.setTitle(questionTitle + "燃煤茶炉表面油垢");
        adapterEditEntity_10.setSubTitle(ruleTitle + "每处2分, 直至10分");
        adapterEditEntity_10.setType(12);
        adapterEditEntity_10.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_10()));
        // 添加进数组
        datas.add(adapterEditEntity_10);
        positionItemMap.put("燃煤茶炉表面油垢", 10);

        // Starts the plan request for the car number just shown.
        initSdPlan();
    }

    private void setSdPlan() {

        // The SD rows start at 11, right after the eleven fixed rows. This only lines up if datas
        // holds exactly those eleven rows when this runs.
        int jc_Index = 11;
        if(mData.getSD_SLAVE() != null){

            for(TB_CLN_CARCLEAN_SLAVE_SD_OR sd_or : mData.getSD_SLAVE()){

                // Rows follow the order of SD_SLAVE, so the first record gets position 11 and the
                // next 12.
                setSdCarCleanInfo(sd_or.getJC_RANGE() + sd_or.getJC_NAME(), jc_Index, sd_or.getJC_SCORE(), sd_or.getJC_PER_SCORE(), sd_or.getJC_MAX_SCORE());

                jc_Index++;
            }

        }

    }


    /**
     * Appends the row at the end of datas and records position as its index. Callers must pass the
     * next free index, or map lookups will point at the wrong row.
     */
    private void setSdCarCleanInfo(String jcName, int position, int score, int perScore, int maxScore) {

        // item
        AdapterEditEntity mySd = new AdapterEditEntity();
        mySd.setTitle(questionTitle + jcName);
        // For example per 2 and max 6 gives the rule text "每处2分, 直至6分".
        mySd.setSubTitle(ruleTitle + "每处" + perScore + "分, 直至" + maxScore + "分");
        mySd.setType(12);
        // SD rows get a separate title colour so they stand apart from the fixed rows.
        mySd.setTitleColor(R.color.light_red1);
        mySd.setShowInfo_one(String.valueOf(score));
        // 添加进数组
        datas.add(mySd);
        positionItemMap.put(jcName, position);

    }

    /**
     * 计划
     */
    private void initSdPlan() {

        // The loading indicator stays up until the callback runs, whatever the result.
        mView.showLoading("加载计划..");
        GetPsCarCleanPlanAsyncTask asyncTask = new GetPsCarCleanPlanAsyncTask(cleanDate, trainCode, "68003", mData.getSLAVE().getCXH());
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object o) {
                mView.dismissLoading();

                // The callback object is cast before result is checked, so it is read as a
                // WebServiceResult on both branches.
                WebServiceResult<List<VI_CLN_CARCLEAN_PS_PLAN>> wsRes = (WebServiceResult<List<VI_CLN_CARCLEAN_PS_PLAN>>) o;
                if (result != 1) {

                    // On failure the current SD rows and records are left as they are.
                    mView.showMessage(wsRes.getMsg());
                } else {

                    loadPlan(wsRes.getObj());


                }

            }
        });
        asyncTask.execute();
    }

    /**
     * Rebuilds the SD records and their rows from a plan list. Example: old records [A, B] and
     * plan [B, C] give adds = [B as the same object, C newly made]. The rows for A and B are
     * removed, the text typed into B's row is kept, B and C are shown at 11 and 12, and B's text
     * is put back. A null plan leaves adds empty, so every SD row is removed.
     */
    private void loadPlan(List<VI_CLN_CARCLEAN_PS_PLAN> infos) {

        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> adds = new ArrayList<>();

        if (infos != null) {

            for (VI_CLN_CARCLEAN_PS_PLAN info : infos) {

                boolean isExist = false;

                if (mData.getSD_SLAVE() != null) {

                    // 已有的同一项保留原记录
                    for (TB_CLN_CARCLEAN_SLAVE_SD_OR sd : mData.getSD_SLAVE()) {

                        // A plan entry matches a record only if name, range, step and ceiling are
                        // all equal. A change in any of them creates a new record with score 0.
                        if (sd.getJC_NAME().equals(info.getJC_NAME()) && sd.getJC_MAX_SCORE() == info.getJC_MAX_SCORE()
                                && sd.getJC_PER_SCORE() == info.getJC_PER_SCORE() && sd.getJC_RANGE().equals(info.getCLEAN_RANGE())) {

                            // The existing object is reused so its IDs and stored score carry
                            // over.
                            adds.add(sd);
                            isExist = true;
                            break;
                        }

                    }

                }

                if (!isExist) {

                    TB_CLN_CARCLEAN_SLAVE_SD_OR sd = getSd(info);
                    adds.add(sd);

                }


            }

        }

        // Makes sure the removal loop below has a list to iterate.
        if(mData.getSD_SLAVE() == null){

            mData.setSD_SLAVE(new ArrayList<TB_CLN_CARCLEAN_SLAVE_SD_OR>());
        }

        Map<String, String> typedScores = new HashMap<>();
        // 清除 UI
        // 清除 数据源
        for (TB_CLN_CARCLEAN_SLAVE_SD_OR sd : mData.getSD_SLAVE()) {


            Iterator<AdapterEditEntity> entityIterator = datas.iterator();
            while (entityIterator.hasNext()){

                AdapterEditEntity entity = entityIterator.next();

                // Rows are found by their full title, the same text setSdCarCleanInfo builds.
                if(entity.getTitle().equals(questionTitle + sd.getJC_RANGE() + sd.getJC_NAME())){

                    // Only records that stay keep their on-screen text; text in rows of dropped
                    // records is discarded.
                    if (adds.contains(sd)) {
                        typedScores.put(sd.getJC_RANGE() + sd.getJC_NAME(), entity.getShowInfo_one());
                    }
                    entityIterator.remove();
                }

            }

            // The stale key is removed so no lookup can reach a row that no longer exists.
            positionItemMap.remove(sd.getJC_RANGE() + sd.getJC_NAME());

        }



        // Empties the old list before mData points at adds, which is a separate new list.
        mData.getSD_SLAVE().clear();
        mData.setSD_SLAVE(adds);

        // 显示到UI
        setSdPlan();
        for (Map.Entry<String, String> typed : typedScores.entrySet()) {
            // The restore looks up positions through the rebuilt map, because a kept row's index
            // may have changed.
            datas.get(positionItemMap.get(typed.getKey())).setShowInfo_one(typed.getValue());
        }
        mView.notifyAdapter();
    }

    private TB_CLN_CARCLEAN_SLAVE_SD_OR getSd(VI_CLN_CARCLEAN_PS_PLAN info) {

        TB_CLN_CARCLEAN_SLAVE_SD_OR sd = new TB_CLN_CARCLEAN_SLAVE_SD_OR();
        // Each new record gets a fresh UUID and is linked to the slave through MASTER_ID.
        sd.setSLAVE_ID(AppTools.getUUID());
        sd.setMASTER_ID(mData.getSLAVE().getSLAVE_ID());
        sd.setJC_NAME(info.getJC_NAME());
        // Takes the day of month from the parsed cleanDate.
        sd.setJC_DAY_OF_MONTH(AppDate.getStringToDate(cleanDate).getDate());
        sd.setJC_MAX_SCORE(info.getJC_MAX_SCORE());
        sd.setJC_PER_SCORE(info.getJC_PER_SCORE());
        sd.setJC_RANGE(info.getCLEAN_RANGE());
        // New records start with no deduction, which shows as "0" in their row.
        sd.setJC_SCORE(0);
        return sd;
    }


    /**
     * 获取车厢的计划
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> getPlan(String cxh, List<VI_CLN_CARCLEAN_PS_PLAN> planSource) {

        List<VI_CLN_CARCLEAN_PS_PLAN> sd_plans = null;

        // Returns null, not an empty list, when the car number is empty or there is no source.
        // Otherwise only entries whose CXH equals cxh are kept.
        if (!cxh.equals("") && planSource != null) {

            sd_plans = new ArrayList<>();

            for (VI_CLN_CARCLEAN_PS_PLAN info : planSource) {

                if (cxh.equals(info.getCXH())) {

                    sd_plans.add(info);
                }

            }

        }

        return sd_plans;
    }

    @Override
    public PS_CARCLEAN_DETAIL getDetail() {
        // Returns the same object that saveToUpload writes its scores into.
        return mData;
    }


}
