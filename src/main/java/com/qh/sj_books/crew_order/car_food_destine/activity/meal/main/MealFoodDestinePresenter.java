/*
 * Holds the order passed in by the activity and applies delete and sign actions to its detail rows
 * by list position, calling the web service through async tasks. load must run first, because
 * every other method reads carFoodInfo, which is null until then. Each server call shows a loading
 * message and sends the row as JSON. In the callback it dismisses loading, then either updates the
 * list and refreshes the view or shows the server's message. The list it edits is the same one the
 * activity displays and changes after the editor returns.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.main;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.crew_order.car_food_destine.webservice.DelCarFoodDetailAsyncTask;
import com.qh.sj_books.crew_order.car_food_destine.webservice.SaveCarFoodDetailAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.ArrayList;

public class MealFoodDestinePresenter extends BasePresenterImpl<MealFoodDestineContract.View> implements MealFoodDestineContract.Presenter{


    private WSCarFoodInfo carFoodInfo = null;



    @Override
    public void load(WSCarFoodInfo carFoodInfo) {
        // Keeps the caller's object rather than a copy, so its detail list is shared with the
        // activity.
        this.carFoodInfo = carFoodInfo;
        // A null detail list becomes an empty ArrayList, so the adapter and later inserts have a
        // list to work on.
        if(carFoodInfo.getCarFoodDetails() == null){
            carFoodInfo.setCarFoodDetails(new ArrayList<TB_CREW_DESTINE_CAR_DETAIL>());
        }
        mView.setAdapter(carFoodInfo.getCarFoodDetails());
    }

    @Override
    public void del(final int position) {

        final TB_CREW_DESTINE_CAR_DETAIL crewCarFoodDetail = carFoodInfo.getCarFoodDetails().get(position);

        if(crewCarFoodDetail.getSIGN_STATUS() == 1){ // 已签收的不能删除
            mView.showToastMsg("已确认, 无法删除..");
            return;
        }

        if(carFoodInfo.getCarFood().getPJ_STATUS() == 1){ // 已评价不能删除
            mView.showToastMsg("已评价, 无法删除..");
            return;
        }

        mView.showLoading("删除中.");

        // Only the selected row is sent to the delete service, serialized to JSON.
        String json = AppTools.getJsonString(carFoodInfo.getCarFoodDetails().get(position));

        DelCarFoodDetailAsyncTask asyncTask = new DelCarFoodDetailAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                // The callback object is cast to a WebServiceResult, and its message is shown on
                // both success and failure.
                WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = (WebServiceResult<TB_CREW_DESTINE_CAR>)obj;

                String msg = resultInfo.getMsg();

                if(result != 1){ // 提示错误并返回 不进行后续处理
                    mView.showToastMsg(msg);
                    return;
                }else {

                    mView.showToastMsg(msg);
                    // The row is removed at the position captured when del was called, and only
                    // after the server reports result 1. On any other result the list is left
                    // unchanged.
                    carFoodInfo.getCarFoodDetails().remove(position);

                    mView.notifyData();
                }
            }
        });

        asyncTask.execute();
    }

    @Override
    public TB_CREW_DESTINE_CAR_DETAIL getWSCarFoodDetail(int position) {
        return carFoodInfo.getCarFoodDetails().get(position);
    }

    @Override
    public boolean isSure(int position) {
        // Returns true only when SIGN_STATUS is exactly 1, so 0 or any other value counts as not
        // signed.
        return carFoodInfo.getCarFoodDetails().get(position).getSIGN_STATUS() == 1;
    }

    @Override
    public boolean getIsSign(int position) {
        // Gives the same answer as isSure, from the same field.
        return carFoodInfo.getCarFoodDetails().get(position).getSIGN_STATUS() == 1;
    }

    @Override
    public void sign(int position, boolean isSign){
        TB_CREW_DESTINE_CAR_DETAIL crewCarFoodDetail = carFoodInfo.getCarFoodDetails().get(position);
        // Signing stamps the current user and time and sets status 1. Unsigning clears the leader
        // code and name, stamps the time and sets status 0. The row is changed in memory before
        // the request is sent, and put back as it was when the server refuses.
        String before = AppTools.getJsonString(crewCarFoodDetail);
        if(isSign){
                crewCarFoodDetail.setLEADER_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
                crewCarFoodDetail.setLEADER_NAME(AppInfo.userInfo.getUserInfo().getUsername());
                crewCarFoodDetail.setLEADER_SIGN_DATE(AppDate.getSystemDateTime());
                crewCarFoodDetail.setSIGN_STATUS(1);
        }else {
                crewCarFoodDetail.setLEADER_CODE("");
                crewCarFoodDetail.setLEADER_NAME("");
                crewCarFoodDetail.setLEADER_SIGN_DATE(AppDate.getSystemDateTime());
                crewCarFoodDetail.setSIGN_STATUS(0);
        }
        /*
            提线程到后台去处理
         */
        signToWs(crewCarFoodDetail, position, before);
    }




    /**
     * Sends the whole row as JSON. On success it only refreshes the list; on failure it shows the
     * server message and puts the row back from before.
     */
    private void signToWs( TB_CREW_DESTINE_CAR_DETAIL crewCarFoodDetail, final int position, final String before) {
        mView.showLoading("签收中..");

        // This JSON is the row after the in-memory change, not the snapshot.
        String json = AppTools.getJsonString(crewCarFoodDetail);

        SaveCarFoodDetailAsyncTask asyncTask = new SaveCarFoodDetailAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = (WebServiceResult<TB_CREW_DESTINE_CAR>)obj;

                String msg = resultInfo.getMsg();

                if(result != 1){
                    // 提示错误并返回 不进行后续处理
                    carFoodInfo.getCarFoodDetails().set(position, (TB_CREW_DESTINE_CAR_DETAIL) AppTools.jsonToObject(before, TB_CREW_DESTINE_CAR_DETAIL.class));
                    mView.showToastMsg(msg);
                    return;
                }else {
                    // On success the in-memory row already holds the new state, so only a refresh
                    // is needed.
                    mView.notifyData();
                }
            }
        });

        asyncTask.execute();
    }

    @Override
    public boolean isPj() {
        // True only when the order header's PJ_STATUS is 1. That switches the activity to the
        // leader menu and makes del refuse to delete.
        return carFoodInfo.getCarFood().getPJ_STATUS() == 1;
    }
}
