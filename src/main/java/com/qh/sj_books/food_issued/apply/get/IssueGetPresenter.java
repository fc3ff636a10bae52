/*
 * Shows, deletes and signs the list of TB_FD_PROVIDE_WP rows held in one GIVEAWAY_INFO. Every
 * other method reads that list through giveAwayInfo, so load must run first. Delete and sign each
 * check the user's role, department and record status before starting an async web task, and the
 * task's callback updates the list. Every change ends by pushing the whole list to the view with
 * setData. exChangeData merges a row edited on the detail screen back into the same list.
 */
package com.qh.sj_books.food_issued.apply.get;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.food_issued.model.WP_INFO;
import com.qh.sj_books.food_issued.webservice.DelProvideGetAsyncTask;
import com.qh.sj_books.food_issued.webservice.SignProvideGetAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.ArrayList;

public class IssueGetPresenter extends BasePresenterImpl<IssueGetContract.View> implements IssueGetContract.Presenter {

    /**
     * Stays null until load runs; every other method dereferences it.
     */
    private GIVEAWAY_INFO giveAwayInfo = null;

    @Override
    public void load(GIVEAWAY_INFO giveAwayInfo) {
        // Keeps the caller's object itself, so every change made here is visible through the
        // caller's reference too.
        this.giveAwayInfo = giveAwayInfo;
        // Fills in a missing WP_INFO and row list so that later get, add and remove calls never
        // meet null; a record with no rows shows an empty list.
        if (this.giveAwayInfo.getWpInfo() == null) {
            this.giveAwayInfo.setWpInfo(new WP_INFO());
        }
        if (this.giveAwayInfo.getWpInfo().getProvideBhInfo() == null) {
            this.giveAwayInfo.getWpInfo().setProvideBhInfo(new ArrayList<TB_FD_PROVIDE_WP>());
        }

        mView.setData(this.giveAwayInfo.getWpInfo().getProvideBhInfo());
    }

    /**
     * 删除
     *
     * @param position 列表位置
     */
    @Override
    public void del(final int position) {
        // Read before the checks, so a position outside the list throws IndexOutOfBoundsException
        // even when the user would be refused.
        TB_FD_PROVIDE_WP checkInfo = giveAwayInfo.getWpInfo().getProvideBhInfo().get(position);
        // Refusals come in a fixed order: leader role, a row inserted by another department, a
        // parent STATUS above zero, then an already signed row. Each shows a toast and returns
        // before any network call.
        if (AppUserInfo.isLeader()) {
            mView.showToastMsg("无权限.");
            return;
        }
        if (!checkInfo.getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
            mView.showToastMsg("无权限.");
            return;
        }
        if (giveAwayInfo.getProvideInfo().getSTATUS() > 0) {
            mView.showToastMsg("数据已交接或已反库,无法删除.");
            return;
        }
        if (checkInfo.getSIGN_STATUS() == 1) {
            mView.showToastMsg("数据已签收,无法删除.");
            return;
        }
        mView.showLoading("删除中.");
        // The whole row is sent to the server as JSON.
        DelProvideGetAsyncTask saveTask = new DelProvideGetAsyncTask(AppTools.getJsonString(checkInfo));
        saveTask.setOnCallBackListener(new OnCallBackListener() {

            @Override
            public void onCallBack(int statusCode, Object t) {
                RSSignResultInfo result = (RSSignResultInfo) t;
                mView.dismissLoading();
                // On failure the server's message is shown and the list is left unchanged.
                if (statusCode != 1) {
                    mView.showToastMsg(result.getMsg());
                } else {
                    // Removes the row by the index captured when the call began, so the list must
                    // not be reordered while the request is pending.
                    giveAwayInfo.getWpInfo().getProvideBhInfo().remove(position);
                    mView.setData(giveAwayInfo.getWpInfo().getProvideBhInfo());
                    mView.dismissLoading();
                }
            }
        });
        saveTask.execute();
    }

