/*
 * Turns one cleaning record into a list of edit rows, and turns the edited rows back into scores.
 * loadView stores the record and flags and creates the title-to-position map; initItem then builds
 * one car-number row plus seven deduction rows, registering each row under its plain title, and
 * the view receives that same list. saveToUpload looks up values through the map, validates each
 * deduction with getScore, writes the results onto the record and hands the record to
 * saveOnSuccess. The map keys used in saveToUpload must match those in initItem exactly.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 ************************************
 *
 * @className: RcCleanDetailPresenter
 * @packageName: com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail
 * @description: 终到日常保洁 - 详情
 *
 ************************************
 */
public class RcCleanDetailPresenter extends BasePresenterImpl<RcCleanDetailContract.View> implements RcCleanDetailContract.Presenter {

    /** 表数据 */
    private TB_CLN_CARCLEAN_SLAVE_OR mData = null;

    /** 是否显示 新增 按钮 */
    private boolean isAdd = false;

    /** 位置项 Map */
    private Map<String, Integer> positionItemMap = null;

    /** 数据 源 */
    private List<AdapterEditEntity> datas = null;

    /** 是否是可編輯狀態 */
    private boolean isEdit = true;

    /** 问题标题 */
    private String questionTitle = "问题 : ";

    /** 规则标题 */
    private String ruleTitle = "规则 : ";

    /** 是否显示定车 */
    private boolean isShowDingCar = false;

