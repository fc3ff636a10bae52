/*
 * Declares the two sides of the three-check edit screen: the View that the activity implements and
 * the Presenter that holds the record and drives the screen. The presenter reports through the
 * View methods. The view sends row clicks and edited values back through onItemClick and setValue.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.edit;

import android.widget.ListView;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SLAVE;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

import java.util.List;

public class ThreeCheckEditContract {

    interface View extends BaseView{
        public ListView getListView();
        public void toEditView(int position,String info,boolean  isUnEnable);
        public void showMessage(String msg);
        public void uploadSuccess(ThreeCheckInfo threeCheckInfo);
        public void showLoading();
        public void dismissLoading();
        public void setAdapter(List<AdapterEditEntity> data,
                               boolean isUpload);
        public void notifyAdapter();
    }

    interface Presenter extends BasePresenter<View>{
        public void onItemClick(int position);

        /**
         * The activity shown uses only this position-based form; the key-based overload below is
         * also part of the contract.
         */
        public void setValue(int position,String info);

        public void setValue(String key,String value);

        public void loadView(ThreeCheckInfo threeCheckInfo);

        public void saveToUpload();

        public TB_RSI_THREECHECK_SLAVE getThreeCheckSlave();

        public boolean getIsUpload();
    }
}
