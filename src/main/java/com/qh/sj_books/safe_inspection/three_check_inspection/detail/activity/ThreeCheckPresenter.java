/*
 * Drives the three-check detail screen. It holds one ThreeCheckInfo: its master record supplies
 * the out-of-room date and the train code, and its slave list feeds the view's adapter.
 * setThreeCheckInfo must run before load or any other call. The edit and sign screens report back
 * through toUpdateThreeCheckInfo, which patches the stored slave list in place and refreshes the
 * adapter. Delete and handover requests go to web-service tasks whose callbacks clear the loading
 * indicator and report by toast, and deletion is only offered for records whose insert department
 * matches the current user's.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog.HandOverMenuInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SLAVE;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.WS_HANDOVER_INFO;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice.del.DelThreeCheckInfoAsyncTask;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice.hand_over.HandOverInfoAsyncTask;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.List;

public class ThreeCheckPresenter extends BasePresenterImpl<ThreeCheckContract.View> implements ThreeCheckContract.Presenter {
    /**
     * State shared by every method here. Edit, add and delete results change its slave list in
     * place, and the sign result replaces its signature.
     */
    private ThreeCheckInfo mThreeCheckInfo = null;
    /**
     * Index of the row opened for editing. toAdd resets it to -1, and a type 1 result replaces the
     * row at this index.
     */
    private int clickPos = -1;      // 点击的索引
    /**
     * Created lazily by getHandOverMenuInfo; after that, each call returns the same instance, so
     * values set on it are kept.
     */
    private HandOverMenuInfo mHandOverMenuInfo = null;

    @Override
    public void setThreeCheckInfo(ThreeCheckInfo threeCheckInfo) {
        mThreeCheckInfo = threeCheckInfo;
    }

    @Override
    public void load() {
        String goRoomDate = mThreeCheckInfo.getThreeCheckMaster().getGOROOM_DATE();
        // An empty stored date means none was recorded, so the current system time is shown in its
        // place.
        if (!goRoomDate.equals("")) {
            mView.toUpdateOutRoomTimer(goRoomDate);
        } else {
            mView.toUpdateOutRoomTimer(AppDate.getSystemDateTime());
        }
        mView.toUpdateTrainCode(mThreeCheckInfo.getThreeCheckMaster().getTRAIN_CODE());
        mView.setAdapter(mThreeCheckInfo.getThreeCheckSlave());
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onItemClick(int pos) {
        clickPos = pos;
        // clickPos is remembered before the editor opens so the returned row can be put back at
        // the same index.
        ThreeCheckInfo typeInfo = getThreeCheckInfo();
        List<TB_RSI_THREECHECK_SLAVE> lstSlave = new ArrayList<TB_RSI_THREECHECK_SLAVE>();
        // Only the clicked row goes to the editor, wrapped in a new one-element list, so the full
        // slave list itself is not handed over.
        lstSlave.add(mThreeCheckInfo.getThreeCheckSlave().get(pos));
        typeInfo.setThreeCheckSlave(lstSlave);
        mView.toOpenEditView(1, typeInfo);
    }

    private ThreeCheckInfo getThreeCheckInfo() {
        ThreeCheckInfo typeInfo = new ThreeCheckInfo();
        // Writes the view's current date and train code back into the shared master before passing
        // it on. The returned info holds that same master object, so the edit and sign screens see
        // the header as currently entered.
        mThreeCheckInfo.getThreeCheckMaster().setGOROOM_DATE(mView.getOutLibraryDate());     //出库时间
        mThreeCheckInfo.getThreeCheckMaster().setTRAIN_CODE(mView.getTrainCode());      //车号
        typeInfo.setThreeCheckMaster(mThreeCheckInfo.getThreeCheckMaster());
        return typeInfo;
    }

    @Override
    public void toAdd() {
        clickPos = -1;
        ThreeCheckInfo typeInfo = getThreeCheckInfo();
        mView.toOpenEditView(0, typeInfo);
    }

    @Override
    public HandOverMenuInfo getHandOverMenuInfo() {
        if (mHandOverMenuInfo != null) {
            return mHandOverMenuInfo;
        } else {
            // The first call stamps the handover date with the current system time; later calls
            // keep whatever was set on the instance.
            mHandOverMenuInfo = new HandOverMenuInfo();
            String currDateTime = AppDate.getSystemDateTime();
            mHandOverMenuInfo.setHandOverDate(currDateTime);
            return mHandOverMenuInfo;
        }
    }

    @Override
    public void toSign() {
        ThreeCheckInfo typeInfo = getThreeCheckInfo();
        // The existing signature is sent along so the sign screen starts from what is already
        // stored.
        typeInfo.setThreeCheckSign(mThreeCheckInfo.getThreeCheckSign());
        mView.toSignView(typeInfo);
    }

    @Override
    public void toUpdateThreeCheckInfo(int type, ThreeCheckInfo threeCheckInfo) {
        // 签名
        if (type == 0) {
            // 签名返回,更新
            mThreeCheckInfo.setThreeCheckSign(threeCheckInfo.getThreeCheckSign());
            mView.notifyAdapter();
        } else {
            // 检查返回,更新
            List<TB_RSI_THREECHECK_SLAVE> list = threeCheckInfo.getThreeCheckSlave();
            // A null or empty result list leaves the stored rows unchanged, whatever the type.
            if (list != null && list.size() != 0) {
                if (type == 1) {
                    // For an edit result, removing the row and inserting at the same index
                    // replaces it without shifting the other rows.
                    mThreeCheckInfo.getThreeCheckSlave().remove(clickPos);
                    mThreeCheckInfo.getThreeCheckSlave().add(clickPos, list.get(0));
                    mView.notifyAdapter();
                    toUpdateTrainCode();
                } else if (type == 2) {
                    // For a new record, the row is inserted at the front, so the latest check is
                    // listed first.
                    mThreeCheckInfo.getThreeCheckSlave().add(0, list.get(0));
                    mView.notifyAdapter();
                    toUpdateTrainCode();
                }
            }
        }
    }

    // 更新车号
    private void toUpdateTrainCode() {
        List<TB_RSI_THREECHECK_SLAVE> list = mThreeCheckInfo.getThreeCheckSlave();
        if (list != null && list.size() != 0) {
            String trainCode = "";
            // The header shows at most the first two rows' train codes, joined by a dash. For
            // example, rows A, B, C give "A-B", and a single row A gives "A".
            int trainCodeCount = list.size() > 2 ? 2 : list.size();
            for (int i = 0; i < trainCodeCount; i++) {
                if (i == 0) {
                    trainCode = list.get(i).getTRAIN_CODE();
                } else {
                    trainCode += "-" + list.get(i).getTRAIN_CODE();
                }
            }
            mView.toUpdateTrainCode(trainCode);
        }
    }

    // 是否是交接数据
    @Override
    public boolean getIsHandOverData() {
        boolean isHandOverData = true;
        String insertDeptCode = mThreeCheckInfo.getThreeCheckMaster().getINSERT_DEPT_CODE();
        // The user's department comes from a fixed lookup key. If none is found, the code stays
        // empty, and any record with a non-empty insert code then counts as handover data.
        UserDeptInfo info = AppUserInfo.getUserDept("10104");
        String currDeptCode = "";
        if (info != null) {
            currDeptCode = info.getDeptcode();
        }
        if (insertDeptCode.equals(currDeptCode)) {
            isHandOverData = false;
        }
        return isHandOverData;
    }

    @Override
    public void del(final int position, Context context) {
        boolean isHandOverData = getIsHandOverData();
        // Records inserted by another department count as handover data and cannot be deleted
        // here.
        if (isHandOverData) {
            mView.showToastMsg("交接数据,无法删除。。");
        } else {
            showDelDialog(context, position);
        }
    }

    private void showDelDialog(Context context, final int position) {
        String showInfo = "是否删除数据 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(context, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mView.showLoading("删除中...");
                // The row is looked up at confirm time, using the position captured when the
                // dialog was built.
                String slaveId = mThreeCheckInfo.getThreeCheckSlave().get(position).getSLAVE_ID();
                DelThreeCheckInfoAsyncTask task = new DelThreeCheckInfoAsyncTask(slaveId);
                task.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onCallBack(int result, Object obj) {
                        mView.dismissLoading();
                        // A result of 1 means success. Only then is the local row removed, so a
                        // failed call leaves the list as it was.
                        if (result == 1) {
                            mThreeCheckInfo.getThreeCheckSlave().remove(position);
                            mView.notifyAdapter();
                            mView.showToastMsg("删除成功.");
                        } else {
                            mView.showToastMsg("删除失败.");
                        }
                    }
                });
                task.execute();
            }
        });

        builder.show();
    }

    @Override
    public void handOverToWs(HandOverMenuInfo handOverMenuInfo) {
        // 是否有数据
        if (mThreeCheckInfo == null || mThreeCheckInfo.getThreeCheckSlave() == null
                || mThreeCheckInfo.getThreeCheckSlave().size() == 0) {
            mView.showToastMsg("无记录,无法交班..");
        } else {
            // The request is sent as one JSON string holding the master id, the first ten
            // characters of the chosen handover date, and the class code and name.
            String masterId = mThreeCheckInfo.getThreeCheckMaster().getMASTER_ID();
            mView.showLoading("获取中...");
            UserDeptInfo info = AppUserInfo.getUserDept("10104");
            String deptCode = "";
            if (info != null) {
                deptCode = info.getDeptcode();
            }
            WS_HANDOVER_INFO ws_handover_info = new WS_HANDOVER_INFO();
            ws_handover_info.setMasterId(masterId);
            ws_handover_info.setHandOverDate(handOverMenuInfo.getHandOverDate().substring(0, 10));
            ws_handover_info.setHandOverClassCode(handOverMenuInfo.getHandOverClassCode());
            ws_handover_info.setHandOverClassName(handOverMenuInfo.getHandOverClassName());
            String json = AppTools.getJsonString(ws_handover_info);
            HandOverInfoAsyncTask task = new HandOverInfoAsyncTask(json);
            task.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    mView.dismissLoading();
                    // Any result other than 1 counts as failure; neither outcome changes local
                    // data.
                    if (result != 1) {
                        mView.showToastMsg("交班失败,请重试..");
                    } else {
                        mView.showToastMsg("交班成功..");
                    }
                }
            });
            task.execute();
        }
    }
}
