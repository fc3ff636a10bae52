/*
 * Holds the attached view in mView; after detachView it is null, so subclasses must check it.
 */
package com.qh.sj_books.mvp;

/**
 * Presenter 基类：mView 在界面创建时附加，销毁时清除
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
