/*
 * Builds the editable rows for one record and validates them on save. initItem lays out a
 * carriage-number row followed by one row per deduction item, and records each row's index in
 * positionItemMap under its key so that saveToUpload can read values back by name. On save, the
 * carriage number must be non-empty and every score must pass getScore. The seven scores are then
 * written to the record's slave entry, and 100 minus their sum becomes SJ_SCORE.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 终到日常保洁 - 详情: the carriage number and the terminal cleaning deductions, scored as in the
 * EMU terminal screen (zd.dn.clean.rc.detail).
 */
public class PsRcCleanDetailPresenter extends BasePresenterImpl<PsRcCleanDetailContract.View> implements PsRcCleanDetailContract.Presenter {
    private PS_CARCLEAN_DETAIL mData = null;
    /**
     * Maps a row key ("车厢号" or an ITEM_NAMES entry) to its index in datas; the keys differ from
     * the displayed titles, which carry prefixes.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = true;

    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";

    /** 扣分项: 名称, 每处分值, 最高分值 */
    private static final String[] ITEM_NAMES = {"地面、座席网兜、行李架垃圾", "座椅、小桌板、遮光帘复位", "垃圾箱",
            "通过台", "洗面间", "卫生间", "门头过道"};
    /**
     * The three item arrays are parallel and must keep the same length and order, since index i
     * also corresponds to the slave's SCORE_(i+1) field in both initItem and saveToUpload.
     */
    private static final int[] PER_SCORES = {2, 2, 2, 2, 2, 2, 2};
    private static final int[] MAX_SCORES = {10, 20, 10, 10, 10, 20, 10};

    @Override
    public void loadView(PS_CARCLEAN_DETAIL carcleanSlaveOr, boolean isEdit) {
        mData = carcleanSlaveOr;
        this.isEdit = isEdit;
        // Rebuilt on every load so that row positions from an earlier record are not reused.
        positionItemMap = new HashMap<>();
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
    public void setValue(int position, Object item) {
    }

    @Override
    public void setValue(String title, Object item) {
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Returns the deduction for the row keyed by title. An empty entry gives 0. Text that is not
     * an integer, a value that is not a multiple of perScore, or a value above maxScore gives -1.
     * Example with perScore 2 and maxScore 10: "6" gives 6, "7" gives -1 and "12" gives -1.
     */
    private int getScore(String title, int perScore, int maxScore) {
        String scoreStr = datas.get(positionItemMap.get(title)).getShowInfo_one();
        if (scoreStr.equals("")) {
            return 0;
        }
        int score;
        try {
            // Integer.valueOf throws for text such as "2.5" or " 4", and that case is reported as
            // -1, the same as any other invalid value.
            score = Integer.valueOf(scoreStr);
        } catch (NumberFormatException e) {
            return -1;
        }
        return (score % perScore != 0 || score > maxScore) ? -1 : score;
    }

    @Override
    public void saveToUpload() {
        // Row values are read by key rather than by position, so a new row in initItem only needs
        // a matching positionItemMap entry.
        String cxh = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
        if (cxh.equals("")) {
            mView.showMessage("请输入车厢号..");
            return;
        }
        int[] scores = new int[ITEM_NAMES.length];
        int kfScore = 0;
        // Stops at the first invalid item and names it in the message. Nothing is written to the
        // record until all seven items pass, so a failed save leaves the record unchanged.
        for (int i = 0; i < ITEM_NAMES.length; i++) {
            scores[i] = getScore(ITEM_NAMES[i], PER_SCORES[i], MAX_SCORES[i]);
            if (scores[i] == -1) {
                mView.showMessage(ITEM_NAMES[i] + "扣分情况不合法..");
                return;
            }
            kfScore += scores[i];
        }
        TB_CLN_CARCLEAN_SLAVE_OR slave = mData.getSLAVE();
        slave.setCXH(cxh);
        slave.setSCORE_1(scores[0]);
        slave.setSCORE_2(scores[1]);
        slave.setSCORE_3(scores[2]);
        slave.setSCORE_4(scores[3]);
        slave.setSCORE_5(scores[4]);
        slave.setSCORE_6(scores[5]);
        slave.setSCORE_7(scores[6]);
        // Example: deductions 2, 4, 0, 0, 2, 0, 0 sum to 8, giving SJ_SCORE 92. The maxima sum to
        // 90, so accepted scores can lower the result to 10 at most.
        slave.setSJ_SCORE(100 - kfScore);
        mView.saveOnSuccess(mData);
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    private void initItem() {
        datas = new ArrayList<>();
        int position = 0;
        AdapterEditEntity cxhItem = new AdapterEditEntity();
        // The row type values are interpreted by AdapterEdit.
        cxhItem.setType(5);
        cxhItem.setTitle("车厢号 :");
        cxhItem.setShowInfo_one(mData.getSLAVE().getCXH());
        datas.add(cxhItem);
        positionItemMap.put("车厢号", position++);

        TB_CLN_CARCLEAN_SLAVE_OR slave = mData.getSLAVE();
        int[] scores = {slave.getSCORE_1(), slave.getSCORE_2(), slave.getSCORE_3(), slave.getSCORE_4(),
                slave.getSCORE_5(), slave.getSCORE_6(), slave.getSCORE_7()};
        for (int i = 0; i < ITEM_NAMES.length; i++) {
            AdapterEditEntity item = new AdapterEditEntity();
            item.setTitle(questionTitle + ITEM_NAMES[i]);
            item.setSubTitle(ruleTitle + "每处" + PER_SCORES[i] + "分, 直至" + MAX_SCORES[i] + "分");
            item.setType(12);
            // Stored scores are turned back into text, so saving without any edits reparses the
            // same values through getScore.
            item.setShowInfo_one(String.valueOf(scores[i]));
            datas.add(item);
            positionItemMap.put(ITEM_NAMES[i], position++);
        }
    }
}
