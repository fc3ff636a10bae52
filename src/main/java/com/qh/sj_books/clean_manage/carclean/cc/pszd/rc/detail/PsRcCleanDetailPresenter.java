/*
 * Turns one cleaning detail into eight rows: a car number followed by seven deduction scores. On
 * save it writes the entered values back into the detail's slave record. loadView stores its
 * inputs, creates the name-to-index map and then builds the rows; this order is needed because
 * initItem fills that map. saveToUpload reads rows by name through the map, checks each score
 * against a step and a cap, and stops with a message at the first bad one. A valid save sets the
 * final score to 100 minus the deductions and passes the detail back to the view.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsRcCleanDetailPresenter extends BasePresenterImpl<PsRcCleanDetailContract.View>
        implements PsRcCleanDetailContract.Presenter {

    /**
     * saveToUpload writes into this object in place before passing it to saveOnSuccess.
     */
    private PS_CARCLEAN_DETAIL mData = null;

    /**
     * 里面Position 方便adapter回调使用
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * 列表数据
     */
    private List<AdapterEditEntity> datas = null;

    // 是否可编辑
    private boolean isEdit = true;
    /**
     * Prefix for each score row's title; the positionItemMap keys use the bare item name without
     * it.
     */
    private String questionTitle = "问题 : ";
    /**
     * Prefix for the rule text shown under each score row.
     */
    private String ruleTitle = "规则 : ";
    /**
     * 是否显示检查车厢Item
     */
    private boolean isShowDingCar = false;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    @Override
    public void loadView(PS_CARCLEAN_DETAIL data, boolean isEdit, List<VI_CLN_CARCLEAN_PS_PLAN> PLANS) {
        this.mData = data;
        this.isEdit = isEdit;
        this.PLAN = PLANS;
        initData();

        init();

        initItem();

        // The view receives the negation of isEdit as its upload flag.
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String data) {

    }

    @Override
    public void setValue(String title, String data) {

    }

    @Override
    public void setValue(int position, Object data) {

    }

    @Override
    public void setValue(String title, Object data) {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Returns 0 for an empty entry, the value if it is a multiple of difScore and not above
     * maxScore, otherwise -1. With step 2 and cap 20, "6" gives 6, while "7" or "22" gives -1.
     * Text that is not a number also gives -1.
     */
    private int getScore(String name, int difScore, int maxScore) {
        // The name must be a key put by initItem; the text is either what the user typed or the
        // stored score shown as text.
        String score = datas.get(positionItemMap.get(name)).getShowInfo_one();
        int intScore = 0;
        if (score.equals("")) {
            return intScore;
        } else {
            try {
                intScore = Integer.valueOf(score);
            } catch (NumberFormatException e) {
                return -1;
            }
            if (intScore % difScore == 0 && intScore <= maxScore) {
                return intScore;
            } else {
                return -1;
            }
        }
    }

    @Override
    public void saveToUpload() {
        // Reads the position 0 row; an empty value stops the save before any score is checked.
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
        if (cxh.equals("")) {
            mView.showMessage("请输入车厢号..");
            return;
        } else {
            // CXH is written before the scores are checked, so it stays on the detail even if a
            // later score is rejected.
            mData.getSLAVE().setCXH(cxh);
        }

        // 扣分合计
        int noScore = 0;

        // Step and cap here must match the rule text built for the same row in initItem: every 2
        // points, up to 20.
        int SCORE_1 = getScore("餐车前厅地面", 2, 20);
        if (SCORE_1 == -1) {
            mView.showMessage("餐车前厅地面扣分情况不合法..");
            return;
        }
        // Each valid score is stored as soon as it passes, so a later failure leaves the earlier
        // scores already written.
        mData.getSLAVE().setSCORE_1(SCORE_1);
        noScore = noScore + SCORE_1;

        int SCORE_2 = getScore("吧台", 2, 10);
        if (SCORE_2 == -1) {
            mView.showMessage("吧台扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_2(SCORE_2);
        noScore = noScore + SCORE_2;

        int SCORE_3 = getScore("茶桌擦抹", 2, 10);
        if (SCORE_3 == -1) {
            mView.showMessage("茶桌擦抹扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_3(SCORE_3);
        noScore = noScore + SCORE_3;

        int SCORE_4 = getScore("后厨生、熟盆等器具清洗和消毒", 2, 30);
        if (SCORE_4 == -1) {
            mView.showMessage("后厨生、熟盆等器具清洗和消毒扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_4(SCORE_4);
        noScore = noScore + SCORE_4;

        int SCORE_5 = getScore("后厨炉灶油垢", 2, 10);
        if (SCORE_5 == -1) {
            mView.showMessage("后厨炉灶油垢扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_5(SCORE_5);
        noScore = noScore + SCORE_5;

        int SCORE_6 = getScore("冰箱、冰柜清理", 2, 10);
        if (SCORE_6 == -1) {
            mView.showMessage("冰箱、冰柜清理扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_6(SCORE_6);
        noScore = noScore + SCORE_6;

        int SCORE_7 = getScore("后厨地面卫生", 2, 10);
        if (SCORE_7 == -1) {
            mView.showMessage("后厨地面卫生扣分情况不合法..");
            return;
        }
        mData.getSLAVE().setSCORE_7(SCORE_7);
        noScore = noScore + SCORE_7;

        // The caps add up to 20+10+10+30+10+10+10 = 100. For example, deductions of 4 and 6 with
        // every other row empty give 100 - 10 = 90.
        mData.getSLAVE().setSJ_SCORE(100 - noScore);
        mView.saveOnSuccess(mData);
    }

    @Override
    public boolean isEnable() {
        // The activity uses this to decide whether to inflate the save menu item.
        return isEdit;
    }

    private void init() {
        positionItemMap = new HashMap<>();
    }

    private void initData() {

    }

    private void initItem() {
        // Rebuilds the list on each call. Row order fixes the indices stored in positionItemMap,
        // so inserting a row means renumbering every later put.
        datas = new ArrayList<AdapterEditEntity>();
        AdapterEditEntity itemEntity1 = new AdapterEditEntity();
        // Type 5 is used only for the car-number row, and type 12 for each of the seven score
        // rows.
        itemEntity1.setType(5);
        itemEntity1.setTitle("车厢号 :");
        itemEntity1.setShowInfo_one(mData.getSLAVE().getCXH());
        datas.add(itemEntity1);
        positionItemMap.put("车厢号", 0);

        AdapterEditEntity itemEntity2 = new AdapterEditEntity();
        itemEntity2.setTitle(questionTitle + "餐车前厅地面");
        itemEntity2.setSubTitle(ruleTitle + "每处2分, 直至20分");
        itemEntity2.setType(12);
        // The stored score is shown as text and parsed back by getScore on save; the map key below
        // must equal the name used there.
        itemEntity2.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_1()));
        datas.add(itemEntity2);
        positionItemMap.put("餐车前厅地面", 1);

        AdapterEditEntity itemEntity3 = new AdapterEditEntity();
        itemEntity3.setTitle(questionTitle + "吧台");
        itemEntity3.setSubTitle(ruleTitle + "每处2分, 直至10分");
        itemEntity3.setType(12);
        itemEntity3.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_2()));
        datas.add(itemEntity3);
        positionItemMap.put("吧台", 2);

        AdapterEditEntity itemEntity4 = new AdapterEditEntity();
        itemEntity4.setTitle(questionTitle + "茶桌擦抹");
        itemEntity4.setSubTitle(ruleTitle + "每处2分, 直至10分");
        itemEntity4.setType(12);
        itemEntity4.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_3()));
        datas.add(itemEntity4);
        positionItemMap.put("茶桌擦抹", 3);

        AdapterEditEntity itemEntity5 = new AdapterEditEntity();
        itemEntity5.setTitle(questionTitle + "后厨生、熟盆等器具清洗和消毒");
        itemEntity5.setSubTitle(ruleTitle + "每处2分, 直至30分");
        itemEntity5.setType(12);
        itemEntity5.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_4()));
        datas.add(itemEntity5);
        positionItemMap.put("后厨生、熟盆等器具清洗和消毒", 4);

        AdapterEditEntity itemEntity6 = new AdapterEditEntity();
        itemEntity6.setTitle(questionTitle + "后厨炉灶油垢");
        itemEntity6.setSubTitle(ruleTitle + "每处2分, 直至10分");
        itemEntity6.setType(12);
        itemEntity6.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_5()));
        datas.add(itemEntity6);
        positionItemMap.put("后厨炉灶油垢", 5);

        AdapterEditEntity itemEntity7 = new AdapterEditEntity();
        itemEntity7.setTitle(questionTitle + "冰箱、冰柜清理");
        itemEntity7.setSubTitle(ruleTitle + "每处2分, 直至10分");
        itemEntity7.setType(12);
        itemEntity7.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_6()));
        datas.add(itemEntity7);
        positionItemMap.put("冰箱、冰柜清理", 6);

        AdapterEditEntity itemEntity8 = new AdapterEditEntity();
        itemEntity8.setTitle(questionTitle + "后厨地面卫生");
        itemEntity8.setSubTitle(ruleTitle + "每处2分, 直至10分");
        itemEntity8.setType(12);
        itemEntity8.setShowInfo_one(String.valueOf(mData.getSLAVE().getSCORE_7()));
        datas.add(itemEntity8);
        positionItemMap.put("后厨地面卫生", 7);
    }

    @Override
    public PS_CARCLEAN_DETAIL getDetail() {
        // The activity reads the stored car number through this to prefill the dialog.
        return mData;
    }
}
