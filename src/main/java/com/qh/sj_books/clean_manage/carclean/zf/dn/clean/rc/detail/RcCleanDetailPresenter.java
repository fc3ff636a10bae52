/*
 * Turns a TB_CLN_CARCLEAN_SLAVE_OR record into AdapterEditEntity rows, one 车厢号 row followed by six
 * or seven score rows, and on save reads the edited rows back into the record. loadView builds the
 * rows and a title-to-index map. saveToUpload uses that map to find each row, checks each value
 * against its step and cap through getScore, and sets the final score to 100 minus the sum. The
 * view hears about errors through showMessage and about success through saveOnSuccess.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcCleanDetailPresenter extends BasePresenterImpl<RcCleanDetailContract.View>
        implements RcCleanDetailContract.Presenter
{
    /**
     * Record being edited. saveToUpload writes straight into it, so fields set before a failed
     * check keep their new values.
     */
    private TB_CLN_CARCLEAN_SLAVE_OR mData = null;
    private boolean isAdd = false;
    /**
     * Maps each row's bare title, without the display prefix, to its index in datas; saveToUpload
     * and getScore depend on these keys matching the strings used in initItem exactly.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = true;

    /**
     * Prefixes for display only; they are not part of the map keys.
     */
    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";

    private boolean isShowDingCar = false;

    @Override
    public void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar) {
        this.mData = carcleanSlaveOr;
        this.isShowDingCar = isShowDingCar;

        this.isEdit = isEdit;
        // init must run before initItem, because initItem writes into the map that init creates.
        this.initData();
        this.init();

        this.initItem();
        // The adapter's isUpload flag is the inverse of isEdit.
        this.mView.setAdapter(this.datas, !isEdit);
    }

    @Override
    public void setValue(int id, String value) {

    }

    @Override
    public void setValue(String title, String value) {

    }

    @Override
    public void setValue(int id, Object obj) {

    }

    @Override
    public void setValue(String title, Object obj) {
    }

    @Override
    public void onItemClick(int position) {

    }

    // 获取具体每份的分数
    private int getScore(String title, int perScore, int maxScore){
        // Returns the entered value for the row titled title. An empty value counts as 0, and
        // non-numeric text returns -1, as does a value that is not a multiple of perScore or is
        // above maxScore. With perScore 2 and maxScore 10, "6" gives 6, while "7" and "12" both
        // give -1.
        int score = 0;
        // Unboxing throws if title was never put in the map, so the title must match an initItem
        // key.
        int position = this.positionItemMap.get(title);
        AdapterEditEntity Info = this.datas.get(position);
        String scoreStr = Info.getShowInfo_one();
        if (scoreStr.equals("")){
            score = 0;
        }else {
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
        // The 车厢号 row is required; an empty value stops the save before anything is written to
        // mData.
        int position = this.positionItemMap.get("车厢号");
        AdapterEditEntity Info = this.datas.get(position);
        String cxh = Info.getShowInfo_one();
        if (cxh.equals("")){
            this.mView.showMessage("请输入车厢号..");
            return;
        }
        this.mData.setCXH(cxh);
        // kfScore sums the accepted values. score is reused for each item, and -1 from getScore
        // rejects the save.
        int kfScore = 0;
        int score = -1;
        // The step and cap passed here must match the rule text in the matching subtitle built by
        // initItem.
        score = this.getScore("座椅转向，座椅、桌板、扶手复位", 1, 20);
        if (score == -1){
            this.mView.showMessage("座椅转向，座椅、桌板、扶手复位扣分情况不合法..");
            return;
        }else {
            this.mData.setSCORE_1(score);
            kfScore += score;
        }

        score = this.getScore("座椅面、网兜、桌板", 1, 20);
        if (score == -1){
            this.mView.showMessage("座椅面、网兜、桌板扣分情况不合法..");
            return;
        }else {
            this.mData.setSCORE_2(score);
            kfScore += score;
        }

        score = this.getScore("地面、地毯", 2, 10);
        if (score == -1){
            this.mView.showMessage("地面、地毯扣分情况不合法..");
            return;
        }else {
            this.mData.setSCORE_3(score);
            kfScore += score;
        }

        score = this.getScore("电茶炉、垃圾箱", 2, 10);
        if (score == -1){
            this.mView.showMessage("电茶炉、垃圾箱扣分情况不合法..");
            return;
        }else {
            this.mData.setSCORE_4(score);
            kfScore += score;
        }

        score = this.getScore("卫生间墙壁、镜面、垃圾箱、白钢部件、便器、地面", 2, 20);
        if (score == -1){
            this.mView.showMessage("卫生间墙壁、镜面、垃圾箱、白钢部件、便器、地面扣分情况不合法..");
            return;
        }else {
            this.mData.setSCORE_5(score);
            kfScore += score;
        }

        score = this.getScore("通过台地面、门板", 2, 10);
        if (score == -1){
            this.mView.showMessage("通过台地面、门板扣分情况不合法..");
            return;
        }else {
            this.mData.setSCORE_6(score);
            kfScore += score;
        }

        // The extra item is checked only when isShowDingCar is set, matching the optional row in
        // initItem; without that row, its lookup in getScore would fail.
        if (this.isShowDingCar){
            score = this.getScore("餐车吧台、餐桌、地面", 1, 10);
            if (score == -1){
                this.mView.showMessage("餐车吧台、餐桌、地面扣分情况不合法..");
                return;
            }else {
                this.mData.setSCORE_7(score);
                kfScore += score;
            }
        }

        // The caps add up to 90, or 100 with the extra item, so accepted values cannot push the
        // result below 0. For example, values 3, 4, 6, 2, 8 and 0 give 100 - 23 = 77.
        this.mData.setSJ_SCORE(100 - kfScore);
        this.mView.saveOnSuccess(this.mData);
    }


    @Override
    public boolean isEnable() {
        return this.isEdit;
    }


    private void init(){
        this.positionItemMap = new HashMap<>();
    }

    private void initData(){
    }

    private void initItem(){
        // showIndex advances once per added row, so 车厢号 sits at 0, the six fixed score rows at 1
        // to 6 and the optional row at 7.
        this.datas = new ArrayList<>();
        int showIndex = 0;

        AdapterEditEntity info = new AdapterEditEntity();
        // AdapterEdit interprets the type codes; 0 is used only for this row and 12 for every
        // score row.
        info.setType(0);
        info.setTitle("车厢号 :");
        info.setShowInfo_one(this.mData.getCXH());
        this.datas.add(info);
        this.positionItemMap.put("车厢号", showIndex++);

        info = new AdapterEditEntity();
        info.setTitle(this.questionTitle + "座椅转向，座椅、桌板、扶手复位");
        info.setSubTitle(this.ruleTitle + "每处1分, 直至20分");
        info.setType(12);
        info.setShowInfo_one(String.valueOf(this.mData.getSCORE_1()));
        this.datas.add(info);
        this.positionItemMap.put("座椅转向，座椅、桌板、扶手复位", showIndex++);

        info = new AdapterEditEntity();
        info.setTitle(this.questionTitle + "座椅面、网兜、桌板");
        info.setSubTitle(this.ruleTitle + "每处1分, 直至20分");
        info.setType(12);
        info.setShowInfo_one(String.valueOf(this.mData.getSCORE_2()));
        this.datas.add(info);
        this.positionItemMap.put("座椅面、网兜、桌板", showIndex++);

        info = new AdapterEditEntity();
        info.setTitle(this.questionTitle + "地面、地毯");
        info.setSubTitle(this.ruleTitle + "每处2分, 直至10分");
        info.setType(12);
        info.setShowInfo_one(String.valueOf(this.mData.getSCORE_3()));
        this.datas.add(info);
        this.positionItemMap.put("地面、地毯", showIndex++);

        info = new AdapterEditEntity();
        info.setTitle(this.questionTitle + "电茶炉、垃圾箱");
        info.setSubTitle(this.ruleTitle + "每处2分, 直至10分");
        info.setType(12);
        info.setShowInfo_one(String.valueOf(this.mData.getSCORE_4()));
        this.datas.add(info);
        this.positionItemMap.put("电茶炉、垃圾箱", showIndex++);

        info = new AdapterEditEntity();
        info.setTitle(this.questionTitle + "卫生间墙壁、镜面、垃圾箱、白钢部件、便器、地面");
        info.setSubTitle(this.ruleTitle + "每处2分, 直至20分");
        info.setType(12);
        info.setShowInfo_one(String.valueOf(this.mData.getSCORE_5()));
        this.datas.add(info);
        this.positionItemMap.put("卫生间墙壁、镜面、垃圾箱、白钢部件、便器、地面", showIndex++);

        info = new AdapterEditEntity();
        info.setTitle(this.questionTitle + "通过台地面、门板");
        info.setSubTitle(this.ruleTitle + "每处2分, 直至10分");
        info.setType(12);
        info.setShowInfo_one(String.valueOf(this.mData.getSCORE_6()));
        this.datas.add(info);
        this.positionItemMap.put("通过台地面、门板", showIndex++);

        if (this.isShowDingCar){
            info = new AdapterEditEntity();
            info.setTitle(this.questionTitle + "餐车吧台、餐桌、地面");
            info.setSubTitle(this.ruleTitle + "每处1分, 直至10分");
            info.setType(12);
            info.setShowInfo_one(String.valueOf(this.mData.getSCORE_7()));
            this.datas.add(info);
            this.positionItemMap.put("餐车吧台、餐桌、地面", showIndex++);
        }
    }


}
