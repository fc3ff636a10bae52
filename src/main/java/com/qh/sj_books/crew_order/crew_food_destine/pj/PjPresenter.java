/*
 * Decides whether the current user may edit the evaluation, and uploads the edited crew food
 * record. attachView sets the edit flag once, from the user's leader status. saveToWs serializes
 * the record to JSON and runs a SaveCrewFoodAsyncTask with type 1 and the app version. It then
 * reports back through the view, dismissing the loading indicator before any message.
 */
package com.qh.sj_books.crew_order.crew_food_destine.pj;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.SaveCrewFoodAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;

public class PjPresenter extends BasePresenterImpl<PjContract.View> implements PjContract.Presenter {
    /**
     * Starts true and is only ever cleared, in initEdit, so a non-leader stays read-only for the
     * whole life of this presenter.
     */
    private boolean isEdit = true;

    @Override
    public void attachView(PjContract.View view) {
        super.attachView(view);
        initEdit();
    }

    private void initEdit() {
        if (!AppUserInfo.isLeader()) {
            isEdit = false;
        }
    }

    @Override
    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public void saveToWs(WSCrewFood crewFood) {
        mView.showLoading("上传中.");
        float version = AppHardwareInformation.getVersion(AppContext.getInstance());
        String json = AppTools.getJsonString(crewFood);
        SaveCrewFoodAsyncTask asyncTask = new SaveCrewFoodAsyncTask(json, 1, version);

        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int status, Object obj) {
                mView.dismissLoading();
                final WebServiceResult<WSCrewFood> result = (WebServiceResult<WSCrewFood>) obj;
                String msg = result.getMsg();
                // A status other than 1 only shows the returned message and keeps the screen open;
                // status 1 shows it and then closes the screen through saveOnSuccess.
                if (status != 1) {
                    mView.showMsg(msg);
                    return;
                }

                mView.showMsg(msg);
                mView.saveOnSuccess();
            }
        });

        asyncTask.execute();
    }
}
