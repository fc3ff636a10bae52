/*
 * Drives the edit screen for one three-check inspection record. loadView takes the first slave
 * entry of a ThreeCheckInfo, creating one if the list is null, builds twelve list rows from it and
 * hands them to the view. Rows are found by their title through positionItemMap, and setValue,
 * onItemClick, saveToUpload and getSign all use that map, so loadView must run first. The four
 * signature rows form a chain: signing one unlocks the next and locks the one before, and
 * currentStatus tracks the step being worked on. saveToUpload validates the rows, advances the
 * slave's CURRENT_STATUS by at most one step, serializes the record to JSON and uploads it in the
 * background, putting the status back on failure.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.edit;

import android.widget.ListView;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style17Model;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SLAVE;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.edit.webservice.SaveThreeCheckInfoAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThreeCheckEditPresenter extends BasePresenterImpl<ThreeCheckEditContract.View>
        implements ThreeCheckEditContract.Presenter {
    private boolean isUpload = false;
    /**
     * Maps each row title, without its trailing colon, to its index in datas. initItem fills it,
     * and the == comparisons elsewhere unbox these Integers, so any lookup before loadView throws.
     */
    private Map<String, Integer> positionItemMap = null;
    private ListView listView = null;
    /**
     * The slave entry being edited. It is always element 0 of the record's slave list, so changes
     * to it reach the JSON built from threeCheckInfo.
     */
    private TB_RSI_THREECHECK_SLAVE slave = null;
    private ThreeCheckInfo threeCheckInfo = null;
    /**
     * Row models shown by the adapter, indexed as recorded in positionItemMap. saveToUpload reads
     * the user's typed input from these rows.
     */
    private List<AdapterEditEntity> datas = null;
    /**
     * Workflow step being edited. It starts from the slave's CURRENT_STATUS and the signature
     * toggles in setValue move it. saveToUpload uses it to pick the status transition, and writes
     * it back to the slave if the upload fails.
     */
    private int currentStatus = 0;
    /**
     * Whether the basic fields and the finder signature can be changed; initIsEdit sets it once
     * per loadView.
     */
    private boolean isEdit = false;

    /**
     * Role the user must hold to sign for the responsible department or to open the processing
     * result; roleIsMatch compares against it by equality.
     */
    private final String ROLE_CODE = "R000000006";

    private void init() {
        positionItemMap = new HashMap<String, Integer>();
        listView = mView.getListView();
    }

    /**
     * A null slave list means a new record. The fresh slave gets a UUID, the master's id, the
     * current user as inserter, and the current time as check, insert and duty-sign date. A
     * non-null list must hold at least one entry, since element 0 is taken.
     */
    private void initData() {
        List<TB_RSI_THREECHECK_SLAVE> slaves = threeCheckInfo.getThreeCheckSlave();
        if (slaves == null) {
            List<TB_RSI_THREECHECK_SLAVE> newSlaves = new ArrayList<>();
            slave = new TB_RSI_THREECHECK_SLAVE();
            slave.setSLAVE_ID(AppTools.getUUID());
            slave.setMASTER_ID(threeCheckInfo.getThreeCheckMaster()
                    .getMASTER_ID());
            slave.setCHECK_DATE(AppDate.getSystemDateTime());
            slave.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            slave.setINSERT_DATE(AppDate.getSystemDateTime());
            // Overwritten when the status moves from 1 to 2 on upload; isMatcherSignDate measures
            // from this value.
            slave.setDUTY_MAN_SIGN_DATE(AppDate.getSystemDateTime());
            newSlaves.add(slave);
            threeCheckInfo.setThreeCheckSlave(newSlaves);
        } else {
            slave = threeCheckInfo.getThreeCheckSlave().get(0);
        }
    }

    /**
     * At status 0 anyone may edit. At status 1 only the user whose name equals FIND_MAN_INS may
     * edit, so that field must be non-null then. Any other status locks editing.
     */
    private void initIsEdit() {
        int status = slave.getCURRENT_STATUS();
        if (status == 0){
            isEdit = true;
        } else {
            String username = AppInfo.userInfo.getUserInfo().getUsername();
            if (status == 1&&slave.getFIND_MAN_INS().equals(username)
                    ) {
                isEdit = true;
            } else {
                isEdit = false;
            }
        }
    }

    /**
     * Builds the rows in display order. The index stored in positionItemMap for each title must
     * equal its position in datas, because the map is the only way the other methods find rows.
     */
    private void initItem() {
        datas = new ArrayList<>();
        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setType(1);
        item1.setTitle("检查地点 :");
        item1.setShowInfo_one(slave.getCHECK_ADRESS());
        item1.setEnable(isEdit);
        datas.add(item1);
        positionItemMap.put("检查地点", 0);

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("检查日期 :");
        item2.setType(8);
        // Only the first 11 characters of CHECK_DATE are shown, so the stored value must be at
        // least that long.
        item2.setShowInfo_one(slave.getCHECK_DATE().substring(0, 11));
        item2.setEnable(isEdit);
        datas.add(item2);
        positionItemMap.put("检查日期", 1);

        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setType(1);
        item3.setTitle("车次 :");
        item3.setShowInfo_one(slave.getTRAIN_CODE());
        item3.setEnable(isEdit);
        datas.add(item3);
        positionItemMap.put("车次", 2);

        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setType(4);
        item4.setTitle("顺位 :");
        item4.setShowInfo_one(slave.getTRAIN_SEQ());
        item4.setEnable(isEdit);
        datas.add(item4);
        positionItemMap.put("顺位", 3);

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(4);
        item5.setTitle("车种 :");
        item5.setShowInfo_one(slave.getTRAIN_TYPE());
        item5.setEnable(isEdit);
        datas.add(item5);
        positionItemMap.put("车种", 4);

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(4);
        item10.setTitle("车号 :");
        item10.setShowInfo_one(slave.getTRAIN_NO());
        item10.setEnable(isEdit);
        datas.add(item10);
        positionItemMap.put("车号", 5);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(3);
        item6.setTitle("发现问题 :");
        item6.setShowInfo_one(slave.getCHECK_PROBLEM());
        item6.setEnable(isEdit);
        datas.add(item6);
        positionItemMap.put("发现问题", 6);

        // Each signature row opens by stored status. The finder row is open at 0, and at 1 only
        // for an editor, with a cancel button. Each later row is disabled unless the status equals
        // its own step (1 duty, 2 process, 3 finder confirmation), and is otherwise left at
        // Style17Model's default.
        currentStatus = slave.getCURRENT_STATUS();
        String findMan = slave.getFIND_MAN();
        Style17Model model1 = new Style17Model();
        if (currentStatus == 0) {
            model1.setEnable(true);
            // setValue compares against this exact text, with its two spaces, to tell signing from
            // cancelling.
            model1.setButtonShow("签  字");
        } else if (currentStatus == 1
                && isEdit) {
            model1.setEnable(true);
            model1.setEdtEnable(true);
            model1.setButtonShow("取消签字");
        } else {
            model1.setEnable(false);
            model1.setButtonShow("签  字");
        }
        model1.setType(16);
        model1.setTitle("发现部门发现人签字 :");
        model1.setShowInfo(findMan);
        datas.add(model1);
        positionItemMap.put("发现部门发现人签字", 7);

        String dutyMan = slave.getDUTY_MAN();
        Style17Model model2 = new Style17Model();
        if (currentStatus != 1) {
            model2.setEnable(false);
        }
        model2.setButtonShow("签  字");
        model2.setType(16);
        model2.setTitle("责任部门确认人签字 :");
        model2.setShowInfo(dutyMan);
        model2.setButtonShow("签  字");
        datas.add(model2);
        positionItemMap.put("责任部门确认人签字", 8);

        AdapterEditEntity item9 = new AdapterEditEntity();
        item9.setType(3);
        item9.setTitle("处理结果 :");
        item9.setShowInfo_one(slave.getPROCESS_RESULT());
        // The processing result stays enabled up to status 2 and locks once the processing
        // signature has been uploaded (status 3 or more).
        if (currentStatus > 2) {
            item9.setEnable(false);
        } else {
            item9.setEnable(true);
        }
        datas.add(item9);
        positionItemMap.put("处理结果", 9);

        String processMan = slave.getPROCESS_MAN();
        Style17Model model3 = new Style17Model();
        if (currentStatus != 2) {
            model3.setEnable(false);
        }
        model3.setButtonShow("签  字");
        model3.setType(16);
        model3.setTitle("责任部门处理人签字 :");
        model3.setShowInfo(processMan);
        model3.setButtonShow("签  字");
        datas.add(model3);
        positionItemMap.put("责任部门处理人签字", 10);

        String findSureMan = slave.getFIND_SURE_MAN();
        Style17Model model4 = new Style17Model();
        if (currentStatus != 3) {
            model4.setEnable(false);
        }
        model4.setButtonShow("签  字");
        model4.setType(16);
        model4.setTitle("发现部门确认人签字 :");
        model4.setShowInfo(findSureMan);
        model4.setButtonShow("签  字");
        datas.add(model4);
        positionItemMap.put("发现部门确认人签字", 11);
    }

    /**
     * Order matters: initIsEdit and initItem read the slave chosen by initData, and initItem fills
     * the map that later handlers need.
     */
    @Override
    public void loadView(ThreeCheckInfo threeCheckInfo) {
        this.threeCheckInfo = threeCheckInfo;
        init();
        initData();
        initIsEdit();
        initItem();
        mView.setAdapter(datas, false);
    }

    @Override
    public void setValue(int position, String info) {
        if (position == -1) {
            return;
        }
        if (position == positionItemMap.get("检查日期")) {
            slave.setCHECK_DATE(info);
            datas.get(positionItemMap.get("检查日期")).setShowInfo_one(
                    info);
        } else if (position == positionItemMap.get("发现问题")) {
            slave.setCHECK_PROBLEM(info);
            datas.get(positionItemMap.get("发现问题")).setShowInfo_one(info);
        } else if (position == positionItemMap.get("发现部门发现人签字")) {
            // FIND_MAN_INS is written whether the action signs or cancels; the current button text
            // decides which way the toggle goes.
            slave.setFIND_MAN_INS(info);
            Style17Model model = (Style17Model) datas.get(positionItemMap
                    .get("发现部门发现人签字"));
            String btnShow = model.getButtonShow();
            Style17Model model1 = (Style17Model) datas.get(positionItemMap
                    .get("责任部门确认人签字"));
            // Signing unlocks the duty confirmation row with a blank name. Cancelling locks it
            // again and clears FIND_MAN. Either way the step stays 0, because uploading the finder
            // signature is what moves the record from 0 to 1.
            if (btnShow.equals("签  字")) {
                model.setButtonShow("取消签字");
                model.setEdtEnable(true);
                model1.setEnable(true);
                model1.setShowInfo("");
                model.setShowInfo(info);
                currentStatus = 0;
            } else {
                model.setShowInfo("");
                model.setButtonShow("签  字");
                model.setEdtEnable(false);
                model1.setEnable(false);
                slave.setFIND_MAN("");
                currentStatus = 0;
            }
        } else if (position == positionItemMap.get("责任部门确认人签字")) {
            // Responsible-department signatures need ROLE_CODE. Without it the method returns
            // before notifyAdapter runs, so nothing changes on screen.
            if (!roleIsMatch()) {
                mView.showMessage("无权限，请联系管理员..");
                return;
            }

            slave.setDUTY_MAN_INS(info);
            Style17Model model = (Style17Model) datas.get(positionItemMap
                    .get("责任部门确认人签字"));
            String btnShow = model.getButtonShow();
            Style17Model model1 = (Style17Model) datas.get(positionItemMap
                    .get("责任部门处理人签字"));
            Style17Model model2 = (Style17Model) datas.get(positionItemMap
                    .get("发现部门发现人签字"));
            // Signing sets step 1, opens the processing row and locks the finder row. Cancelling
            // returns to step 0 and reopens the finder row only if the stored status is still 0,
            // meaning the finder signature has not been uploaded.
            if (btnShow.equals("签  字")) {
                model.setButtonShow("取消签字");
                model.setEdtEnable(true);
                model.setShowInfo(info);
                model1.setEnable(true);
                model1.setEdtEnable(false);
                model2.setEdtEnable(false);
                model2.setEnable(false);
                currentStatus = 1;
            } else {
                model.setShowInfo("");
                model.setEdtEnable(false);
                model.setButtonShow("签  字");
                model1.setEnable(false);
                currentStatus = 0;
                if(slave.getCURRENT_STATUS() == 0){
                    model2.setEnable(true);
                    model2.setEdtEnable(true);
                }
                slave.setDUTY_MAN("");
            }
        } else if (position == positionItemMap.get("处理结果")) {
            slave.setPROCESS_RESULT(info);
            datas.get(positionItemMap.get("处理结果")).setShowInfo_one(info);
        } else if (position == positionItemMap.get("责任部门处理人签字")) {
            if (!roleIsMatch()) {
                mView.showMessage("无权限，请联系管理员..");
                return;
            }
            // Also refused when isMatcherSignDate fails; that check only bites while the stored
            // status is 2.
            if (!isMatcherSignDate()) {
                mView.showMessage("该问题已超过5小时,无法签字...");
                return;
            }
            slave.setPROCESS_MAN_INS(info);
            Style17Model model = (Style17Model) datas.get(positionItemMap
                    .get("责任部门处理人签字"));
            String btnShow = model.getButtonShow();
            Style17Model model1 = (Style17Model) datas.get(positionItemMap
                    .get("发现部门确认人签字"));
            Style17Model model2 = (Style17Model) datas.get(positionItemMap
                    .get("责任部门确认人签字"));
            // Signing sets step 2, opens the finder confirmation row and locks the duty row.
            // Cancelling sets step 1 and reopens the duty row only while the stored status is
            // below 2.
            if (btnShow.equals("签  字")) {
                model.setShowInfo(info);
                model.setButtonShow("取消签字");
                model1.setEnable(true);
                model.setEdtEnable(true);
                model2.setEdtEnable(false);
                model2.setEnable(false);
                model1.setEdtEnable(false);
                currentStatus = 2;
            } else {
                model.setShowInfo("");
                model.setEdtEnable(false);
                model.setButtonShow("签  字");
                model1.setEnable(false);
                if (slave.getCURRENT_STATUS() < 2) {
                    model2.setEnable(true);
                    model2.setEdtEnable(true);
                }
                currentStatus = 1;
                slave.setPROCESS_MAN("");
            }
        } else if (position == positionItemMap.get("发现部门确认人签字")) {
            // The finder confirmation needs no role. Signing sets step 3 and locks the processing
            // row. Cancelling sets step 2 and reopens it only while the stored status is below 3.
            slave.setFIND_SURE_MAN_INS(info);
            Style17Model model = (Style17Model) datas.get(positionItemMap
                    .get("发现部门确认人签字"));
            String btnShow = model.getButtonShow();
            Style17Model model1 = (Style17Model) datas.get(positionItemMap
                    .get("责任部门处理人签字"));
            if (btnShow.equals("签  字")) {
                model.setButtonShow("取消签字");
                model1.setEnable(false);
                model.setEdtEnable(true);
                model1.setEdtEnable(false);
                model.setShowInfo(info);
                currentStatus = 3;
            } else {
                model.setShowInfo("");
                model.setEdtEnable(false);
                model.setButtonShow("签  字");
                if (slave.getCURRENT_STATUS() < 3) {
                    model1.setEnable(true);
                    model1.setEdtEnable(true);
                }
                currentStatus = 2;
                slave.setFIND_SURE_MAN("");
            }
        }
        // Each accepted change ends with one list refresh; the early returns above skip it.
        mView.notifyAdapter();
    }

    @Override
    public void setValue(String title, String info) {

    }

    @Override
    public TB_RSI_THREECHECK_SLAVE getThreeCheckSlave() {
        return slave;
    }

    @Override
    public boolean getIsUpload() {
        return false;
    }

    /**
     * Only the problem and result rows open the text editor. The third argument tells the view to
     * open it read-only, and other positions do nothing.
     */
    @Override
    public void onItemClick(int position) {
        //检查地点				listView		:	0
        //检查日期				listView		:	1
        //列车车次				listView		:	2
        //列车顺位				listView		:	3
        //列车车种				listView		:	4
        //列车车号				listView		:	5
        //发现问题				listView		:	6
        //签字					listView		:	7
        //签字					listView		:	8
        //处理结果				listView		:	9
        //签字					listView		:	10
        //签字					listView		:	11

        // 发现问题 处理结果
        if (position == positionItemMap.get("发现问题")) {
            // The problem text is read-only exactly when initItem disabled its row, which follows
            // isEdit.
            boolean isUnEnable = true;
            if (!datas.get(position).isEnable()) {
                isUnEnable = true;
            } else {
                isUnEnable = false;
            }
            String info = datas.get(position).getShowInfo_one();
            mView.toEditView(position, info, isUnEnable);
        } else if (position == positionItemMap.get("处理结果")) {

            // The result needs ROLE_CODE to open at all. It then opens read-only if the time check
            // fails, if its row is disabled, or if the stored status is above 2. Example: at
            // stored status 2 with an expired duty signature, it is read-only even though the row
            // is enabled.
            if (!roleIsMatch()) {
                mView.showMessage("无权限，请联系管理员...");
                return;
            }

            boolean isUnEnable = true;
            if (!isMatcherSignDate()) {
                isUnEnable = true;
            } else {
                if (!datas.get(position).isEnable()) {
                    isUnEnable = true;
                } else {
                    isUnEnable = false;
                }
                if (slave.getCURRENT_STATUS() > 2) {
                    isUnEnable = true;
                }
            }

            String info = datas.get(position).getShowInfo_one();
            mView.toEditView(position, info, isUnEnable);
        }
    }

    /**
     * Fails only when the stored status is 2 and the difference from DUTY_MAN_SIGN_DATE to now is
     * over 300, which is 5 × 60, the five hours named in the refusal message. Any other status
     * passes. Example: at status 2, a difference of 301 fails and 300 passes.
     */
    private boolean isMatcherSignDate() {
        boolean isMatch = true;
        if (slave.getCURRENT_STATUS() == 2) {
            int min = AppDate.getTimeDifference(
                    slave.getDUTY_MAN_SIGN_DATE(), AppDate.getSystemDateTime());
            int cMin = 5 * 60;
            if (min > cMin) {
                isMatch = false;
            }
        }
        return isMatch;
    }

    /**
     * Accepts at most one uppercase letter followed by one to five digits, and nothing else.
     * Example: G1234 and 56 pass, while GD12 and 123456 fail.
     */
    private boolean isMatcherTrainCode(String trainCode) {
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(trainCode);
        return matcher.matches();
    }

    /**
     * True only when the signed-in user's role info equals ROLE_CODE exactly.
     */
    private boolean roleIsMatch() {
        return AppInfo.userInfo.getRoleInfo().equals(ROLE_CODE);
    }

    /**
     * 上传
     */
    @Override
    public void saveToUpload() {

        // Checks rows in display order and stops at the first empty or invalid one with a message.
        // Address, train code, position, type and number are copied from their rows into the slave
        // here. The date and problem were stored by setValue and are only checked for emptiness.
        String checkPos = datas.get(positionItemMap.get("检查地点"))
                .getShowInfo_one();
        if (checkPos.equals("")) {
            mView.showMessage("请输入检查地点");
            return;
        } else {
            slave.setCHECK_ADRESS(checkPos);
        }

        if (datas.get(positionItemMap.get("检查日期")).getShowInfo_one()
                .equals("")) {
            mView.showMessage("请选择检查日期");
            return;
        }

        // Uppercased before checking, so a lower-case letter prefix passes and is stored in upper
        // case.
        String trainCode = datas.get(positionItemMap.get("车次"))
                .getShowInfo_one().toUpperCase();
        if (trainCode.equals("")) {
            mView.showMessage("请输入车次");
            return;
        } else if (!isMatcherTrainCode(trainCode)) {
            mView.showMessage("车次输入格式不合法,请重新输入.");
            return;
        } else {
            slave.setTRAIN_CODE(trainCode);
        }

        String seq = datas.get(positionItemMap.get("顺位"))
                .getShowInfo_one();
        if (seq.equals("")) {
            mView.showMessage("请输入顺位");
            return;
        } else {
            slave.setTRAIN_SEQ(seq);
        }
        String type = datas.get(positionItemMap.get("车种"))
                .getShowInfo_one();
        if (type.equals("")) {
            mView.showMessage("请输入车种");
            return;
        } else {
            slave.setTRAIN_TYPE(type);
        }
        String no = datas.get(positionItemMap.get("车号"))
                .getShowInfo_one();
        if (no.equals("")) {
            mView.showMessage("请输入车号");
            return;
        } else {
            slave.setTRAIN_NO(no);

        }

        if (datas.get(positionItemMap.get("发现问题")).getShowInfo_one()
                .equals("")) {
            mView.showMessage("请输入检查发现的问题");
            return;
        }

        // Names are read from the rows, not the slave, because the sign branches in setValue
        // change only the row text and the *_INS fields.
        String findManIns = getSign("发现部门发现人签字");

        String dutyManIns = getSign("责任部门确认人签字");

        String processManIns = getSign("责任部门处理人签字");

        String findSureManIns = getSign("发现部门确认人签字");

        // Applies at most one forward step. At 0 the finder signature is required and the status
        // becomes 1. At 1, 2 and 3 the status moves to 2, 3 or 4 only if the matching signature is
        // present; otherwise it is kept and the upload still goes ahead.
        switch (currentStatus) {
            case 0:
                if (findManIns.equals("")) {
                    mView.showMessage("请发现部门发现人签字");
                    return;
                }
                slave.setCURRENT_STATUS(1);
                break;
            case 1:
                if (!dutyManIns.equals("")) {
                    slave.setCURRENT_STATUS(2);
                    // isMatcherSignDate later measures the five-hour window from this timestamp.
                    slave.setDUTY_MAN_SIGN_DATE(AppDate.getSystemDateTime());
                }
                break;
            case 2:
                if (!processManIns.equals("")) {
                    slave.setCURRENT_STATUS(3);
                }
                break;
            case 3:
                if (!findSureManIns.equals("")) {
                    slave.setCURRENT_STATUS(4);
                }
                break;
        }

        // All four names are written, so a blank signature row clears the stored name.
        slave.setFIND_MAN(findManIns);
        slave.setDUTY_MAN(dutyManIns);
        slave.setPROCESS_MAN(processManIns);
        slave.setFIND_SURE_MAN(findSureManIns);

        mView.showLoading();
        // The whole ThreeCheckInfo is serialized, and it carries the slave edited above.
        String json = AppTools.getJsonString(threeCheckInfo);
        SaveThreeCheckInfoAsyncTask asyncTask = new SaveThreeCheckInfoAsyncTask(
                json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {

            // Results -1 and 0 both set the slave back to currentStatus, undoing the status
            // advance above so a retry applies it again. A result of 1 hands the record to the
            // view, and any other code only hides the loading indicator.
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                switch (result) {
                    case -1:
                        slave.setCURRENT_STATUS(currentStatus);
                        mView.showMessage("网络异常,请检查网络..");
                        break;
                    case 0:
                        slave.setCURRENT_STATUS(currentStatus);
                        mView.showMessage("上传失败..");
                        break;
                    case 1:
                        mView.uploadSuccess(threeCheckInfo);
                        break;

                    default:
                        break;
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * If the title is not in the map or the row is not a Style17Model, the exception is printed
     * and an empty string comes back, which saveToUpload treats as unsigned.
     */
    private String getSign(String title) {
        String showInfo = "";
        try {
            showInfo = ((Style17Model) datas.get(positionItemMap.get(title))).getShowInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return showInfo;
    }

}
