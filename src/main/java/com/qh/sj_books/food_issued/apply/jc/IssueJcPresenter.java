/*
 * Backs the giveaway handover list: it holds one giveaway record and the rows of handover records
 * that the view shows, and keeps the two in step. load fills the rows from the giveaway, and
 * exChangeJcInfo and exChangeJcData apply changes that other screens return. del and sign send a
 * record to the server through async tasks, and their callbacks update the rows and the giveaway
 * when the result code is 1. load must run first, because the other methods read giveAwayInfo and
 * jcInfos without null checks.
 */
package com.qh.sj_books.food_issued.apply.jc;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.food_issued.apply.jc.ws.DelGiveAwayJcAsyncTask;
import com.qh.sj_books.food_issued.apply.jc.ws.SignGiveAwayJcAsyncTask;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_JC;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class IssueJcPresenter extends BasePresenterImpl<IssueJcContract.View> implements IssueJcContract.Presenter {
    /**
     * Set by load; sign uploads it as JSON, and a successful del clears its handover record.
     */
    private GIVEAWAY_INFO giveAwayInfo = null;
    /**
     * The rows handed to mView.setData; the list is created on the first load and reused after
     * that.
     */
    private List<TB_FD_PROVIDE_JC> jcInfos = null;

    @Override
    public void load(GIVEAWAY_INFO GIVEAWAY_INFO) {
        this.giveAwayInfo = GIVEAWAY_INFO;
        if (jcInfos == null)
            jcInfos = new ArrayList<>();

        // A missing handover record, or one with an empty JC_ID, adds no row, so the view gets an
        // empty list.
        if (this.giveAwayInfo.getProvideJc() != null && !this.giveAwayInfo.getProvideJc().getJC_ID().equals("")) {
            jcInfos.add(this.giveAwayInfo.getProvideJc());
        }

        mView.setData(jcInfos);
    }

    @Override
    public void del(final int position) {
        final TB_FD_PROVIDE_JC info = jcInfos.get(position);
        // Deletion is allowed only when the record's inserting department equals the user's
        // department and the user is a leader; if either check fails, the no-permission toast
        // shows.
        boolean isDelete = info.getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode()) && AppUserInfo.isLeader();
        if (isDelete) {
            // STATUS 1 marks a signed record, and a signed record can't be deleted.
            if (info.getSTATUS() == 1) {
                mView.showToastMsg("已签收,无法删除.");
            } else {
                mView.showLoading("删除中.");
                DelGiveAwayJcAsyncTask asyncTask = new DelGiveAwayJcAsyncTask(AppTools.getJsonString(info));
                asyncTask.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onCallBack(int result, Object obj) {
                        RSSignResultInfo signResultInfo = (RSSignResultInfo) obj;
                        mView.dismissLoading();
                        // Any result other than 1 keeps the row and shows the server message from
                        // the RSSignResultInfo.
                        if (result != 1) {
                            mView.showToastMsg(signResultInfo.getMsg());
                        } else {
                            // On success the row leaves the list and the giveaway drops its
                            // handover record, so a later load adds no row for it.
                            jcInfos.remove(position);
                            mView.setData(jcInfos);
                            giveAwayInfo.setProvideJc(null);
                            mView.dismissLoading();
                        }
                    }
                });
                asyncTask.execute();
            }
        } else {
            mView.showToastMsg("无权限.");
        }
    }

    @Override
    public void exChangeJcInfo(GIVEAWAY_INFO info) {
        // The list is replaced, not appended to: after this call it holds only the record from
        // info.
        jcInfos.clear();
        jcInfos.add(info.getProvideJc());

        giveAwayInfo.setProvideJc(info.getProvideJc());
        giveAwayInfo.getWpInfo().setProvideWp(info.getWpInfo().getProvideWp());
        mView.setData(jcInfos);
    }

    @Override
    public void exChangeJcData(TB_FD_PROVIDE_WP wp, int issued_num, int inventory_num, int remain_num) {
        // The WP record is replaced even when there is no handover record; in that case the counts
        // and the refresh are skipped.
        giveAwayInfo.getWpInfo().setProvideWp(wp);
        if (giveAwayInfo.getProvideJc() != null) {
            giveAwayInfo.getProvideJc().setISSUED_NUM(issued_num);
            giveAwayInfo.getProvideJc().setINVENTORY_NUM(inventory_num);
            giveAwayInfo.getProvideJc().setREMAIN_NUM(remain_num);
            mView.setData(jcInfos);

        }
    }

    @Override
    public void sign(final int positon, final boolean isSign) {
        // A STATUS of 1 on the giveaway's provide record blocks both sign and unsign, before
        // anything changes locally.
        boolean isAllSign = giveAwayInfo.getProvideInfo().getSTATUS() == 1;
        if (isAllSign) {
            mView.showToastMsg("交接数据已签收.");
            return;
        } else {
            // The status is set locally before the upload, on both the giveaway's record and the
            // row. A failed upload puts the previous status back.
            final int oldJcStatus = giveAwayInfo.getProvideJc().getSTATUS();
            final int oldRowStatus = jcInfos.get(positon).getSTATUS();
            if (isSign) {
                giveAwayInfo.getProvideJc().setSTATUS(1);
                jcInfos.get(positon).setSTATUS(1);
            } else {
                giveAwayInfo.getProvideJc().setSTATUS(0);
                jcInfos.get(positon).setSTATUS(0);
            }
            // The whole giveaway is uploaded, not just the row, so the upload carries the status
            // set above.
            SignGiveAwayJcAsyncTask asyncTask = new SignGiveAwayJcAsyncTask(AppTools.getJsonString(giveAwayInfo));
            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    RSSignResultInfo signResultInfo = (RSSignResultInfo) obj;
                    mView.dismissLoading();
                    // For any result other than 1, both statuses go back to the values saved
                    // above, and the view is refreshed before the server message shows.
                    if (result != 1) {
                        giveAwayInfo.getProvideJc().setSTATUS(oldJcStatus);
                        jcInfos.get(positon).setSTATUS(oldRowStatus);
                        mView.setData(jcInfos);
                        mView.showToastMsg(signResultInfo.getMsg());
                    } else {
                        mView.setData(jcInfos);
                        mView.dismissLoading();
                    }
                }
            });
            asyncTask.execute();
        }
    }

    @Override
    public TB_FD_PROVIDE_JC getJCInfo(int postion) {
        // List.get throws IndexOutOfBoundsException for a position outside the list.
        return jcInfos.get(postion);
    }

    @Override
    public GIVEAWAY_INFO getGiveAwayInfo() {
        return giveAwayInfo;
    }

    @Override
    public boolean isCreater() {
        boolean result = true;
        // Only a provide STATUS of 0 or below allows creation; for example, 0 returns true, while
        // 1 or 2 shows the toast and returns false.
        if ((giveAwayInfo.getProvideInfo().getSTATUS() > 0)) {
            mView.showToastMsg("数据已交接或已反库，无法创建.");
            result = false;
        }
        return result;
    }


}
