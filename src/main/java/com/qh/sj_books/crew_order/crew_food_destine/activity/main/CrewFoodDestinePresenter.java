/*
 * Runs a crew meal-order list screen: on the first load it uploads the user's order info, then
 * queries meal orders from a web service and hands the rows to the view. The rows returned are
 * kept in datas, and every position-based method indexes that list, so positions must match the
 * list the view last got through setData. Delete and sign actions each run an async task whose
 * callback dismisses the loading indicator and reports through the view or a SignCompleteListener.
 * Food users (isFoodUser) query by their last department; other users query by their own code,
 * name and department.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.main;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.DMFoodInfo;
import com.qh.sj_books.crew_order.crew_food_destine.model.FOOD_DESTINE_INFO;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.DelCrewFoodAsyncTask;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.GetCrewFoodAsyncTask;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.SaveCrewFoodAsyncTask;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.UpdateFoodInfoAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrewFoodDestinePresenter extends BasePresenterImpl<CrewFoodDestineContract.View> implements CrewFoodDestineContract.Presenter {
    /**
     * Result of the last successful query. It stays null until then, so getDeptInfos returns null
     * before the first fetch succeeds.
     */
    private DMFoodInfo foodInfo = null;
    /**
     * Rows from foodInfo. del, toSign, updateSignStatusWS and toSaveSjNum change them in place.
     */
    private List<WSCrewFood> datas = null;
    private List<Object> tempDatas = null;
    /**
     * Null until loadFoodDestineInfoWS stores one. Later calls with a null param reuse it.
     */
    private WSCrewFoodQueryParam queryParam = null;
    /**
     * FOOD_ID keys of rows that toUpdateSignStatus marked as signed locally. allSignFail reverts
     * exactly these rows.
     */
    private Map<String, WSCrewFood> signDatas = null;
    /**
     * Cleared on the first load call, so the order-info upload runs at most once per presenter
     * instance.
     */
    private boolean flag = true;

    //获取默认查询条件
    private WSCrewFoodQueryParam getDefaultQueryParam() {
        WSCrewFoodQueryParam queryParam = new WSCrewFoodQueryParam();
        String nowSysTime = AppDate.getSystemDateTime();
        // Keeps the first ten characters of the system time. A string shorter than ten throws
        // StringIndexOutOfBoundsException.
        String nowDay = nowSysTime.substring(0, 10);
        // The window runs from 00:00 today to 23:59 of the date that getNextDateStr returns for an
        // offset of 2.
        String nextDay = AppDate.getNextDateStr(nowSysTime, 2).substring(0, 10);
        queryParam.setStartDateTime(nowDay + " 00:00");
        queryParam.setEndDateTime(nextDay + " 23:59");
        boolean isFoodUser = isFoodUser();
        queryParam.setFoodUser(isFoodUser);
        if (isFoodUser) {
            UserDeptInfo deptInfo = null;
            // Takes the last entry of the department list. A null or empty list leaves unit and
            // unit code blank, and the parent fields are blank in either case.
            if (AppInfo.userInfo.getDeptInfo() != null && AppInfo.userInfo.getDeptInfo().size() != 0) {
                deptInfo = AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size() - 1);
            }
            if (deptInfo != null) {
                queryParam.setUnit(deptInfo.getDeptname());
                queryParam.setUnitCode(deptInfo.getDeptcode());
                queryParam.setUnitParent("");
                queryParam.setUnitParentCode("");
            } else {
                queryParam.setUnit("");
                queryParam.setUnitCode("");
                queryParam.setUnitParent("");
                queryParam.setUnitParentCode("");
            }
        } else {
            // For non-food users a missing last department gives blank unit fields. User code,
            // name and GOOUT_DATETIME from preferences are added.
            UserDeptInfo deptClassInfo = AppUserInfo.getLastUserDept();
            queryParam.setUnit(deptClassInfo == null ? "" : deptClassInfo.getDeptname());
            queryParam.setUnitCode(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
            queryParam.setUserCode(AppInfo.userInfo.getUserInfo().getUsercode());
            queryParam.setUserName(AppInfo.userInfo.getUserInfo().getUsername());
            queryParam.setCcrq(AppPreference.getInstance().getGOOUT_DATETIME());
        }
        return queryParam;
    }

    //获取用户的对应的部门信息
    private UserDeptInfo getUserDept(String typeCode) {
        List<UserDeptInfo> deptInfos = AppInfo.userInfo.getDeptInfo();
        if (deptInfos == null || deptInfos.size() == 0)
            return null;
        // Returns the first non-null department whose type code equals typeCode, or null when none
        // matches or the list is null or empty.
        for (int i = 0; i < deptInfos.size(); i++) {
            UserDeptInfo iInfo = deptInfos.get(i);
            if (iInfo == null)
                continue;
            if (iInfo.getDept_type_code().equals(typeCode)) {
                return iInfo;
            }
        }
        return null;
    }

    @Override
    public WSCrewFoodQueryParam getQueryParam() {
        // The default is built fresh and not stored, so each call before the first load returns a
        // new object.
        return queryParam == null ? getDefaultQueryParam() : queryParam;
    }

    @Override
    public boolean isFoodUser() {
        // Role is a plain string comparison against one fixed code.
        return AppInfo.userInfo.getRoleInfo().equals("R000000019");
    }

    //首次加载时先上传订餐信息,成功后再查询
    @Override
    public void load(final WSCrewFoodQueryParam param) {
        if (flag) {
            // The flag is cleared before the task runs, so a later load call skips the upload even
            // if this one fails.
            flag = false;
            mView.showLoading("更新中.");
            UpdateFoodInfoAsyncTask asyncTask = new UpdateFoodInfoAsyncTask(AppTools.getJsonString(getFoodDestineInfo()));
            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    mView.dismissLoading();
                    // On failure the query is not run and the current list stays on screen.
                    if (result != 1) {
                        mView.showToastMsg("更新数据失败..");
                    } else {
                        loadFoodDestineInfoWS(param);
                    }
                }
            });
            asyncTask.execute();
        } else {
            loadFoodDestineInfoWS(param);
        }
    }

    private FOOD_DESTINE_INFO getFoodDestineInfo() {
        FOOD_DESTINE_INFO info = new FOOD_DESTINE_INFO();
        // The upload uses AppInfo.GOOUT_DATETIME, the user's department of type "10104" (blank if
        // absent) and the train code from preferences.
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

    private void loadFoodDestineInfoWS(WSCrewFoodQueryParam param) {
        mView.showLoading("获取中.");
        // A null param keeps the stored query, or builds the default if there is none. A non-null
        // param replaces the stored one, so later null refreshes repeat it.
        if (param == null) {
            if (queryParam == null)
                queryParam = getDefaultQueryParam();
        } else {
            queryParam = param;
        }

        float version = AppHardwareInformation.getVersion(AppContext.getInstance());
        GetCrewFoodAsyncTask asyncTask = new GetCrewFoodAsyncTask(AppTools.getJsonString(queryParam), version);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                // The cast is unchecked. The failure branch reads the message from this object
                // too, so both paths expect a WebServiceResult.
                WebServiceResult<DMFoodInfo> wsResult = (WebServiceResult<DMFoodInfo>) obj;
                if (result != 1) {
                    mView.showToastMsg(wsResult.getMsg());
                } else {
                    foodInfo = wsResult.getObj();
                    // Replaces datas with the server list, so earlier positions no longer refer to
                    // the same rows.
                    datas = foodInfo.getDESTINE_FOOD();
                    mView.setData(datas);
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void del(final int position, final CrewFoodDestineContract.SignCompleteListener signListener) {
        final WSCrewFood crewFood = datas.get(position);
        if (crewFood == null) {
            mView.showToastMsg("删除失败,请重试..");
        } else if (!isFoodUser() && crewFood.getSIGN_STATUS_FOOD() == 1) {
            mView.showToastMsg("供餐单位已签收,无法删除..");
        } else {
            mView.showLoading("删除中.");

            DelCrewFoodAsyncTask asyncTask = new DelCrewFoodAsyncTask(AppTools.getJsonString(datas.get(position)));
            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    mView.dismissLoading();
                    if (result != 1) {
                        mView.showToastMsg("删除失败,请重试..");
                    } else {
                        // The row leaves the local list only after the server confirms. The
                        // listener then receives a one-element list holding the deleted row.
                        datas.remove(position);
                        mView.setData(datas);
                        mView.dismissLoading();
                        signListener.complete(result, Collections.<Object>singletonList(crewFood));
                    }
                }
            });
            asyncTask.execute();
        }
    }

    @Override
    public WSCrewFood getWSCrewFood(int position) {
        return datas.get(position);
    }

    @Override
    public void updateView() {

    }

    @Override
    public void toCrewFoodEditView(int position) {
        mView.toOpenEditView(datas.get(position));
    }

    @Override
    public void updateSignStatusWS(int position, boolean isSucess) {
        // Sets only the status flag: true gives 1, false gives 0. On false it also blanks the
        // appraisal and dining fields. The MEAL_UNIT_MAN fields are left unchanged.
        datas.get(position).setSIGN_STATUS_FOOD(isSucess ? 1 : 0);
        if (!isSucess) {
            datas.get(position).setAPPRAISE_RESULT_NAME("");
            datas.get(position).setAPPRAISE_RESULT_CODE("");
            datas.get(position).setDINING_CONTENT("");
        }
        mView.setData(datas);
    }

    @Override
    public void toSign(int position, final CrewFoodDestineContract.SignCompleteListener signListener) {
        // The row is flipped in place before uploading. If the upload fails the presenter does not
        // revert it; updateSignStatusWS or allSignFail can set it back.
        WSCrewFood crewFood = datas.get(position);
        if (crewFood.getSIGN_STATUS_FOOD() == 1) {
            crewFood = updateSignStatus(false, crewFood);
        } else {
            crewFood = updateSignStatus(true, crewFood);
        }
        signToWs(crewFood, signListener);
    }

    @Override
    public void allSignFail() {
        // Does nothing until toUpdateSignStatus has recorded at least one row.
        if (signDatas == null || signDatas.size() == 0)
            return;
        for (int i = 0; i < datas.size(); i++) {
            WSCrewFood crewFood = datas.get(i);
            // Matches rows by FOOD_ID, so only rows still present in datas are reverted.
            if (signDatas.containsKey(crewFood.getFOOD_ID())) {
                updateSignStatus(false, datas.get(i));
            }
        }
    }

    @Override
    public List<UserDeptInfo> getDeptInfos() {
        return foodInfo == null ? null : foodInfo.getDEPT_INFO();
    }

    private void signToWs(final Object crewFoods, final CrewFoodDestineContract.SignCompleteListener signListener) {
        mView.showLoading("上传中.");
        // crewFoods can be a single row or a list; it is serialized as given.
        String json = AppTools.getJsonString(crewFoods);
        float version = AppHardwareInformation.getVersion(AppContext.getInstance());
        SaveCrewFoodAsyncTask asyncTask = new SaveCrewFoodAsyncTask(json, 2, version);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                if (result != 1) {
                    // The listener gets 0 on failure or 1 on success, along with the same object
                    // that was sent.
                    signListener.complete(0, crewFoods);
                } else {
                    signListener.complete(1, crewFoods);
                }
            }
        });
        asyncTask.execute();
    }


    private List<Object> toUpdateSignStatus(List<Object> crewFoods) {
        if (crewFoods == null || crewFoods.size() == 0)
            return crewFoods;
        if (signDatas == null) {
            signDatas = new HashMap<>();
        }
        // Clearing first means signDatas reflects only the latest batch.
        signDatas.clear();
        for (int i = 0; i < crewFoods.size(); i++) {
            WSCrewFood crewFood = (WSCrewFood) crewFoods.get(i);
            // Only unsigned rows are recorded and marked. For rows with statuses 1, 0, 0, two keys
            // are stored and two rows become signed.
            if (crewFood.getSIGN_STATUS_FOOD() != 1) {
                signDatas.put(crewFood.getFOOD_ID(), crewFood);
                crewFood = updateSignStatus(true, crewFood);
            }
        }
        return crewFoods;
    }

    @Override
    public void toSaveSjNum(int sjNum, int pos) {
        // Changes the count on the in-memory row only. Nothing is uploaded here.
        datas.get(pos).setSJ_DINING_MAN_COUNT(sjNum);
    }

    @Override
    public boolean isGcSign(int pos) {
        return datas.get(pos).getSIGN_STATUS_FOOD() == 1;
    }

    //本地更新签收状态
    private WSCrewFood updateSignStatus(boolean isSign, WSCrewFood crewFood) {
        // Signing stamps the current user's name (in both the content and name fields) and code.
        // Unsigning blanks them. In both cases the date is set to the current time and the same
        // object is returned.
        if (isSign) {
            crewFood.setSIGN_STATUS_FOOD(1);
            crewFood.setMEAL_UNIT_MAN_CONTENT(AppInfo.userInfo.getUserInfo().getUsername());
            crewFood.setMEAL_UNIT_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
            crewFood.setMEAL_UNIT_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
            crewFood.setMEAL_UNIT_MAN_DATE(AppDate.getSystemDateTime());
        } else {
            crewFood.setSIGN_STATUS_FOOD(0);
            crewFood.setMEAL_UNIT_MAN_CONTENT("");
            crewFood.setMEAL_UNIT_MAN_CODE("");
            crewFood.setMEAL_UNIT_MAN_NAME("");
            crewFood.setMEAL_UNIT_MAN_DATE(AppDate.getSystemDateTime());
        }
        return crewFood;
    }


}
