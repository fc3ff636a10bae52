package com.qh.sj_books.mvp;

import android.content.Context;

/**
 * MVP 的视图层接口，各模块的 Contract.View 继承它
 */
public interface BaseView {
    Context getContext();
}
