/*
 * Holds the presenter for viewing, editing, evaluating and signing off one crew meal order.
 * initParam takes an order (or null for a new one) and fills defaults for a new order. It then
 * decides from the user type, department and sign status whether the user is on the ordering side
 * and whether fields are editable. From that it builds the ordered rows in datas, and
 * positionItemMap maps each row title to its index. Edits come back through the setValue overloads
 * into both the row text and crewFood. saveToUpload validates and posts the whole order;
 * saveToSign advances the sign status by role and posts a sign record.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity.edit;

import android.graphics.Bitmap;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSDeptInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.crew_order.sr_food_destine.webservice.SaveCrewFoodSignAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.webservice.SaveSRCrewFoodAsyncTask;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style19Model;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用餐订单编辑模块逻辑实现层
 */
public class SRFoodDestineEditPresenter extends BasePresenterImpl<SRFoodDestineEditContract.View> implements SRFoodDestineEditContract.Presenter {

    /**
     * Maps a row title, without the trailing " :", to its index in datas. Every lookup in this
     * class goes through this map, so it must change whenever rows are added or removed. Getting a
     * key that was never put returns null, and comparing that null with an int position unboxes
     * it. That is why the optional "评价" and "具体内容" keys are null-checked before they are compared.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * The order shown and edited by this presenter. initData creates it when initParam receives
     * null, and every later method reads or writes it directly.
     */
    private WSCrewFood crewFood = null;
    //供餐单位二级部门编码表
    private List<RSDeptInfo> rsDeptInfos = null;
    //客运段本段信息
    private List<UserDeptInfo> deptInfos = null;

    /**
     * Rows handed to the view's adapter. Their order is exactly what the indexes in
     * positionItemMap refer to.
     */
    private List<AdapterEditEntity> datas = null;

    //true:用餐单位用户
    //false:供餐单位用户或者其它用餐单位
    private boolean isOrderFoodUser = true;

    //用餐订单状态
    //0等待客运段调度确认
    //1等待供餐单位确认
    //2等待客运段确认
    //3客运段签收完成
    private int orderFoodUserSignStatus = 0;

    //true: 可以编辑
    // false:无法编辑
    private boolean isEdit = true;

    //是否已显示评价内容的标识
    private boolean isSignStatus = false;

    /**
     * A fresh map on each initParam keeps indexes from an earlier layout from surviving into the
     * new one.
     */
    private void init(){
        positionItemMap = new HashMap<>();
    }

