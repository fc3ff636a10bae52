/*
 * Holds the bedding records read from DBBedding in one list and serves the activity by list
 * position. del, upload and updateView change the database and that list, then ask the view to
 * refresh. An upload is marked done only when its asynchronous callback reports result 1.
 */
package com.qh.sj_books.clean_manage.bedding.activity.main;

import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.clean_manage.bedding.webservice.UploadBeddingAsyncTask;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.presenter.DBBedding;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class BeddingPresenter extends BasePresenterImpl<BeddingContract.View> implements BeddingContract.Presenter{

    private List<WSBedding> beddings = null;
    private DBBedding db = null;
    public BeddingPresenter() {
        db = new DBBedding();
    }

    @Override
    public void load() {
        // The list returned by the database becomes the field, and this same object is handed to
        // setAdapter.
        beddings = (List<WSBedding>) db.get();
        mView.setAdapter(beddings);
    }

    @Override
    public void del(int position) {
        // The entry is removed from memory only after the database delete reports success, so a
        // failed delete leaves the list unchanged.
        if (db.delete(beddings.get(position))) {
            beddings.remove(position);
            mView.notifyData();
            mView.showToastMsg("删除成功");
        } else {
            mView.showToastMsg("删除失败.");
        }
    }

    @Override
    public WSBedding getWSBedding(int position) {
        return beddings.get(position);
    }

    @Override
    public void updateView() {

        List<WSBedding> temp = (List<WSBedding>) db.get();
        // The existing list is refilled in place rather than replaced, which keeps the object
        // passed to setAdapter. A null database result leaves the list empty.
        if(beddings == null){
            beddings = new ArrayList<>();
        }
        beddings.clear();
        if(temp != null){
            for(int i = 0;i < temp.size(); i++){
                beddings.add(temp.get(i));
            }
        }
        mView.notifyData();
    }

    @Override
    public void upload(final int position) {

        // A record that is already uploaded is not sent again.
        if (beddings.get(position).getBeddingConnectMaster().getIS_UPLOAD()) {
            mView.showToastMsg("数据已上传.");
            return;
        }

        mView.showLoading("上传中..");

        String json = AppTools.getJsonString(beddings.get(position));
        UploadBeddingAsyncTask asyncTask = new UploadBeddingAsyncTask(json);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                if (result == 1) {
                    mView.showToastMsg("上传成功.");
                    // On success the flag is set in memory and written back with db.update so that
                    // it survives a reload. The row then redraws with the uploaded icon.
                    beddings.get(position).getBeddingConnectMaster().setIS_UPLOAD(true);
                    db.update(beddings.get(position));
                    mView.notifyData();
                } else {
                    mView.showToastMsg("上传失败.");
                }
            }
        });
        asyncTask.execute();
    }
}
