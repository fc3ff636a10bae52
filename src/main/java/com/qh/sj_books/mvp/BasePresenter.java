package com.qh.sj_books.mvp;

/**
 * MVP 的 Presenter 接口：界面存在期间持有视图
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
