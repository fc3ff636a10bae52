/*
 * Fetches one CAR_CLEAN record from "GetCarCleanInfo" and downloads any of its photos missing from
 * local storage before returning it. getObjectInfo parses the "Data" object. downloadImg then
 * walks every INFO entry's PHOTOS, starts an HTTP file download for each missing file, and blocks
 * on that picture until a callback marks it finished or failed. Downloads therefore run one after
 * another on the calling thread. The call returns once each missing photo has downloaded or
 * failed, or once an exception stops the loop.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.FileCallBack;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class GetCarCleanWebservice extends WSInfo{

    private String json = "";
    private Map<Integer, Boolean> downloadList = new HashMap<>();

    public GetCarCleanWebservice() {
        _method = "GetCarCleanInfo";
    }

    public GetCarCleanWebservice(String json) {
        _method = "GetCarCleanInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        if(_hashmap == null){
            _hashmap = new HashMap<>();
        }
        _hashmap.put("json", json);
        return super.readInfo();
    }

    /**
     * Returns null when the response or its "Data" object is absent. The record is still returned
     * if downloadImg fails, because its boolean result is ignored.
     */
    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            if(_jObject == null)
            {
                return null;
            }
            JSONObject jArr = this.ToJSONObject(_jObject,"Data");
            if(jArr == null || jArr == JSONObject.NULL)
            {
                return null;
            }
            CAR_CLEAN result = (CAR_CLEAN) AppTools.jsonToObject(jArr.toString(),  CAR_CLEAN.class);
            // 下载图片
            downloadImg(result);

            WebServiceResult<CAR_CLEAN> obj = new WebServiceResult<>();
            obj.setMsg(_message);
            obj.setObj(result);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }

    /**
     * Returns true after all photos are handled. An exception anywhere skips the remaining photos
     * and returns false. Examples are a local path with no "/", where lastIndexOf gives -1 and
     * substring(0, -1) throws, or an interrupted wait. Each picture object is the monitor shared
     * between the callbacks and the waiting loop.
     */
    private boolean downloadImg(CAR_CLEAN obj){
        try {
            if(obj != null && obj.getINFO() != null){
                for (CAR_CLEAN_INFO master: obj.getINFO()) {
                    List<TB_CLN_CARCLEAN_PIC> pics = master.getPHOTOS();
                    if(pics != null){
                        for (TB_CLN_CARCLEAN_PIC pic: pics) {
                            // Only photos whose local file is missing are fetched; existing files
                            // are neither downloaded nor waited on.
                            if(!AppFile.isFileExistSD(pic.getPIC_LOCAL_PATH())){
                                String localPath = pic.getPIC_LOCAL_PATH();
                                // The target directory is the local path up to its last slash, so
                                // "/sdcard/pics/a.jpg" gives "/sdcard/pics". The saved file name
                                // comes from PIC_NAME, not from this path.
                                String dir = localPath.substring(0, localPath.lastIndexOf("/"));
                                // The first character of PIC_URL is dropped before it is appended
                                // to the user's link URL, so "/up/a.jpg" becomes "up/a.jpg".
                                OkHttpUtils.get().url(AppInfo.userInfo.getLinkUrl() + pic.getPIC_URL().substring(1))
                                        .build()
                                        .execute(new FileCallBack(false, dir, pic.getPIC_NAME()) {
                                            // Sets the failure status -1 under the picture's lock
                                            // and notifies, so the waiting loop below can end.
                                            @Override
                                            public void onError(Call call, Exception e, int i) {
                                                synchronized (pic) {
                                                    pic.setStatus(-1);
                                                    pic.notifyAll();
                                                }
                                            }

                                            // Sets the finished status 2 under the picture's lock
                                            // and notifies the waiting loop.
                                            @Override
                                            public void onResponse(File file, int i) {
                                                synchronized (pic) {
                                                    pic.setStatus(2);
                                                    pic.notifyAll();
                                                }
                                            }

                                            // Maps progress to a status: a total of -1 gives -1,
                                            // full progress gives 2, anything else gives 1. These
                                            // updates do not notify, so only onError and
                                            // onResponse notify the waiter.
                                            @Override
                                            public void inProgress(float progress, long total, int id) {
                                                super.inProgress(progress, total, id);
                                                if(total == -1){
                                                    pic.setStatus(-1);
                                                }else if(progress == 1){
                                                    pic.setStatus(2);
                                                }else{
                                                    pic.setStatus(1);
                                                }
                                            }
                                        });
                                // 等待该图片下载完成或失败
                                synchronized (pic) {
                                    while (pic.getStatus() != 2 && pic.getStatus() != -1) {
                                        pic.wait();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
