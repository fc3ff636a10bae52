/*
 * Builds the row list for one daily cleaning record, then validates and totals the deduction
 * scores on save. loadView stores the record and flags, creates the label-to-row map and then
 * fills the rows, so the map exists before initItem writes into it. The list goes to the view with
 * isUpload set to the inverse of isEdit. saveToUpload reads each row back by the label it was
 * registered under, checks it with getScore against its step and cap, copies it into the record
 * and sums the deductions. The dining-car row is added and checked only when isShowDingCar is
 * true.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.clean.rcclean.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcCleanDetailPresenter extends BasePresenterImpl<RcCleanDetailContract.View>
        implements RcCleanDetailContract.Presenter {

    private TB_CLN_CARCLEAN_SLAVE_OR mData = null;

    private boolean isAdd = false;

    /**
     * Maps each item label, without the prefix shown in the title, to its row index in datas. The
     * keys must match the strings saveToUpload passes to getScore.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = true;

    /**
     * These prefixes appear only in the displayed title and rule text; they are not part of the
     * map keys.
     */
    private String questionTitle = "问题 : ", ruleTitle = "规则 : ";
    private boolean isShowDingCar = false;


    @Override
    public void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar) {
        this.mData = carcleanSlaveOr;
        this.isShowDingCar = isShowDingCar;
        this.isEdit = isEdit;
        initData();
        init();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String value) {

    }

    @Override
    public void setValue(String content, String value) {

    }

    @Override
    public void setValue(int position, Object object) {

    }

    @Override
    public void setValue(String content, Object object) {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Returns 0 for an empty entry and -1 when the value is not a multiple of perScore or exceeds
     * maxScore. With perScore 2 and maxScore 10: "6" gives 6, while "7" and "12" both give -1.
     * Non-numeric text also gives -1.
     */
    private int getScore(String title, int perScore, int maxScore) {
        int score;
        // Looks up the row index by label and reads the text currently stored on that row.
        String scoreStr = datas.get(positionItemMap.get(title)).getShowInfo_one();
        if (scoreStr.equals("")) {
            score = 0;
        } else {
            try {
                score = Integer.valueOf(scoreStr);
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
        int kfScore = 0;
        // The car number is required; an empty entry stops the save before any score is checked or
        // written.
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
        if (cxh.equals("")) {
            mView.showMessage("请输入车厢号..");
            return;
        }
        mData.setCXH(cxh);

        int score = getScore("天棚、壁板、行李架、玻璃", 1, 20);
        if (score == -1) {
            mView.showMessage("天棚、壁板、行李架、玻璃扣分情况不合法..");
            return;
        }
        // Each score is stored on the record as soon as it passes, so an early return on a later
        // item leaves the earlier fields already updated.
        mData.setSCORE_1(score);
        kfScore += score;

        score = getScore("座椅、桌板、扶手、头枕片、座椅套、网兜", 1, 10);
        if (score == -1) {
            mView.showMessage("座椅、桌板、扶手、头枕片、座椅套、网兜扣分情况不合法..");
            return;
        }
        mData.setSCORE_2(score);
        kfScore += score;

        score = getScore("地面、地毯", 2, 10);
        if (score == -1) {
            mView.showMessage("地面、地毯扣分情况不合法..");
            return;
        }
        mData.setSCORE_3(score);
        kfScore += score;

        score = getScore("防火隔断门、滑道", 1, 10);
        if (score == -1) {
            mView.showMessage("防火隔断门、滑道扣分情况不合法..");
            return;
        }
        mData.setSCORE_4(score);
        kfScore += score;

        score = getScore("电茶炉、垃圾箱", 1, 5);
        if (score == -1) {
            mView.showMessage("电茶炉、垃圾箱扣分情况不合法..");
            return;
        }
        mData.setSCORE_5(score);
        kfScore += score;

        score = getScore("卫生间天棚、墙壁、镜面、垃圾箱、白钢部件、便器、地面", 2, 20);
        if (score == -1) {
            mView.showMessage("卫生间天棚、墙壁、镜面、垃圾箱、白钢部件、便器、地面扣分情况不合法..");
            return;
        }
        mData.setSCORE_6(score);
        kfScore += score;

        score = getScore("通过台天棚、折棚、补偿器、翻板、门板", 1, 10);
        if (score == -1) {
            mView.showMessage("通过台天棚、折棚、补偿器、翻板、门板扣分情况不合法..");
            return;
        }
        mData.setSCORE_7(score);
        kfScore += score;

        // This matches initItem, where the dining-car row exists only when isShowDingCar is true.
        // Its score is read and summed only then, and SCORE_8 is otherwise left as it was.
        if (isShowDingCar) {
            score = getScore("餐车天棚、墙壁、储藏柜、垃圾箱、餐桌、操作台、洗手盆、电器表面", 1, 15);
            if (score == -1) {
                mView.showMessage("餐车天棚、墙壁、储藏柜、垃圾箱、餐桌、操作台、洗手盆、电器表面扣分情况不合法..");
                return;
            }
            mData.setSCORE_8(score);
            kfScore += score;
        }
        // With every entry between 0 and its cap, the caps total 85 without the dining car and 100
        // with it. SJ_SCORE is then at least 15 or at least 0. Example: deductions 3, 2, 4, 0, 1,
        // 6, 0 total 16, giving 84.
        mData.setSJ_SCORE(100 - kfScore);
        mView.saveOnSuccess(mData);
    }


    @Override
    public boolean isEnable() {
        // The activity shows the save menu only when this is true.
        return isEdit;
    }

    /**
     * 初始化变量
     */
    private void init() {
        this.positionItemMap = new HashMap<>();
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    /**
     * 初始化常量值
     */
    private void initItem() {
        // Rows are rebuilt from scratch, and index advances once per added row, so each map value
        // is that row's position in datas.
        datas = new ArrayList<>();
        // 序号
        int index = 0;
        // 添加 车厢号
        AdapterEditEntity entity = new AdapterEditEntity();
        entity.setType(0);
        entity.setTitle("车厢号 :");
        // Each row's text starts from the record's stored value, so an existing record opens with
        // its previous entries.
        entity.setShowInfo_one(mData.getCXH());
        datas.add(entity);
        positionItemMap.put("车厢号", index++);

        entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + "天棚、壁板、行李架、玻璃");
        // The step and cap in this rule text must agree with the arguments saveToUpload passes to
        // getScore for the same label, here 1 and 20.
        entity.setSubTitle(ruleTitle + "每处1分, 直至20分");
        entity.setType(12);
        entity.setShowInfo_one(String.valueOf(mData.getSCORE_1()));
        datas.add(entity);
        positionItemMap.put("天棚、壁板、行李架、玻璃", index++);

        entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + "座椅、桌板、扶手、头枕片、座椅套、网兜");
        entity.setSubTitle(ruleTitle + "每处1分, 直至10分");
        entity.setType(12);
        entity.setShowInfo_one(String.valueOf(mData.getSCORE_2()));
        datas.add(entity);
        positionItemMap.put("座椅、桌板、扶手、头枕片、座椅套、网兜", index++);

        entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + "地面、地毯");
        // With a step of 2, an entry such as 3 is rejected on save even though it is under the cap
        // of 10.
        entity.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity.setType(12);
        entity.setShowInfo_one(String.valueOf(mData.getSCORE_3()));
        datas.add(entity);
        positionItemMap.put("地面、地毯", index++);

        entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + "防火隔断门、滑道");
        entity.setSubTitle(ruleTitle + "每处1分, 直至10分");
        entity.setType(12);
        entity.setShowInfo_one(String.valueOf(mData.getSCORE_4()));
        datas.add(entity);
        positionItemMap.put("防火隔断门、滑道", index++);

        entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + "电茶炉、垃圾箱");
        entity.setSubTitle(ruleTitle + "每处1分, 直至5分");
        entity.setType(12);
        entity.setShowInfo_one(String.valueOf(mData.getSCORE_5()));
        datas.add(entity);
        positionItemMap.put("电茶炉、垃圾箱", index++);

        entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + "卫生间天棚、墙壁、镜面、垃圾箱、白钢部件、便器、地面");
        entity.setSubTitle(ruleTitle + "每处2分, 直至20分");
        entity.setType(12);
        entity.setShowInfo_one(String.valueOf(mData.getSCORE_6()));
        datas.add(entity);
        positionItemMap.put("卫生间天棚、墙壁、镜面、垃圾箱、白钢部件、便器、地面", index++);

        entity = new AdapterEditEntity();
        entity.setTitle(questionTitle + "通过台天棚、折棚、补偿器、翻板、门板");
        entity.setSubTitle(ruleTitle + "每处1分, 直至10分");
        entity.setType(12);
        entity.setShowInfo_one(String.valueOf(mData.getSCORE_7()));
        datas.add(entity);
        positionItemMap.put("通过台天棚、折棚、补偿器、翻板、门板", index++);

        if (isShowDingCar) {
            entity = new AdapterEditEntity();
            entity.setTitle(questionTitle + "餐车天棚、墙壁、储藏柜、垃圾箱、餐桌、操作台、洗手盆、电器表面");
            entity.setSubTitle(ruleTitle + "每处1分, 直至15分");
            entity.setType(12);
            entity.setShowInfo_one(String.valueOf(mData.getSCORE_8()));
            datas.add(entity);
            positionItemMap.put("餐车天棚、墙壁、储藏柜、垃圾箱、餐桌、操作台、洗手盆、电器表面", index++);
        }
    }
}
