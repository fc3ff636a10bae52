/*
 * Drives the car-food reservation list. On the first load it uploads the current train, department
 * and user details, and only after that upload succeeds does it fetch the list for a query
 * parameter. Fetched rows live in carFoods, which the view receives through setAdapter and which
 * del, toSign, getWSCarFood, isSign and isYC address by position. Delete and sign each run a
 * web-service task and change carFoods only in its callback, except that toSign marks the row
 * signed before uploading and reverts it if the upload fails. queryParam remembers the last query,
 * so a reload with null repeats it.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.main;

import android.graphics.Bitmap;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.CAR_FOOD_DESTINE_INFO;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarQueryParam;
import com.qh.sj_books.crew_order.car_food_destine.webservice.DelCarFoodAsyncTask;
import com.qh.sj_books.crew_order.car_food_destine.webservice.GetCarFoodAsyncTask;
import com.qh.sj_books.crew_order.car_food_destine.webservice.SignCarFoodAsyncTask;
import com.qh.sj_books.crew_order.car_food_destine.webservice.UpdateCarInfoAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarFoodDestinePresenter extends BasePresenterImpl<CarFoodDestineContract.View> implements CarFoodDestineContract.Presenter {


    /**
     * Null until a fetch succeeds, so every position-based method needs a successful fetch first.
     * exchangeData refills this same instance rather than replacing it.
     */
    private List<WSCarFoodInfo> carFoods = null;

    /**
     * Last query used by loadCarFoodDestineInfoWS. While it is null, getQueryParam builds a fresh
     * default on each call.
     */
    private WSCarQueryParam queryParam = null;

    private Map<String, TB_CREW_DESTINE_CAR> signDatas = null;

    /**
     * 此列表是否为初次申请执行操作
     */
    private boolean flag = true;


    /**
     * Builds the date window from offset -6 to +6 relative to the current system time, each cut to
     * its first ten characters. It uses the user's department for code 10104, with empty code and
     * name when there is none, the logged-in user's code and name, an empty train code, and
     * getGOOUT_DATETIME from preferences.
     */
    private WSCarQueryParam getDefaultQueryParam() {
        WSCarQueryParam queryParam = new WSCarQueryParam();
        String nowSysTime = AppDate.getSystemDateTime();
        String nowDay = AppDate.getNextDateStr(nowSysTime, -6).substring(0, 10);
        String nextDay = AppDate.getNextDateStr(nowSysTime, 6).substring(0, 10);
        queryParam.setStartDateTime(nowDay);
        queryParam.setEndDateTime(nextDay);
        UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
        String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
        queryParam.setDeptCode(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
        queryParam.setDeptName(deptName);
        queryParam.setUserCode(AppInfo.userInfo.getUserInfo().getUsercode());
        queryParam.setUserName(AppInfo.userInfo.getUserInfo().getUsername());
        queryParam.setTrainCode("");
        queryParam.setCcrq(AppPreference.getInstance().getGOOUT_DATETIME());
        return queryParam;
    }

    @Override
    public WSCarQueryParam getQueryParam() {
        // The default is not stored, so callers get a new object each time until a fetch has run.
        return queryParam == null ? getDefaultQueryParam() : queryParam;
    }


    @Override
    public void load(final WSCarQueryParam param) {
        // Only the first call uploads the train info. The list fetch is chained into the success
        // callback, so it runs after the server has the update; a failed update only shows a toast
        // and fetches nothing.
        if (flag) {
            flag = false;
            mView.showLoading("更新中.");
            UpdateCarInfoAsyncTask asyncTask = new UpdateCarInfoAsyncTask(AppTools.getJsonString(getCarDestineInfo()));
            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    mView.dismissLoading();
                    if (result != 1) {
                        mView.showToastMsg("更新数据失败..");
                    } else {
                        loadCarFoodDestineInfoWS(param);
                    }
                }
            });
            asyncTask.execute();
        } else {
            loadCarFoodDestineInfoWS(param);
        }


    }

    /**
     * 构建车次信息
     */
    private CAR_FOOD_DESTINE_INFO getCarDestineInfo() {
        // Unlike the query default, the date comes from AppInfo.GOOUT_DATETIME and the train code
        // from the stored preference. The department falls back to empty strings the same way.
        CAR_FOOD_DESTINE_INFO info = new CAR_FOOD_DESTINE_INFO();
        info.setCcrq(AppInfo.GOOUT_DATETIME);
        UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
        String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
        info.setDeptCode(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
        info.setDeptName(deptName);
        info.setUserCode(AppInfo.userInfo.getUserInfo().getUsercode());
        info.setUserName(AppInfo.userInfo.getUserInfo().getUsername());
        info.setTrainCode(AppPreference.getInstance().getTrainCode());
        return info;
    }


    /**
     * 获取用餐车信息
     *
     * @param param
     */
    private void loadCarFoodDestineInfoWS(WSCarQueryParam param) {
        mView.showLoading("获取中.");
        // A null param reuses the previous query, or the default on the first call. A non-null one
        // replaces it for later reloads.
        if (param == null) {
            if (queryParam == null) {
                queryParam = getDefaultQueryParam();
            }
        } else {
            queryParam = param;
        }
        // The app version read through the application context is sent along with the query JSON.
        float version = AppHardwareInformation.getVersion(AppContext.getInstance());
        GetCarFoodAsyncTask asyncTask = new GetCarFoodAsyncTask(AppTools.getJsonString(queryParam), version);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                if (result != 1) {
                    mView.showToastMsg("获取数据失败,请重试..");
                } else {
                    List<WSCarFoodInfo> carFoodTemp = (List<WSCarFoodInfo>) obj;
                    // On a null result the previous rows are kept. Before any data arrives,
                    // an empty list is created so setAdapter never receives null.
                    if (carFoodTemp != null || carFoods == null) {
                        exchangeData(carFoodTemp);
                    }

                    mView.setAdapter(carFoods);
                }
            }
        });
        asyncTask.execute();
    }


    /**
     * Copies into the existing list so the reference the view got from setAdapter sees the new
     * rows. Null or empty input leaves it empty. Example: 3 old rows and 2 new rows end as exactly
     * the 2 new rows.
     */
    private void exchangeData(List<WSCarFoodInfo> tData) {
        if (carFoods == null) {
            carFoods = new ArrayList<>();
        }
        carFoods.clear();
        if (tData == null || tData.size() == 0) {
            return;
        }
        carFoods.clear();
        for (int i = 0; i < tData.size(); i++) {
            carFoods.add(tData.get(i));
        }
    }


    /**
     * 删除
     *
     * @param position
     */
    @Override
    public void del(final int position) {
        // Signed rows (status 1) are refused locally and never reach the server.
        if (carFoods.get(position).getCarFood().getSIGN_STATUS() == 1) {
            mView.showToastMsg("已签收,无法删除.");
            return;
        } else {
            mView.showLoading("删除中.");
        }
        final WSCarFoodInfo delItem = carFoods.get(position);
        DelCarFoodAsyncTask asyncTask = new DelCarFoodAsyncTask(AppTools.getJsonString(carFoods.get(position).getCarFood()));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                // In both branches the toast text comes from the server's result message.
                WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = (WebServiceResult<TB_CREW_DESTINE_CAR>) obj;
                String msg = resultInfo.getMsg();
                if (result != 1) {
                    mView.showToastMsg(msg);
                } else {
                    mView.showToastMsg(msg);
                    // The row is removed only after the server confirms. It is removed by the
                    // row captured when del was called.
                    carFoods.remove(delItem);
                    mView.notifyData();
                }
            }
        });
        asyncTask.execute();
    }


    @Override
    public WSCarFoodInfo getWSCarFood(int position) {
        // Direct index into carFoods; the position must be inside the current list.
        return carFoods.get(position);
    }


    @Override
    public void toSign(final int position, Bitmap bm) {
        // The row is marked signed before it is serialized, so the uploaded JSON already carries
        // status 1, the signer and the Base64 signature image.
        updateSignStatus(true, carFoods.get(position), bm);
        mView.showLoading("上传中.");
        String json = AppTools.getJsonString(carFoods.get(position).getCarFood());
        SignCarFoodAsyncTask asyncTask = new SignCarFoodAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = (WebServiceResult<TB_CREW_DESTINE_CAR>) obj;
                String msg = resultInfo.getMsg();
                if (result != 1) {
                    mView.showToastMsg(msg);
                    // Rolls the row back to unsigned, looking it up again by position rather than
                    // through a captured reference.
                    updateSignStatus(false, carFoods.get(position), null);
                } else {
                    mView.showToastMsg(msg);
                    // On success the same list is set on the adapter again so the signed state is
                    // shown.
                    mView.setAdapter(carFoods);
                }
            }
        });
        asyncTask.execute();
    }


    /**
     * true writes status 1, the logged-in user's code and name, the bitmap as Base64 and the
     * current system time. false resets status to 0 and those four fields to empty strings.
     */
    private void updateSignStatus(boolean isSign, WSCarFoodInfo carFoodInfo, Bitmap bitmap) {
        if (isSign) {
            carFoodInfo.getCarFood().setSIGN_STATUS(1);
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_SIGN(AppFile.bitmapToBase64(bitmap));
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_SIGN_DATE(AppDate.getSystemDateTime());
        } else {
            carFoodInfo.getCarFood().setSIGN_STATUS(0);
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_CODE("");
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_NAME("");
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_SIGN("");
            carFoodInfo.getCarFood().setMEAL_UNIT_MAN_SIGN_DATE("");
        }
    }


    /**
     * 查询是否签收
     *
     * @param position
     * @return
     */
    @Override
    public boolean isSign(int position) {
        // Status 1 means signed; any other value counts as unsigned.
        return carFoods.get(position).getCarFood().getSIGN_STATUS() == 1;
    }


    /**
     * 查询是否提出预重
     *
     * @param position
     * @return
     */
    @Override
    public boolean isYC(int position) {
        // True only when the row has a non-null, non-empty detail list.
        return carFoods.get(position).getCarFoodDetails() != null && carFoods.get(position).getCarFoodDetails().size() != 0;
    }

}
