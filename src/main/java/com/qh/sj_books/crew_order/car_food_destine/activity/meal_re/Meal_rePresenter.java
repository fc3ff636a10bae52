/*
 * Keeps the meal order being edited and turns it into eight rows. Four header rows come first
 * (train, passenger section, serving place and reported headcount), then the breakfast, lunch,
 * dinner and late-night counts. positionItemMap maps row titles to list indexes so that
 * saveToUpload can read the counts back from the rows shown in the view. Editability comes from
 * the user's role and the order's sign status and decides whether the count rows use type 5 or
 * type 0. Signing writes the counts and the signer's data into the order; cancelling clears the
 * signer fields and reopens the count rows.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal_re;

import android.graphics.Bitmap;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Meal_rePresenter extends BasePresenterImpl<Meal_reContract.View>
        implements Meal_reContract.Presenter {

    // item位置
    private Map<String, Integer> positionItemMap = null;

    /**
     * Same object the activity passed in; every change is made on it directly.
     */
    private TB_CREW_DESTINE_CAR carFood = null;
    // 显示ListView数据
    private List<AdapterEditEntity> datas = null;

    private boolean isSignStatus = false;

    private String trainCodeTemp = "";

    private String cbTemp = "";

    // isEdit 用于控制可否编辑
    private boolean isEdit = true;

    // 0正餐,1分餐
    private int mealType = 0;

    private void init() {
        // A fresh map, so calling initParam again does not keep indexes from an earlier order.
        positionItemMap = new HashMap<String, Integer>();
    }

    // 获取基础数据
    private void initItem() {
        datas = new ArrayList<AdapterEditEntity>();
        // 车次
        AdapterEditEntity item12 = new AdapterEditEntity();
        item12.setTitle("车次 :");
        item12.setType(0);
        item12.setShowInfo_one(carFood.getCC());
        datas.add(item12);
        positionItemMap.put("车次", 0);

        // 担当段
        AdapterEditEntity item15 = new AdapterEditEntity();
        item15.setTitle("客运段 :");
        item15.setType(0);
        item15.setShowInfo_one(carFood.getDDDB_NAME());
        datas.add(item15);
        positionItemMap.put("客运段", 1);

        // 供餐地点
        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle("供餐地点 :");
        item1.setType(0);
        item1.setShowInfo_one("餐车");
        datas.add(item1);
        positionItemMap.put("供餐地点", 2);

        // 提报人数
        AdapterEditEntity item8 = new AdapterEditEntity();
        item8.setType(0);
        item8.setTitle("提报人数 :");
        item8.setShowInfo_one(carFood.getYCRS() + "");
        datas.add(item8);
        positionItemMap.put("填报人数", 3);

        // Indexes 4 to 7 equal the list positions only because exactly four header rows are added
        // before these. Adding or removing a header row means changing these numbers and the loop
        // start in changeEditStatus.
        setCSModel(4, "早餐", carFood.getZC());
        setCSModel(5, "午餐", carFood.getWC());
        setCSModel(6, "晚餐", carFood.getWAC());
        setCSModel(7, "夜宵", carFood.getYC());
    }

    private void setCSModel(int index, String title, int Content) {
        AdapterEditEntity item_zcCs = new AdapterEditEntity();
        // Type 5 marks a count row as editable; type 0 only displays it.
        if (isEdit) {
            item_zcCs.setType(5);
        } else {
            item_zcCs.setType(0);
        }
        item_zcCs.setTitle(title + " :");
        item_zcCs.setShowInfo_one(Content + "");
        datas.add(item_zcCs);
        // The key is the title without the colon, which is the key saveToUpload uses to look the
        // row up.
        positionItemMap.put(title, index);
    }

    // 判断是否可编辑
    private void initIsEdit() {
        // 餐务不可更改
        if (AppUserInfo.isMealer()) {
            this.isEdit = false;
        } else {
            // Meal staff can never edit. Other users can edit only while the order is unsigned
            // (status 1 means signed).
            if (carFood.getSIGN_STATUS() == 1) {
                this.isEdit = false;
            } else {
                this.isEdit = true;
            }
        }
    }

    @Override
    public void loadView() {
        // Always passes false for isUnEnable.
        mView.setAdapter(datas, false);
    }

    @Override
    public TB_CREW_DESTINE_CAR getCarInfo() {
        return carFood;
    }

    private boolean isNvl(String str) {
        // Returns true when str has text, and false for null or "".
        if (str != null && !str.equals("")) {
            return true;
        }
        return false;
    }

    @Override
    public void saveToUpload() {
        // Reads each count back as text from the row found through its title key.
        String strZc = datas.get(positionItemMap.get("早餐")).getShowInfo_one();
        String strWc = datas.get(positionItemMap.get("午餐")).getShowInfo_one();
        String strWac = datas.get(positionItemMap.get("晚餐")).getShowInfo_one();
        String strYx = datas.get(positionItemMap.get("夜宵")).getShowInfo_one();

        // Fields are checked in the order breakfast, lunch, dinner, late night. The first empty
        // one is reported and nothing is written to the order.
        if (!isNvl(strZc)) {
            mView.showMessage("请输入早餐新增餐次");
        } else if (!isNvl(strWc)) {
            mView.showMessage("请输入午餐新增餐次");
        } else if (!isNvl(strWac)) {
            mView.showMessage("请输入晚餐新增餐次");
        } else if (!isNvl(strYx)) {
            mView.showMessage("请输入夜宵新增餐次");
        } else {
            // Integer.valueOf throws NumberFormatException for text that is not a plain integer,
            // such as "a" or " 3".
            carFood.setZC(Integer.valueOf(strZc));
            carFood.setWC(Integer.valueOf(strWc));
            carFood.setWAC(Integer.valueOf(strWac));
            carFood.setYC(Integer.valueOf(strYx));
            carFood.setUPDATE_TIME(AppDate.getSystemDateTime());
            // In the activity this returns the order and closes the screen.
            mView.signOnSuccess(carFood);
        }

    }

    @Override
    public boolean getIsEdit() {
        // Recomputed on every call, so the result follows the latest sign status.
        initIsEdit();
        return this.isEdit;
    }

    @Override
    public void initParam(TB_CREW_DESTINE_CAR carFoodInfo) {
        this.carFood = carFoodInfo;
        init();
        initIsEdit();
        initItem();
    }

    @Override
    public void sign(boolean isSign, Bitmap signBm) {
        if (isSign) {
            // saveToUpload runs first. It copies the entered counts into the order and, when all
            // four are filled, already reports success to the view. The signer's fields are then
            // set, and success is reported again.
            saveToUpload();
            carFood.setSIGN_STATUS(1);
            carFood.setMEAL_UNIT_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
            carFood.setMEAL_UNIT_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
            // The signature is stored in the order as base64 text.
            carFood.setMEAL_UNIT_MAN_SIGN(AppFile.bitmapToBase64(signBm));
            carFood.setMEAL_UNIT_MAN_SIGN_DATE(AppDate.getSystemDateTime());
            mView.signOnSuccess(carFood);
        } else {
            // Status 0 marks the order as unsigned, so getIsSign and initIsEdit treat it that way
            // from here on.
            carFood.setSIGN_STATUS(0);
            carFood.setMEAL_UNIT_MAN_CODE("");
            carFood.setMEAL_UNIT_MAN_NAME("");
            carFood.setMEAL_UNIT_MAN_SIGN("");
            initIsEdit();
            // The row types must change before notifyAdapter so that the refreshed list shows
            // editable count rows.
            changeEditStatus();
            mView.notifyAdapter();
            mView.cancleSignOnSuccess(carFood);
        }
    }

    // 取消,改变可编辑性
    private void changeEditStatus() {
        // Starts at 4 to skip the four header rows, and sets type 5 on every count row after them.
        for (int i = 4; i < datas.size(); i++) {
            datas.get(i).setType(5);
        }
    }

    @Override
    public boolean getIsSign() {
        // Only status 1 counts as signed.
        return carFood.getSIGN_STATUS() == 1;
    }
}
