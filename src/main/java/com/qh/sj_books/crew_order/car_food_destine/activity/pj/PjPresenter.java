/*
 * Decides whether the current user may edit a meal rating and uploads the rating record to the web
 * service. The edit flag is set when a view attaches. saveToWs checks the date, shows a loading
 * message, sends the record as JSON in a background task and passes the server's message back to
 * the view. It closes the screen only on success.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.pj;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.crew_order.car_food_destine.webservice.SaveCarFoodAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;

public class PjPresenter extends BasePresenterImpl<PjContract.View> implements PjContract.Presenter {

    /**
     * Starts true and can only be lowered, by initEdit.
     */
    private boolean isEdit = true;           //用餐评价是否可编辑

    @Override
    public void attachView(PjContract.View view) {
        super.attachView(view);
        //初始化是否可编辑
        initEdit();
    }

    private void initEdit() {
        //车组主管可编辑用餐
        if(!AppUserInfo.isLeader()){
            isEdit = false;
        }
    }

    /***
     *  是否可编辑
     *
     * @return
     * */
    @Override
    public boolean isEdit() {
        return isEdit;
    }

    /***
     * 保存数据到Ws;
     * @param carInfo 用餐评价实体对象
     * */
    @Override
    public void saveToWs(TB_CREW_DESTINE_CAR carInfo) {
        // A compareDate result below 1 between now and CCRQ blocks the upload before any loading
        // indicator appears.
        if(AppDate.compareDate(AppDate.getSystemDateTime(),carInfo.getCCRQ()) < 1){
            mView.showMsg("出乘前无法评价.");
            return;
        }
        mView.showLoading("上传中.");
        //格式化成Json
        String jsonString = AppTools.getJsonString(carInfo);
        float version = AppHardwareInformation.getVersion(AppContext.getInstance());
        SaveCarFoodAsyncTask asyncTask = new SaveCarFoodAsyncTask(jsonString, 1, version);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                //关闭提示
                mView.dismissLoading();
                //保存返回的结果
                WebServiceResult<TB_CREW_DESTINE_CAR> wsResult =
                        (WebServiceResult<TB_CREW_DESTINE_CAR>) obj;
                String msg = wsResult.getMsg();
                // The server's message is shown in both branches. Only a result of 1 calls
                // saveOnSuccess; on any other result the screen stays open with the user's edits.
                if (result != 1) {
                    mView.showMsg(msg);
                } else {
                    mView.showMsg(msg);
                    //保存完成
                    mView.saveOnSuccess();
                }
            }
        });
        asyncTask.execute();
    }
}
