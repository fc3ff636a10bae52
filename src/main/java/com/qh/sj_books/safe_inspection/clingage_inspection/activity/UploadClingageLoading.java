/*
 * Uploads a batch of grease-stain inspection records and their photos, then returns the outcome to
 * the caller. ReadInfo takes the WSClingageInfo list from the bundle, and executeAsyncTask runs
 * mRunnable on a private HandlerThread. mRunnable first posts each record's pending photo files,
 * then writes the photo flags to the database, and only then sends all records as JSON to the web
 * service. Progress goes to the UI through the handler field, and backResult receives 1 on
 * success, 0 on a failed upload or a rejected response, and -1 when the service cannot be reached.
 * initView must create the photo lists before the task runs, because performUpLoadFile and
 * updateToDb use them without null checks.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.presenter.DBCommandPhoto;
import com.qh.sj_books.main.model.Menu;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.clingage_inspection.webservice.UploadClingageWebservice;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传油污点检信息
 */
public class UploadClingageLoading extends FLoadingActivity
{
    private Handler mHandler;

    /** 上传参数信息 **/
    private String json = ""; // 上传的JSON
    /**
     * Serialized as a whole into the upload JSON, and on success returned under "UploadInfo" with
     * every master flagged as uploaded.
     */
    private List<WSClingageInfo> datas = null; // 命令Datas

    /** 照片的上传或取消标识 **/
    private List<TB_BUS_CREW_COMMAND_PHOTO> delPhotos = null; // 需要从数据库中删除的照片
    private List<TB_BUS_CREW_COMMAND_PHOTO> uploadPhotos = null;// 已上传成功的照片

    @Override
    protected void initView()
    {
        super.initView();
        // 初始化
        txtshow.setText("上传中..");

        delPhotos = new ArrayList<>();
        uploadPhotos = new ArrayList<>();
    }

    @Override
    protected void ReadInfo()
    {
        super.ReadInfo();
        if (bundle != null)
        {
            datas = (List<WSClingageInfo>) bundle.getSerializable(WSClingageInfo.class.getSimpleName());
        }
    }

