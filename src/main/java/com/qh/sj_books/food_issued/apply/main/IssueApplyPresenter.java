/*
 * Loads one GIVEAWAY record for the user's department through an async web service, keeps it in
 * mGiveAway, and hands its info list to the view. Delete and sign requests then act on entries by
 * list position and refresh the view from the server reply or from local changes. load must have
 * finished successfully before del, isToSign, toSign or any getter runs, because every one of them
 * dereferences mGiveAway. isToSign is the check the caller runs before toSign. Each async call
 * shows a loading message, and its callback dismisses it.
 */
package com.qh.sj_books.food_issued.apply.main;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.food_issued.apply.jc.ws.SignGiveAwayJcAsyncTask;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE;
import com.qh.sj_books.food_issued.webservice.DelLeaderInfoAsyncTask;
import com.qh.sj_books.food_issued.webservice.GetProvideAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class IssueApplyPresenter extends BasePresenterImpl<IssueApplyContract.View> implements IssueApplyContract.Presenter {
    private GIVEAWAY mGiveAway = null;

    private IssueDetailModel detailModel = null;

    @Override
    public void attachView(IssueApplyContract.View view){
        super.attachView(view);
        detailModel = new IssueDetailModel();
    }

    /**
     * 获取数据
     */
    @Override
    public void load(GIVEAWAY giveaway) {
        mView.showLoading("获取中.");
        // With no giveaway passed, the request goes out with an empty provide id plus the user's
        // department code.
        String provideId = "";
        if (giveaway != null) {
            provideId = giveaway.getProvide().getPROVIDE_ID();
        }
        GetProvideAsyncTask ws = new GetProvideAsyncTask(provideId, AppUserInfo.getUserDeptCode());
        ws.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int state, Object obj) {
                mView.dismissLoading();
                // State 1 means success; any other state only shows a failure toast and leaves
                // mGiveAway as it was.
                if (state != 1) {
                    mView.showToastMsg("获取数据失败,请重试..");
                } else {
                    mGiveAway = (GIVEAWAY) obj;
                    if (mGiveAway != null) {
                        // A null list is replaced by an empty one, so that later position lookups
                        // and the add(0, ...) in toSign have a list to work on.
                        if (mGiveAway.getInfos() == null) {
                            mGiveAway.setInfos(new ArrayList<GIVEAWAY_INFO>());
                        }
                        mView.setData(mGiveAway.getInfos());
                    }
                }
            }
        });
        ws.execute();
    }

    @Override
    public void del(final int position) {
        GIVEAWAY_INFO data = mGiveAway.getInfos().get(position);
        // Only entries inserted by the user's own department may be deleted; the status check
        // comes second, so a foreign entry always gets the permission toast.
        if (!data.getProvideInfo().getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
            mView.showToastMsg("无权限.");
            return;
        }
        // Any STATUS above 0 blocks deletion; for example, STATUS 1 set by toSign makes an entry
        // undeletable.
        if (data.getProvideInfo().getSTATUS() > 0) {
            mView.showToastMsg("数据已交接或已反库,无法删除.");
            return;
        }
        mView.showLoading("删除中.");
        DelLeaderInfoAsyncTask ws = new DelLeaderInfoAsyncTask(AppTools.getJsonString(data));
        ws.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int state, Object obj) {
                WebServiceResult result = (WebServiceResult) obj;
                mView.dismissLoading();
                if (state != 1) {
                    mView.showToastMsg(result.getMsg());
                } else {
                    // The server reply carries the full refreshed list, which replaces the local
                    // one rather than removing a single row.
                    List<GIVEAWAY_INFO> infos = (List<GIVEAWAY_INFO>) result.getObj();
                    mGiveAway.setInfos(infos);
                    // An empty or null reply sets LEADER_IS_CREATE to 0, so isCreate then returns
                    // false.
                    if (infos == null || infos.size() == 0) {
                        mGiveAway.getProvide().setLEADER_IS_CREATE(0);
                    }
                    mView.setData(mGiveAway.getInfos());
                    mView.dismissLoading();
                }
            }
        });
        ws.execute();
    }

    @Override
    public boolean isToSign(int position) {
        GIVEAWAY_INFO data = mGiveAway.getInfos().get(position);
        // Signing needs a handover record whose JC_ID is not the empty string; the adapter's
        // handover icon uses the same test.
        if (data.getProvideJc() == null || data.getProvideJc().getJC_ID().equals("")) {
            mView.showToastMsg("无法交接.");
            return false;
        }
        // STATUS 1 means already signed; otherwise the handover's JC_DEPT_CODE must match the
        // user's department.
        if (data.getProvideJc().getSTATUS() == 1) {
            mView.showToastMsg("数据已被交接.");
            return false;
        } else {
            if (!data.getProvideJc().getJC_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())) {
                mView.showToastMsg("无权限.");
                return false;
            }
        }
        return true;
    }

    @Override
    public void toSign(final int position, final GIVEAWAY_INFO info) {
        mView.showLoading("签收中..");
        SignGiveAwayJcAsyncTask ws = new SignGiveAwayJcAsyncTask(AppTools.getJsonString(info));
        ws.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int state, Object obj) {
                RSSignResultInfo result = (RSSignResultInfo) obj;
                mView.dismissLoading();

                if (state != 1) {
                    mView.showToastMsg(result.getMsg());
                } else {
                    // Both the provide info and the handover of the entry at position get STATUS
                    // 1; this also makes that entry undeletable in del.
                    mGiveAway.getInfos().get(position).getProvideInfo().setSTATUS(1);
                    mGiveAway.getInfos().get(position).getProvideJc().setSTATUS(1);

                    // The signed info is inserted at index 0, which grows the list by one and
                    // shifts the others down: with [A, B] and position 1, the result is [info, A,
                    // B] with B marked. Positions the caller still holds are off by one
                    // afterwards.
                    mGiveAway.getInfos().add(0, info);
                    mView.setData(mGiveAway.getInfos());
                    mView.dismissLoading();
                }

            }
        });
        ws.execute();

    }

    @Override
    public GIVEAWAY_INFO getProvideInfo(int position) {
        return mGiveAway.getInfos().get(position);
    }

    @Override
    public TB_FD_PROVIDE getGIVEAWAYInfo() {
        return mGiveAway.getProvide();
    }

    @Override
    public boolean isCreate () {
        // Only a value of exactly 1 counts as created.
        return mGiveAway.getProvide().getLEADER_IS_CREATE() == 1;
    }
}