    /**
     * Fills in a brand-new order only when initParam received null; an order passed in is left as
     * it is. Department lookups by type code "10104" fall back to empty strings when absent, while
     * the "10102" lookup is used directly.
     */
    private void initData() {
        if (crewFood == null) {
            crewFood = new WSCrewFood();
            String foodId = AppTools.getUUID();
            crewFood.setFOOD_ID(foodId);
            crewFood.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            // One timestamp is reused for insert, update and sign date, so these fields match
            // exactly on a new order.
            String sysDateTime = AppDate.getSystemDateTime();
            crewFood.setINSERT_DATE(sysDateTime);
            crewFood.setUPDATE_TIME(sysDateTime);
            crewFood.setTRAIN_LEADER(AppInfo.userInfo.getUserInfo().getUsername());
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
            String deptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
            crewFood.setINSERT_DEPT_NAME(deptName);
            crewFood.setINSERT_DEPT_CODE(deptCode);
            crewFood.setCLASS_GROUP(deptName);
            UserDeptInfo kydInfo = AppUserInfo.getUserDept("10102");
            crewFood.setPASSENGER_TRAFFIC_CODE(kydInfo.getDeptcode());
            crewFood.setPASSENGER_TRAFFIC_NAME(kydInfo.getDeptname());
            crewFood.setCOOK_LEADER("");
            crewFood.setDINING_DATE(AppDate.getSystemDateTime());
            crewFood.setMEAL_UNIT_MAN_CONTENT("");
            crewFood.setMEAL_UNIT_MAN_DATE(AppDate.getSystemDateTime());
            crewFood.setMEAL_UNIT_MAN_CODE("");
            crewFood.setMEAL_UNIT_MAN_NAME("");
            crewFood.setMEAL_UNIT_PARENT_CODE("");
            crewFood.setMEAL_UNIT_PARENT_NAME("");
            crewFood.setREMARK("");
            crewFood.setBUS_TYPE(1);
            // An order created by a KYD user starts at sign status 1, with that user already
            // recorded as the dispatch signer. Orders from any other user type start at 0.
            if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.KYD) {
                crewFood.setSIGN_STATUS_FOOD(1);
                crewFood.setORDER_KYD_SIGN_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                crewFood.setORDER_KYD_SIGN_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                crewFood.setORDER_KYD_SIGN_DATE(sysDateTime);
            } else {
                crewFood.setSIGN_STATUS_FOOD(0);
            }
        }
    }

    /**
     * 是否是本部门用餐
     * @return
     */
    private boolean isBelongSelf(){
        // True only when the order's inserting department code equals the code of the user's last
        // department. An order from any other department is treated as foreign.
        if (crewFood.getINSERT_DEPT_CODE().equals(AppUserInfo.getLastUserDept().getDeptcode())) {
            return true;
        }
        return false;
    }

    /**
     * Sets the two layout flags. A foreign order gets both flags false and later uses the
     * initByOrderUser layout. For a same-department LEADER, status 1 or more makes the rows
     * read-only. A same-department KYD keeps editing at status 1 but not at 2. For example, a KYD
     * user with status 2 gets isEdit false and isOrderFoodUser true.
     */
    private void initIsEdit() {
        // The status is cached here once; saveToSign and saveToUpload check this cached copy, not
        // the live field.
        orderFoodUserSignStatus = crewFood.getSIGN_STATUS_FOOD();
        if (!isBelongSelf()) {//非本部门的用餐安排
            isEdit = false;
            isOrderFoodUser = false;
        }else if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.LEADER && orderFoodUserSignStatus > 0) {
            isEdit = false;
            isOrderFoodUser = true;
        } else if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.KYD && orderFoodUserSignStatus > 1) {
            isEdit = false;
            isOrderFoodUser = true;
        } else {
            isEdit = true;
            isOrderFoodUser = true;
        }
    }

    /**
     * Builds the rows in a fixed order with fixed indexes: 0–9 for the order fields and 10 for the
     * evaluation row. Indexes 11 and 12 follow once evaluation rows are appended. When isEdit is
     * false, every row that otherwise gets an edit type is set to type 0 instead.
     */
    private void initItem() {
        datas = new ArrayList<>();
        if (!isOrderFoodUser) {
            //非用餐单位登录
            initByOrderUser();
        } else {
            AdapterEditEntity item12 = new AdapterEditEntity();
            item12.setTitle("用餐单位 :");
            item12.setType(0);
            item12.setShowInfo_one(crewFood.getPASSENGER_TRAFFIC_NAME());
            // isOrderFoodUser is always true inside this branch, so these rows are always enabled.
            item12.setEnable(isOrderFoodUser);
            datas.add(item12);
            positionItemMap.put("用餐单位", 0);

            AdapterEditEntity item15 = new AdapterEditEntity();
            item15.setTitle("列车长 :");
            item15.setType(0);
            item15.setShowInfo_one(crewFood.getTRAIN_LEADER());
            item15.setEnable(isOrderFoodUser);
            datas.add(item15);
            // This put uses the "用餐单位" key again, so it replaces the 0 stored above, and the key
            // ends up pointing at index 1.
            positionItemMap.put("用餐单位", 1);

            AdapterEditEntity item1 = new AdapterEditEntity();
            item1.setTitle("车次 :");
            if (isEdit) {
                item1.setType(1);
            } else {
                item1.setType(0);
            }
            item1.setShowInfo_one(crewFood.getTRAIN_CODE());
            item1.setEnable(isOrderFoodUser);
            datas.add(item1);
            positionItemMap.put("车次", 2);

            AdapterEditEntity item2 = new AdapterEditEntity();
            item2.setTitle("餐别 :");
            if (isEdit) {
                item2.setType(3);
            } else {
                item2.setType(0);
            }
            String typeName = crewFood.getMEAL_TYPE_NAME();
            // The placeholder goes only into the row. MEAL_TYPE_NAME stays empty, which is what
            // saveToUpload checks before it allows a save.
            if (typeName.equals("")) {
                typeName = "请选择餐别";
            }
            item2.setShowInfo_one(typeName);
            datas.add(item2);
            positionItemMap.put("餐别", 3);

            AdapterEditEntity item3 = new AdapterEditEntity();
            item3.setTitle("供餐单位 :");
            if (isEdit) {
                item3.setType(3);
            } else {
                item3.setType(0);
            }
            String mealUnitName = crewFood.getMEAL_UNIT_NAME();
            // Same placeholder rule as the meal type: MEAL_UNIT_NAME stays empty until a supplier
            // is chosen.
            if (mealUnitName.equals("")) {
                mealUnitName = "请选择供餐单位";
            }
            item3.setShowInfo_one(mealUnitName);
            datas.add(item3);
            positionItemMap.put("供餐单位", 4);

            // Always read-only. Its text is filled by setValue when a supplier is picked, and
            // saveToUpload copies it into MEALS_STATION.
            AdapterEditEntity item4 = new AdapterEditEntity();
            item4.setType(0);
            item4.setTitle("送餐单位 :");
            item4.setShowInfo_one(crewFood.getMEALS_STATION());
            datas.add(item4);
            positionItemMap.put("送餐单位", 5);

            AdapterEditEntity item5 = new AdapterEditEntity();
            item5.setTitle("就餐日期 :");
            if (isEdit) {
                item5.setType(8);
            } else {
                item5.setType(0);
            }
            // Splits DINING_DATE at character 11. The date row gets characters 0–10, including the
            // separator at index 10, and the time row gets the rest. The stored value must
            // therefore be at least 11 characters long.
            item5.setShowInfo_one(crewFood.getDINING_DATE().substring(0, 11));//0 ~ 10
            item5.setEnable(isOrderFoodUser);
            datas.add(item5);
            positionItemMap.put("就餐日期", 6);

            AdapterEditEntity item6 = new AdapterEditEntity();
            item6.setTitle("就餐时间 :");
            if (isEdit) {
                item6.setType(19);
            } else {
                item6.setType(0);
            }
            item6.setShowInfo_one(crewFood.getDINING_DATE().substring(11));
            item6.setEnable(isOrderFoodUser);
            datas.add(item6);
            positionItemMap.put("就餐时间", 7);

            AdapterEditEntity item7 = new AdapterEditEntity();
            if (isEdit) {
                item7.setType(5);
            } else {
                item7.setType(0);
            }
            item7.setTitle("就餐人数 :");
            // The count is shown as text, and saveToUpload parses it back with Integer.valueOf.
            item7.setShowInfo_one(crewFood.getDINING_MAN_COUNT() + "");
            datas.add(item7);
            positionItemMap.put("就餐人数", 8);

            AdapterEditEntity item8 = new AdapterEditEntity();
            // The remarks row always uses type 3 whatever isEdit is. Whether remarks can actually
            // be changed is decided in onItemClick from user type and sign status.
            item8.setType(3);
            item8.setTitle("备注 :");
            item8.setShowInfo_one(crewFood.getREMARK());
            datas.add(item8);
            positionItemMap.put("备注", 9);
            // Only train leaders get a switch row (Style19Model, type 20) for the evaluation, and
            // toggling it calls isToShowEvaluateContent. Every other user sees plain text. Both
            // kinds of row sit at index 10.
            if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.LEADER) {
                Style19Model style19Model = new Style19Model();
                style19Model.setTitle("用餐评价 :");
                style19Model.setSbOff("未评价");
                style19Model.setSbOn("已评价");
                if (crewFood.getSIGN_STATUS() == 0) {
                    style19Model.setSbStatus(false);
                } else {
                    style19Model.setSbStatus(true);
                }
                style19Model.setType(20);
                datas.add(style19Model);
                positionItemMap.put("用餐评价", 10);
            } else {
                AdapterEditEntity item11 = new AdapterEditEntity();
                item11.setType(0);
                item11.setTitle("用餐评价 :");
                if (crewFood.getSIGN_STATUS() == 0) {
                    item11.setShowInfo_one("未评价");
                } else {
                    item11.setShowInfo_one("已评价");
                }
                datas.add(item11);
                positionItemMap.put("用餐评价", 10);
            }
            //用餐评价
            if(crewFood.getSIGN_STATUS() != 0){//已评价
                toAddEvaluateContent();
            }
        }
    }

    //数据来自用餐单位
    private void initByOrderUser() {
        int index = 0;
        AdapterEditEntity item11 = new AdapterEditEntity();
        item11.setType(0);
        item11.setTitle("用餐评价 :");
        if (crewFood.getSIGN_STATUS() == 0) {
            item11.setShowInfo_one("未评价");
        } else {
            item11.setShowInfo_one("已评价");
        }
        datas.add(item11);
        positionItemMap.put("用餐评价", index);
        index ++;
        // Only a status of exactly 1 adds the two detail rows. Any other non-zero status shows
        // "已评价" without them.
        if(crewFood.getSIGN_STATUS() == 1){//已评价
            AdapterEditEntity item8 = new AdapterEditEntity();
            item8.setTitle("评价 :");
            String result = crewFood.getAPPRAISE_RESULT_NAME();
            item8.setType(0);
            item8.setShowInfo_one(result);
            datas.add(item8);
            positionItemMap.put("评价", index);
            index ++;
            AdapterEditEntity item10 = new AdapterEditEntity();
            item10.setType(3);
            item10.setTitle("具体内容 :");
            item10.setShowInfo_one(crewFood.getDINING_CONTENT());
            datas.add(item10);
            positionItemMap.put("具体内容", index);
            index ++;
        }
        AdapterEditEntity item12 = new AdapterEditEntity();
        item12.setTitle("用餐单位 :");
        item12.setType(0);
        item12.setShowInfo_one(crewFood.getPASSENGER_TRAFFIC_NAME());
        datas.add(item12);
        positionItemMap.put("用餐单位", index);
        index ++;

        AdapterEditEntity item15 = new AdapterEditEntity();
        item15.setTitle("列车长 :");
        item15.setType(0);
        item15.setShowInfo_one(crewFood.getTRAIN_LEADER());
        datas.add(item15);
        // The "用餐单位" key is overwritten here as well, leaving it at the train leader's index.
        positionItemMap.put("用餐单位", index);
        index ++;

        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle("车次 :");
        item1.setType(0);
        item1.setShowInfo_one(crewFood.getTRAIN_CODE());
        datas.add(item1);
        positionItemMap.put("车次", index);
        index ++;

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("餐别 :");
        item2.setType(0);
        item2.setShowInfo_one(crewFood.getMEAL_TYPE_NAME());
        datas.add(item2);
        positionItemMap.put("餐别", index);
        index ++;

        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setTitle("供餐单位 :");
        item3.setType(0);
        item3.setShowInfo_one(crewFood.getMEAL_UNIT_NAME());
        datas.add(item3);
        positionItemMap.put("供餐单位", index);
        index ++;

        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setType(0);
        item4.setTitle("送餐单位 :");
        item4.setShowInfo_one(crewFood.getMEALS_STATION());
        datas.add(item4);
        positionItemMap.put("送餐单位", index);
        index ++;

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setTitle("就餐日期 :");
        item5.setType(0);
        item5.setShowInfo_one(crewFood.getDINING_DATE().substring(0, 11));
        datas.add(item5);
        positionItemMap.put("就餐日期", index);
        index ++;

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setTitle("就餐时间 :");
        item6.setType(0);
        item6.setShowInfo_one(crewFood.getDINING_DATE().substring(11));
        datas.add(item6);
        positionItemMap.put("就餐时间", index);
        index ++;

        AdapterEditEntity item7 = new AdapterEditEntity();
        item7.setType(0);
        item7.setTitle("就餐人数 :");
        item7.setShowInfo_one(crewFood.getDINING_MAN_COUNT() + "");
        datas.add(item7);
        positionItemMap.put("就餐人数", index);
        index ++;

        AdapterEditEntity item8 = new AdapterEditEntity();
        item8.setType(3);
        item8.setTitle("备注 :");
        item8.setShowInfo_one(crewFood.getREMARK());
        datas.add(item8);
        // Remarks is the last row in this layout, so the counter is not advanced after it.
        positionItemMap.put("备注", index);
    }

    /**
     * The call order matters. init clears the map, initData may create crewFood, initIsEdit reads
     * crewFood's status, and initItem needs both flags that initIsEdit sets.
     */
    @Override
    public void initParam(WSCrewFood crewFood, List<UserDeptInfo> deptInfos, List<RSDeptInfo> rsDeptInfos) {
        this.crewFood = crewFood;
        this.deptInfos = deptInfos;
        this.rsDeptInfos = rsDeptInfos;
        init();
        initData();
        initIsEdit();
        initItem();
    }

    @Override
    public void loadView() {
        // The second argument is true only for users outside the ordering department, that is, for
        // the read-only layout.
        mView.setAdapter(datas, !isOrderFoodUser);
    }

    /**
     * A position of -1 is ignored. Content and remarks are written to crewFood right away. Date
     * and time change only the row text and reach crewFood when saveToUpload joins them. The
     * adapter is refreshed even when no branch matched.
     */
    @Override
    public void setValue(int position, String info) {
        if (position != -1) {
            // The null check comes first because the "具体内容" row exists only once evaluation rows
            // have been added.
            if(positionItemMap.get("具体内容") != null && position == positionItemMap.get("具体内容")){
                //具体内容
                crewFood.setDINING_CONTENT(info);
                datas.get(positionItemMap.get("具体内容")).setShowInfo_one(info);
            }else  if (position == positionItemMap.get("就餐日期")) {//用餐日期

                datas.get(positionItemMap.get("就餐日期")).setShowInfo_one(info);
            } else if (position == positionItemMap.get("就餐时间")) {//用餐时间
                datas.get(positionItemMap.get("就餐时间")).setShowInfo_one(info);
            } else if (position == positionItemMap.get("备注")) {
                //备注
                crewFood.setREMARK(info);
                datas.get(positionItemMap.get("备注")).setShowInfo_one(info);
            }

            mView.notifyAdapter();
        }
    }


    @Override
    public void setValue(int position, Object object) {
        if (position == positionItemMap.get("满意度")) {
            datas.get(positionItemMap.get("满意度")).setShowInfo_one(String.valueOf(object));
            crewFood.setSATISFACTION_DEGREE((Integer) object);
        }

        mView.notifyAdapter();
    }

    /**
     * The title decides the cast. "餐别" and "评价" expect a TB_SYS_PARAMETER, and "供餐单位" expects a
     * UserDeptInfo. Any other title changes nothing and does not refresh the adapter.
     */
    @Override
    public void setValue(String title, Object object) {
        if (title.equals("餐别")) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) object;
            crewFood.setMEAL_TYPE_CODE(parameter.getPARA_CODE());
            crewFood.setMEAL_TYPE_NAME(parameter.getPARA_NAME());

            datas.get(positionItemMap.get("餐别")).setShowInfo_one(parameter.getPARA_NAME());
            mView.notifyAdapter();
        } else if (title.equals("供餐单位")) {
            UserDeptInfo deptInfo = (UserDeptInfo) object;
            crewFood.setMEAL_UNIT_CODE(deptInfo.getDeptcode());
            crewFood.setMEAL_UNIT_NAME(deptInfo.getDeptname());

            datas.get(positionItemMap.get("供餐单位")).setShowInfo_one(deptInfo.getDeptname());
            // Picking a supplier also fills the delivery-unit row from rsDeptInfos. When the code
            // is not found the row becomes empty, and saveToUpload then stops with "请输入送餐单位.".
            datas.get(positionItemMap.get("送餐单位")).setShowInfo_one(getMealStation(deptInfo.getDeptcode()));
            mView.notifyAdapter();
        } else if (title.equals("评价")) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) object;
            crewFood.setAPPRAISE_RESULT_CODE(parameter.getPARA_CODE());
            crewFood.setAPPRAISE_RESULT_NAME(parameter.getPARA_NAME());

            datas.get(positionItemMap.get("评价")).setShowInfo_one(parameter.getPARA_NAME());
            mView.notifyAdapter();
        }
    }

    /**
     * 根据供餐单位部门编码返回二级部门名称
     * @param code
     * @return
     */
    private String getMealStation(String code){
        if(rsDeptInfos == null || rsDeptInfos.size() == 0){
            return "";
        }
        for(int i = 0; i < rsDeptInfos.size(); i ++){
            if(rsDeptInfos.get(i).getSR_DEPT_CODE().equals(code)){
                return rsDeptInfos.get(i).getDEPT_NAME();
            }
        }
        return "";
    }

    /**
     * Turns a title into its row index and reuses the position-based setValue. The title must be a
     * key already in positionItemMap.
     */
    @Override
    public void setValue(String title, String info) {
        setValue(positionItemMap.get(title).intValue(), info);
    }

    /**
     * Sends a tap to the matching editor. Content and remarks are checked first, with null checks,
     * because their rows are optional or shift. The numbers 601–605 go to the view to tell it
     * which edit is being made. Users outside the ordering department reach only the two memo
     * editors, and for them the editable flag is false.
     */
    @Override
    public void onItemClick(int position) {
        String info = datas.get(position).getShowInfo_one();
        if (positionItemMap.get("具体内容") != null && position == positionItemMap.get("具体内容")) {
            //具体内容
            String content = crewFood.getDINING_CONTENT();
            mView.toEditMemoView(position, content, 604, isOrderFoodUser);
        }else if (positionItemMap.get("备注") != null && position == positionItemMap.get("备注")) {
            String content = crewFood.getREMARK();
            int status = crewFood.getSIGN_STATUS_FOOD();
            boolean flag = false;
            // Remarks stay editable only at the signer's own stage: a LEADER at status 0 or a KYD
            // user at status 1. For example, a KYD user at status 0 gets a read-only memo view.
            if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.LEADER
                    && status == 0) {//可编辑
                flag = true;
            } else if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.KYD
                    && status == 1) {//可编辑
                flag = true;
            }
            mView.toEditMemoView(position, content, 605, isOrderFoodUser && flag);
        } else {
            if (isOrderFoodUser) {//用餐单位用户
                // The meal-type and supplier pickers open only while isEdit is true. A tap on a
                // read-only row of the ordering layout falls through and does nothing.
                if (position == positionItemMap.get("餐别")&& isEdit) {
                    TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
                    sysParameter.setPARA_CODE(crewFood == null ? "" : crewFood.getMEAL_TYPE_CODE());
                    sysParameter.setPARA_NAME(crewFood == null ? "" : crewFood.getMEAL_TYPE_NAME());
                    // The current code and name, plus the parameter type code, let the picker show
                    // the present selection.
                    sysParameter.setPARA_TYPE_CODE("62000");
                    sysParameter.setPARA_TYPE_NAME("餐别");
                    mView.toEditView(position, info,sysParameter, 601);
                } else if (position == positionItemMap.get("供餐单位") && isEdit) {
                    UserDeptInfo deptInfo = new UserDeptInfo();
                    deptInfo.setDeptcode(crewFood == null ? "" : crewFood.getMEAL_UNIT_CODE());
                    deptInfo.setDeptname(crewFood == null ? "" : crewFood.getMEAL_UNIT_NAME());
                    // The chooser gets the current supplier, the department type to offer and the
                    // candidate list deptInfos passed to initParam.
                    deptInfo.setDept_type_code("10107");
                    deptInfo.setDept_type_name("示例食堂");
                    mView.toChoseDeptView(deptInfo, deptInfos, 602);
                } else if (positionItemMap.get("评价") != null && position == positionItemMap.get("评价")) {
                    //评价
                    TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
                    sysParameter.setPARA_CODE(crewFood == null ? "" : crewFood.getAPPRAISE_RESULT_CODE());
                    sysParameter.setPARA_NAME(crewFood == null ? "" : crewFood.getAPPRAISE_RESULT_NAME());
                    sysParameter.setPARA_TYPE_CODE("63000");
                    sysParameter.setPARA_TYPE_NAME("用餐评价");
                    mView.toEditView(position, info, sysParameter, 603);
                }
            }
        }
    }

    /**
     * 车次校验
     * 车次为可选的一位大写字母加1~5位数字
     *
     * @param trainCode
     * @return
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // Matches an optional single capital letter followed by one to five digits over the whole
        // string. For example, "G1234" and "7" pass, while "GD12" and "123456" fail.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        // 用正则表达式匹配参数
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    @Override
    public int getCurSignStatus() {
        // Returns the evaluation flag SIGN_STATUS, not the sign-off stage SIGN_STATUS_FOOD.
        return crewFood.getSIGN_STATUS();
    }

    @Override
    public boolean isShowCommitBtn() {
        // Leaders always see the commit button; other users see it only for orders from their own
        // department.
        return AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.LEADER ||
                isBelongSelf();
    }

    /**
     * Moves the order one sign-off stage forward according to the user type. A KYD user with
     * mView.getType() 0 signs at stage 1, which is refused above 1. Any other view type signs at
     * stage 3, which needs status exactly 2. SR_ST and SR_DW sign at stage 2, which needs status
     * 1. Any other user type leaves signStatus 0, so updateSignStatus changes nothing and signToWs
     * sends the current status.
     */
    @Override
    public void saveToSign() {
        //1:客运段调度签收订单
        //2:供餐单位签收
        //3:客运段签收送餐
        int signStatus = 0;
        switch (AppUserInfo.getUserType()) {
            case KYD:
                if (mView.getType() == 0) {
                    if (orderFoodUserSignStatus > 1) {
                        mView.showMessage("该订单，其它单位已签收..");
                        return;
                    }
                    signStatus = 1;
                } else {
                    if (orderFoodUserSignStatus < 2) {
                        mView.showMessage("该订单，其它单位未签收..");
                        return;
                    }
                    // Once the order has reached 3 it is finished, so a repeat delivery sign-off
                    // is refused.
                    if (orderFoodUserSignStatus == 3) {
                        mView.showMessage("该订单已签收..");
                        return;
                    }
                    signStatus = 3;
                }
                break;
            case SR_ST:
            case SR_DW:
                if (orderFoodUserSignStatus == 0) {
                    mView.showMessage("该订单，其它单位未签收.");
                    return;
                } else if (orderFoodUserSignStatus > 1) {
                    mView.showMessage("该订单，其它单位已签收.");
                    return;
                }
                signStatus = 2;
                break;
        }

        // The local order is updated first because signToWs reads the signer fields just written.
        updateSignStatus(signStatus);
        signToWs();
    }

    /**
     * 更新签收状态
     *
     * @param status
     */
    private void updateSignStatus(int status) {
        switch (status) {
            case 1://客运段调度签收订单
                crewFood.setSIGN_STATUS_FOOD(status);
                crewFood.setORDER_KYD_SIGN_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                crewFood.setORDER_KYD_SIGN_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                crewFood.setORDER_KYD_SIGN_DATE(AppDate.getSystemDateTime());
                break;
            case 2://供餐单位签收
                crewFood.setSIGN_STATUS_FOOD(status);
                crewFood.setMEAL_UNIT_MAN_CONTENT(AppInfo.userInfo.getUserInfo().getUsername());
                crewFood.setMEAL_UNIT_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                crewFood.setMEAL_UNIT_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                crewFood.setMEAL_UNIT_MAN_DATE(AppDate.getSystemDateTime());
                break;
            case 3://客运段签收送餐
                crewFood.setSIGN_STATUS_FOOD(status);
                crewFood.setSEND_KYD_SIGN_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                crewFood.setSEND_KYD_SIGN_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                crewFood.setSEND_KYD_SIGN_DATE(AppDate.getSystemDateTime());
                break;
        }
    }

    @Override
    public void saveToUpload() {
        // Leaders skip these editability checks and go straight to validation.
        if (AppUserInfo.getUserType() != AppUserInfo.USER_TYPE.LEADER) {
            if (!isEdit) {//无法修改订单
                mView.showMessage("该订单无法修改..");
                return;
            }

            if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.KYD && orderFoodUserSignStatus > 1) {
                mView.showMessage("该订单已确认，无法修改..");
                return;
            }

            if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.LEADER && orderFoodUserSignStatus > 0) {
                mView.showMessage("该订单已确认，无法修改..");
                return;
            }
        }


        // Train code, delivery unit and head count come from the row text, not from crewFood. The
        // code is uppercased before the regex, so "g12" is saved as "G12". The checks run in a
        // fixed order, and fields set before a failing check stay set on crewFood.
        String cc = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();//车次大写转换
        String scz = datas.get(positionItemMap.get("送餐单位")).getShowInfo_one();
        String jcrs = datas.get(positionItemMap.get("就餐人数")).getShowInfo_one();
        if (cc.equals("")) {
            mView.showMessage("请输入车次.");
            return;
        } else {
            //车次正则校验
            if (!isMatcherTrainCode(cc)) {
                mView.showMessage("车次格式输入不正确.");
                return;
            }
            crewFood.setTRAIN_CODE(cc);
        }
        if (scz.equals("")) {
            mView.showMessage("请输入送餐单位.");
            return;
        } else {
            crewFood.setMEALS_STATION(scz);
        }
        String date = datas.get(positionItemMap.get("就餐日期")).getShowInfo_one();
        String time = datas.get(positionItemMap.get("就餐时间")).getShowInfo_one();
        // Date and time are rejoined with a single space between the two row texts.
        crewFood.setDINING_DATE(date + " " + time);
        // Empty text or a value of 0 is rejected. Text that is not a whole number makes
        // Integer.valueOf throw NumberFormatException.
        if (jcrs.equals("") || Integer.valueOf(jcrs) == 0) {
            mView.showMessage("请填写就餐人数.");
            return;
        } else {
            crewFood.setDINING_MAN_COUNT(Integer.valueOf(jcrs));
        }
        if (crewFood.getMEAL_TYPE_NAME().equals("")) {
            mView.showMessage("请选择餐别类型.");
            return;
        } else if (crewFood.getMEAL_UNIT_NAME().equals("")) {
            mView.showMessage("请选择供餐单位.");
            return;
        }

        // SIGN_STATUS 1 is set when the evaluation rows are shown, and then a result is required.
        // The result codes "63002" and "63003" also need written content. With any other status
        // the evaluation fields are reset: empty code, name and content, and satisfaction 100.
        int orderStatus = crewFood.getSIGN_STATUS();//订单状态
        if (orderStatus == 1) {//已评价
            if (crewFood.getAPPRAISE_RESULT_NAME().equals("")) {
                mView.showMessage("请评价你用餐情况.");
                return;
            }
            String pjCode = crewFood.getAPPRAISE_RESULT_CODE();
            String pjContent = crewFood.getDINING_CONTENT();

            if ((pjCode.equals("63002") || pjCode.equals("63003")) && pjContent.equals("")) {
                mView.showMessage("请评价你用餐具体情况.");
                return;
            }
        } else {
            //数据未填写的情况，恢复未填写状态
            crewFood.setAPPRAISE_RESULT_CODE("");
            crewFood.setAPPRAISE_RESULT_NAME("");
            crewFood.setSATISFACTION_DEGREE(100);
            crewFood.setDINING_CONTENT("");
        }

        // The update time is refreshed only after every check has passed, just before sending.
        crewFood.setUPDATE_TIME(AppDate.getSystemDateTime());
        saveToWs();
    }

    /**
     * 保存数据
     */
    private void saveToWs() {
        mView.showLoading();
        List<Object> crewFoods = new ArrayList<>();
        crewFoods.add(crewFood);
        String json = AppTools.getJsonString(crewFoods);
        int type = -1;
        switch (AppUserInfo.getUserType()) {
            case LEADER:
                type = 0;
                break;
            case KYD:
                type = 1;
                break;
            default:
                break;
        }
        SaveSRCrewFoodAsyncTask asyncTask = new SaveSRCrewFoodAsyncTask(json, type);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                if (result == -1) {
                    mView.showMessage("服务器异常,请重试.");
                } else {
                    RSSignResultInfo resultInfo = (RSSignResultInfo) obj;
                    if (result != 1) {
                        mView.showMessage(resultInfo.getMsg());
                    } else {
                        mView.saveOnSuccess();
                    }
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * 提交签收
     */
    private void signToWs() {
        mView.showLoading();
        RSSignInfo signInfo = new RSSignInfo();
        signInfo.setID(crewFood.getFOOD_ID());
        signInfo.setSIGN_TYPE(1);
        signInfo.setUPDATE_TIME(crewFood.getUPDATE_TIME());

        // The stage was already advanced by updateSignStatus, so this switch picks the fields that
        // were just written.
        int status = crewFood.getSIGN_STATUS_FOOD();
        signInfo.setSTATUS(status);
        switch (status) {
            case 1://客运段调度签收订单
                signInfo.setSIGN_MAN_CODE(crewFood.getORDER_KYD_SIGN_MAN_CODE());
                signInfo.setSIGN_MAN_NAME(crewFood.getORDER_KYD_SIGN_MAN_NAME());
                signInfo.setSIGN_DATE(crewFood.getORDER_KYD_SIGN_DATE());
                break;
            case 2://供餐单位签收
                signInfo.setSIGN_MAN_CODE(crewFood.getMEAL_UNIT_MAN_CODE());
                signInfo.setSIGN_MAN_NAME(crewFood.getMEAL_UNIT_MAN_NAME());
                signInfo.setSIGN_DATE(crewFood.getMEAL_UNIT_MAN_DATE());
                break;
            case 3://客运段签收送餐
                signInfo.setSIGN_MAN_CODE(crewFood.getSEND_KYD_SIGN_MAN_CODE());
                signInfo.setSIGN_MAN_NAME(crewFood.getSEND_KYD_SIGN_MAN_NAME());
                signInfo.setSIGN_DATE(crewFood.getSEND_KYD_SIGN_DATE());
                break;
        }

        UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
        String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
        String s = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
        UserBaseInfo baseInfo = AppInfo.userInfo.getUserInfo();
        signInfo.setUSER_CODE(baseInfo.getUsercode());
        signInfo.setUSER_NAME(baseInfo.getUsername());
        signInfo.setDEPT_CODE(s);
        signInfo.setDEPT_NAME(deptName);


        String json = AppTools.getJsonString(signInfo);
        SaveCrewFoodSignAsyncTask asyncTask = new SaveCrewFoodSignAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                // The loading dialog closes before the result is handled. Result 1 reports
                // success; any other result shows the message from resultInfo.
                mView.dismissLoading();
                RSSignResultInfo resultInfo = (RSSignResultInfo) obj;
                if (result != 1) {
                    mView.showMessage(resultInfo.getMsg());
                } else {
                    mView.saveOnSuccess();
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void setSignValue(String localPath, Bitmap bm) {
    }

    /**
     * Reacts only to the evaluation row. isSignStatus makes sure the two extra rows are added only
     * while absent and removed only while present. For example, switching on while isSignStatus is
     * false appends rows 11 and 12.
     */
    @Override
    public void isToShowEvaluateContent(boolean isShow, int position) {
        if (position == positionItemMap.get("用餐评价")) {
            if (isShow && !isSignStatus) {//增加2项内容 1.评价，2.具体内容
                toAddEvaluateContent();
            } else if (!isShow && isSignStatus) {//删除
                toRemoveEvaluateContent();
            }
        }
    }


    @Override
    public boolean getIsEdit() {
        // Returns isOrderFoodUser, not isEdit, so a same-department user gets true even when the
        // order is read-only.
        return isOrderFoodUser;
    }

    @Override
    public boolean isShowExitDialog() {
        // Returns true while the current user still has a pending step on this order. For the
        // ordering side that means status 0. For an outside KYD user it means status 0 in view
        // type 0, or status 2 otherwise. For SR_DW it means status 1. Every other case returns
        // false.
        if (isOrderFoodUser) {//用餐单位
            if (crewFood.getSIGN_STATUS_FOOD() == 0) {
                return true;
            }
        } else {
            switch (AppUserInfo.getUserType()) {
                case KYD:
                    if (mView.getType() == 0) {
                        if (crewFood.getSIGN_STATUS_FOOD() == 0) {
                            return true;
                        }
                    } else {
                        if (crewFood.getSIGN_STATUS_FOOD() == 2) {
                            return true;
                        }
                    }
                    break;
                case SR_DW:
                    if (crewFood.getSIGN_STATUS_FOOD() == 1) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean getIsSign() {
        // True only at stage 1, when the dispatch office has signed and the supplier has not.
        return crewFood.getSIGN_STATUS_FOOD() == 1;
    }

    /**
     * Appends the two evaluation rows at the end of datas with the fixed indexes 11 and 12. Those
     * indexes are right only when exactly 11 rows come first, as in the ordering layout. Ordering
     * users get placeholders for empty values and an editable result row; other users see the
     * stored result as plain text.
     */
    private void toAddEvaluateContent() {//增加
        isSignStatus = true;
        AdapterEditEntity item8 = new AdapterEditEntity();
        item8.setTitle("评价 :");
        String result = crewFood.getAPPRAISE_RESULT_NAME();
        if (isOrderFoodUser) {
            item8.setType(3);
            if (result.equals("")) {
                result = "请评价用餐情况";
            }
        }else {
            item8.setType(0);
        }
        item8.setShowInfo_one(result);
        datas.add(item8);
        // Index 11 assumes datas held rows 0–10 before this add.
        positionItemMap.put("评价", 11);

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(3);
        item10.setTitle("具体内容 :");
        String content = crewFood.getDINING_CONTENT();
        if (isOrderFoodUser && content.equals("")) {
            content = "请填写具体内容";
        }
        item10.setShowInfo_one(content);
        datas.add(item10);
        positionItemMap.put("具体内容", 12);

        if(isOrderFoodUser){
            // Setting SIGN_STATUS to 1 is what makes saveToUpload demand an evaluation. The switch
            // row, which only leaders have, is flipped on so it shows the same state.
            crewFood.setSIGN_STATUS(1);
            //只有车长登录时该项为开关
            AdapterEditEntity evaluateItem = datas.get(positionItemMap.get("用餐评价"));
            if (evaluateItem instanceof Style19Model) {
                ((Style19Model) evaluateItem).setSbStatus(true);
            }
            mView.notifyAdapter();
        }
    }

    /**
     * Removes the last two rows, which are the evaluation rows appended by toAddEvaluateContent,
     * and drops their keys. It resets SIGN_STATUS to 0 so saveToUpload clears the evaluation
     * fields, and turns the leader's switch off.
     */
    private void toRemoveEvaluateContent() {//删除
        isSignStatus = false;
        for (int i = 0; i < 2; i++) {
            datas.remove(datas.size() - 1);
        }
        positionItemMap.remove("评价");
        positionItemMap.remove("具体内容");
        crewFood.setSIGN_STATUS(0);
        ((Style19Model)datas.get(positionItemMap.get("用餐评价"))).setSbStatus(false);
        mView.notifyAdapter();
    }

}