    /**
     * 加载 _View 参数
     *
     * @param carcleanSlaveOr
     * @param isEdit
     * @param isShowDingCar
     */
    @Override public void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar) {
        // mData is set first because initItem reads it to fill the rows.
        mData = carcleanSlaveOr;
        this.isShowDingCar = isShowDingCar;
        this.isEdit = isEdit;

        initData();
        // init must come before initItem, since initItem puts each row's index into the map that
        // init creates; each loadView call replaces both the map and the list.
        init();
        initItem();
        // isUpload is the inverse of the edit flag: an editable page gets false and a read-only
        // page gets true.
        mView.setAdapter(datas, !isEdit);
    }

    /**
     * 设置 值
     *
     * @param position
     * @param info_1
     */
    @Override public void setValue(int position, String info_1) {
    }

    /**
     * 设置 值
     *
     * @param title
     * @param info_1
     */
    @Override public void setValue(String title, String info_1) {

    }

    @Override public void setValue(int position, Object object) {

    }

    @Override public void setValue(String title, Object object) {

    }

    /**
     * 页面点击事件
     *
     * @param position
     */
    @Override public void onItemClick(int position) {
    }

    /**
     * 取 Score 分数
     * @param title
     * @param perScore
     * @param maxScore
     * @return
     */
    private int getScore(String title, int perScore, int maxScore) {
        // title must be one of the keys registered in initItem; an unknown title yields null and
        // unboxing it throws. Non-numeric text gives -1.
        String info = datas.get(positionItemMap.get(title)).getShowInfo_one();
        int score;
        // An empty field counts as zero deductions, so a blank row passes validation.
        if (info.equals("")) {
            score = 0;
        } else {
            try {
                score = Integer.valueOf(info);
            } catch (NumberFormatException e) {
                return -1;
            }
            // A value is accepted only if it is a multiple of perScore and no more than maxScore.
            // With 2 and 10, "6" gives 6, "7" gives -1 (7 % 2 is 1) and "12" gives -1 (over 10).
            // -1 doubles as the rejection marker for the caller.
            if (score % perScore != 0 || score > maxScore) {
                score = -1;
            }
        }
        return score;
    }

    /**
     * 保存 到 Upload
     */
    @Override public void saveToUpload() {
        // Relies on loadView having built positionItemMap; called before that, the map is null and
        // this line throws.
        int CXHPosition = positionItemMap.get("车厢号");

        String CXH = datas.get(CXHPosition).getShowInfo_one();
        // A blank car number stops the save before anything is written to the record.
        if (CXH.equals("")) {
            mView.showMessage("请输入车厢号..");
        } else {
            // From here on the record changes as validation proceeds. If a later item is rejected,
            // the car number and any earlier scores stay written on mData, only the message is
            // shown, and saveOnSuccess is not called.
            mData.setCXH(CXH);
            // Running sum of deductions; the checks run in row order and stop at the first
            // rejected item, naming it in the message.
            int KF = 0;

            String score1Title = "地面、座席网兜、行李架垃圾";
            int score1 = getScore(score1Title, 2, 10);
            if (score1 == -1) {
                mView.showMessage(score1Title + "扣分情况不合法..");
            } else {
                mData.setSCORE_1(score1);
                KF += score1;

                String score2Title = "座椅、小桌板、遮光帘复位";
                int score2 = getScore(score2Title, 2, 20);
                if (score2 == -1) {
                    mView.showMessage(score2Title + "扣分情况不合法..");
                } else {
                    mData.setSCORE_2(score2);
                    KF += score2;

                    String score3Title = "垃圾箱";
                    int score3 = getScore(score3Title, 2, 10);
                    if (score3 == -1) {
                        mView.showMessage(score3Title + "扣分情况不合法..");
                    } else {
                        mData.setSCORE_3(score3);
                        KF += score3;

                        String score4Title = "通过台";
                        int score4 = getScore(score4Title, 2, 10);
                        if (score4 == -1) {
                            mView.showMessage(score4Title + "扣分情况不合法..");
                        } else {
                            mData.setSCORE_4(score4);
                            KF += score4;

                            String score5Title = "洗面间";
                            int score5 = getScore(score5Title, 2, 10);
                            if (score5 == -1) {
                                mView.showMessage(score5Title + "扣分情况不合法..");
                            } else {
                                mData.setSCORE_5(score5);
                                KF += score5;

                                String score6Title = "卫生间";
                                int score6 = getScore(score6Title, 2, 20);
                                if (score6 == -1) {
                                    mView.showMessage(score6Title + "扣分情况不合法..");
                                } else {
                                    mData.setSCORE_6(score6);
                                    KF += score6;

                                    String score7Title = "门头过道";
                                    int score7 = getScore(score7Title, 2, 10);
                                    if (score7 == -1) {
                                        mView.showMessage(score7Title + "扣分情况不合法..");
                                    } else {
                                        mData.setSCORE_7(score7);
                                        KF += score7;

                                        // The final score is 100 minus the deductions. For
                                        // example, deductions of 4, 0, 2, 0, 0, 6 and 0 give a KF
                                        // of 12 and an SJ_SCORE of 88. The per-item limits add up
                                        // to 90, so entries at every limit give 10.
                                        mData.setSJ_SCORE(100 - KF);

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

    /**
     * 页面 是否开放可编辑
     */
    @Override public boolean isEnable() {
        // This is the same flag the activity checks before it inflates the save menu.
        return this.isEdit;
    }

    /**
     * 初始化
     */
    private void init() {
        positionItemMap = new HashMap<>();
    }

    /**
     * 初始化 数据
     */
    private void initData() {

    }

    /**
     * 初始化 Data
     */
    private void initItem() {
        // Row order here sets the positions stored in the map; rows and map stay in step as long
        // as each row is registered with posIndex right after it is added.
        datas = new ArrayList<>();

        int posIndex = 0;
        AdapterEditEntity data = new AdapterEditEntity();
        // AdapterEdit interprets the type codes; the car-number row uses 0 and every deduction row
        // uses 12.
        data.setType(0);
        data.setTitle("车厢号 :");
        data.setShowInfo_one(mData.getCXH());
        datas.add(data);
        // Map keys leave out the " :" suffix and the question prefix shown in titles; saveToUpload
        // and getScore look up rows by these bare keys.
        positionItemMap.put("车厢号", posIndex++);

        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle(questionTitle + "地面、座席网兜、行李架垃圾");
        item1.setSubTitle(ruleTitle + "每处2分, 直至10分");
        item1.setType(12);
        // Stored scores are shown as text, which getScore parses back on save; the rule subtitle
        // mirrors the perScore and maxScore that saveToUpload passes for this item.
        item1.setShowInfo_one(String.valueOf(mData.getSCORE_1()));
        datas.add(item1);
        positionItemMap.put("地面、座席网兜、行李架垃圾", posIndex++);

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle(questionTitle + "座椅、小桌板、遮光帘复位");
        item2.setSubTitle(ruleTitle + "每处2分, 直至20分");
        item2.setType(12);
        item2.setShowInfo_one(String.valueOf(mData.getSCORE_2()));
        datas.add(item2);
        positionItemMap.put("座椅、小桌板、遮光帘复位", posIndex++);

        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setTitle(questionTitle + "垃圾箱");
        item3.setSubTitle(ruleTitle + "每处2分, 直至10分");
        item3.setType(12);
        item3.setShowInfo_one(String.valueOf(mData.getSCORE_3()));
        datas.add(item3);
        positionItemMap.put("垃圾箱", posIndex++);

        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setTitle(questionTitle + "通过台");
        item4.setSubTitle(ruleTitle + "每处2分, 直至10分");
        item4.setType(12);
        item4.setShowInfo_one(String.valueOf(mData.getSCORE_4()));
        datas.add(item4);
        positionItemMap.put("通过台", posIndex++);

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setTitle(questionTitle + "洗面间");
        item5.setSubTitle(ruleTitle + "每处2分, 直至10分");
        item5.setType(12);
        item5.setShowInfo_one(String.valueOf(mData.getSCORE_5()));
        datas.add(item5);
        positionItemMap.put("洗面间", posIndex++);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setTitle(questionTitle + "卫生间");
        item6.setSubTitle(ruleTitle + "每处2分, 直至20分");
        item6.setType(12);
        item6.setShowInfo_one(String.valueOf(mData.getSCORE_6()));
        datas.add(item6);
        positionItemMap.put("卫生间", posIndex++);

        AdapterEditEntity item7 = new AdapterEditEntity();
        item7.setTitle(questionTitle + "门头过道");
        item7.setSubTitle(ruleTitle + "每处2分, 直至10分");
        item7.setType(12);
        item7.setShowInfo_one(String.valueOf(mData.getSCORE_7()));
        datas.add(item7);
        positionItemMap.put("门头过道", posIndex++);
    }

}
