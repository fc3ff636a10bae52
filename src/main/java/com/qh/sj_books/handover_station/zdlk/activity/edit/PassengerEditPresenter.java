/*
 * Drives the edit form for a passenger service record and uploads it. loadView takes a
 * WSPassengerInfo, or creates one when given null, and builds an ordered list of eighteen form
 * rows for the view. positionItemMap maps each row's key to its index, so setValue, onItemClick
 * and saveToUpload can find rows by key instead of by hard-coded index. Values picked in the view
 * come back through the setValue overloads, which write to both the record and the row and then
 * refresh the adapter. saveToUpload reads the typed rows back, checks them one at a time, copies
 * them into the record, sends it as JSON in a background task and reports the outcome through the
 * view.
 */
package com.qh.sj_books.handover_station.zdlk.activity.edit;

import android.graphics.Bitmap;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.handover_station.zdlk.model.WSPassengerInfo;
import com.qh.sj_books.handover_station.zdlk.webservice.UploadPassengerAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style18Model;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PassengerEditPresenter extends BasePresenterImpl<PassengerEditContract.View>
        implements PassengerEditContract.Presenter {

    /**
     * Set to true by initIsEdit during loadView. It chooses between row types 1 and 0 for the text
     * rows, it is negated for setAdapter, and saveToUpload refuses to run when it is false.
     */
    private boolean isEdit = false;
    /**
     * The record being edited. Every setValue branch that stores data writes here, and
     * saveToUpload serializes it for upload.
     */
    private WSPassengerInfo passengerInfo = null;

    /**
     * Row key to row index. Each index must equal the row's position in datas, because lookups
     * call datas.get with it. Keys are the titles without the " :" suffix, except the signature
     * row, which is keyed "到站客运值班员" while its title is "到站 :".
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Rows handed to the adapter. For text rows, showInfo_one holds what the user typed until
     * saveToUpload reads it back.
     */
    private List<AdapterEditEntity> datas = null;

    /**
     * Builds a new map on each load, so keys from an earlier load do not linger. This must run
     * before initItem fills the map.
     */
    private void init() {
        this.positionItemMap = new HashMap<>();
    }

    private void initData() {

        // Defaults are filled only for a new record; a record passed in keeps its own values.
        if (this.passengerInfo == null) {

            this.passengerInfo = new WSPassengerInfo();

            String serverId = AppTools.getUUID();
            this.passengerInfo.setSERVER_ID(serverId);

            String nowDate = AppDate.getSystemDateTime();
            // The date-only fields keep the first ten characters of the timestamp, while the
            // arrival date and insert date keep the full string. A timestamp shorter than ten
            // characters would throw here.
            this.passengerInfo.setSERVER_DATE(nowDate.substring(0, 10));
            this.passengerInfo.setSERVER_ARR_DATE(nowDate);
            this.passengerInfo.setSERVER_NI_ARR_DATE(nowDate.substring(0, 10));

            // The signed-in user is written as both the sign leader and the inserting user, so
            // AppInfo.userInfo must already be set.
            UserBaseInfo userBaseInfo = AppInfo.userInfo.getUserInfo();
            this.passengerInfo.setSERVER_SIGN_LEADER_CODE(userBaseInfo.getUsercode());
            this.passengerInfo.setSERVER_SIGN_LEADER_NAME(userBaseInfo.getUsername());

            this.passengerInfo.setINSERT_USER(userBaseInfo.getUsername());
            this.passengerInfo.setINSERT_DATE(nowDate);

            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            // If the department lookup returns null, empty strings are stored instead of failing.
            this.passengerInfo.setINSERT_DEPT_NAME(deptClassInfo == null ? "" : deptClassInfo.getDeptname());
            this.passengerInfo.setINSERT_DEPT_CODE(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
        }
    }

    /**
     * Sets edit mode with no condition, so after loadView the text rows get type 1 and the view is
     * not told to be read-only.
     */
    private void initIsEdit() {
        this.isEdit = true;
    }

    /**
     * Adds the rows in a fixed order, and each positionItemMap entry records the index the row was
     * just added at. Inserting, removing or reordering a row means renumbering every later entry.
     */
    private void initItem() {

        this.datas = new ArrayList<>();
        // 编号
        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setType(this.isEdit ? 1 : 0);
        item1.setTitle("编号 :");
        item1.setLength(-1);
        item1.setShowInfo_one(this.passengerInfo.getSERVER_NUMBER());
        this.datas.add(item1);
        this.positionItemMap.put("编号", 0);
        // 局别
        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setType(this.isEdit ? 1 : 0);
        item2.setTitle("局别 :");
        item2.setShowInfo_one(this.passengerInfo.getSERVER_JP());
        item2.setLength(-1);
        this.datas.add(item2);
        this.positionItemMap.put("局别", 1);
        // 填制单位
        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setType(this.isEdit ? 1 : 0);
        item3.setTitle("填制单位 :");
        item3.setLength(-1);
        item3.setShowInfo_one(this.passengerInfo.getSERVER_UNIT());
        this.datas.add(item3);
        this.positionItemMap.put("填制单位", 2);
        // 日期
        AdapterEditEntity item4 = new AdapterEditEntity();
        // Date rows use type 8 whatever isEdit is, and show the stored value reformatted with the
        // yyyy-MM-dd pattern.
        item4.setType(8);
        item4.setTitle("日期 :");
        item4.setShowInfo_one(AppDate.toDateString(this.passengerInfo.getSERVER_DATE(), "yyyy-MM-dd"));
        this.datas.add(item4);
        this.positionItemMap.put("日期", 3);
        // 姓名
        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(this.isEdit ? 1 : 0);
        item5.setTitle("姓名 :");
        item5.setLength(-1);
        item5.setShowInfo_one(this.passengerInfo.getSERVER_NAME());
        this.datas.add(item5);
        this.positionItemMap.put("姓名", 4);
        // 车次
        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(this.isEdit ? 1 : 0);
        item6.setTitle("车次 :");
        item6.setLength(-1);
        item6.setShowInfo_one(this.passengerInfo.getSERVER_TRAINCODE());
        this.datas.add(item6);
        this.positionItemMap.put("车次", 5);
        // 发站
        AdapterEditEntity item7 = new AdapterEditEntity();
        item7.setType(this.isEdit ? 1 : 0);
        item7.setTitle("发站 :");
        item7.setLength(-1);
        item7.setShowInfo_one(this.passengerInfo.getSERVER_DEP_STATION());
        this.datas.add(item7);
        this.positionItemMap.put("发站", 6);
        // 到站
        AdapterEditEntity item8 = new AdapterEditEntity();
        // The arrival station row has type 3 whatever isEdit is. Its value comes from a
        // DepartMentModel via setValue, not from typed text, and a tap opens the contact view.
        item8.setType(3);
        item8.setTitle("到站 :");
        item8.setLength(-1);
        item8.setShowInfo_one(this.passengerInfo.getSERVER_ARR_STATION_NAME());
        this.datas.add(item8);
        this.positionItemMap.put("到站", 7);
        // 车厢席位
        AdapterEditEntity item9 = new AdapterEditEntity();
        item9.setType(this.isEdit ? 1 : 0);
        item9.setTitle("车厢席位 :");
        item9.setLength(-1);
        item9.setShowInfo_one(this.passengerInfo.getSERVER_CAR_SEAT());
        this.datas.add(item9);
        this.positionItemMap.put("车厢席位", 8);
        // 到达日期
        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(8);
        item10.setTitle("到达日期 :");
        item10.setShowInfo_one(AppDate.toDateString(this.passengerInfo.getSERVER_ARR_DATE(), "yyyy-MM-dd"));
        this.datas.add(item10);
        this.positionItemMap.put("到达日期", 9);
        // 类别
        AdapterEditEntity item11 = new AdapterEditEntity();
        item11.setType(this.isEdit ? 1 : 0);
        item11.setTitle("类别 :");
        item11.setLength(-1);
        item11.setShowInfo_one(this.passengerInfo.getSERVER_TYPE());
        this.datas.add(item11);
        this.positionItemMap.put("类别", 10);
        // 服务人
        AdapterEditEntity item12 = new AdapterEditEntity();
        item12.setType(this.isEdit ? 1 : 0);
        item12.setTitle("服务人 :");
        item12.setLength(-1);
        item12.setShowInfo_one(this.passengerInfo.getSERVER_MAN_NAME());
        this.datas.add(item12);
        this.positionItemMap.put("服务人", 11);
        // 服务内容
        AdapterEditEntity item13 = new AdapterEditEntity();
        // The service content row is also fixed at type 3. Its text comes back through
        // setValue(int, String), which keeps both the record and the row in step.
        item13.setType(3);
        item13.setTitle("服务内容 :");
        item13.setShowInfo_one(this.passengerInfo.getSERVER_CONTENT());
        this.datas.add(item13);
        this.positionItemMap.put("服务内容", 12);
        // 通知日期和时间
        String arrDateTime = AppDate.toDateString(this.passengerInfo.getSERVER_ARR_DATE(), "yyyy-MM-dd HH:mm:ss");
        // 日期
        AdapterEditEntity item14 = new AdapterEditEntity();
        item14.setType(8);
        item14.setTitle("通知日期 :");
        // Both notification rows are derived from SERVER_ARR_DATE, not SERVER_NI_ARR_DATE. In a
        // string formatted as yyyy-MM-dd HH:mm:ss, characters 0 to 9 give the date, and the part
        // from index 11 gives the time: a string ending " 08:30:00" yields "08:30:00".
        item14.setShowInfo_one(arrDateTime.substring(0, 10));
        this.datas.add(item14);
        this.positionItemMap.put("通知日期", 13);
        // 时间
        AdapterEditEntity item15 = new AdapterEditEntity();
        item15.setType(19);
        item15.setTitle("通知时间 :");
        item15.setShowInfo_one(arrDateTime.substring(11));
        this.datas.add(item15);
        this.positionItemMap.put("通知时间", 14);
        // 受话人
        AdapterEditEntity item16 = new AdapterEditEntity();
        // The recipient row is fixed at type 1 whatever isEdit is. Tapping it opens the edit view.
        item16.setType(1);
        item16.setTitle("受话人 :");
        item16.setLength(-1);
        item16.setShowInfo_one(this.passengerInfo.getSERVER_NI_ARR_MAN_NAME());
        this.datas.add(item16);
        this.positionItemMap.put("受话人", 15);
        // 列车长
        AdapterEditEntity item17 = new AdapterEditEntity();
        // The train leader row is fixed at type 0. For a new record it shows the signed-in user's
        // name, set in initData.
        item17.setType(0);
        item17.setTitle("列车长 :");
        item17.setShowInfo_one(this.passengerInfo.getSERVER_SIGN_LEADER_NAME());
        this.datas.add(item17);
        this.positionItemMap.put("列车长", 16);
        // 到站客运值班员签名
        Style18Model item18 = new Style18Model();
        // The signature row is a Style18Model, so code that reads it back must cast to that type.
        // Its title text matches the arrival station row, so only the key tells the two rows
        // apart.
        item18.setType(17);
        item18.setTitle("到站 :");
        item18.setDescription("客运值班员");
        String content = this.passengerInfo.getSERVER_SIGN_DZKYZBY_SIGN();
        Bitmap image = null;
        // A stored base64 signature is decoded only when it is present and non-empty; otherwise
        // the row starts with no image.
        if (content != null && !content.equals("")) {
            image = AppFile.base64ToBitmap(content);
        }
        item18.setImage(image);
        this.datas.add(item18);
        this.positionItemMap.put("到站客运值班员", 17);
    }

    /**
     * The call order matters. init creates the map, initData fills defaults, initIsEdit must come
     * before initItem because row types read isEdit, and the adapter is set only after the rows
     * exist.
     */
    @Override
    public void loadView(WSPassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
        init();
        initData();
        initIsEdit();
        initItem();
        this.mView.setAdapter(this.datas, !this.isEdit);
    }

    @Override
    public void setValue(int position, String info) {

        // A position of -1 is ignored. Only five rows are handled here; any other position changes
        // nothing.
        if (position != -1) {
            if (isBelongPosition("服务内容", position)) {
                this.passengerInfo.setSERVER_CONTENT(info);
                this.datas.get(this.positionItemMap.get("服务内容")).setShowInfo_one(info);
                this.mView.notifyAdapter();
            } else if (isBelongPosition("日期", position)) {
                // The date strings are stored in the record exactly as the view supplies them.
                this.passengerInfo.setSERVER_DATE(info);
                this.datas.get(this.positionItemMap.get("日期")).setShowInfo_one(info);
                this.mView.notifyAdapter();
            } else if (isBelongPosition("到达日期", position)) {
                this.passengerInfo.setSERVER_ARR_DATE(info);
                this.datas.get(this.positionItemMap.get("到达日期")).setShowInfo_one(info);
                this.mView.notifyAdapter();
            } else if (isBelongPosition("通知日期", position)) {
                // The two notification rows update only their display text. They reach the record
                // later, when saveToUpload joins them into SERVER_NI_ARR_DATE.
                this.datas.get(this.positionItemMap.get("通知日期")).setShowInfo_one(info);
                this.mView.notifyAdapter();
            } else if (isBelongPosition("通知时间", position)) {
                this.datas.get(this.positionItemMap.get("通知时间")).setShowInfo_one(info);
                this.mView.notifyAdapter();
            }
        }
    }

    @Override
    public void setValue(String title, String info) {

    }

    @Override
    public void setValue(int position, Object object) {

        // A Bitmap for the signature row is encoded to base64 and stored, SERVER_STATUS is set to
        // 1, and the row's image is replaced so the view shows the new signature.
        if (object instanceof Bitmap && isBelongPosition("到站客运值班员", position)) {
            Bitmap bm = (Bitmap) object;
            String content = AppFile.bitmapToBase64(bm);
            this.passengerInfo.setSERVER_SIGN_DZKYZBY_SIGN(content);
            this.passengerInfo.setSERVER_STATUS(1);
            ((Style18Model) this.datas.get(this.positionItemMap.get("到站客运值班员"))).setImage(bm);
            this.mView.notifyAdapter();
        } else if (object instanceof DepartMentModel && isBelongPosition("到站", position)) {
            DepartMentModel model = (DepartMentModel) object;
            this.passengerInfo.setSERVER_ARR_STATION_CODE(model.getDeptcode());
            this.passengerInfo.setSERVER_ARR_STATION_NAME(model.getDeptname());
            this.datas.get(this.positionItemMap.get("到站")).setShowInfo_one(model.getDeptname());
            this.mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String title, Object object) {
        // Matches rows by key instead of position, so title must not be null. The signature branch
        // works like the position-based overload but leaves SERVER_STATUS unchanged.
        if (object instanceof Bitmap && title.equals("到站客运值班员")) {
            Bitmap bm = (Bitmap) object;
            String content = AppFile.bitmapToBase64(bm);
            this.passengerInfo.setSERVER_SIGN_DZKYZBY_SIGN(content);
            ((Style18Model) this.datas.get(this.positionItemMap.get("到站客运值班员"))).setImage(bm);
            this.mView.notifyAdapter();
        } else if (object instanceof DepartMentModel && title.equals("到站")) {
            DepartMentModel model = (DepartMentModel) object;
            this.passengerInfo.setSERVER_ARR_STATION_CODE(model.getDeptcode());
            this.passengerInfo.setSERVER_ARR_STATION_NAME(model.getDeptname());
            this.datas.get(this.positionItemMap.get("到站")).setShowInfo_one(model.getDeptname());
            this.mView.notifyAdapter();
        }

    }

    @Override
    public void onItemClick(int position) {

        // The service content and recipient rows open the edit view with their current text and
        // the edit flag. The arrival station row opens the contact view, and taps on other rows do
        // nothing here.
        if (isBelongPosition("服务内容", position) ||
                isBelongPosition("受话人", position)) {
            String info = this.datas.get(position).getShowInfo_one();
            this.mView.toEditView(position, info, this.isEdit);
        } else if (isBelongPosition("到站", position)) {
            String info = this.datas.get(position).getShowInfo_one();
            this.mView.toContactView(position, info);
        }
    }

    @Override
    public void saveToUpload() {

        // When not in edit mode, a message is shown and nothing is checked or uploaded.
        if (!this.isEdit) {
            this.mView.showMessage("数据已签收, 无法保存.");
            return;
        }

        // Fields are checked in form order, and the first failure shows a message and stops.
        // Fields that passed before that point have already been copied into passengerInfo, so a
        // failed save can still leave the record partly updated.
        String BH = this.datas.get(this.positionItemMap.get("编号")).getShowInfo_one();

        if (BH.equals("")) {
            this.mView.showMessage("请输入编号.");
            return;
        } else if (BH.length() > 20) {
            this.mView.showMessage("编号输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_NUMBER(BH);

        String JB = this.datas.get(this.positionItemMap.get("局别")).getShowInfo_one();

        if (JB.equals("")) {
            this.mView.showMessage("请输入局别.");
            return;
        } else if (JB.length() > 20) {
            this.mView.showMessage("局别输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_JP(JB);

        String DW = this.datas.get(this.positionItemMap.get("填制单位")).getShowInfo_one();

        if (DW.equals("")) {
            this.mView.showMessage("请输入单位.");
            return;
        } else if (DW.length() > 20) {
            this.mView.showMessage("填制单位输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_UNIT(DW);

        String XM = this.datas.get(this.positionItemMap.get("姓名")).getShowInfo_one();

        if (XM.equals("")) {
            this.mView.showMessage("请输入姓名.");
            return;
        } else if (XM.length() > 10) {
            this.mView.showMessage("姓名输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_NAME(XM);

        // The train number is upper-cased before both the check and the store, so "g1234" is saved
        // as "G1234".
        String CC = this.datas.get(this.positionItemMap.get("车次")).getShowInfo_one().toUpperCase();

        if (CC.equals("")) {
            this.mView.showMessage("请输入车次.");
            return;
        } else if (!isMatcherTrainCode(CC)) {
            this.mView.showMessage("车次输入不合法.");
            return;
        }
        this.passengerInfo.setSERVER_TRAINCODE(CC);

        String FZ = this.datas.get(this.positionItemMap.get("发站")).getShowInfo_one();

        if (FZ.equals("")) {
            this.mView.showMessage("请输入发站.");
            return;
        } else if (FZ.length() > 10) {
            this.mView.showMessage("发站输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_DEP_STATION(FZ);

        String DZ = this.datas.get(this.positionItemMap.get("到站")).getShowInfo_one();

        // The arrival station is only checked for being non-empty. Its code and name were already
        // written to the record when the department was chosen, so nothing is copied here.
        if (DZ.equals("")) {
            this.mView.showMessage("请输入到站.");
            return;
        }

        String CXXW = this.datas.get(this.positionItemMap.get("车厢席位")).getShowInfo_one();

        if (CXXW.equals("")) {
            this.mView.showMessage("请输入车厢席位.");
            return;
        } else if (CXXW.length() > 10) {
            this.mView.showMessage("车厢席位输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_CAR_SEAT(CXXW);


        String LB = this.datas.get(this.positionItemMap.get("类别")).getShowInfo_one();

        if (LB.equals("")) {
            this.mView.showMessage("请输入类别.");
            return;
        } else if (LB.length() > 10) {
            this.mView.showMessage("类别输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_TYPE(LB);

        String FWR = this.datas.get(this.positionItemMap.get("服务人")).getShowInfo_one();

        if (FWR.equals("")) {
            this.mView.showMessage("请输入服务人.");
            return;
        } else if (FWR.length() > 10) {
            this.mView.showMessage("服务人输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_MAN_NAME(FWR);

        // The service content is read from the record, not the row; setValue keeps both equal. The
        // limit here is 500 characters, against 10 or 20 for the other fields.
        String FWNR = this.passengerInfo.getSERVER_CONTENT();

        if (FWNR.equals("")) {
            this.mView.showMessage("请输入服务内容.");
            return;
        } else if (FWNR.length() > 500) {
            this.mView.showMessage("服务内容输入过长.");
            return;
        }

        String SHR = this.datas.get(this.positionItemMap.get("受话人")).getShowInfo_one();

        if (SHR.equals("")) {
            this.mView.showMessage("请输入受话人.");
            return;
        } else if (SHR.length() > 20) {
            this.mView.showMessage("受话人输入过长.");
            return;
        }
        this.passengerInfo.setSERVER_NI_ARR_MAN_NAME(SHR);

        // 通知日期和时间
        String ni_arr_date = this.datas.get(this.positionItemMap.get("通知日期")).getShowInfo_one();
        // The date and time texts are joined with a single space, so a date row plus "08:30:00"
        // becomes "<date> 08:30:00" in SERVER_NI_ARR_DATE.
        String ni_arr_time = this.datas.get(this.positionItemMap.get("通知时间")).getShowInfo_one();
        this.passengerInfo.setSERVER_NI_ARR_DATE(ni_arr_date + " " + ni_arr_time);

        // 上传服务器
        String json = AppTools.getJsonString(this.passengerInfo);
        // The loading indicator is shown before the task starts and is dismissed first thing in
        // the callback, whatever the result.
        this.mView.showLoading("上传中..");
        UploadPassengerAsyncTask asyncTask = new UploadPassengerAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {

                mView.dismissLoading();

                // Only a result of 1 counts as success and triggers saveOnSuccess. Any other value
                // shows the failure message and leaves the view open.
                if (result == 1) {
                    mView.showMessage("上传成功.");
                    mView.saveOnSuccess();
                } else {
                    mView.showMessage("上传失败.");
                }
            }
        });
        // Starts the upload in the background and returns at once; the outcome arrives only
        // through the callback.
        asyncTask.execute();

    }

    @Override
    public boolean isEnable() {
        // Always returns true, whatever the edit state.
        return true;
    }

    private boolean isMatcherTrainCode(String trainCode) {
        // An optional single uppercase letter followed by one to five digits, matched against the
        // whole string. "K1234" passes, while "GD12" and "123456" fail. The pattern is compiled
        // again on every call.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    private boolean isBelongPosition(String key, int position) {
        // A key missing from the map reports false instead of throwing. Otherwise the stored
        // Integer is unboxed and compared with the position.
        if (!this.positionItemMap.containsKey(key)) {
            return false;
        }
        return position == this.positionItemMap.get(key);
    }

}