    /**
     * 签收
     *
     * @param position 列表位置
     * @param isSign   签收或取消签收
     */
    @Override
    public void sign(final int position, final boolean isSign) {
        // Signing is refused for the mealer role, for users outside the parent record's inserting
        // department, and once a handover record with a non-empty JC_ID exists.
        if (AppUserInfo.isMealer()) {
            mView.showToastMsg("无权限.");
            return;
        }
        if (!giveAwayInfo.getProvideInfo().getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
            mView.showToastMsg("无权限.");
            return;
        }
        if (giveAwayInfo.getProvideJc() != null && !giveAwayInfo.getProvideJc().getJC_ID().equals("")) {
            mView.showToastMsg("数据已交接,无法签收或取消签收");
            return;
        }

        // Keeps the four receipt fields so that a failed request can put them back.
        final TB_FD_PROVIDE_WP signInfo = giveAwayInfo.getWpInfo().getProvideBhInfo().get(position);
        final Integer oldSignStatus = signInfo.getSIGN_STATUS();
        final String oldReceiveDate = signInfo.getRECEIVE_DATE();
        final String oldReceiveManCode = signInfo.getRECEIVE_MAN_CODE();
        final String oldReceiveManName = signInfo.getRECEIVE_MAN_NAME();
        // The row is changed before sending: status 1 to sign or 0 to cancel, the current time as
        // receive date, and the logged-in user as receiver. This changed row is the one
        // serialized.
        giveAwayInfo.getWpInfo().getProvideBhInfo().get(position).setSIGN_STATUS(isSign ? 1 : 0);
        giveAwayInfo.getWpInfo().getProvideBhInfo().get(position).setRECEIVE_DATE(AppDate.getSystemDateTime());
        giveAwayInfo.getWpInfo().getProvideBhInfo().get(position).setRECEIVE_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
        giveAwayInfo.getWpInfo().getProvideBhInfo().get(position).setRECEIVE_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());

        mView.showLoading("签收中..");
        SignProvideGetAsyncTask saveTask = new SignProvideGetAsyncTask(AppTools.getJsonString(giveAwayInfo.getWpInfo().getProvideBhInfo().get(position)));
        saveTask.setOnCallBackListener(new OnCallBackListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onCallBack(int statusCode, Object t) {
                WebServiceResult<GIVEAWAY> result = (WebServiceResult<GIVEAWAY>) t;
                mView.dismissLoading();
                if (statusCode != 1) {
                    // signInfo is the same object as the list entry, so restoring it here rolls
                    // the list back before the refresh.
                    signInfo.setSIGN_STATUS(oldSignStatus);
                    signInfo.setRECEIVE_DATE(oldReceiveDate);
                    signInfo.setRECEIVE_MAN_CODE(oldReceiveManCode);
                    signInfo.setRECEIVE_MAN_NAME(oldReceiveManName);
                    mView.setData(giveAwayInfo.getWpInfo().getProvideBhInfo());
                    mView.showToastMsg(result.getMsg());
                } else {
                    giveAwayInfo.getWpInfo().getProvideBhInfo().get(position).setSIGN_STATUS(isSign ? 1 : 0);
                    mView.setData(giveAwayInfo.getWpInfo().getProvideBhInfo());
                    mView.dismissLoading();
                }
            }
        });
        saveTask.execute();
    }

    @Override
    public TB_FD_PROVIDE_WP getWpInfo(int position) {
        // Returns the list element itself, so changes to it change the presenter's data.
        return giveAwayInfo.getWpInfo().getProvideBhInfo().get(position);
    }

    @Override
    public void exChangeData(int pos, TB_FD_PROVIDE_WP exchangeInfo) {
        // A null result is ignored. pos -1 inserts a new row at the top. Any other pos replaces
        // the row there, except that an empty list just gets the row appended. For example, [a, b]
        // with pos 1 and row x gives [a, x].
        if (exchangeInfo != null) {
            if (pos == -1) {
                giveAwayInfo.getWpInfo().getProvideBhInfo().add(0,exchangeInfo);
            } else {
                if (giveAwayInfo.getWpInfo().getProvideBhInfo().size() == 0) {
                    giveAwayInfo.getWpInfo().getProvideBhInfo().add(exchangeInfo);
                } else {
                    giveAwayInfo.getWpInfo().getProvideBhInfo().remove(pos);
                    giveAwayInfo.getWpInfo().getProvideBhInfo().add(pos,exchangeInfo);
                }
            }
            mView.setData(giveAwayInfo.getWpInfo().getProvideBhInfo());
        }
    }

    @Override
    public boolean isCreater() {

        // True while the parent STATUS is zero or below, which is the same state in which del
        // allows deletion.
        return giveAwayInfo.getProvideInfo().getSTATUS() <= 0;
    }
}
