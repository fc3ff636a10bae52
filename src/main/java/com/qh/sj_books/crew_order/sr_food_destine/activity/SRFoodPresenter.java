/*
 * Drives the crew food screen. load sends the query as JSON to the server, keeps the returned
 * RsFoodInfo and hands it to the view; every later call reads the order or send list from that
 * object according to mView.getViewIndex(). Signing first moves an entry's SIGN_STATUS_FOOD one
 * step in place, then getRSSignInfo turns it into the request body for the single or batch save
 * task, and deletion sends the same kind of body with sign type 0. Each server task runs
 * asynchronously, and its callback dismisses the loading dialog, patches the shared list and
 * reports through the view or a SignCompleteListener. load must succeed before any position-based
 * method is called, because those methods dereference rsFoodInfo.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSDeptInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RsFoodInfo;
import com.qh.sj_books.crew_order.sr_food_destine.webservice.DelCrewSRFoodAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.webservice.GetSRFoodAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.webservice.SaveCrewFoodSignAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.webservice.SaveCrewFoodSignMoreAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SRFoodPresenter extends BasePresenterImpl<SRFoodContract.View> implements SRFoodContract.Presenter{
    private List<Object> orderFoods = null;
    private List<Object> sendFoods = null;
    /**
     * Last query sent by load; it is reused when load is called with null, so a refresh repeats
     * the previous filter.
     */
    private WSCrewFoodQueryParam queryParam = null;
    /**
     * Keyed by FOOD_ID; allSignFail rolls back the visible entries whose id is a key here.
     */
    private Map<String, WSCrewFood> signDatas = null;
    /**
     * Result of the last successful load; the order and send lists inside it are edited in place
     * by the sign and delete callbacks.
     */
    private RsFoodInfo rsFoodInfo = null;
    public SRFoodPresenter(){
    }

    @Override
    public void load(WSCrewFoodQueryParam param) {
        mView.showLoading("获取中.");
        // A non-null param replaces the stored query; null reuses the stored query, or builds the
        // default the first time.
        if(param==null){
            if(this.queryParam==null){
                this.queryParam = getDefaultQueryParam();
            }
        }else{
            this.queryParam = param;
        }

        GetSRFoodAsyncTask asyncTask = new GetSRFoodAsyncTask(AppTools.getJsonString(this.queryParam));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                // Only result 1 stores new data; on any other result rsFoodInfo keeps its previous
                // value and only a toast is shown.
                switch (result){
                    case 1:
                        rsFoodInfo = (RsFoodInfo) obj;
                        mView.setAdapter(rsFoodInfo);
                        break;
                    default:
                        mView.showToastMsg("获取数据失败,请重试..");
                        break;
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public WSCrewFood getWSCrewFood(int position) {
        // View index 0 picks the order list and any other index the send list, and position
        // indexes into that list; a null rsFoodInfo, meaning no successful load yet, throws here.
        return mView.getViewIndex()==0?rsFoodInfo.getORDER_FOOD().get(position):rsFoodInfo.getSEND_FOOD().get(position);
    }

    @Override
    public List<RSDeptInfo> getRsUserDepts() {
        return rsFoodInfo.getRS_DEPT();
    }

    @Override
    public List<UserDeptInfo> getUserDepts() {
        return rsFoodInfo.getDEPT_INFO();
    }

    @Override
    public void toCrewFoodEditView(int position) {
        if(mView.getViewIndex()==0){
            mView.toOpenEditView(rsFoodInfo.getORDER_FOOD().get(position));
        }else{
            mView.toOpenEditView(rsFoodInfo.getSEND_FOOD().get(position));
        }

    }

    @Override
    public void toSign(int position, boolean isSign, SRFoodContract.SignCompleteListener signListener) {
        WSCrewFood crewFood;
        if(mView.getViewIndex()==0){
            crewFood = rsFoodInfo.getORDER_FOOD().get(position);
        }else{
            crewFood = rsFoodInfo.getSEND_FOOD().get(position);
        }
        // The entry is changed in place before the request goes out, so the shared list already
        // holds the new status while the request is pending.
        crewFood = updateSignStatus(isSign, crewFood);
        signToWs(isSign, position, crewFood, signListener);
    }

    @Override
    public void toSign(List<WSCrewFood> datas, SRFoodContract.SignCompleteListener signListener) {
        // Only entries whose status matches the user's signing step are advanced; the whole list,
        // changed or not, is then sent in one batch request.
        signToWsMore(toUpdateSignStatus(datas));
    }

    @Override
    public boolean isFoodUser() {
        String roleCode = AppInfo.userInfo.getRoleInfo();
        // True only when the current role code equals this fixed code; the result feeds
        // setFoodUser in the default query.
        return roleCode.equals("R000000019");
    }

    @Override
    public WSCrewFoodQueryParam getQueryParam() {
        // Before the first load this returns a newly built default without storing it, so each
        // such call yields a fresh object.
        return this.queryParam==null?getDefaultQueryParam():this.queryParam;
    }

    @Override
    public void allSignFail() {
        // Nothing to roll back when no sign batch has been recorded.
        if(signDatas==null||signDatas.size()==0)return;
        List<WSCrewFood> crewFoods;
        if(mView.getViewIndex()==0){
            crewFoods = rsFoodInfo.getORDER_FOOD();
        }else{
            crewFoods = rsFoodInfo.getSEND_FOOD();
        }
        // Each entry of the visible list whose FOOD_ID is in signDatas is moved one step back
        // through updateSignStatus(false, ...).
        for (int i = 0; i < crewFoods.size(); i++) {
            WSCrewFood crewFood = crewFoods.get(i);
            if(signDatas.containsKey(crewFood.getFOOD_ID())){
                updateSignStatus(false, crewFoods.get(i));
            }
        }
    }

    /**
     * Maps the user type and the current view to the status an entry must have before this user
     * can sign it. KYD on the order view signs status 0 and on the send view status 2, SR_DW signs
     * status 1, and any other type gets -1, meaning nothing is signable.
     */
    private int getSignValue(){
        int result = -1;
        switch (AppUserInfo.getUserType()) {
            case KYD:
                result = mView.getViewIndex()==0?0:2;
                break;
            case SR_DW:
                result = 1;
                break;
            default:
                break;
        }
        return result;
    }
    private List<WSCrewFood> toUpdateSignStatus(List<WSCrewFood> crewFoods){
        // Null or empty input is returned as is, and so is the list when the user has no signing
        // step.
        if(crewFoods == null||crewFoods.size()==0)return crewFoods;
        int signValue = getSignValue();
        if(signValue==-1)return crewFoods;

        for (int i = 0; i < crewFoods.size(); i++) {
            WSCrewFood crewFood = crewFoods.get(i);
            // Example: a KYD user on the order view gets signValue 0. An entry at status 0 moves
            // to 1, while entries at 1 or 2 stay unchanged but remain in the returned list.
            if(crewFood.getSIGN_STATUS_FOOD()==signValue){
                updateSignStatus(true, crewFood);
            }
        }
        return crewFoods;
    }

    // Moves the sign status one step forward (sign) or back (unsign) and records the current user on that step.
    private WSCrewFood updateSignStatus(boolean isSign, WSCrewFood crewFood){
        // Statuses run from 0 to 3, and each step owns its own signer fields: 0 to 1 the ORDER_KYD
        // fields, 1 to 2 the MEAL_UNIT fields, 2 to 3 the SEND_KYD fields. Unsigning rewrites the
        // fields of the step being undone, so going from 2 back to 1 stamps the MEAL_UNIT fields.
        // Signing at 3 or unsigning at 0 matches no case, so the entry is left untouched.
        int status = crewFood.getSIGN_STATUS_FOOD();
        if(isSign){
            switch (++status) {
                case 1:
                    crewFood.setSIGN_STATUS_FOOD(status);
                    crewFood.setORDER_KYD_SIGN_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                    crewFood.setORDER_KYD_SIGN_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setORDER_KYD_SIGN_DATE(AppDate.getSystemDateTime());
                    break;
                case 2:
                    crewFood.setSIGN_STATUS_FOOD(status);
                    crewFood.setMEAL_UNIT_MAN_CONTENT(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setMEAL_UNIT_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                    crewFood.setMEAL_UNIT_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setMEAL_UNIT_MAN_DATE(AppDate.getSystemDateTime());
                    break;
                case 3:
                    crewFood.setSIGN_STATUS_FOOD(status);
                    crewFood.setSEND_KYD_SIGN_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                    crewFood.setSEND_KYD_SIGN_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setSEND_KYD_SIGN_DATE(AppDate.getSystemDateTime());
                    break;
            }
        }else{
            switch (--status) {
                case 0:
                    crewFood.setSIGN_STATUS_FOOD(status);
                    crewFood.setORDER_KYD_SIGN_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                    crewFood.setORDER_KYD_SIGN_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setORDER_KYD_SIGN_DATE(AppDate.getSystemDateTime());
                    break;
                case 1:
                    crewFood.setSIGN_STATUS_FOOD(status);
                    crewFood.setMEAL_UNIT_MAN_CONTENT(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setMEAL_UNIT_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                    crewFood.setMEAL_UNIT_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setMEAL_UNIT_MAN_DATE(AppDate.getSystemDateTime());
                    break;
                case 2:
                    crewFood.setSIGN_STATUS_FOOD(status);
                    crewFood.setSEND_KYD_SIGN_MAN_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                    crewFood.setSEND_KYD_SIGN_MAN_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                    crewFood.setSEND_KYD_SIGN_DATE(AppDate.getSystemDateTime());
                    break;
            }
        }
        return crewFood;
    }
    /**
     * Builds the request body; sign type 1 is used for signing and 0 for unsigning and deletion.
     * The signer copied in belongs to the step that produced the current status: after signing to
     * s it is step s-1→s, after unsigning to s it is step s→s+1. Example: signing 1→2 gives status
     * 2 with type 1, so the MEAL_UNIT fields are sent. Status 0 with type 1, or 3 with type 0,
     * sends no signer fields.
     */
    private RSSignInfo getRSSignInfo(WSCrewFood crewFood, int signType) {
        RSSignInfo signInfo = new RSSignInfo();
        signInfo.setID(crewFood.getFOOD_ID());
        signInfo.setSIGN_TYPE(signType);
        signInfo.setUPDATE_TIME(crewFood.getUPDATE_TIME());
        int status = crewFood.getSIGN_STATUS_FOOD();
        signInfo.setSTATUS(status);
        switch (status) {
            case 0:
                if(signType == 0){
                    signInfo.setSIGN_MAN_CODE(crewFood.getORDER_KYD_SIGN_MAN_CODE());
                    signInfo.setSIGN_MAN_NAME(crewFood.getORDER_KYD_SIGN_MAN_NAME());
                    signInfo.setSIGN_DATE(crewFood.getORDER_KYD_SIGN_DATE());
                }
                break;
            case 1:
                if(signType == 0){
                    signInfo.setSIGN_MAN_CODE(crewFood.getMEAL_UNIT_MAN_CODE());
                    signInfo.setSIGN_MAN_NAME(crewFood.getMEAL_UNIT_MAN_NAME());
                    signInfo.setSIGN_DATE(crewFood.getMEAL_UNIT_MAN_DATE());
                }else{
                    signInfo.setSIGN_MAN_CODE(crewFood.getORDER_KYD_SIGN_MAN_CODE());
                    signInfo.setSIGN_MAN_NAME(crewFood.getORDER_KYD_SIGN_MAN_NAME());
                    signInfo.setSIGN_DATE(crewFood.getORDER_KYD_SIGN_DATE());
                }
                break;
            case 2:
                if(signType == 0){
                    signInfo.setSIGN_MAN_CODE(crewFood.getSEND_KYD_SIGN_MAN_CODE());
                    signInfo.setSIGN_MAN_NAME(crewFood.getSEND_KYD_SIGN_MAN_NAME());
                    signInfo.setSIGN_DATE(crewFood.getSEND_KYD_SIGN_DATE());
                }else{
                    signInfo.setSIGN_MAN_CODE(crewFood.getMEAL_UNIT_MAN_CODE());
                    signInfo.setSIGN_MAN_NAME(crewFood.getMEAL_UNIT_MAN_NAME());
                    signInfo.setSIGN_DATE(crewFood.getMEAL_UNIT_MAN_DATE());
                }
                break;
            case 3:
                if(signType == 1){
                    signInfo.setSIGN_MAN_CODE(crewFood.getSEND_KYD_SIGN_MAN_CODE());
                    signInfo.setSIGN_MAN_NAME(crewFood.getSEND_KYD_SIGN_MAN_NAME());
                    signInfo.setSIGN_DATE(crewFood.getSEND_KYD_SIGN_DATE());
                }
                break;
        }
        // The department is looked up by a fixed key; when the user has no such department, its
        // name and code are sent as empty strings.
        UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
        String deptName = deptClassInfo==null?"":deptClassInfo.getDeptname();
        String deptCode = deptClassInfo==null?"":deptClassInfo.getDeptcode();

        //添加用户信息
        UserBaseInfo baseInfo = AppInfo.userInfo.getUserInfo();
        signInfo.setUSER_CODE(baseInfo.getUsercode());
        signInfo.setUSER_NAME(baseInfo.getUsername());
        signInfo.setDEPT_CODE(deptCode);
        signInfo.setDEPT_NAME(deptName);
        return signInfo;
    }

    @Override
    public void del(int position, SRFoodContract.SignCompleteListener signListener) {
        WSCrewFood crewFood;
        if(mView.getViewIndex()==0){
            crewFood = rsFoodInfo.getORDER_FOOD().get(position);
        }else{
            crewFood = rsFoodInfo.getSEND_FOOD().get(position);
        }
        // The null check covers a null element in the list, while an out-of-range position throws
        // IndexOutOfBoundsException on the get above.
        if(crewFood==null){
            mView.showToastMsg("删除失败,请重试..");
            return;
        }
        mView.showLoading("删除中.");
        // Deletion reuses the sign body with type 0, so its signer fields follow the entry's
        // current status as described for getRSSignInfo.
        DelCrewSRFoodAsyncTask asyncTask = new DelCrewSRFoodAsyncTask(AppTools.getJsonString(getRSSignInfo(crewFood, 0)));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                RSSignResultInfo resultInfo = (RSSignResultInfo) obj;
                // -1 means the server could not be reached, and the list is untouched. 0 replaces
                // the entry with the server's copy, or drops it when none comes back. 1 removes
                // the entry and passes null as the list to the listener.
                switch (result){
                    case -1:
                        mView.showToastMsg("无法连接服务器...");
                        break;
                    case 0:
                        if(mView.getViewIndex() == 0){
                            rsFoodInfo.getORDER_FOOD().remove(position);
                            if (resultInfo.getCrewFood()!= null){
                                rsFoodInfo.getORDER_FOOD().add(position, resultInfo.getCrewFood());
                            }
                            signListener.complete(0, resultInfo.getMsg(), rsFoodInfo.getORDER_FOOD());

                        }else{
                            rsFoodInfo.getSEND_FOOD().remove(position);
                            if (resultInfo.getCrewFood()!= null){
                                rsFoodInfo.getSEND_FOOD().add(position, resultInfo.getCrewFood());
                            }
                            signListener.complete(0, resultInfo.getMsg(), rsFoodInfo.getSEND_FOOD());
                        }
                        break;
                    case 1:
                        if(mView.getViewIndex()==0){
                            rsFoodInfo.getORDER_FOOD().remove(position);
                        }else{
                            rsFoodInfo.getSEND_FOOD().remove(position);
                        }
                        signListener.complete(1, resultInfo.getMsg(), null);
                        break;
                }
            }
        });
        asyncTask.execute();
    }

    /**
     * Sends every entry in datas as one JSON array with sign type 1; a null list still sends an
     * empty array.
     */
    private void signToWsMore(List<WSCrewFood> datas) {
        mView.showLoading("上传中.");
        List<RSSignInfo> rsSignInfos = new ArrayList<>();
        if (datas != null) {
            for (WSCrewFood crewFood : datas) {
                rsSignInfos.add(getRSSignInfo(crewFood, 1));
            }
        }
        String json = AppTools.getJsonString(rsSignInfos);
        SaveCrewFoodSignMoreAsyncTask asyncTask = new SaveCrewFoodSignMoreAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                // Any result other than -1 is passed to the view as finished, with an empty
                // message when no result object came back.
                if(result==-1){
                    mView.showToastMsg("无法连接服务器..");
                }else{
                    RSSignResultInfo resultInfo = (RSSignResultInfo) obj;
                    mView.signToWsMoreComplete(resultInfo==null?"":resultInfo.getMsg());
                }
            }
        });
        asyncTask.execute();
    }
    private void signToWs(boolean isSign, int position, WSCrewFood crewFood, SRFoodContract.SignCompleteListener signListener) {
        mView.showLoading("上传中.");
        // isSign picks the body's sign type, 1 or 0, which decides which signer fields
        // getRSSignInfo copies.
        String json = AppTools.getJsonString(getRSSignInfo(crewFood, isSign?1:0));
        SaveCrewFoodSignAsyncTask asyncTask = new SaveCrewFoodSignAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                RSSignResultInfo resultInfo = (RSSignResultInfo) obj;
                List<WSCrewFood> crewFoods;
                if(mView.getViewIndex()==0){
                    crewFoods = rsFoodInfo.getORDER_FOOD();
                }else{
                    crewFoods = rsFoodInfo.getSEND_FOOD();
                }
                // On 0 the entry at position is swapped for the server's copy, or removed if the
                // server returns none. On 1 the list is passed back as it is, still holding the
                // entry as updateSignStatus left it. On -1 only a toast appears.
                switch (result){
                    case -1:
                        mView.showToastMsg("无法连接服务器...");
                        break;
                    case 0:
                        crewFoods.remove(position);
                        if (resultInfo.getCrewFood()!= null){
                            crewFoods.add(position, resultInfo.getCrewFood());}
                        signListener.complete(0, resultInfo.getMsg(), crewFoods);
                        break;
                    case 1:
                        signListener.complete(1, resultInfo.getMsg(), crewFoods);
                        break;
                }
            }
        });
        asyncTask.execute();
    }
    private WSCrewFoodQueryParam getDefaultQueryParam(){
        WSCrewFoodQueryParam queryParam = new WSCrewFoodQueryParam();
        // The default window runs from 00:00 on today's date to 23:59 on the date returned by
        // AppDate.getNextDateStr(now, 2). Each date is taken as the first ten characters of the
        // time string.
        String nowSysTime = AppDate.getSystemDateTime();
        String nowDay = nowSysTime.substring(0, 10);
        String nextDay = AppDate.getNextDateStr(nowSysTime, 2).substring(0, 10);
        queryParam.setStartDateTime(nowDay+" 00:00");
        queryParam.setEndDateTime(nextDay+" 23:59");
        boolean isFoodUser = isFoodUser();
        queryParam.setFoodUser(isFoodUser);
        UserDeptInfo deptInfo = null;
        // The unit comes from the last department in the user's list. The parent unit fields are
        // always empty, and with no department every unit field is empty.
        if(AppInfo.userInfo.getDeptInfo()!=null&&AppInfo.userInfo.getDeptInfo().size() != 0){
            deptInfo = AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size()-1);
        }
        if(deptInfo!=null){
            queryParam.setUnit(deptInfo.getDeptname());
            queryParam.setUnitCode(deptInfo.getDeptcode());
            queryParam.setUnitParent("");
            queryParam.setUnitParentCode("");
        }else{
            queryParam.setUnit("");
            queryParam.setUnitCode("");
            queryParam.setUnitParent("");
            queryParam.setUnitParentCode("");
        }
        return queryParam;
    }


}
