/*
 * Holds the delivery record and a list of zero or one return-to-stock rows taken from it, and
 * pushes that list to the view. Delete and sign first check the user's role and department, then
 * send the row as JSON through a background task and update the list in the callback. Sign changes
 * the row before the request and restores the old values if the request fails. Rows returned from
 * the detail screen replace both the list and the row stored on the delivery.
 */
package com.qh.sj_books.food_issued.apply.fk;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.food_issued.apply.fk.ws.DelProvideFkAsyncTask;
import com.qh.sj_books.food_issued.apply.fk.ws.SignProvideFkAsyncTask;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class IssueFkPresenter extends BasePresenterImpl<IssueFkContract.View> implements IssueFkContract.Presenter {
    private GIVEAWAY_INFO giveAwayInfo = null;
    /**
     * Created on the first load and reused afterwards; every shown path leaves it with at most one
     * row.
     */
    private List<TB_FD_PROVIDE_WP> mList = null;

    @Override
    public void load(GIVEAWAY_INFO  giveAwayInfo ) {
        this.giveAwayInfo = giveAwayInfo;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Cleared so that a repeated load does not duplicate the row.
        mList.clear();
        if (giveAwayInfo.getWpInfo() != null) {
            if (giveAwayInfo.getWpInfo().getProvideFk() != null) {//有反库信息
                // A row with an empty WP_ID is not listed, so isFkCreater stays false and adding
                // remains possible.
                if (!giveAwayInfo.getWpInfo().getProvideFk().getWP_ID().equals("")) {
                    mList.add(giveAwayInfo.getWpInfo().getProvideFk());
                }
            }
        }
        mView.setData(mList);
    }

    @Override
    public void del(final int position) {
        // Checks and sends the row stored on the delivery, not mList.get(position); position is
        // used only to remove the row afterwards.
        TB_FD_PROVIDE_WP wp = giveAwayInfo.getWpInfo().getProvideFk();

        // Deleting needs a leader whose department matches the one that inserted the row.
        if (!AppUserInfo.isLeader()) {
            mView.showToastMsg("无权限.");
            return;
        }
        if (!wp.getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
            mView.showToastMsg("无权限.");
            return;
        }

        // Signed rows cannot be deleted.
        if (wp.getSIGN_STATUS()==1) {
            mView.showToastMsg("数据已签收,无法删除.");
            return;
        }

        mView.showLoading("删除中.");
        DelProvideFkAsyncTask asyncTask = new DelProvideFkAsyncTask(
                AppTools.getJsonString(wp));

        asyncTask.setOnCallBackListener(new OnCallBackListener() {

            @Override
            public void onCallBack(int result, Object obj) {
                // The callback result is cast to RSSignResultInfo, and its message is shown only
                // on failure.
                RSSignResultInfo resultInfo = (RSSignResultInfo) obj;
                mView.dismissLoading();
                if (result != 1) { //失败
                    mView.showToastMsg(resultInfo.getMsg());
                } else { //成功
                    mList.remove(position);
                    mView.setData(mList);
                    mView.dismissLoading();
                }

            }
        });
        asyncTask.execute();
    }

    @Override
    public void sign(final int position, final boolean isSign) {
        // Signing needs the mealer role and a department matching the provide record's inserting
        // department, not the row's.
        if (!AppUserInfo.isMealer()) {
            mView.showToastMsg("无权限.");
            return;
        }

        if (!giveAwayInfo.getProvide().getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
            mView.showToastMsg("无权限.");
            return;
        }

        // The old values are saved for rollback. Example: a row with status 0 signed with true is
        // set to 1 with the current time and user; if the request fails, status 0 and the previous
        // receiver fields are put back.
        final TB_FD_PROVIDE_WP row = mList.get(position);
        final int oldStatus = row.getSIGN_STATUS();
        final String oldDate = row.getRECEIVE_DATE();
        final String oldManCode = row.getRECEIVE_MAN_CODE();
        final String oldManName = row.getRECEIVE_MAN_NAME();
        mList.get(position).setSIGN_STATUS(isSign ? 1 : 0);
        mList.get(position).setRECEIVE_DATE(AppDate.getSystemDateTime());
        mList.get(position).setRECEIVE_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
        mList.get(position).setRECEIVE_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());

        mView.showLoading("签收中..");
        SignProvideFkAsyncTask asyncTask = new SignProvideFkAsyncTask(
                AppTools.getJsonString(mList.get(position)));
        asyncTask
                .setOnCallBackListener(new OnCallBackListener() {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onCallBack(int result, Object obj) {
                        WebServiceResult<GIVEAWAY> resultInfo = (WebServiceResult<GIVEAWAY>) obj;
                        mView.dismissLoading();
                        if (result != 1) { //失败
                            row.setSIGN_STATUS(oldStatus);
                            row.setRECEIVE_DATE(oldDate);
                            row.setRECEIVE_MAN_CODE(oldManCode);
                            row.setRECEIVE_MAN_NAME(oldManName);
                            mView.showToastMsg(resultInfo.getMsg());
                        } else { //成功
                            // The row was already changed in place, so success only refreshes the
                            // view.
                            mView.setData(mList);
                            mView.dismissLoading();
                        }
                    }

                });
        asyncTask.execute();

    }

    @Override
    public TB_FD_PROVIDE_WP getWpInfo(int position) {
        return mList.get(position);
    }

    @Override
    public void exChangeData(int pos, TB_FD_PROVIDE_WP wp) {
        // A null row is ignored. Otherwise the list becomes exactly this row, and the delivery's
        // copy is replaced so that del, which reads from the delivery, sees the edit.
        if (wp != null) {
            mList.clear();
            mList.add(wp);
            mView.setData(mList);
            giveAwayInfo.getWpInfo().setProvideFk(wp);
        }
    }

    @Override
    public boolean isFkCreater() {
        // True whenever a return record is listed, which blocks adding a second one.
        if(mList.size()>0){
            return  true;
        }else {
            return false;
        }

    }

    @Override
    public boolean isJc() {
        // The delivery counts as handed over when a handover record exists and its JC_ID is not
        // empty.
        if(giveAwayInfo.getProvideJc()!=null){
            if(!giveAwayInfo.getProvideJc().getJC_ID().equals("")){
                return  true;
            }
        }
        return false;
    }

    @Override
    public boolean isAdd() {
        // True when the delivery has a goods row with a non-empty WP_ID.
        if(giveAwayInfo.getWpInfo().getProvideWp() != null){
            if(!giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                return  true;
            }
        }
        return false;
    }





}
