/*
 * Holds the bedding rows and edit flag set by BeddingNumActivity and, in loadView, wraps them in a
 * BeddingNumAdapter that it gives to the view. setData and setIsEdit must come first; otherwise
 * the adapter is built with a null list and the default editable flag.
 */
package com.qh.sj_books.clean_manage.bedding.activity.beddingnum;

import com.qh.sj_books.clean_manage.bedding.adapter.BeddingNumAdapter;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.List;

public class BeddingNumPresenter extends BasePresenterImpl<BeddingNumContract.View>
        implements BeddingNumContract.Presenter{

    private BeddingNumAdapter mAdapter = null;

    private List<TB_CLN_BEDDING_SLAVE> mSlaves = null;

    private boolean isEdit = true;

    @Override
    public void setData(List<TB_CLN_BEDDING_SLAVE> list) {
        this.mSlaves = list;
    }

    @Override
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void loadView() {
        // Each call creates a new adapter that replaces the previous one; it uses the view's
        // context, so mView must already be attached.
        mAdapter = new BeddingNumAdapter(mView.getContext(),mSlaves,isEdit);
        mView.setAdapter(mAdapter);
    }

    @Override
    public List<TB_CLN_BEDDING_SLAVE> getBeddingSlave() {
        // Returns the reference received in setData rather than a copy, so changes made to those
        // row objects are included.
        return mSlaves;
    }
}
