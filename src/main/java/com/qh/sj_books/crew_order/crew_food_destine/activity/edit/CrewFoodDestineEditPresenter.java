/*
 * Presenter for a meal-order edit screen: it turns one WSCrewFood record into a list of
 * label/value rows, takes edits back from the view, and sends the record to web services.
 * initParam must run before anything else. It fills defaults for a new record, picks the
 * dispatcher or the catering layout from the user's role, and builds datas together with
 * positionItemMap, which maps each row label to its index; every later row lookup goes through
 * that map. Some edits write only to the row text, and saveToUpload copies that text back into
 * crewFood before uploading. Choosing a meal type triggers getDicInfo, and a save reply can lead
 * the view to call replaceCrewFood.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.edit;

import android.graphics.Bitmap;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.DicInfo;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.GetDicInfoAsyncTask;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.ReplaceCrewFoodAsyncTask;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.SaveCrewFoodAsyncTask;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CrewFoodDestineEditPresenter extends BasePresenterImpl<CrewFoodDestineEditContract.View> implements CrewFoodDestineEditContract.Presenter {

    /**
     * Row label (without the " :" suffix) to index in datas. Rows are looked up by label because
     * the two layouts, and the catering layout's optional rows, put the same label at different
     * indexes.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Record being edited and later serialized to JSON; initParam replaces it, and a null there
     * makes initData build a new one.
     */
    private WSCrewFood crewFood = null;
    /**
     * Rows handed to the view; the entry at index i is the row at position i. Its display text is
     * the source saveToUpload reads train code, station, date, time and headcount from.
     */
    private List<AdapterEditEntity> datas;
    /**
     * Set to false only in initIsEdit; it chooses the layout, and loadView passes its negation to
     * the view.
     */
    private boolean isOrderFoodUser = true;//true:点餐人 false:签收人
    /**
     * Only set on the dispatcher path when SIGN_STATUS_FOOD is exactly 1; it turns the editable
     * row types off and makes getIsEdit false.
     */
    private boolean isOrderFoodUserSign = false;//true:签收人已签收
    private boolean isSignStatus = false;
    /**
     * Last train code and meal type code that getDicInfo sent a request for; starting empty means
     * the first non-empty pair always triggers a request.
     */
    private String trainCodeTemp = "";
    private String cbTemp = "";
    /**
     * True only when initData created the record, so train code, meal type and dining date rows
     * can be edited only on a new record.
     */
    private boolean isAdd = false;

    private void init() {
        // A new map on each call, so a second initParam does not keep indexes from an earlier
        // layout.
        positionItemMap = new HashMap<>();
    }

    private void initData() {
        // A record passed in by the caller is left untouched; only a null one gets these defaults.
        if (crewFood == null) {
            crewFood = new WSCrewFood();
            // 默认值
            String sysDate = AppDate.getSystemDateTime();
            // sysDate is read once so INSERT_DATE and MEAL_UNIT_MAN_DATE get the same value, while
            // DINING_DATE below comes from a separate clock read.
            String foodId = AppTools.getUUID();
            crewFood.setFOOD_ID(foodId);
            crewFood.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            crewFood.setINSERT_DATE(sysDate);
            crewFood.setTRAIN_LEADER(AppInfo.userInfo.getUserInfo().getUsercode());
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            // If no department is found for "10104", name and code fall back to empty strings, and
            // the same name doubles as CLASS_GROUP.
            String deptName = (deptClassInfo == null ? "" : deptClassInfo.getDeptname());
            String deptCode = (deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
            crewFood.setINSERT_DEPT_NAME(deptName);
            crewFood.setINSERT_DEPT_CODE(deptCode);
            crewFood.setCLASS_GROUP(deptName);
            UserDeptInfo kydInfo = AppUserInfo.getUserDept("10102");
            crewFood.setPASSENGER_TRAFFIC_CODE(kydInfo.getDeptcode());
            crewFood.setPASSENGER_TRAFFIC_NAME(kydInfo.getDeptname());
            crewFood.setCOOK_LEADER("");
            // The crew date is copied from the shared AppInfo.GOOUT_DATETIME rather than from the
            // clock.
            crewFood.setCWRQ(AppInfo.GOOUT_DATETIME);
            crewFood.setDINING_DATE(AppDate.getSystemDateTime());
            crewFood.setMEAL_UNIT_MAN_CONTENT("");
            crewFood.setMEAL_UNIT_MAN_DATE(sysDate);
            crewFood.setMEAL_UNIT_MAN_CODE("");
            crewFood.setMEAL_UNIT_MAN_NAME("");
            crewFood.setMEAL_UNIT_PARENT_CODE("");
            crewFood.setMEAL_UNIT_PARENT_NAME("");
            crewFood.setREMARK("");
            crewFood.setBUS_TYPE(0);
            // Train code defaults to the one stored in preferences, which the dispatcher row shows
            // and may change before saving.
            String trainCode = AppPreference.getInstance().getTrainCode();
            crewFood.setTRAIN_CODE(trainCode);
            isAdd = true;
        }
    }

    private void initIsEdit() {
        // Must run after initData because the dispatcher branch reads crewFood; the role code is
        // compared as it stands.
        if (AppInfo.userInfo.getRoleInfo().equals("R000000019")) {//餐饮员
            isOrderFoodUser = false;
        } else {//调度员
            //餐饮员已签收  调度员不可再修改数据和签收
            if (crewFood.getSIGN_STATUS_FOOD() == 1) {
                isOrderFoodUserSign = true;
            }
        }
    }

    /**
     * Builds the rows; the dispatcher branch below uses fixed indexes 0 to 11 that must match the
     * order of the datas.add calls, so inserting a row means renumbering every put after it.
     */
    private void initItem() {
        datas = new ArrayList<>();

        if (!isOrderFoodUser) {
            // 餐饮员界面
            initByFoodUser();
        } else {
            // 调度员界面
            AdapterEditEntity item50 = new AdapterEditEntity();
            item50.setTitle("乘务日期 :");
            item50.setType(0);
            // Falls back to DINING_DATE when CWRQ is null or empty, and shows only the first ten
            // characters.
            String cwrq = (crewFood.getCWRQ() == null || crewFood.getCWRQ().equals("") ? crewFood.getDINING_DATE() : crewFood.getCWRQ());
            item50.setShowInfo_one(cwrq.substring(0, 10));
            item50.setEnable(isOrderFoodUser);
            datas.add(item50);
            positionItemMap.put("乘务日期", 0);

            AdapterEditEntity item12 = new AdapterEditEntity();
            item12.setTitle("用餐单位 :");
            item12.setType(0);
            item12.setShowInfo_one(crewFood.getPASSENGER_TRAFFIC_NAME());
            item12.setEnable(isOrderFoodUser);
            datas.add(item12);
            positionItemMap.put("用餐单位", 1);

            AdapterEditEntity item15 = new AdapterEditEntity();
            item15.setTitle("列车长 :");
            item15.setType(0);
            item15.setShowInfo_one(crewFood.getINSERT_USER());
            item15.setEnable(isOrderFoodUser);
            datas.add(item15);
            positionItemMap.put("列车长", 2);

            AdapterEditEntity item1 = new AdapterEditEntity();
            item1.setTitle("车次 :");
            // Three conditions: dispatcher, not signed by catering, and a new record; an existing
            // record always shows a plain row here.
            if (isOrderFoodUser && !isOrderFoodUserSign && isAdd){
                item1.setType(4);
            } else{
                item1.setType(0);
            }
            item1.setLength(-1);
            item1.setShowInfo_one(crewFood.getTRAIN_CODE());
            item1.setEnable(isOrderFoodUser);
            datas.add(item1);
            positionItemMap.put("车次", 3);

            AdapterEditEntity item2 = new AdapterEditEntity();
            item2.setTitle("餐别 :");
            if (isOrderFoodUser && !isOrderFoodUserSign && isAdd){
                item2.setType(3);
            } else{
                item2.setType(0);
            }
            String typeName = crewFood.getMEAL_TYPE_NAME();
            // An empty meal type name shows the prompt "请选择餐别" only in the row; saveToUpload
            // checks crewFood's name, so the prompt never counts as a chosen value.
            if (typeName.equals("")){
                typeName = "请选择餐别";
            }
            item2.setShowInfo_one(typeName);
            datas.add(item2);
            positionItemMap.put("餐别", 4);

            AdapterEditEntity item3 = new AdapterEditEntity();
            item3.setTitle("供餐单位 :");
            item3.setType(0);
            String mealUnitName = crewFood.getMEAL_UNIT_NAME();
            item3.setShowInfo_one(mealUnitName);
            datas.add(item3);
            positionItemMap.put("供餐单位", 5);

            AdapterEditEntity item4 = new AdapterEditEntity();
            item4.setType(0);
            item4.setTitle("送餐站 :");
            item4.setShowInfo_one(crewFood.getMEALS_STATION());
            datas.add(item4);
            positionItemMap.put("送餐站", 6);

            AdapterEditEntity item5 = new AdapterEditEntity();
            item5.setTitle("就餐日期 :");
            if (isOrderFoodUser && !isOrderFoodUserSign && isAdd){
                item5.setType(8);
            } else{
                item5.setType(0);
            }
            // If DINING_DATE has the form "yyyy-MM-dd HH:mm:ss", substring(0, 11) keeps the date
            // plus the separating space and substring(11) below gives "HH:mm:ss"; saveToUpload
            // trims and rejoins them.
            item5.setShowInfo_one(crewFood.getDINING_DATE().substring(0, 11));
            item5.setEnable(isOrderFoodUser);
            datas.add(item5);
            positionItemMap.put("就餐日期", 7);

            AdapterEditEntity item6 = new AdapterEditEntity();
            item6.setTitle("就餐时间 :");
            // Unlike date, train code and meal type, dining time and headcount stay editable on an
            // existing record as long as catering has not signed.
            if (isOrderFoodUser  && !isOrderFoodUserSign){
                item6.setType(19);
            } else{
                item6.setType(0);
            }
            item6.setShowInfo_one(crewFood.getDINING_DATE().substring(11));
            item6.setEnable(isOrderFoodUser);
            datas.add(item6);
            positionItemMap.put("就餐时间", 8);

            AdapterEditEntity item7 = new AdapterEditEntity();
            if (isOrderFoodUser && !isOrderFoodUserSign){
                item7.setType(5);
            } else{
                item7.setType(0);
            }
            item7.setTitle("就餐人数 :");
            // The int is shown as text; saveToUpload parses this row back with Integer.valueOf.
            item7.setShowInfo_one("" + crewFood.getDINING_MAN_COUNT());
            datas.add(item7);
            positionItemMap.put("就餐人数", 9);

            // Shows SJ_DINING_MAN_COUNT read-only; nothing in this presenter writes it back.
            AdapterEditEntity item100 = new AdapterEditEntity();
            item100.setType(0);
            item100.setTitle("送餐数量 :");
            item100.setShowInfo_one("" + crewFood.getSJ_DINING_MAN_COUNT());
            datas.add(item100);
            positionItemMap.put("送餐数量", 10);

            AdapterEditEntity item8 = new AdapterEditEntity();
            // Remark edits go through onItemClick to the memo editor and come back through
            // setValue, which updates both row and record.
            item8.setType(3);
            item8.setTitle("备注 :");
            item8.setShowInfo_one(crewFood.getREMARK());
            datas.add(item8);
            positionItemMap.put("备注", 11);
        }
    }

    /**
     * Catering layout, read-only except the content and remark rows. Indexes come from a running
     * counter because 评价 and 具体内容 exist only when SIGN_STATUS is 1. With SIGN_STATUS 0, 用餐单位 sits
     * at 2 and 备注 at 12; with 1, they shift to 4 and 14. The count row here is keyed "用餐数量", not
     * "送餐数量".
     */
    private void initByFoodUser() {
        int index = 0;
        AdapterEditEntity item50 = new AdapterEditEntity();
        item50.setTitle("乘务日期 :");
        item50.setType(0);
        String cwrq = (crewFood.getCWRQ() == null || crewFood.getCWRQ().equals("") ?  crewFood.getDINING_DATE() : crewFood.getCWRQ());
        // Here the crew date keeps eleven characters, so any character after the ten-character
        // date part is shown as well.
        item50.setShowInfo_one(cwrq.substring(0, 11));
        item50.setEnable(isOrderFoodUser);
        datas.add(item50);
        positionItemMap.put("乘务日期", index);
        index ++;

        AdapterEditEntity item11 = new AdapterEditEntity();
        item11.setType(0);
        item11.setTitle("用餐评价 :");
        // Any SIGN_STATUS other than 0 reads as evaluated, but the detail rows below appear only
        // for exactly 1.
        if (crewFood.getSIGN_STATUS() == 0) {
            item11.setShowInfo_one("未评价");
        } else {
            item11.setShowInfo_one("已评价");
        }
        datas.add(item11);
        positionItemMap.put("用餐评价", index);
        index ++;

        // Every row after this block takes its index from the counter, so adding or removing these
        // two rows moves all later keys.
        if (crewFood.getSIGN_STATUS() == 1) {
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
            index++;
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
        item15.setShowInfo_one(crewFood.getINSERT_USER());
        item15.setEnable(isOrderFoodUser);
        datas.add(item15);
        positionItemMap.put("列车长", index);
        index ++;

        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle("车次 :");
        item1.setType(0);
        item1.setShowInfo_one(crewFood.getTRAIN_CODE());
        item1.setEnable(isOrderFoodUser);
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
        item4.setTitle("送餐站 :");
        item4.setShowInfo_one(crewFood.getMEALS_STATION());
        datas.add(item4);
        positionItemMap.put("送餐站", index);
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
        item7.setShowInfo_one("" + crewFood.getDINING_MAN_COUNT());
        datas.add(item7);
        positionItemMap.put("就餐人数", index);
        index ++;

        AdapterEditEntity item100 = new AdapterEditEntity();
        item100.setType(0);
        item100.setTitle("用餐数量 :");
        item100.setShowInfo_one("" + crewFood.getSJ_DINING_MAN_COUNT());
        datas.add(item100);
        positionItemMap.put("用餐数量", index);
        index ++;

        AdapterEditEntity item8 = new AdapterEditEntity();
        item8.setType(3);
        item8.setTitle("备注 :");
        item8.setShowInfo_one(crewFood.getREMARK());
        datas.add(item8);
        positionItemMap.put("备注", index);
    }

    @Override
    public void initParam(WSCrewFood crewFood) {
        // Order matters: init must precede initItem, which fills the map; initData must precede
        // initIsEdit, which reads crewFood; initItem comes last because it depends on every flag.
        this.crewFood = crewFood;
        // 初始化
        init();
        // 初始化数据
        initData();
        // 初始化用户
        initIsEdit();
        // 初始化明细
        initItem();
    }

    /**
     * 获取供餐单位及送餐站
     */
    @Override
    public void getDicInfo() {
        // Train code comes from the row text, uppercased, while the meal type code comes from
        // crewFood. A request is sent only when both are non-empty and the pair differs from the
        // last one sent. The pair is remembered before any reply, so a failed lookup is not
        // retried until one value changes.
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        String cb = crewFood.getMEAL_TYPE_CODE();
        if (!trainCode.equals("") && !cb.equals("")) {
            if (!trainCode.equals(trainCodeTemp) || !cb.equals(cbTemp)){
                trainCodeTemp = trainCode;
                cbTemp = cb;
                GetDicInfoAsyncTask asyncTask = new GetDicInfoAsyncTask(trainCode, cb);
                asyncTask.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onCallBack(int result, Object obj) {
                        // Any result other than 1 reports no link; a result of 1 with a null
                        // DicInfo or an empty DIC_ID changes nothing and shows no message.
                        if (result != 1) {
                            mView.showMessage("未关联到供餐信息");
                        } else {
                            DicInfo dicInfo = (DicInfo) obj;
                            if (dicInfo != null && !dicInfo.getDIC_ID().equals("")) {
                                // Supplier code and name go into the record, but station, date,
                                // time and headcount only into rows, which saveToUpload later
                                // copies into crewFood.
                                crewFood.setMEAL_UNIT_CODE(dicInfo.getGCDW_CODE());
                                crewFood.setMEAL_UNIT_NAME(dicInfo.getGCDW_NAME());
                                datas.get(positionItemMap.get("供餐单位")).setShowInfo_one(dicInfo.getGCDW_NAME());
                                datas.get(positionItemMap.get("送餐站")).setShowInfo_one(dicInfo.getSCZ());

                                crewFood.setMEAL_TYPE_CODE(dicInfo.getCB_CODE());
                                crewFood.setMEAL_TYPE_NAME(dicInfo.getCB_NAME());
                                datas.get(positionItemMap.get("餐别")).setShowInfo_one(dicInfo.getCB_NAME());
                                // The dining date row is reset to today's date, replacing any date
                                // the user picked earlier.
                                String sysDate = AppDate.getSystemDate();
                                datas.get(positionItemMap.get("就餐日期")).setShowInfo_one(sysDate);
                                datas.get(positionItemMap.get("就餐时间")).setShowInfo_one(dicInfo.getJCSJ());
                                datas.get(positionItemMap.get("就餐人数")).setShowInfo_one(String.valueOf(dicInfo.getJCRS()));

                                mView.notifyAdapter();
                                mView.showMessage("已关联供餐信息");
                            }
                        }
                    }
                });
                asyncTask.execute();
            }
        }
    }

    @Override
    public void loadView() {
        // The second argument is true for the catering layout.
        mView.setAdapter(datas, !isOrderFoodUser);
    }

    @Override
    public void setValue(int position, String info) {
        // A position of -1 is ignored without refreshing the view.
        if (position != -1) {
            // 具体内容
            if (positionItemMap.get("具体内容") != null
                    && position == positionItemMap.get("具体内容")) {
                // Content, crew date and remark update both record and row. Dining date and time
                // update only the row and reach the record in saveToUpload.
                crewFood.setDINING_CONTENT(info);
                datas.get(positionItemMap.get("具体内容")).setShowInfo_one(info);
            } else if (position == positionItemMap.get("乘务日期")) {
                // 乘务日期
                datas.get(positionItemMap.get("乘务日期")).setShowInfo_one(info);
                crewFood.setCWRQ(info);

            } else if (position == positionItemMap.get("就餐日期")) {
                // 就餐日期
                datas.get(positionItemMap.get("就餐日期")).setShowInfo_one(info);

            }else if (position == positionItemMap.get("就餐时间")) {
                // 就餐时间
                datas.get(positionItemMap.get("就餐时间")).setShowInfo_one(info);

            }else if (position == positionItemMap.get("备注")) {
                // 备注
                crewFood.setREMARK(info);
                datas.get(positionItemMap.get("备注")).setShowInfo_one(info);
            }
            // Runs for any position other than -1, even one that matched no branch.
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(int position, Object object) {
        // Both arguments are ignored; this only refreshes the view.
        mView.notifyAdapter();
    }

    @Override
    public void setValue(String title, Object object) {
        // The title decides the cast, so a "餐别" caller must pass a TB_SYS_PARAMETER and a "供餐单位"
        // caller a UserDeptInfo; other titles do nothing.
        if (title.equals("餐别")) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) object;
            crewFood.setMEAL_TYPE_CODE(parameter.getPARA_CODE());
            crewFood.setMEAL_TYPE_NAME(parameter.getPARA_NAME());
            datas.get(positionItemMap.get("餐别")).setShowInfo_one(parameter.getPARA_NAME());
            mView.notifyAdapter();
            // 获取供餐单位及送餐站
            getDicInfo();
        } else if (title.equals("供餐单位")) {
            UserDeptInfo deptInfo = (UserDeptInfo) object;
            crewFood.setMEAL_UNIT_CODE(deptInfo.getDeptcode());
            crewFood.setMEAL_UNIT_NAME(deptInfo.getDeptname());
            datas.get(positionItemMap.get("供餐单位")).setShowInfo_one(deptInfo.getDeptname());
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String title, String info) {
        // The title must be a key of the current layout; a missing key returns null, which cannot
        // unbox to the int parameter and throws NullPointerException.
        setValue(positionItemMap.get(title), info);
    }

    @Override
    public void setSignValue(String localPath, Bitmap bm) {

    }

    @Override
    public void onItemClick(int position) {
        String info = datas.get(position).getShowInfo_one();
        // Content and remark open the memo editor with request codes 604 and 605; the view's
        // result returns through setValue.
        if (positionItemMap.get("具体内容") != null
                && position == positionItemMap.get("具体内容")) {
            String content = crewFood.getDINING_CONTENT();
            mView.toEditMemoView(position, content, 604, isOrderFoodUser);
        } else if (positionItemMap.get("备注") != null
                && position == positionItemMap.get("备注")) {
            String content = crewFood.getREMARK();
            // Remark editability comes from getUserIsEdit, which reads SIGN_STATUS_FOOD directly
            // instead of isOrderFoodUserSign.
            mView.toEditMemoView(position, content, 605, getUserIsEdit());
        } else if (isOrderFoodUser && position == positionItemMap.get("餐别") && !isOrderFoodUserSign && isAdd) {
            // Pre-filled with the current code and name so the picker can mark the existing
            // choice; setValue with "餐别" expects a parameter of this kind back.
            TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
            sysParameter.setPARA_CODE(crewFood == null ? "" : crewFood.getMEAL_TYPE_CODE());
            sysParameter.setPARA_NAME(crewFood == null ? "" : crewFood.getMEAL_TYPE_NAME());
            sysParameter.setPARA_TYPE_CODE("62000");
            sysParameter.setPARA_TYPE_NAME("餐别");
            mView.toEditView(position, info, sysParameter, 601);
        }
    }

    @Override
    public void isToShowEvaluateContent(boolean isShow, int position) {

    }

    /**
     * For a dispatcher, true only while SIGN_STATUS_FOOD is 0 or below. A value of 2 leaves
     * isOrderFoodUserSign false, so getIsEdit stays true, but this returns false.
     */
    private boolean getUserIsEdit() {
        return isOrderFoodUser &&
                crewFood.getSIGN_STATUS_FOOD() <= 0;
    }

    /**
     * 正则匹配车次
     *
     * @param trainCode 需要匹配的车次
     * @return true 匹配 false 不匹配
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // Whole-string match: at most one uppercase letter followed by one to five digits. "G1234"
        // and "1234" match; "GD12", "g12" and "G123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$"; // 正则表达式
        Pattern p = Pattern.compile(reg); // 编译正则表达式
        Matcher m = p.matcher(trainCode); // 指定要匹配的字符串
        return m.matches(); // 执行匹配操作
    }

    @Override
    public boolean getIsEdit() {
        // True only for a dispatcher on a record catering has not signed.
        return isOrderFoodUser && !isOrderFoodUserSign;
    }

    @Override
    public boolean getIsSign() {
        // Only exactly 1 counts as signed; 0 or any other value returns false.
        return crewFood.getSIGN_STATUS_FOOD() == 1;
    }

    @Override
    public boolean isShowCommitBtn() {
        // Always true for a dispatcher; for catering, false only when SIGN_STATUS_FOOD is exactly
        // 1, so a signed record hides the button.
        if (isOrderFoodUser || crewFood.getSIGN_STATUS_FOOD() != 1) {
            return true;
        }
        return false;
    }

    @Override
    public void saveToSign() {
        // The signed fields are set on crewFood before the upload and stay set if the request
        // fails; no field validation runs on this path.
        updateSignStatus(true);
        signToWs();
    }

    private void updateSignStatus(boolean isSign) {
        // Signing stamps the current user and time; the other branch clears the same four fields,
        // leaving MEAL_UNIT_MAN_DATE as an empty string.
        if (isSign) {// 签收
            crewFood.setSIGN_STATUS_FOOD(1);
            crewFood.setMEAL_UNIT_MAN_CONTENT(AppInfo.userInfo.getUserInfo().getUsername());
            crewFood.setMEAL_UNIT_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
            crewFood.setMEAL_UNIT_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
            crewFood.setMEAL_UNIT_MAN_DATE(AppDate.getSystemDateTime());
        } else {// 反签收
            crewFood.setSIGN_STATUS_FOOD(0);
            crewFood.setMEAL_UNIT_MAN_CONTENT("");
            crewFood.setMEAL_UNIT_MAN_CODE("");
            crewFood.setMEAL_UNIT_MAN_NAME("");
            crewFood.setMEAL_UNIT_MAN_DATE("");
        }
    }

    @Override
    public void saveToUpload() {
        // Checks run in order and stop at the first failure with a message. Train code, station
        // and dining date are written into crewFood before later checks, so a failure on headcount
        // or meal type still leaves them changed.
        String cc = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        String scz = datas.get(positionItemMap.get("送餐站")).getShowInfo_one();
        String jcrs = datas.get(positionItemMap.get("就餐人数")).getShowInfo_one();
        if (cc.equals("")) {
            mView.showMessage("请输入车次.");
        } else if (cc.length() > 10) {
            mView.showMessage("车次长度超过限制.");
        } else {
            crewFood.setTRAIN_CODE(cc);
            if (scz.equals("")) {
                mView.showMessage("请输入送餐站.");
            } else {
                crewFood.setMEALS_STATION(scz);
                String date = datas.get(positionItemMap.get("就餐日期")).getShowInfo_one();
                String time = datas.get(positionItemMap.get("就餐时间")).getShowInfo_one();
                // The trim drops the trailing space kept by the date row, so "yyyy-MM-dd " plus
                // "HH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss".
                crewFood.setDINING_DATE(date.trim() + " " + time);
                // Empty text or "0" stops the save; text that is not digits makes Integer.valueOf
                // throw NumberFormatException, which nothing here catches.
                if (jcrs.equals("") || Integer.valueOf(jcrs) == 0) {
                    mView.showMessage("请填写就餐人数.");
                } else {
                    crewFood.setDINING_MAN_COUNT(Integer.valueOf(jcrs));
                    if (crewFood.getMEAL_TYPE_NAME().equals("")) {
                        mView.showMessage("请选择餐别类型.");
                    } else if (crewFood.getMEAL_UNIT_NAME().equals("")) {
                        mView.showMessage("请选择供餐单位.");
                    } else {
                        // UPDATE_TIME is set only after every check passes, immediately before
                        // upload.
                        crewFood.setUPDATE_TIME(AppDate.getSystemDateTime());
                        signToWs();
                    }
                }
            }
        }
    }

    private void signToWs() {
        mView.showLoading();

        // The whole record is serialized at call time, so changes made after this point are not
        // sent.
        String json = AppTools.getJsonString(crewFood);
        // Type is 0 for a dispatcher and 2 for catering, and the app version is sent with it.
        int type = 0;
        if (!isOrderFoodUser) {
            type = 2;
        }
        float version = AppHardwareInformation.getVersion(AppContext.getInstance());
        SaveCrewFoodAsyncTask asyncTask = new SaveCrewFoodAsyncTask(json, type, version);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                // Loading is dismissed before the reply is examined, so every path ends the
                // progress state.
                mView.dismissLoading();
                WebServiceResult<WSCrewFood> resultInfo = (WebServiceResult<WSCrewFood>) obj;
                String msg = resultInfo.getMsg();
                // A result other than 1 shows the server message. With result 1, a message of
                // exactly "1" asks the user to confirm a replace, and any other message counts as
                // success.
                if (result != 1) {
                    mView.showMessage(msg);
                } else {
                    if (msg.equals("1")) {
                        mView.showReplaceDialog();
                    } else {
                        mView.saveOnSuccess();
                    }
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void replaceCrewFood() {
        // Reached when the user confirms the dialog opened by showReplaceDialog; it sends the same
        // serialized record to the replace service.
        mView.showLoading();

        String json = AppTools.getJsonString(crewFood);
        ReplaceCrewFoodAsyncTask asyncTask = new ReplaceCrewFoodAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<WSCrewFood> resultInfo = (WebServiceResult<WSCrewFood>) obj;
                String msg = resultInfo.getMsg();
                // Unlike signToWs, there is no second confirmation: a result of 1 always counts as
                // success.
                if (result != 1) {
                    mView.showMessage(msg);
                } else {
                    mView.saveOnSuccess();
                }
            }
        });
        asyncTask.execute();
    }
}
