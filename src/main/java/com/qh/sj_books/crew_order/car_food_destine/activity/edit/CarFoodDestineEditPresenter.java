/*
 * Presenter for the screen that edits a dining-car meal order: it turns a WSCarFoodInfo into rows
 * the view displays, takes edits back, checks them and uploads the record through async
 * web-service tasks. initParam must run first, because it stores the order (building a default one
 * when none is given), decides whether it is editable, and fills datas and the title-to-index map
 * that every later method reads. Edited values live in the rows and are copied back to the
 * TB_CREW_DESTINE_CAR record only in saveToUpload; the crew date and the looked-up crew section
 * are the exceptions and are written straight into the record. Saving can end in a replace prompt,
 * after which replaceCrewFood sends the same record through a different task.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.edit;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DIC;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.crew_order.car_food_destine.webservice.GetCarDicInfoAsyncTask;
import com.qh.sj_books.crew_order.car_food_destine.webservice.ReplaceCarFoodAsyncTask;
import com.qh.sj_books.crew_order.car_food_destine.webservice.SaveCarFoodAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarFoodDestineEditPresenter extends BasePresenterImpl<CarFoodDestineEditContract.View> implements
        CarFoodDestineEditContract.Presenter{
    //用于记录item下标
    private Map<String, Integer> positionItemMap = null;
    /**
     * The order being edited. initData replaces it with a fresh order when it, or the record
     * inside it, is null.
     */
    private WSCarFoodInfo carFood = null;
    //recycleView数据源
    private List<AdapterEditEntity> datas = null;
    //记录是否为签收状态
    private boolean isSignStatus = false;
    //记录上一次输入的车次
    private String trainCodeTemp = "";
    private String cbTemp = "";
    /**
     * Recomputed by initIsEdit. Decides the row types and the read-only flag passed to the view.
     */
    private boolean isEdit = true;
    /**
     * Set only when initData builds a new order. Together with isEdit, it makes the crew-date and
     * train-number rows editable.
     */
    private boolean isAdd = false;
    /**
     * Shown between the start and end of the crew section. setCwqd swaps "@" for it and getCwqd
     * swaps it back, so "A@B" is displayed as "A - B" and saved again as "A@B".
     */
    private final String SEQ = " - ";

    private void init() {
        positionItemMap = new HashMap<>();
    }

    /*
     *初始化数据
     */
    private void initData() {
        if (carFood == null
                || carFood.getCarFood() == null) {
            carFood = new WSCarFoodInfo();
            // A new record gets a fresh UUID as its id and is stamped with the current user, time
            // and departments.
            String carId = AppTools.getUUID();
            TB_CREW_DESTINE_CAR car = new TB_CREW_DESTINE_CAR();
            car.setCAR_ID(carId);
            car.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsercode());
            String sysDateTime = AppDate.getSystemDateTime();
            car.setINSERT_DATE(sysDateTime);
            // When the user has no department for this code, the name and code are stored as empty
            // strings instead of failing.
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
            String deptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
            car.setINSERT_DEPT_NAME(deptName);
            car.setINSERT_DEPT_CODE(deptCode);
            //担当段
            UserDeptInfo dInfo = AppUserInfo.getUserDept("10102");
            String dName = dInfo == null ? "" : dInfo.getDeptname();
            car.setDDDB_CODE(dInfo == null ? "" : dInfo.getDeptcode());
            car.setDDDB_NAME(dName);
            // The default crew date is cut to its first 10 characters, the same length initItem
            // shows, so the returned string must be at least that long.
            car.setCCRQ(AppDate.getNextDateStr(new Date(), 3).substring(0, 10));
            car.setSIGN_STATUS(0);
            String  trainCode = AppPreference.getInstance().getTrainCode();
            car.setCC(trainCode);
            car.setMEAL_UNIT_MAN_SIGN_DATE(sysDateTime);
            //车长姓名和工号默认为当前用户
            car.setLEADER_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
            car.setLEADER_NAME(AppInfo.userInfo.getUserInfo().getUsername());
            car.setPJ_DATE(sysDateTime);
            // Starts a dictionary lookup for the stored train number so the crew section and diner
            // count can be filled in when it answers.
            toGetDicInfoWs(trainCode);
            carFood.setCarFood(car);
            isAdd = true;
        }
    }

    private void initItem() {
        datas = new ArrayList<>();
        //乘务日期
        AdapterEditEntity item25 = new AdapterEditEntity();
        // Crew date and train number can be changed only on a new order that is also editable.
        // Existing orders show them read-only as type 0.
        if (isEdit && isAdd) {
            item25.setType(8);
        } else {
            item25.setType(0);
        }
        item25.setTitle("乘务日期 :");
        item25.setShowInfo_one(carFood.getCarFood().getCCRQ().substring(0, 10));
        datas.add(item25);
        positionItemMap.put("乘务日期", datas.size() - 1);
        //车次
        AdapterEditEntity item12 = new AdapterEditEntity();
        item12.setTitle("车次 :");
        if (isEdit && isAdd) {
            item12.setType(4);
        } else {
            item12.setType(0);
        }
        item12.setShowInfo_one(carFood.getCarFood().getCC());
        datas.add(item12);
        positionItemMap.put("车次", datas.size() - 1);
        //乘务区段
        AdapterEditEntity item15 = new AdapterEditEntity();
        item15.setTitle("乘务区段 :");
        item15.setType(0);
        item15.setLength(20);
        datas.add(item15);
        // The index has to be mapped before setCwqd runs, because setCwqd finds this row through
        // the map.
        positionItemMap.put("乘务区段", datas.size() - 1);
        //填充乘务区段
        setCwqd();
        //担当段
        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle("担当段 :");
        item1.setType(0);
        item1.setShowInfo_one(carFood.getCarFood().getDDDB_NAME());
        datas.add(item1);
        positionItemMap.put("担当段", datas.size() - 1);
        //用餐人数
        AdapterEditEntity item7 = new AdapterEditEntity();
        // Unlike date and train number, the diner count stays editable on existing orders whenever
        // isEdit holds.
        if (isEdit) {
            item7.setType(5);
        } else {
            item7.setType(0);
        }
        item7.setTitle("用餐人数 :");
        item7.setShowInfo_one(carFood.getCarFood().getYCRS() + "");
        datas.add(item7);
        positionItemMap.put("用餐人数", datas.size() - 1);
    }

    /*
    *设置是否可编辑
     */
    private void initIsEdit(){
        // Checked in order: a non-leader, a signed order (status 1), or an order that already has
        // detail lines is read-only. Only a leader's unsigned order with no details can be edited.
        if (!AppUserInfo.isLeader()) {
            isEdit = false;
        } else if(carFood.getCarFood().getSIGN_STATUS() == 1){
            isEdit = false;
        } else if (carFood.getCarFoodDetails() != null
                && carFood.getCarFoodDetails().size() > 0){
            isEdit = false;
        } else {
            isEdit = true;
        }
    }

    @Override
    public void initParam(WSCarFoodInfo carFood) {
        // The order of calls matters. The map must exist before rows are added, the record must
        // exist before initIsEdit reads its status, and isEdit must be set before initItem chooses
        // row types.
        this.carFood = carFood;
        init();
        initData();
        initIsEdit();
        initItem();
    }

    /*
    *车次变化时查询餐车供餐信息
     */
    @Override
    public void getDicInfo() {
        // The train number is upper-cased before comparing, so "g123" is looked up as "G123". An
        // empty value, or the value last looked up, is skipped.
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        if (!trainCode.equals("") && !trainCode.equals(trainCodeTemp)) {
            trainCodeTemp = trainCode;
            toGetDicInfoWs(trainCode);
        }
    }

    private void setCwqd() {
        String cwqd = carFood.getCarFood().getCWQD();
        String startQd = "";
        String endQd = "";
        // The test is > 0, so an "@" in the first position counts as no separator and the whole
        // string becomes the start. For example, "X@Y" gives "X" and "Y", "X@" gives "X" and an
        // empty end (shown "X - "), and "XY" gives "XY" with an empty end.
        if (cwqd.indexOf("@") > 0) {
            startQd = cwqd.substring(0, cwqd.indexOf("@"));
            if (cwqd.length() > cwqd.indexOf("@") + 1) {
                endQd = cwqd.substring(cwqd.indexOf("@") + 1);
            }
        } else {
            startQd = cwqd;
        }
        // A type 0 row shows both parts joined by SEQ in one field. Other types keep them in two
        // fields.
        if (datas.get(positionItemMap.get("乘务区段")).getType() == 0){
            datas.get(positionItemMap.get("乘务区段")).setShowInfo_one(startQd + SEQ + endQd);
        } else {
            datas.get(positionItemMap.get("乘务区段")).setShowInfo_one(startQd);
            datas.get(positionItemMap.get("乘务区段")).setShowInfo_two(endQd);

        }
    }

    /*
    *根据车次查询餐车供餐信息
     */
    private void toGetDicInfoWs(String trainCode) {
        GetCarDicInfoAsyncTask asyncTask = new GetCarDicInfoAsyncTask(trainCode);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                // Only a result of 1 counts as a reply. Any other result, like an empty match,
                // just tells the user no info was linked and leaves the rows unchanged.
                if (result != 1) {
                    //web连接失败
                    mView.showMessage("未关联到餐车供餐信息");
                    return;
                }
                TB_CREW_DESTINE_CAR_DIC dicInfo = (TB_CREW_DESTINE_CAR_DIC)obj;
                if (dicInfo == null || dicInfo.getDIC_ID().equals("")) {
                    mView.showMessage("未关联到餐车供餐信息");
                    return;
                }
                // The crew section goes into the record at once, but the diner count goes only
                // into its row and reaches the record later in saveToUpload.
                carFood.getCarFood().setCWQD(dicInfo.getCWQD());
                setCwqd();
                datas.get(positionItemMap.get("用餐人数")).setShowInfo_one(dicInfo.getYCRS() + "");
                mView.notifyAdapter();
                mView.showMessage("已关联餐车供餐信息");
            }
        });
        asyncTask.execute();
    }

    @Override
    public void loadView() {
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {
        // Only the crew-date row is handled here. It updates both the row and the record, and any
        // other position is ignored.
        if (position == positionItemMap.get("乘务日期")){
            datas.get(positionItemMap.get("乘务日期")).setShowInfo_one(info);
            carFood.getCarFood().setCCRQ(info);
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String title, String info) {
        // Maps a title to its row index. A title that is not in the map throws when it is unboxed.
        setValue(positionItemMap.get(title).intValue(), info);
    }

    @Override
    public void setValue(int position, Object object) {

    }

    @Override
    public void setValue(String title, Object object) {

    }

    @Override
    public void onItemClick(int position) {

    }

    /*验证车次格式*/
    private boolean isMatcherTrainCode(String trainCode) {
        // Accepts at most one uppercase letter followed by 1 to 5 digits, so "G1234" and "123"
        // match but "GG12" and "G123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    private boolean isNvl(String value){
        // Returns true for text that is present and non-empty, which is why saveToUpload negates
        // it.
        if (value != null && !value.equals("")) {
            return true;
        }
        return false;
    }

    private String getCwqd() {
        String cwqd = "";
        if(datas.get(positionItemMap.get("乘务区段")).getType() == 0){
            // Turns the shown "A - B" back into "A@B". Text typed without the exact " - "
            // separator is kept unchanged.
            cwqd = datas.get(positionItemMap.get("乘务区段")).getShowInfo_one()
                .replace(SEQ, "@");
        } else {
            cwqd = datas.get(positionItemMap.get("乘务区段")).getShowInfo_one() + "@"
                + datas.get(positionItemMap.get("乘务区段")).getShowInfo_two();
        }
        return  cwqd;
    }

    @Override
    public void saveToUpload() {
        String cc = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        String cwqd =  getCwqd();
        String jcrs = datas.get(positionItemMap.get("用餐人数")).getShowInfo_one();
        carFood.getCarFood().getCCRQ();
        // Checks run in order, and the first failure shows its message and stops the save. The
        // record changes only when every check passes.
        if (cc.equals("")) {
            mView.showMessage("请输入车次.");
        } else if (cc.length() > 10) {
            mView.showMessage("车次长度超过限制.");
        } else  if (cwqd.equals("")) {
            mView.showMessage("请输入乘务区段.");
        } else if (!isNvl(jcrs)) {
            mView.showMessage("请输入用餐人数.");
        } else {
            // A diner count that is not an integer makes Integer.valueOf throw a
            // NumberFormatException here.
            carFood.getCarFood().setYCRS(Integer.valueOf(jcrs));
            carFood.getCarFood().setCC(cc);
            carFood.getCarFood().setCWQD(cwqd);
            carFood.getCarFood().setUPDATE_TIME(AppDate.getSystemDateTime());
            signToWs();
        }
    }

    /*
    *编辑保存上传
     */
    private void signToWs() {
        mView.showLoading();
        String json = AppTools.getJsonString(carFood.getCarFood());
        float version = AppHardwareInformation.getVersion(AppContext.getInstance());
        // Sends the record as JSON together with a 0 argument and the app version read from the
        // device.
        SaveCarFoodAsyncTask asyncTask = new SaveCarFoodAsyncTask(json, 0, version);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                // Loading is dismissed before any branch, so it closes on every outcome. On
                // failure, the message from the result is shown as it is.
                mView.dismissLoading();
                WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = (WebServiceResult<TB_CREW_DESTINE_CAR>)obj;
                String msg = resultInfo.getMsg();
                if (result != 1) {
                    mView.showMessage(msg);
                    return;
                }
                // On success, a message of "1" makes the view ask about replacing. Any other
                // message counts as saved.
                if(msg.equals("1")){
                    mView.showReplaceDialog();
                }else {
                    mView.saveOnSuccess();
                }
            }
        });
        asyncTask.execute();
    }

    /*
    * 替换乘务
     */
    @Override
    public void replaceCrewFood() {
        mView.showLoading();
        String json = AppTools.getJsonString(carFood.getCarFood());
        // Sends the same record JSON through the replace task without the version. A result of 1
        // finishes the save, and anything else shows the returned message.
        ReplaceCarFoodAsyncTask asyncTask = new ReplaceCarFoodAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = (WebServiceResult<TB_CREW_DESTINE_CAR>)obj;
                String msg = resultInfo.getMsg();
                if (result != 1) {
                    mView.showMessage(msg);
                } else {
                    mView.saveOnSuccess();
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public boolean getIsEdit() {
        return this.isEdit;
    }
}
