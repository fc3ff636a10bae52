/*
 * Holds the three-check records for the list screen and fetches them from a web service, filtered
 * by the query date range and the department that AppUserInfo returns for "10104". Each load
 * refills one list in place, so the adapter built on it shows new rows once notified. Adding
 * builds a fresh master record filled from the logged-in user, and both adding and tapping a row
 * pass a ThreeCheckInfo to the view's detail screen. Deleting asks for confirmation, calls a
 * delete service with the MASTER_ID and removes the row only on success.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_MASTER;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice.GetThreeCheckInfoAsyncTask;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.dialog.QueryMenuInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.webservice.DelThreeCheckAllInfoAsyncTask;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.List;

public class ThreeCheckMainPresenter extends BasePresenterImpl<ThreeCheckMainContract.View> implements ThreeCheckMainContract.Presenter {

    /**
     * Null until the first successful load; after that the same instance is given to the view and
     * reused by every later load.
     */
    private List<ThreeCheckInfo> mDatas = null;
    private QueryMenuInfo queryMenuInfo = null;
    /**
     * Cache for getThreeCheckMaster; toAdd clears it so each new record gets its own master.
     */
    private TB_RSI_THREECHECK_MASTER master = null;

    @Override
    public void load() {
        mView.showLoading("获取中...");
        UserDeptInfo userDeptInfo = AppUserInfo.getUserDept("10104");
        // With no department found, an empty code is sent, and the service filters on that.
        String departcode = (userDeptInfo == null) ? "" : userDeptInfo.getDeptcode();
        QueryMenuInfo queryMenuInfo = getQueryMenuInfo();
        GetThreeCheckInfoAsyncTask asyncTask = new GetThreeCheckInfoAsyncTask(queryMenuInfo.getStartQueryDate(), queryMenuInfo
                .getEndQueryDate(), departcode);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int status, Object obj) {
                mView.dismissLoading();
                // Only status 1 counts as success; with status 1 and a null result the list keeps
                // its previous rows and the view is not updated.
                if (status != 1) {
                    mView.showToastMsg("获取数据失败,请重试.");
                } else {
                    if (obj != null) {
                        List<ThreeCheckInfo> threeCheckInfos = (List<ThreeCheckInfo>) obj;
                        resetDatas(threeCheckInfos);
                        mView.setAdapter(mDatas);
                    }
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * Clears then copies the received rows into mDatas rather than assigning the new list, so the
     * adapter's reference stays valid; a null or empty result leaves the list empty.
     */
    private void resetDatas(List<ThreeCheckInfo> threeCheckInfos) {
        if (mDatas == null)
            mDatas = new ArrayList<>();
        mDatas.clear();
        if (threeCheckInfos == null)
            return;
        if (threeCheckInfos.size() == 0)
            return;
        for (int index = 0; index < threeCheckInfos.size(); index++) {
            mDatas.add(threeCheckInfos.get(index));
        }
    }

    @Override
    public void onItemClick(int position) {
        ThreeCheckInfo threeCheckInfo = mDatas.get(position);
        // A row without a slave list gets an empty one, so the detail screen receives a non-null
        // slave list from this path as well as from toAdd.
        if (threeCheckInfo.getThreeCheckSlave() == null)
            threeCheckInfo.setThreeCheckSlave(new ArrayList<>());
        mView.toDetailView(threeCheckInfo);
    }

    @Override
    public void toAdd() {
        ThreeCheckInfo threeCheckInfo = new ThreeCheckInfo();
        // Each add builds a new master, with its own MASTER_ID and insert time.
        master = null;
        threeCheckInfo.setThreeCheckMaster(getThreeCheckMaster());
        threeCheckInfo.setThreeCheckSlave(new ArrayList<>());
        mView.toDetailView(threeCheckInfo);
    }

    @Override
    public void setQueryMenuInfo(QueryMenuInfo queryMenuInfo) {
        this.queryMenuInfo = queryMenuInfo;
    }

    @Override
    public QueryMenuInfo getQueryMenuInfo() {
        if (queryMenuInfo != null) {
            return queryMenuInfo;
        } else {
            queryMenuInfo = new QueryMenuInfo();
            // The default range ends at AppInfo.GOOUT_DATETIME and starts at the date
            // getNextDateStr gives for it with pattern yyyy-MM-dd and offset -7; it is built once
            // and kept.
            queryMenuInfo.setStartQueryDate(AppDate.getNextDateStr(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd", -7));
            queryMenuInfo.setEndQueryDate(AppInfo.GOOUT_DATETIME);
            return queryMenuInfo;
        }
    }

    /**
     * Builds the master once per cache reset: a new UUID as MASTER_ID, GOOUT_DATETIME as departure
     * date, an empty train code and go-room date, a problem count of 0, and the current user,
     * system time and department as insert data.
     */
    private TB_RSI_THREECHECK_MASTER getThreeCheckMaster() {
        if (master != null) {
            return master;
        } else {
            master = new TB_RSI_THREECHECK_MASTER();
            master.setMASTER_ID(AppTools.getUUID());
            master.setDEPART_DATE(AppInfo.GOOUT_DATETIME);
            master.setTRAIN_CODE("");
            master.setGOROOM_DATE("");
            master.setPROBLEM_NO(0);
            master.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            master.setINSERT_DATE(AppDate.getSystemDateTime());
            UserDeptInfo userDeptInfo = AppUserInfo.getUserDept("10104");
            // Here the department lookup is used without a null check, so adding requires
            // getUserDept("10104") to return a department.
            master.setINSERT_DEPT_CODE(userDeptInfo.getDeptcode());
            master.setINSERT_DEPT_NAME(userDeptInfo.getDeptname());
            return master;
        }
    }

    @Override
    public boolean getIsHandOverData(int position) {
        ThreeCheckInfo threeCheckInfo = mDatas.get(position);
        String INSERT_DEPT_CODE = threeCheckInfo.getThreeCheckMaster().getINSERT_DEPT_CODE();
        UserDeptInfo userDeptInfo = AppUserInfo.getUserDept("10104");
        String departcode = (userDeptInfo == null) ? "" : userDeptInfo.getDeptcode();
        // True when the record's insert department differs from the user's; with no user
        // department the code is "", so a record with any non-empty department code counts as
        // hand-over data.
        return !INSERT_DEPT_CODE.equals(departcode);
    }

    @Override
    public void showDelDialog(Context context, final int position) {
        String showInfo = "是否删除数据 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(context, "信息", showInfo);
        // The cancel button has no action and only closes the dialog.
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                mView.showLoading("删除中...");
                // The position was fixed when the dialog was built, and the record is read at that
                // index when deletion is confirmed.
                ThreeCheckInfo threeCheckInfo = mDatas.get(position);
                DelThreeCheckAllInfoAsyncTask asyncTask = new DelThreeCheckAllInfoAsyncTask(threeCheckInfo.getThreeCheckMaster().getMASTER_ID());
                asyncTask.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onCallBack(int status, Object obj) {
                        mView.dismissLoading();
                        if (status == 1) {
                            // The row is removed by index only after the service reports status 1;
                            // on failure the list is left unchanged.
                            mDatas.remove(position);
                            mView.notifyAdapter();
                            mView.showToastMsg("删除成功.");
                        } else
                            mView.showToastMsg("删除失败.");
                    }
                });
                asyncTask.execute();
            }
        });
        builder.show();
    }
}
