/*
 * Operations a screen uses to drive the inspection list adapter: toggling edit mode, select-all
 * and clear, reading selected items, and resetting after upload or sync.
 */
package com.qh.sj_books.safe_inspection.common.adapter;

import java.util.List;

public interface IAdpaterMain {

    public void updateUploadStatus(int position, boolean isUpload);

    public List<Object> getSelectedItems();

    public void toEditView();

    public void dissmissEditView();

    public void updateAllCheck();

    public void updateCancleAllCheck();

    public void updateViewForUploadCompete(boolean isSuccess);

    public void updateViewForSynCompete();

}
