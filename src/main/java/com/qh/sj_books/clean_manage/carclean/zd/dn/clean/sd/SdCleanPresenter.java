/*
 * Turns the rows into list entities showing each name, range, scoring rule and current score, and
 * on save parses each entered score back into its row. positionItemMap links a row's JC_NAME to
 * its entity in datas, so loadView must run before saveToUpload to create both. Validation stops
 * at the first bad value and reports it; otherwise the updated list goes to the view.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdCleanPresenter extends  BasePresenterImpl<SdCleanContract.View> implements SdCleanContract.Presenter {

    private List<TB_CLN_CARCLEAN_SLAVE_SD_OR> mData = null;
    /**
     * Maps each JC_NAME to its row index in datas; saveToUpload points it at the row being read.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;
    private boolean isEdit = true;
    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";

    @Override
    public void loadView(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> carcleanSlaveOr, boolean isEdit) {
        mData = carcleanSlaveOr;
        this.isEdit = isEdit;
        init();
        initItem();
        // The view gets the inverse flag, so a read-only screen passes true.
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void saveToUpload() {
        if (mData != null) {
            int position = 0;
            for (TB_CLN_CARCLEAN_SLAVE_SD_OR sdOr : mData) {
                // Re-pointing the name just before reading keeps rows that share a name on their
                // own entity, since initItem leaves the map at the last duplicate.
                positionItemMap.put(sdOr.getJC_NAME(), position++);
                int score = getScore(sdOr.getJC_NAME(), sdOr.getJC_PER_SCORE(), sdOr.getJC_MAX_SCORE());
                if (score == -1) {
                    mView.showMessage(sdOr.getJC_NAME() + "扣分情况不合法..");
                    // Rows before the invalid one keep the scores already set on them in this
                    // pass.
                    return;
                }
                sdOr.setJC_SCORE(score);
            }
        }
        mView.saveOnSuccess(mData);
    }

    private int getScore(String title, int perScore, int maxScore) {
        int retval = 0;
        // Reads the text the row's field now holds. An empty string skips parsing and scores 0.
        String strScore = datas.get(positionItemMap.get(title)).getShowInfo_one();
        if (!strScore.equals("")) {
            try {
                retval = Integer.valueOf(strScore);
            } catch (NumberFormatException e) {
                return -1;
            }
            // With perScore 2 and maxScore 10, "6" gives 6, while "5" and "12" give -1. perScore
            // must be nonzero for the modulo.
            if (retval % perScore != 0 || retval > maxScore) {
                retval = -1;
            }
        }
        return retval;
    }

    private void init() {
        positionItemMap = new HashMap<>();
    }

    private void initItem() {
        datas = new ArrayList<>();
        int index = 0;
        if (mData != null) {
            for (TB_CLN_CARCLEAN_SLAVE_SD_OR sdOr : mData) {
                AdapterEditEntity item = new AdapterEditEntity();
                item.setTitle(questionTitle + sdOr.getJC_NAME() + sdOr.getJC_RANGE());
                item.setSubTitle(ruleTitle + "每处" + sdOr.getJC_PER_SCORE() + "分, 直至" + sdOr.getJC_MAX_SCORE() + "分");
                item.setType(12);
                item.setTitleColor(R.color.light_red1);
                // Seeds the field with the stored score, so an untouched row saves its previous
                // value.
                item.setShowInfo_one(String.valueOf(sdOr.getJC_SCORE()));
                datas.add(item);
                positionItemMap.put(sdOr.getJC_NAME(), index++);
            }
        }
    }
}
