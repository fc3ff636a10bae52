package com.qh.sj_books.handover_station.kyjl.activity.edit;

import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class RecordEditContract {
    interface View extends BaseView {

        /**
         * enable decides whether the adapter's rows can be changed; it mirrors the presenter's
         * isEnable.
         */
        void setAdapter(List<AdapterEditEntity> listEntities, boolean enable);

        void notifyAdapter();

        void showMessage(String message);

        void saveOnSuccess();

        void showLoading(String msg);

        void dismissLoading();

        /**
         * 跳转到编辑页面
         *
         * @param pos
         * @param value
         */
        void toEditView(int pos, String value, boolean isCharter);


        /**
         * 跳转到通讯录
         *
         * @param pos
         * @param value
         */
        void toContactView(int pos, String value);
    }

    interface Presenter extends BasePresenter<View> {
        void loadView(WSRecordInfo recordInfo);

        /**
         * Overloads pick by argument type: the activity sends Strings from text and pickers here,
         * and Bitmaps or contact models to the Object version.
         */
        void setValue(int pos, String value);

        void setValue(String key, String value);

        /**
         * 设置值
         *
         * @param key
         * @param bmp
         */
        void setValue(String key, Object bmp);

        void setValue(int pos, Object obj);

        void onItemClick(int pos);


        void saveToUpload();

        /**
         * Gates the save menu, all pickers, and whether leaving asks to save.
         */
        boolean isEnable();
    }
}
