/*
 * Pairs the view and presenter interfaces for the three-check sign screen: the presenter uploads a
 * ThreeCheckInfo and reports back through the view's loading, message, success and failure
 * callbacks. Both interfaces are package-private.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.sign;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

public class ThreeCheckSignContract {

    interface View extends BaseView{
        void showLoading();

        void dismissLoading();

        void showMessage(String message);

        void toUploadSuccess(ThreeCheckInfo threeCheckInfo);

        void toUploadFail();
    }

    interface Presenter extends BasePresenter<View>{

        /**
         * 上传
         * @param threeCheckInfo
         */
        void saveToUpload(ThreeCheckInfo threeCheckInfo);
    }
}
