/*
 * Background service that sends stored EXCEPTION records to the server. The first start command
 * creates a HandlerThread that runs mRunnable, which loops until onDestroy. Each pass takes a
 * batch from DBException, turns it into JSON, sends it through UploadExceptionWebservice, deletes
 * the batch only when the status is 1, and then sleeps. Clients bound through MyBinder switch the
 * isUpload flag to resume or pause uploading.
 */
package com.qh.sj_books.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.EXCEPTION;
import com.qh.sj_books.datebase.presenter.DBException;
import com.qh.sj_books.other.exception.UploadExceptionWebservice;

import java.util.ArrayList;
import java.util.List;

public class SJService extends Service {
    //每次上传最大数
    private final int UPLOAD_LIMIT = 10;
    // 待上传的异常数据
    private List<EXCEPTION> exceptions = null;
    private List<EXCEPTION> temp = null;
    //是否开始上传
    private volatile boolean isUpload = true;
    //上传线程是否继续运行
    private volatile boolean isRunning = true;
    /**
     * Bound to the worker thread's looper, so the blocking loop in mRunnable never runs on the
     * main thread.
     */
    private Handler mHandler;
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A non-null handler means init has already run, so repeated start commands do not start a
        // second thread.
        if (mHandler == null) {
            init();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void init() {
        temp = new ArrayList<>();
        db = new DBException();

        HandlerThread localHandlerThread = new HandlerThread("MyHandlerThread");
        localHandlerThread.start();
        mHandler = new Handler(localHandlerThread.getLooper());
        mHandler.post(mRunnable);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        db.addList(exceptions);
        //取消线程任务
        isRunning = false;
        // Clearing isRunning lets the loop end after its current pass, and quit stops the looper
        // once run returns.
        mHandler.removeCallbacks(mRunnable);
        mHandler.getLooper().quit();
    }

    private MyBinder mBinder = new MyBinder();
    private DBException db = null;

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            while (isRunning) {
                if (isUpload) {
                    try {
                        // Records are deleted only after status 1, so a batch whose upload fails
                        // stays in the database and is fetched again on a later pass.
                        List<EXCEPTION> exceptions1 = (List<EXCEPTION>) db.getByLimit(UPLOAD_LIMIT);
                        if (exceptions1 != null && exceptions1.size()>0 ) {
                            String json = AppTools.getJsonString(exceptions1);

                            UploadExceptionWebservice data = new UploadExceptionWebservice(json);
                            if (data.readInfo()) {
                                data.getObjectInfo();
                                // 保存成功
                                if (data.getStatus() == 1) {
                                    db.delete(exceptions1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        try {
                            // Placed in finally so every pass, whether it succeeds or fails, waits
                            // 10 s (10 * 1000 ms) before the next request.
                            Thread.sleep(10 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    };


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Returned from onBind; stopping only clears the flag, so a batch that is already being sent
     * still finishes.
     */
    public class MyBinder extends Binder {
        //开始上传
        public void starUploadException() {
            isUpload = true;
        }

        //停止上传
        public void stopUploadException() {
            isUpload = false;
        }
    }
}
