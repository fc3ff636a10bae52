/*
 * Uploads a signed three-check record: the record is serialized to JSON, sent by
 * SaveThreeCheckInfoAsyncTask, and the callback hides the loading state and maps the return code
 * to a view reaction. The view must be attached before saveToUpload runs, since mView is used at
 * once.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.sign;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.edit.webservice.SaveThreeCheckInfoAsyncTask;

public class ThreeCheckSignPresenter extends BasePresenterImpl<ThreeCheckSignContract.View> implements ThreeCheckSignContract.Presenter {
    @Override
    public void saveToUpload(final ThreeCheckInfo threeCheckInfo) {
        mView.showLoading();
        String jsonString = AppTools.getJsonString(threeCheckInfo);
        SaveThreeCheckInfoAsyncTask task = new SaveThreeCheckInfoAsyncTask(jsonString);
        task.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int intReturnCode, Object obj) {
                mView.dismissLoading();
                // 1 reports success with the same object that was sent, 0 shows an upload failure
                // message and -1 a network error message; any other code only dismisses the
                // loading indicator.
                switch (intReturnCode) {
                    case 1:// 成功
                        mView.toUploadSuccess(threeCheckInfo);
                        break;
                    case 0:// 失败
                        mView.showMessage("上传失败..");
                        break;
                    case -1:// 网络异常
                        mView.showMessage("网络异常,请检查网络..");
                        break;
                }
            }
        });
        task.execute();
    }
}
