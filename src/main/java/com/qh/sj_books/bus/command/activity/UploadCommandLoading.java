/*
 * Uploads crew command records along with their photos, then reports the outcome to the loading
 * screen. ReadInfo takes the command list from the launching bundle. executeAsyncTask starts a
 * HandlerThread that runs mRunnable and then quits. mRunnable first posts each command's pending
 * photos to a file endpoint and records the per-photo outcome in the local database. Only if every
 * photo post went through does it send the records through UploadCommandWebservice. The result
 * reaches backResult as 1 for success, 0 for an upload failure or -1 for a network failure; on
 * success the records are marked uploaded and returned in the result intent.
 */
package com.qh.sj_books.bus.command.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.qh.sj_books.bus.command.webservice.UploadCommandWebservice;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.presenter.DBCommandPhoto;
import com.qh.sj_books.main.model.Menu;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadCommandLoading extends FLoadingActivity {

    private List<TB_BUS_CREW_COMMAND> datas = null;
    private Handler mHandler;
    /**
     * Photos whose local file no longer exists; updateToDb deletes them from the database.
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> delPhotos = null;
    /**
     * Photos posted without an exception in this run, already flagged uploaded; updateToDb writes
     * them back.
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> uploadPhotos = null;

    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("上传中..");
        delPhotos = new ArrayList<>();
        uploadPhotos = new ArrayList<>();
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();
        if (bundle != null) {
            // Unchecked cast of the list stored under "command", the same key backSuccess uses for
            // the result.
            datas = (List<TB_BUS_CREW_COMMAND>) bundle.getSerializable("command");
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        final HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // Runnables on one looper run in posting order, so the quit posted next runs only after
        // the upload has finished.
        mHandler.post(mRunnable);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                handlerThread.quit();
            }
        });
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();
        // removeCallbacks only drops mRunnable while it is still queued; an upload already running
        // carries on to its result.
        mHandler.removeCallbacks(mRunnable);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            boolean result = performUpLoadFile();
            // Runs before the result check, so photos sent before a failure are still saved as
            // uploaded and missing ones are still deleted.
            updateToDb();
            if (!result) {
                backFail(0, "上传失败");
            } else {
                UploadCommandWebservice mUploadWebservice = new UploadCommandWebservice(
                        datas);
                if (mUploadWebservice.readInfo()) {
                    mUploadWebservice.getObjectInfo();
                    if (mUploadWebservice.getStatus() == 1) {
                        backSuccess();
                    } else {
                        backFail(0, "上传失败");
                    }
                } else {
                    backFail(-1, "网络连接失败..");
                }
            }
        }
    };

    /**
     * Created with the activity, so it is bound to that thread's looper and can update txtshow.
     * For example, arg1 = 2 and arg2 = 5 show "上传附件(2/5)".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            txtshow.setText("上传附件(" + msg.arg1 + "/" + msg.arg2 + ")");
            super.handleMessage(msg);
        }
    };

    private void setDatasToUploadStatus() {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setIS_UPLOAD(true);
            }
        }
    }

    /**
     * Reuses intentover if the base class already created one, then adds the records with
     * IS_UPLOAD set to true.
     */
    private void backSuccess() {
        if (intentover == null) {
            intentover = new Intent();
        }
        setDatasToUploadStatus();
        Bundle bundle = new Bundle();
        bundle.putSerializable("command", (Serializable) datas);
        intentover.putExtras(bundle);
        message = "上传成功";
        backResult(1);
    }

    private void backFail(int status, String msg) {
        message = msg;
        backResult(status);
    }

    private void updateToDb() {
        if (uploadPhotos.size() > 0) {
            DBCommandPhoto.updateByList(uploadPhotos);
        }
        if (delPhotos.size() > 0) {
            DBCommandPhoto.deleteByList(delPhotos);
        }
    }

    /**
     * Returns true when datas is null or empty or has no pending photos. It returns false at the
     * first IOException or interruption, leaving that photo and all later ones unsent.
     */
    private boolean performUpLoadFile() {
        String strFile = AppInfo.userInfo.getLinkUrl()
                + "WebHandler/FileReceiveHandler.ashx";

        // Cleared on each call so that lists from an earlier attempt are not written to the
        // database twice.
        delPhotos.clear();
        uploadPhotos.clear();
        if (datas != null) {
            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    String id = datas.get(i).getCOMMAND_ID();
                    // Yields, for example, base +
                    // "WebHandler/FileReceiveHandler.ashx?PowerCode=<code>&ID=<command id>".
                    String fileUrl = strFile + "?PowerCode=" + Menu.MsgCommand;
                    fileUrl = fileUrl + "&ID=" + id;
                    List<TB_BUS_CREW_COMMAND_PHOTO> mList = (List) DBCommandPhoto
                            .getByUpload(id, false);
                    if (mList != null) {
                        if (mList.size() > 0) {
                            int size = mList.size();
                            for (int j = 0; j < size; j++) {
                                // The counter restarts for each command, so the progress text
                                // counts photos within the current command only.
                                Message msg = new Message();
                                msg.arg1 = j + 1;
                                msg.arg2 = size;
                                handler.sendMessage(msg);
                                String path = mList.get(j)
                                        .getCOMMAND_PHOTO_PATH();
                                File file = new File(path);
                                if (!file.exists()) {
                                    delPhotos.add(mList.get(j));
                                } else {
                                    // The flag becomes true only after execute returns without an
                                    // exception; close releases the response.
                                    mList.get(j).setIS_UPLOAD(false);
                                    try {
                                        OkHttpUtils.postFile().url(fileUrl)
                                                .file(file).build().execute().close();
                                        mList.get(j).setIS_UPLOAD(true);
                                        uploadPhotos.add(mList.get(j));
                                        // Pauses two seconds between photo posts on the background
                                        // thread.
                                        Thread.sleep(2000);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        return false;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
