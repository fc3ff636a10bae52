/*
 * Groups the empty View and Presenter interfaces that link MsgActivity to MsgPresenter.
 */
package com.qh.sj_books.main.activity.msg;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

public class MsgContract {

    interface View extends BaseView {

    }
    
    interface Presenter extends BasePresenter<View> {

    }

}
