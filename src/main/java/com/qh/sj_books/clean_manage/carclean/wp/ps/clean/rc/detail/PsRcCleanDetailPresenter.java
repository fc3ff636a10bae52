/*
 * Builds the editable rows for one cleaning detail record, then checks the entered deductions on
 * save and writes them back. loadView creates the position map and the rows and gives the list to
 * the view. saveToUpload later reads those same row objects by key through positionItemMap and
 * writes the validated values into the record's SLAVE part. The total score is 100 minus the four
 * deductions.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc.detail;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsRcCleanDetailPresenter  extends BasePresenterImpl<PsRcCleanDetailContract.View> implements PsRcCleanDetailContract.Presenter{
    private PS_CARCLEAN_DETAIL mData=null;
    /**
     * Maps each row key, without the 问题 prefix, to its index in datas; initItem fills it in the
     * same order it adds the rows.
     */
    private Map<String,Integer> positionItemMap =null;
    private List<AdapterEditEntity> datas=null;
    private boolean isEdit=true;

    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";
    private boolean isShowDingCar=false;
    @Override
    public void loadView(PS_CARCLEAN_DETAIL carcleanSlaveOr, boolean isEdit) {
        mData = carcleanSlaveOr;
        this.isEdit = isEdit;
        initData();
        init();
        initItem();
        // init must run before initItem, because initItem puts entries into the map that init
        // creates. The view gets !isEdit, so an edit session shows editable rows.
        mView.setAdapter(datas,!isEdit);
    }

    @Override
    public void setValue(int position, String info) {
    }

    @Override
    public void setValue(String title, String info) {

    }

    @Override
    public void setValue(int position, Object item) {

    }

    @Override
    public void setValue(String title, Object item) {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Reads the deduction text of the row keyed by title and validates it. An empty value counts
     * as 0. A value that is not a multiple of perScore, or exceeds maxScore, returns -1. For 外皮
     * with 3 per item up to 30: "9" gives 9, "10" gives -1, "33" gives -1. Text that is not an
     * integer also returns -1. The title must match a key put in
     * initItem, not the row title with its 问题 prefix.
     */
    private int getScore(String title,int perScore,int maxScore){
        String scoreStr = datas.get(positionItemMap.get(title)).getShowInfo_one();
        if (scoreStr.equals("")){
            return 0;
        }else {
            int score;
            try {
                score = Integer.valueOf(scoreStr);
            } catch (NumberFormatException e) {
                return -1;
            }
            if((score % perScore !=0) || score > maxScore){
                return -1;
            }else {
                return score;
            }
        }
    }

    @Override
    public void saveToUpload() {
        // Checks run in a fixed order: the car number, then the four deductions. The first failure
        // shows its message and returns without calling saveOnSuccess, but any fields set by
        // earlier steps stay on the record.
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
        if (cxh.equals("")) {
            mView.showMessage("请输入车厢号..");
            return;
        } else {
            mData.getSLAVE().setCXH(cxh);
        } int kfScore=0;
        int score1 = getScore("外皮",3,30);
        if (score1 == -1){
            mView.showMessage("外皮扣分情况不合法..");
            return;
        }else {
            mData.getSLAVE().setSCORE_1(score1);
            kfScore+=score1;
        }int score2= getScore("玻璃、窗框",2,40);
        if(score2 == -1){
            mView.showMessage("玻璃、窗框扣分情况不合法..");
            return;
        }else {
            mData.getSLAVE().setSCORE_2(score2);
            kfScore+=score2;
        }int score3 = getScore("车梯、扶手、锈渍",2,20);
        if (score3 == -1){
            mView.showMessage("车梯、扶手、锈渍扣分情况不合法..");
            return;
        }else {
            mData.getSLAVE().setSCORE_3(score3);
            kfScore+=score3;
        }int score4 = getScore("大顶",10,10);
        if(score4 == -1){
            mView.showMessage("大顶扣分情况不合法..");
            return;
        }else {
            mData.getSLAVE().setSCORE_4(score4);
            kfScore+=score4;
        }
        // Example: deductions of 9, 4, 0 and 10 sum to 23, so the total is 77. The four maximums
        // sum to 100, so a validated total never drops below 0.
        int score = 100-kfScore;
        mData.getSLAVE().setSJ_SCORE(score);
        mView.saveOnSuccess(mData);
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    private void init() {
        positionItemMap = new HashMap<>();
    }
    private void initData() {
    }

    /**
     * Rows go in at positions 0 to 4: the car number, then 外皮, 玻璃、窗框, 车梯、扶手、锈渍 and 大顶. Each key
     * matches what saveToUpload looks up. Stored scores are shown with String.valueOf, so a stored
     * 0 appears as "0", not as empty.
     */
    private void initItem(){
        datas = new ArrayList<>();
        int position=0;
        AdapterEditEntity editEntity0 = new AdapterEditEntity();
        editEntity0.setType(5);
        editEntity0.setTitle("车厢号 :");
        editEntity0.setShowInfo_one(mData.getSLAVE().getCXH());
        datas.add(editEntity0);
        positionItemMap.put("车厢号",position++);

        AdapterEditEntity editEntity1 = new AdapterEditEntity();
        editEntity1.setTitle(questionTitle + "外皮");
        editEntity1.setSubTitle(ruleTitle + "每处3分, 直至30分");
        editEntity1.setType(12);
        editEntity1.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_1()));
        datas.add(editEntity1);
        positionItemMap.put("外皮",position++);

        AdapterEditEntity editEntity2 = new AdapterEditEntity();
        editEntity2.setTitle(questionTitle + "玻璃、窗框");
        editEntity2.setSubTitle(ruleTitle + "每处2分, 直至40分");
        editEntity2.setType(12);
        editEntity2.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_2()));
        datas.add(editEntity2);
        positionItemMap.put("玻璃、窗框",position++);

        AdapterEditEntity editEntity3 = new AdapterEditEntity();
        editEntity3.setTitle(questionTitle + "车梯、扶手、锈渍");
        editEntity3.setSubTitle(ruleTitle + "每处2分, 直至20分");
        editEntity3.setType(12);
        editEntity3.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_3()));
        datas.add(editEntity3);
        positionItemMap.put("车梯、扶手、锈渍",position++);

        AdapterEditEntity editEntity4 = new AdapterEditEntity();
        editEntity4.setTitle(questionTitle + "大顶");
        editEntity4.setSubTitle(ruleTitle + "10分");
        editEntity4.setType(12);
        editEntity4.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_4()));
        datas.add(editEntity4);
        positionItemMap.put("大顶",position++);
    }

    /**
     * Adds one deduction row with rule text built from perScore and maxScore and a red title. It
     * records the position the caller passes rather than counting one, so that position must match
     * where the row lands in datas for getScore to read the right row.
     */
    private void setSdCarCleanInfo(String key ,int position ,int score ,int perScore,int maxScore) {
        AdapterEditEntity editEntity0 = new AdapterEditEntity();
        editEntity0.setTitle(questionTitle + key);
        editEntity0.setSubTitle(ruleTitle + "每处" + perScore + "分, 直至" + maxScore + "分");
        editEntity0.setType(12);
        editEntity0.setTitleColor(R.color.light_red1);
        editEntity0.setShowInfo_one(String.valueOf(score));
        // 加入Item容器
        datas.add(editEntity0);
        positionItemMap.put(key,position);
    }
}
