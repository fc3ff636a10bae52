/*
 * Refresh callbacks: subclasses must implement onRefresh, while the finish and load-more hooks do
 * nothing unless overridden.
 */
package com.qh.sj_books.common.controls.materialRefreshView;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onfinish() {
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