    @Override
    protected void executeAsyncTask()
    {
        super.executeAsyncTask();

        final HandlerThread thread = new HandlerThread("MyHandlerThread");
        thread.start();
        // The Handler is bound to the new thread's looper, so mRunnable runs off the UI thread.
        mHandler = new Handler(thread.getLooper());

        mHandler.post(mRunnable);
        // The quit runnable is queued after mRunnable, so the looper stops only once the upload
        // has finished.
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                thread.quit();
            }
        });
    }

    @Override
    protected void cancleAsyncTask()
    {
        super.cancleAsyncTask();
        // This only drops mRunnable if it has not started yet; an upload already running goes on
        // to the end.
        mHandler.removeCallbacks(mRunnable);
    }

    Runnable mRunnable = new Runnable()
    {

        @Override
        public void run()
        {
            // 上传附件
            boolean isUpload = performUpLoadFile();

            // 更新照片记录
            updateToDb();

            if (isUpload == false)
            {
                backFail(0, "上传失败");
                return;
            }

            // 上传数据
            String json = AppTools.getJsonString(datas);
            UploadClingageWebservice ws = new UploadClingageWebservice(json);
            // If readInfo returns false the response is treated as a connection failure (-1); only
            // a parsed status of 1 counts as success, and any other status gives 0.
            if (ws.readInfo())
            {
                ws.getObjectInfo();
                if (ws.getStatus() == 1)
                {
                    backSuccess();
                }
                else
                {
                    backFail(0, "上传失败");
                }
            }
            else
            {
                backFail(-1, "网络连接失败..");
            }

        }
    };

    /**
     * 设置命令状态
     */
    private void setDatasToUploadStatus()
    {
        if (datas != null)
        {
            for (int i = 0; i < datas.size(); i++)
            {
                datas.get(i).getClingageMaster().setIS_UPLOAD(true);
            }
        }
    }

    /**
     * Sets IS_UPLOAD on every master before attaching datas to the result intent, so the caller
     * receives the updated flags.
     */
    private void backSuccess()
    {
        if (intentover == null)
        {
            intentover = new Intent();
        }
        // 设置命令状态
        setDatasToUploadStatus();

        Bundle bundle = new Bundle();// 创建Bundle对象
        bundle.putSerializable("UploadInfo", (Serializable) datas);
        intentover.putExtras(bundle);

        message = "上传成功";
        backResult(1);
    }

    private void backFail(int code, String msg)
    {
        message = msg;
        backResult(code);
    }

    /**
     * 更新数据库
     */
    private void updateToDb()
    {
        // 修改上传成功
        if (uploadPhotos.size() > 0)
        {
            DBCommandPhoto.updateByList(uploadPhotos);
        }

        // 没有附件的照片删除
        if (delPhotos.size() > 0)
        {
            DBCommandPhoto.deleteByList(delPhotos);
        }
    }

    /**
     * 执行上传照片
     *
     * @return 照片是否上传成功
     */
    private boolean performUpLoadFile()
    {
        // Each record gets its own query string, for example
        // "?PowerCode=<Menu.GreaseStain>&ID=<MASTER_ID>&TRAIN_CODE=...", with the depart date in
        // "yyyy-MM-dd HH:mm:ss" form.
        String baseUrl = AppInfo.userInfo.getLinkUrl() + "WebHandler/FileReceiveHandler.ashx";

        delPhotos.clear();
        uploadPhotos.clear();

        if (datas != null && datas.size() > 0)
        {
            for (int i = 0; i < datas.size(); i++)
            {
                // 获取命令id
                String commandId = datas.get(i).getClingageMaster().getMASTER_ID();
                String serverUrl = baseUrl + "?PowerCode=" + Menu.GreaseStain; // 权限标识
                serverUrl += "&ID=" + commandId;
                serverUrl += "&TRAIN_CODE=" + datas.get(i).getClingageMaster().getTRAIN_CODE();
                serverUrl += "&DEPART_DATE=" + AppDate.toDateString(datas.get(i).getClingageMaster().getDEPART_DATE(),"yyyy-MM-dd HH:mm:ss");
                serverUrl += "&DINING_HALL=" + datas.get(i).getClingageMaster().getDINING_HALL();
                serverUrl += "&COMPARTMENT_NO=" + datas.get(i).getClingageMaster().getCOMPARTMENT_NO();
                // 获取没有上传的照片
                List<TB_BUS_CREW_COMMAND_PHOTO> photos = (List) DBCommandPhoto.getByUpload(commandId, false);
                if (photos != null && photos.size() > 0)
                {
                    int size = photos.size();
                    for (int j = 0; j < size; j++)
                    {
                        // arg1/arg2 carry the 1-based index and the count for this record only;
                        // for three photos the text shows 1/3, 2/3, then 3/3, and the count starts
                        // again for the next record.
                        Message message = new Message();
                        message.arg1 = j + 1;
                        message.arg2 = size;
                        handler.sendMessage(message);

                        // 获取上传的照片Path
                        String filePath = photos.get(j).getCOMMAND_PHOTO_PATH();

                        File file = new File(filePath);
                        // A missing file does not count as a failure; its row is queued for
                        // deletion and the loop moves on.
                        if (!file.exists())
                        {// 如果文件不存在,则删除
                            // 记录要删除的Photo
                            delPhotos.add(photos.get(j));
                        } else
                        {
                            photos.get(j).setIS_UPLOAD(false);

                            try
                            {
                                // Success means execute() returned without throwing; the response
                                // is closed at once without being read.
                                OkHttpUtils.postFile().url(serverUrl).file(file).build().execute().close();

                                // 上传成功
                                photos.get(j).setIS_UPLOAD(true);
                                // After each successful post the thread sleeps two seconds before
                                // the next photo.
                                uploadPhotos.add(photos.get(j));
                                //上传间隔
                                Thread.sleep(2000);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Returning stops every remaining record; photos already in
                                // uploadPhotos are still saved by updateToDb.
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
        // Also true when datas is null or empty, so the JSON upload still runs in that case.
        return true;
    }

    /**
     * Built without a looper argument, so it uses the looper of the thread that constructs the
     * activity, and setText runs there and not on the upload thread.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            txtshow.setText("上传附件(" + msg.arg1 + "/" + msg.arg2 + ")");
            super.handleMessage(msg);
        }

    };

}
