/*
 * Presenter for the message screen; it adds nothing to BasePresenterImpl.
 */
package com.qh.sj_books.main.activity.msg;

import com.qh.sj_books.mvp.BasePresenterImpl;

public class MsgPresenter extends BasePresenterImpl<MsgContract.View> implements MsgContract.Presenter {

}
