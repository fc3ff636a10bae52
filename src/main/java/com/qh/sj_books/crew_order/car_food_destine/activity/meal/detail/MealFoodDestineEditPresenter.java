/*
 * Drives the screen for editing one car-meal order detail. initParam must run first: it stores the
 * order, adds a default detail when there is none, decides from the user's mealer role and the
 * sign status whether editing is allowed, and builds a flat list of display rows whose indices are
 * recorded by label key in positionItemMap. The view renders those rows, reports the meal-category
 * choice through setValue, and triggers saveToUpload or sign. Both of those copy values from the
 * rows or the user into the first detail and post it as JSON through SaveCarFoodDetailAsyncTask.
 * Every read and write targets element 0 of the detail list.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.detail;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.crew_order.car_food_destine.webservice.SaveCarFoodDetailAsyncTask;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealFoodDestineEditPresenter extends BasePresenterImpl<MealFoodDestineEditContract.View> implements MealFoodDestineEditContract.Presenter {

    /**
     * Lookup from a label key to a row index in datas; lookups use these keys, which are not
     * always the same as the row titles (the key "实际副餐数" names the row titled "实际副餐 :").
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Order passed to initParam; only its header (getCarFood) and the first detail are used.
     */
    private WSCarFoodInfo carFood = null;
    /**
     * Rows handed to the adapter; at save time the typed counts are read back from each row's
     * ShowInfo_one string rather than from the model.
     */
    private List<AdapterEditEntity> datas = null;
    private boolean isSignStatus = false;
    private String trainCodeTemp = "";
    private String cbTemp = "";
    /**
     * Decided once in initParam by initIsEdit; it picks editable row types (3 for the category
     * picker, 5 for count inputs) or read-only type 0.
     */
    private boolean isEdit = true;
    /**
     * Set from the existing detail, or changed later by the category choice; it selects whether
     * the editable rows show, and saving writes, the ZC_ or the FC_ fields.
     */
    private int mealType = 0;//0：正餐  1:副餐

    /**
     * Called first in initParam so that initItem has an empty map to fill.
     */
    private void init() {
        positionItemMap = new HashMap<>();
    }

    /**
     * Fills carFood so that initItem can always read element 0 of the details.
     */
    private void initData() {

        //如果是新建信息，需要初始化部分必填数据
        if (carFood.getCarFoodDetails() == null) {
            // New order: exactly one detail is created, with a generated id, meal location fixed
            // to "餐车", the current user and time, sign status 0, and mealType left at 0.
            List<TB_CREW_DESTINE_CAR_DETAIL> details = new ArrayList<>();
            //新增
            TB_CREW_DESTINE_CAR_DETAIL info = new TB_CREW_DESTINE_CAR_DETAIL();
            String DETAIL_ID = AppTools.getUUID();
            info.setGCDD("餐车");
            info.setDETAIL_ID(DETAIL_ID);
            info.setCAR_ID(carFood.getCarFood().getCAR_ID());
            info.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            String date = AppDate.getSystemDateTime();
            info.setINSERT_DATE(date);
            UserDeptInfo info10104 = AppUserInfo.getUserDept("10104");

            // When the department lookup returns null, both name and code are stored as empty
            // strings.
            String DEPT_NAME = info10104 == null ? "" : info10104.getDeptname();
            String DEPT_CODE = info10104 == null ? "" : info10104.getDeptcode();
            info.setINSERT_DEPT_NAME(DEPT_NAME);
            info.setINSERT_DEPT_CODE(DEPT_CODE);
            info.setSIGN_STATUS(0);
            info.setLEADER_SIGN_DATE(AppDate.getSystemDateTime());
            details.add(info);


            carFood.setCarFoodDetails(details);

        } else {

            // Existing order: the meal type of the first detail decides which count set the
            // editable rows show.
            mealType = carFood.getCarFoodDetails().get(0).getMEAL_TYPE();

        }
    }

    /**
     * Appends nine read-only rows at indices 0 to 8, then five count rows at 9 to 13, registering
     * each index in positionItemMap as it goes.
     */
    private void initItem() {
        datas = new ArrayList<AdapterEditEntity>();
        TB_CREW_DESTINE_CAR_DETAIL info = carFood.getCarFoodDetails().get(0);
        //车次
        AdapterEditEntity itemCC = new AdapterEditEntity();
        itemCC.setTitle("车次 :");
        itemCC.setType(0);
        itemCC.setShowInfo_one(carFood.getCarFood().getCC());
        datas.add(itemCC);
        positionItemMap.put("车次", 0);
        //客运段
        AdapterEditEntity itemKYD = new AdapterEditEntity();
        itemKYD.setTitle("客运段 :");
        itemKYD.setType(0);
        itemKYD.setShowInfo_one(carFood.getCarFood().getDDDB_NAME());
        datas.add(itemKYD);
        positionItemMap.put("客运段", 1);
        //地点
        AdapterEditEntity itemDD = new AdapterEditEntity();
        itemDD.setTitle("供餐地点 :");
        itemDD.setType(0);
        itemDD.setShowInfo_one(info.getGCDD());
        datas.add(itemDD);
        positionItemMap.put("供餐地点", 2);
        //提报人数
        AdapterEditEntity itemTBRS = new AdapterEditEntity();
        itemTBRS.setType(0);
        itemTBRS.setTitle("提报人数 :");
        itemTBRS.setShowInfo_one(carFood.getCarFood().getYCRS() + "");
        datas.add(itemTBRS);
        positionItemMap.put("填报人数", 3);
        //副餐
        AdapterEditEntity itemFC = new AdapterEditEntity();
        itemFC.setType(0);
        itemFC.setTitle("实际副餐 :");
        // A type-0 detail shows "0" here; otherwise the FC_ sum plus YCRS is shown, e.g. YCRS 20
        // and FC counts summing to 5 give "25".
        itemFC.setShowInfo_one(info.getMEAL_TYPE() == 0 ? "0" : (getTotal(1) + carFood.getCarFood().getYCRS()) + "");
        datas.add(itemFC);
        positionItemMap.put("实际副餐数", 4);
        //正餐
        AdapterEditEntity itemZC = new AdapterEditEntity();
        itemZC.setType(0);
        itemZC.setTitle("实际正餐 :");
        // Mirrors the side-meal row: a type-1 detail shows "0", otherwise the ZC_ sum plus YCRS.
        itemZC.setShowInfo_one(info.getMEAL_TYPE() == 1 ? "0" : (getTotal(0) + carFood.getCarFood().getYCRS()) + "");
        datas.add(itemZC);
        positionItemMap.put("实际正餐数", 5);
        //餐别
        AdapterEditEntity itemCB = new AdapterEditEntity();
        itemCB.setTitle("餐别 :");
        String cb = info.getLB_NAME();
        if (isEdit) {
            itemCB.setType(3);
            // In edit mode an empty category is replaced by a prompt, so the picker row is not
            // blank; saving still checks LB_CODE, not this text.
            if (cb.equals("")) {
                cb = "请选择类别";
            }
        } else {
            itemCB.setType(0);
        }
        itemCB.setShowInfo_one(cb);
        datas.add(itemCB);
        positionItemMap.put("餐别", 6);
        //类型
        AdapterEditEntity itemLX = new AdapterEditEntity();
        itemLX.setType(0);
        itemLX.setTitle("类型 :");
        itemLX.setShowInfo_one(info.getMEAL_TYPE() == 0 ? "正餐" : "副餐");
        datas.add(itemLX);
        positionItemMap.put("类型", 7);
        //小计
        AdapterEditEntity itemXJ = new AdapterEditEntity();
        itemXJ.setType(0);
        itemXJ.setTitle("小计 :");
        // Subtotal of the five counts for the detail's own meal type, without YCRS.
        itemXJ.setShowInfo_one(info.getMEAL_TYPE() == 0 ? getTotal(0) + "" : getTotal(1) + "");
        datas.add(itemXJ);
        positionItemMap.put("小计", 8);
        //包含可以修改的项
        int pos = 9;
        // mealType chooses between ZC_ and FC_ values for each of the five editable rows.
        setCSModel(pos, "客运", mealType == 0 ? info.getZC_KY() : info.getFC_KY());
        pos++;
        setCSModel(pos, "车辆", mealType == 0 ? info.getZC_CL() : info.getFC_CL());
        pos++;
        setCSModel(pos, "乘警", mealType == 0 ? info.getZC_CJ() : info.getFC_CJ());
        pos++;
        setCSModel(pos, "餐售", mealType == 0 ? info.getZC_CS() : info.getFC_CS());
        pos++;
        setCSModel(pos, "机务", mealType == 0 ? info.getZC_JW() : info.getFC_JW());
    }

    /**
     * Appends one count row and maps key to pos; pos must equal datas.size() before the add, or
     * later lookups by key would hit the wrong row.
     */
    private void setCSModel(int pos, String key, int item_cs) {
        AdapterEditEntity item = new AdapterEditEntity();
        if (isEdit) {
            item.setType(5);
        } else {
            item.setType(0);
        }
        item.setTitle(key + " :");
        item.setShowInfo_one(item_cs + "");
        datas.add(item);
        positionItemMap.put(key, pos);
    }

    /**
     * 根据正副餐类别计算所有行的总额
     */
    private int getTotal(int i) {
        // Sums the model's stored counts, not the edited rows; i == 0 adds ZC_ fields and any
        // other value adds FC_ fields.
        int total = 0;
        TB_CREW_DESTINE_CAR_DETAIL itemCS = carFood.getCarFoodDetails().get(0);
        if (i == 0) {
            total += itemCS.getZC_CJ();
            total += itemCS.getZC_CL();
            total += itemCS.getZC_CS();
            total += itemCS.getZC_JW();
            total += itemCS.getZC_KY();
        } else {
            total += itemCS.getFC_CJ();
            total += itemCS.getFC_CL();
            total += itemCS.getFC_CS();
            total += itemCS.getFC_JW();
            total += itemCS.getFC_KY();
        }
        return total;
    }

    /**
     * 编辑时实时计算正副餐小计
     */
    private int getTotalByEdit() {
        //客运修改
        String ky = datas.get(positionItemMap.get("客运")).getShowInfo_one();
        //车辆修改
        String cl = datas.get(positionItemMap.get("车辆")).getShowInfo_one();
        //乘警修改
        String cj = datas.get(positionItemMap.get("乘警")).getShowInfo_one();
        //餐售修改
        String cs = datas.get(positionItemMap.get("餐售")).getShowInfo_one();
        //机务修改
        String jw = datas.get(positionItemMap.get("机务")).getShowInfo_one();

        // An empty row counts as 0; non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        int tkyky = ky.equals("") ? 0 : Integer.valueOf(ky);
        int tcl = cl.equals("") ? 0 : Integer.valueOf(cl);
        int tcj = cj.equals("") ? 0 : Integer.valueOf(cj);
        int tcs = cs.equals("") ? 0 : Integer.valueOf(cs);
        int tjw = jw.equals("") ? 0 : Integer.valueOf(jw);
        int total = 0;
        total += tkyky;
        total += tcl;
        total += tcj;
        total += tcs;
        total += tjw;
        return total;
    }

    /**
     * Must run after initData, which guarantees a first detail, and before initItem, which uses
     * isEdit to choose row types.
     */
    private void initIsEdit() {
        if (!AppUserInfo.isMealer()) {
            isEdit = false;
            //不是配餐员就不允许编辑
        } else {
            //如果是配餐员，但已签收，则不允许编辑
            if (carFood.getCarFoodDetails().get(0).getSIGN_STATUS() == 1) {
                isEdit = false;
            } else {
                isEdit = true;
            }
        }
    }

    /**
     * The call order init, initData, initIsEdit, initItem satisfies each step's dependence on the
     * one before.
     */
    @Override
    public void initParam(WSCarFoodInfo data) {
        carFood = data;
        init();
        initData();
        initIsEdit();
        initItem();
    }

    /**
     * The second argument is the read-only flag, hence the negation.
     */
    @Override
    public void loadView() {
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int itemPos, String value) {

    }

    @Override
    public void setValue(int i, Object value) {

    }

    /**
     * Only the "餐别" key is handled; value must be a TB_SYS_PARAMETER, and a null value changes
     * nothing.
     */
    @Override
    public void setValue(String key, Object value) {

        if (key.equals("餐别")) {

            TB_SYS_PARAMETER info = (TB_SYS_PARAMETER) value;

            if (info != null) {

                String Val = info.getPARA_CODE();
                String name = info.getPARA_NAME();

                // Code and name go into the detail, so saveToUpload's category check passes after
                // a choice.
                carFood.getCarFoodDetails().get(0).setLB_CODE(Val);
                carFood.getCarFoodDetails().get(0).setLB_NAME(name);
                datas.get(positionItemMap.get("餐别")).setShowInfo_one(name);
                //餐别为62001或62004时是副餐，否则是正餐
                if (Val.equals("62001") || Val.equals("62004")) {
                    datas.get(positionItemMap.get("类型")).setShowInfo_one("副餐");
                    // Changing mealType here leaves the displayed counts untouched; it only
                    // changes which field set saving writes.
                    mealType = 1;
                } else {
                    datas.get(positionItemMap.get("类型")).setShowInfo_one("正餐");
                    mealType = 0;
                }
                mView.notifyAdapter();
            }
        }
    }

    /**
     * Resolves the row index by key and hands it to the int-keyed overload.
     */
    @Override
    public void setValue(String key, String value) {
        setValue(positionItemMap.get(key), value);
    }

    /**
     * Only the category row opens the chooser, and it passes the first detail; the null check
     * guards a map without that key.
     */
    @Override
    public void onItemClick(int position) {
        //点击时选择类别
        if (positionItemMap.get("餐别") != null && position == positionItemMap.get("餐别")) {
            mView.toChoseMealTypeView(carFood.getCarFoodDetails().get(0));
        }

    }

    /**
     * True only for a non-null, non-empty string, so each !isNvl test below rejects a missing
     * count.
     */
    private boolean isNvl(String str) {
        return str != null && !str.equals("");
    }

    @Override
    public void saveToUpload() {

        //客运修改
        String ky = datas.get(positionItemMap.get("客运")).getShowInfo_one();
        //车辆修改
        String cl = datas.get(positionItemMap.get("车辆")).getShowInfo_one();
        //乘警修改
        String cj = datas.get(positionItemMap.get("乘警")).getShowInfo_one();
        //餐售修改
        String cs = datas.get(positionItemMap.get("餐售")).getShowInfo_one();
        //机务修改
        String jw = datas.get(positionItemMap.get("机务")).getShowInfo_one();

        //判空
        if (carFood.getCarFoodDetails().get(0).getLB_CODE().equals("")) {
            mView.showMessage("请选择餐别.");
            return;
        }
        // Checks stop at the first failure with its own message, in the order category, KY, CL,
        // CJ, CS, JW; nothing is written to the model until every check passes.
        if (!isNvl(ky)) {
            mView.showMessage("请输入客运人数.");
            return;
        }
        if (!isNvl(cl)) {
            mView.showMessage("请输入车辆人数.");
            return;
        }
        if (!isNvl(cj)) {
            mView.showMessage("请输入乘警人数.");
            return;
        }
        if (!isNvl(cs)) {
            mView.showMessage("请输入餐售人数.");
            return;
        }
        if (!isNvl(jw)) {
            mView.showMessage("请输入机务人数.");
            return;
        }

        // The detail's type follows the current category choice, not the type it had when loaded.
        carFood.getCarFoodDetails().get(0).setMEAL_TYPE(mealType);
        //修改
        if (mealType == 0) {

            // Example: with mealType 0 and rows "3","2","1","0","4", ZC_KY to ZC_JW become
            // 3,2,1,0,4 and every FC_ field becomes 0, so only one meal kind carries counts.
            carFood.getCarFoodDetails().get(0).setZC_KY(Integer.valueOf(ky));
            carFood.getCarFoodDetails().get(0).setZC_CL(Integer.valueOf(cl));
            carFood.getCarFoodDetails().get(0).setZC_CJ(Integer.valueOf(cj));
            carFood.getCarFoodDetails().get(0).setZC_CS(Integer.valueOf(cs));
            carFood.getCarFoodDetails().get(0).setZC_JW(Integer.valueOf(jw));
            carFood.getCarFoodDetails().get(0).setFC_KY(0);
            carFood.getCarFoodDetails().get(0).setFC_CL(0);
            carFood.getCarFoodDetails().get(0).setFC_CJ(0);
            carFood.getCarFoodDetails().get(0).setFC_CS(0);
            carFood.getCarFoodDetails().get(0).setFC_JW(0);

        } else {
            carFood.getCarFoodDetails().get(0).setFC_KY(Integer.valueOf(ky));
            carFood.getCarFoodDetails().get(0).setFC_CL(Integer.valueOf(cl));
            carFood.getCarFoodDetails().get(0).setFC_CJ(Integer.valueOf(cj));
            carFood.getCarFoodDetails().get(0).setFC_CS(Integer.valueOf(cs));
            carFood.getCarFoodDetails().get(0).setFC_JW(Integer.valueOf(jw));
            carFood.getCarFoodDetails().get(0).setZC_KY(0);
            carFood.getCarFoodDetails().get(0).setZC_CL(0);
            carFood.getCarFoodDetails().get(0).setZC_CJ(0);
            carFood.getCarFoodDetails().get(0).setZC_CS(0);
            carFood.getCarFoodDetails().get(0).setZC_JW(0);
        }
        // Update time is stamped only after validation succeeds, just before the upload.
        carFood.getCarFoodDetails().get(0).setUPDATE_TIME(AppDate.getSystemDateTime());
        saveToWs();
    }

    /**
     * Sends only the first detail, not the whole order; the loading indicator is dismissed in the
     * callback whatever the state.
     */
    private void saveToWs() {
        mView.showLoading("上传中..");
        String json = AppTools.getJsonString(carFood.getCarFoodDetails().get(0));
        SaveCarFoodDetailAsyncTask asyncTask = new SaveCarFoodDetailAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int state, Object result) {
                mView.dismissLoading();
                // The message is read before the state is checked; state 1 passes the whole
                // carFood to saveOnSuccess, any other state shows the message.
                WebServiceResult<TB_CREW_DESTINE_CAR> info = (WebServiceResult<TB_CREW_DESTINE_CAR>) result;
                String msg = info.getMsg();
                if (state != 1) {
                    mView.showMessage(msg);
                } else {
                    mView.saveOnSuccess(carFood);
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * Fixed at initParam; sign does not recompute it.
     */
    @Override
    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Resets the display only: the chosen meal row gets YCRS, the other gets 0, and the five
     * counts and subtotal become "0"; mealType and the model keep their values until saved.
     */
    @Override
    public void toChangeMealType(boolean trueFood) {

        if (trueFood) {
            datas.get(positionItemMap.get("实际正餐数")).setShowInfo_one((carFood.getCarFood().getYCRS()) + "");
            datas.get(positionItemMap.get("实际副餐数")).setShowInfo_one(0 + "");
        } else {
            datas.get(positionItemMap.get("实际副餐数")).setShowInfo_one((carFood.getCarFood().getYCRS()) + "");
            datas.get(positionItemMap.get("实际正餐数")).setShowInfo_one(0 + "");
        }

        datas.get(positionItemMap.get("客运")).setShowInfo_one(0 + "");
        //车辆修改
        datas.get(positionItemMap.get("车辆")).setShowInfo_one(0 + "");
        //乘警修改
        datas.get(positionItemMap.get("乘警")).setShowInfo_one(0 + "");
        //餐售修改
        datas.get(positionItemMap.get("餐售")).setShowInfo_one(0 + "");
        //机务修改
        datas.get(positionItemMap.get("机务")).setShowInfo_one(0 + "");
        datas.get(positionItemMap.get("小计")).setShowInfo_one(0 + "");

        mView.notifyAdapter();
    }

    private void notifyCS() {

        if (mealType == 0) {
            datas.get(positionItemMap.get("小计")).setShowInfo_one("" + getTotal(0));

            //最后填入获取到的填报人数 +增添的
            datas.get(positionItemMap.get("实际正餐数")).setShowInfo_one((getTotalByEdit() + carFood.getCarFood().getYCRS()) + "");
            datas.get(positionItemMap.get("实际副餐数")).setShowInfo_one(0 + "");
        } else {
            datas.get(positionItemMap.get("小计")).setShowInfo_one("" + getTotal(1));

            //最后填入获取到的填报人数 +增添的
            datas.get(positionItemMap.get("实际副餐数")).setShowInfo_one((getTotalByEdit() + carFood.getCarFood().getYCRS()) + "");
            datas.get(positionItemMap.get("实际正餐数")).setShowInfo_one(0 + "");
        }


        mView.notifyAdapter();
    }

    /**
     * Signing records the current user as leader with status 1; undoing clears the leader and sets
     * status 0. Both stamp the sign date before posting.
     */
    @Override
    public void sign(boolean uploadSign) {
        TB_CREW_DESTINE_CAR_DETAIL itemCS = carFood.getCarFoodDetails().get(0);
        //签收
        if (uploadSign) {
            itemCS.setLEADER_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
            itemCS.setLEADER_NAME(AppInfo.userInfo.getUserInfo().getUsername());
            itemCS.setLEADER_SIGN_DATE(AppDate.getSystemDateTime());
            itemCS.setSIGN_STATUS(1);
        }
        //撤销签收
        else {
            itemCS.setLEADER_CODE("");
            itemCS.setLEADER_NAME("");
            itemCS.setLEADER_SIGN_DATE(AppDate.getSystemDateTime());
            itemCS.setSIGN_STATUS(0);
        }
        signToWs(itemCS);
    }

    /**
     * Uses the same upload task as saving, with a different loading text, and reports success
     * through saveOnSuccess as well.
     */
    private void signToWs(TB_CREW_DESTINE_CAR_DETAIL detail) {
        mView.showLoading("签收中..");
        String json = AppTools.getJsonString(detail);
        SaveCarFoodDetailAsyncTask asyncTask = new SaveCarFoodDetailAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int state, Object result) {
                mView.dismissLoading();
                WebServiceResult<TB_CREW_DESTINE_CAR> info = (WebServiceResult<TB_CREW_DESTINE_CAR>) result;
                String msg = info.getMsg();
                if (state != 1) {
                    mView.showMessage(msg);
                } else {
                    mView.saveOnSuccess(carFood);
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * Reads the live status of the first detail, so it reflects sign() at once, even while the
     * upload is still running.
     */
    @Override
    public boolean getIsSign() {
        return carFood.getCarFoodDetails().get(0).getSIGN_STATUS() == 1;
    }
}
