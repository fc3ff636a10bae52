/*
 * Builds the presenter by reflection from the second type argument given to MVPBaseActivity. It
 * attaches this activity as the view before the base onCreate runs, and detaches it after the base
 * onDestroy. getContext returns the activity itself, which satisfies BaseView.
 */
package com.qh.sj_books.mvp;

import android.content.Context;
import android.os.Bundle;

import com.qh.sj_books.common.activity.FCommonActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP 界面基类：按类声明的 Presenter 类型创建 mPresenter，界面存在期间附加视图
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends FCommonActivity implements BaseView {
    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在基类的 onCreate 模板(init、loadView)用到 mPresenter 之前创建
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @SuppressWarnings("unchecked")
    private T createPresenter() {
        Type type = getClass().getGenericSuperclass();
        // Climbs the superclass chain, since a screen may reach MVPBaseActivity through other
        // classes. For A extends B, where B extends MVPBaseActivity<V, P>, the loop first sees raw
        // B and then reaches the parameterized MVPBaseActivity.
        while (!(type instanceof ParameterizedType)
                || ((ParameterizedType) type).getRawType() != MVPBaseActivity.class) {
            Class<?> raw = type instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            type = raw.getGenericSuperclass();
        }
        try {
            // newInstance needs a public no-argument constructor; any failure is rethrown
            // unchecked, so onCreate fails.
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[1]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
