/*
 * Turns a daily-cleaning record into six list rows, a car number plus five deduction items, and on
 * save reads the rows back, validates them and writes them into the same record. loadView builds
 * positionItemMap alongside datas so that each item name maps to its row index, and saveToUpload
 * and getScore find rows by those names. A save checks the car number first and then each
 * deduction in turn, stopping with a message at the first invalid one. Only after all of them pass
 * does it set the final score to 100 minus the deductions and report success to the view.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcCleanDetailPresenter extends BasePresenterImpl<RcCleanDetailContract.View> implements RcCleanDetailContract.Presenter {

    private TB_CLN_CARCLEAN_SLAVE_OR mData = null; // 动外日常保洁
    private boolean isAdd = false; // 暂时没用
    /**
     * Maps the bare item name without prefix or colon, e.g. 车厢号, to its index in datas; the
     * indices must match the order in which initItem adds rows.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = true;

    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";

    private boolean isShowDingCar = false;

    @Override
    public void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar) {
        mData = carcleanSlaveOr;
        this.isShowDingCar = isShowDingCar;
        this.isEdit = isEdit;
        initData();
        // init must run before initItem, because initItem fills the map that init creates.
        init();
        initItem();

        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {

    }

    @Override
    public void setValue(String title, String info) {

    }

    @Override
    public void setValue(int position, Object info) {

    }

    @Override
    public void setValue(String title, Object info) {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Returns the deduction typed in the named row: 0 for an empty field, or -1 when the text is
     * not an integer, is not a multiple of perScore or exceeds maxScore. For 外皮表面 (3, 30), "9"
     * gives 9, "10" gives -1 since 10 % 3 is 1, and "33" gives -1.
     */
    private int getScore(String title, int perScore, int maxScore){

        String scoreStr = datas.get(positionItemMap.get(title)).getShowInfo_one();

        // Checked before parsing because Integer.valueOf throws on an empty string.
        if(scoreStr .equals("")){
            return 0;
        }else{
            int score;
            try {
                score = Integer.valueOf(scoreStr);
            } catch (NumberFormatException e) {
                return -1;
            }
            if(score % perScore != 0 || score > maxScore){
                return -1;
            }
            return score;
        }
    }


    @Override
    public void saveToUpload() {
        // The car number is required; if it is empty, the save stops before anything in mData
        // changes.
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
        if(cxh .equals("")){
            mView.showMessage("请输入车厢号..");
            return;
        }
        mData.setCXH(cxh);

        // Each valid deduction goes into mData as soon as it passes, so a later invalid item
        // leaves the car number and the earlier scores already updated in the record.
        int kfScore = 0;
        int score = this.getScore("外皮表面",3,30);
        if(score == -1){
            mView.showMessage("外皮表面扣分情况不合法..");
            return;
        }else{
            mData.setSCORE_1(score);
            kfScore += score;
        }

        score = this.getScore("车体字号",2,10);
        if(score == -1){
            mView.showMessage("车体字号扣分情况不合法..");
            return;
        }else{
            mData.setSCORE_2(score);
            kfScore += score;
        }

        score = this.getScore("玻璃外侧及夹层内侧",2,20);
        if(score == -1){
            mView.showMessage("玻璃外侧及夹层内侧扣分情况不合法..");
            return;
        }else{
            mData.setSCORE_3(score);
            kfScore += score;
        }

        score = this.getScore("窗框边框、四角",2,20);
        if(score == -1){
            mView.showMessage("窗框边框、四角扣分情况不合法..");
            return;
        }else{
            mData.setSCORE_4(score);
            kfScore += score;
        }

        score = this.getScore("大顶上部、两端及两侧圆弧",2,20);
        if(score == -1){
            mView.showMessage("大顶上部、两端及两侧圆弧扣分情况不合法..");
            return;
        }else{
            mData.setSCORE_5(score);
            kfScore += score;
        }

        // The five caps add up to 100; for example, deductions of 9, 2, 0, 4 and 0 total 15 and
        // give 85.
        mData.setSJ_SCORE(100 - kfScore);

        mView.saveOnSuccess(mData);
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    private void init(){

        positionItemMap = new HashMap<String, Integer>();
    }

    private void initData() {

    }

    /**
     * Builds the rows in a fixed order: the car number at index 0, then the five deduction items
     * at indices 1 to 5. Each deduction row has a question title and a rule subtitle stating the
     * points per item and the cap that getScore enforces on save.
     */
    private void initItem(){

        datas = new ArrayList<AdapterEditEntity>();

        AdapterEditEntity cxh = new AdapterEditEntity();
        cxh.setType(0);
        cxh.setTitle("车厢号 :");
        cxh.setShowInfo_one(mData.getCXH());
        datas.add(cxh);
        positionItemMap.put("车厢号",0);

        AdapterEditEntity wbbm = new AdapterEditEntity();
        wbbm.setTitle(questionTitle + "外皮表面");
        wbbm.setSubTitle(ruleTitle + "每处3分, 直至30分");
        wbbm.setType(12);
        wbbm.setShowInfo_one(String.valueOf(mData.getSCORE_1()));
        datas.add(wbbm);
        positionItemMap.put("外皮表面",1);

        AdapterEditEntity czzh = new AdapterEditEntity();
        czzh.setTitle(questionTitle + "车体字号");
        czzh.setSubTitle(ruleTitle + "每处2分, 直至10分");
        czzh.setType(12);
        czzh.setShowInfo_one(String.valueOf(mData.getSCORE_2()));
        datas.add(czzh);
        positionItemMap.put("车体字号",2);

        AdapterEditEntity blwcjjcnc = new AdapterEditEntity();
        blwcjjcnc.setTitle(questionTitle + "玻璃外侧及夹层内侧");
        blwcjjcnc.setSubTitle(ruleTitle + "每处2分, 直至20分");
        blwcjjcnc.setType(12);
        blwcjjcnc.setShowInfo_one(String.valueOf(mData.getSCORE_3()));
        datas.add(blwcjjcnc);
        positionItemMap.put("玻璃外侧及夹层内侧",3);

        AdapterEditEntity ckkksj = new AdapterEditEntity();
        ckkksj.setTitle(questionTitle + "窗框边框、四角");
        ckkksj.setSubTitle(ruleTitle + "每处2分, 直至20分");
        ckkksj.setType(12);
        ckkksj.setShowInfo_one(String.valueOf(mData.getSCORE_4()));
        datas.add(ckkksj);
        positionItemMap.put("窗框边框、四角",4);

        AdapterEditEntity dsbblcyey = new AdapterEditEntity();
        dsbblcyey.setTitle(questionTitle + "大顶上部、两端及两侧圆弧");
        dsbblcyey.setSubTitle(ruleTitle + "每处2分, 直至20分");
        dsbblcyey.setType(12);
        dsbblcyey.setShowInfo_one(String.valueOf(mData.getSCORE_5()));
        datas.add(dsbblcyey);
        positionItemMap.put("大顶上部、两端及两侧圆弧",5);
    }

}
