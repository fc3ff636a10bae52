/*
 * Declares the two sides of the phone book screen: the view methods the presenter drives (list,
 * loading dialog, messages, opening an entry) and the actions the view sends back (load, refresh,
 * row tap).
 */
package com.qh.sj_books.base_rule.phone_book.activity;

import com.qh.sj_books.base_rule.phone_book.model.PhoneBookModel;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class PhoneBookContract {
    interface View extends BaseView {

        void setAdapter(List<PhoneBookModel> datas);

        void showLoading();             //显示等待对话框

        void dismissLoading();          //取消显示等待对话框

        void showToastMsg(String msg); //显示错误信息

        void toOpenPhoneBook(PhoneBookModel phoneBookModel);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取页面并显示
         */
        void load();

        void refresh();

        /**
         * position is the tapped row index in the list shown through setAdapter.
         */
        void onItemClick(int position);
    }
}
