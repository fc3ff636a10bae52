/*
 * Declares the contract between the bedding handover edit screen and its presenter. The presenter
 * receives the form in loadView, takes edits by row position or by field name through the setValue
 * overloads, and uploads with saveToUpload. The view shows and refreshes the rows, opens the text
 * and quantity editors, shows progress and messages, and is told when saving succeeded.
 */
package com.qh.sj_books.clean_manage.bedding.activity.edit;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class BeddingEditContract {

    interface Presenter extends BasePresenter<View>{
        /**
         * 设置信息
         * @param position
         * @param info
         */
        void setValue(int position,String info);

        void setValue(String param,String value);

        /**
         * BeddingEditActivity uses this overload to pass the edited quantity list under a field
         * name.
         */
        void setValue(String param,Object value);

        void setValue(int position,Object object);

        /**
         * Called with the tapped row position; the presenter chooses whether to open the text or
         * quantity editor.
         */
        void onItemClick(int position);

        void setSignValue(String localPath, Bitmap bitmap);

        void setTrainTypeStatus(String code,String name);

        /**
         * False means the form is view-only; BeddingEditActivity then closes on back without
         * asking to save.
         */
        boolean isEnable();

        void loadView(WSBedding bedding);

        void saveToUpload();
    }

    interface View extends BaseView {

        void showLoading();

        void dismissLoading();

        void showMessage(String msg);

        /**
         * BeddingEditActivity treats the flag as whether rows can be edited and passes it to
         * AdapterEdit.
         */
        void setAdapter(List<AdapterEditEntity> data,boolean isUploaded);

        void notifyAdapter();

        void saveOnSuccess(WSBedding bedding);

        void toEditView(int position,String info,boolean isEnable);

        /**
         * The flag becomes BeddingNumActivity's IsEnable, so false opens the quantities read-only.
         */
        void toEditNumView(List<TB_CLN_BEDDING_SLAVE> slaves, boolean isEnable);
    }
}
