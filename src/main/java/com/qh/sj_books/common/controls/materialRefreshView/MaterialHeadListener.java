package com.qh.sj_books.common.controls.materialRefreshView;

/**
 * Callbacks for a header drawn inside MaterialRefreshLayout. Each one receives the whole layout.
 * onPull and onRelease also get a fraction from 0.0f to 1.0f, and a release fraction of 0.0f means
 * the pull did not qualify for a refresh.
 */
public interface MaterialHeadListener {
    /**
     * 开始下拉的时候
     *
     * @param materialRefreshLayout 整个control的view
     */
    void onBegin(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 在下拉的时候会调用此方法 ,我们可以在这里改变一些我们头部的ui
     *
     * @param materialRefreshLayout 整个control的view
     * @param fraction              取值是 0.0f -1.0f
     *                              0.0f 表示刚开始下拉 1.0f 表示下拉到最后
     */
    void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction);

    /**
     * 在刷新的时候会回掉这个方法
     *
     * @param materialRefreshLayout 整个control的view
     */
    void onRefreshing(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 释放刷新的时候回掉这个方法
     *
     * @param materialRefreshLayout 整个control的view
     * @param fraction              释放的高度 取值 0.0f-1.0f
     *                              <p/>
     *                              当fraction = 0.0f 表示不符合刷新条件
     */
    void onRelease(MaterialRefreshLayout materialRefreshLayout, float fraction);

    /**
     * 刷新完成之后
     *
     * @param materialRefreshLayout 整个control的view
     */
    void onComlete(MaterialRefreshLayout materialRefreshLayout);
}
