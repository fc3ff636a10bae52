/*
 * Fetches clean-job data through the remote method GetNewPsCarCleanInfo and tries to download each
 * listed photo that is missing from local storage before handing the data back. readInfo sends the
 * caller's JSON under the key "json". getObjectInfo parses the reply's Data object into a
 * PS_CAR_CLEAN and calls downloadImg, which fetches photos one at a time and blocks on each until
 * it ends. The result with the server message is built only after that.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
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

import okhttp3.Call;

import org.json.JSONObject;

public class GetPsCarCleanWebservice extends WSInfo {
    private String json = "";

    public GetPsCarCleanWebservice() {
        // 设置要调用的WEB方法名称
        this._method = "GetNewPsCarCleanInfo";
    }

    public GetPsCarCleanWebservice(String josn) {
        // 设置要调用的WEB方法名称
        this._method = "GetNewPsCarCleanInfo";
        this.json = josn;
    }

    @Override
    public Boolean readInfo() {
        if (this._hashmap == null)
            this._hashmap = new HashMap<String, Object>();

        this._hashmap.put("json", this.json);
        return super.readInfo();
    }

    /**
     * 获取清扫作业数据，并下载本地缺失的图片
     */
    @Override
    public Object getObjectInfo() {
        WebServiceResult<PS_CAR_CLEAN> wsr = null;
        try {
            super.getObjectInfo();
            // A missing parsed reply, or a Data value that is absent or JSON null, returns null
            // with no message.
            if (this._jObject == null)
                return null;

            JSONObject jData = this.ToJSONObject(_jObject, "Data");
            if (jData == null || jData == JSONObject.NULL)
                return null;

            PS_CAR_CLEAN carClean = (PS_CAR_CLEAN) AppTools.jsonToObject(jData.toString(), PS_CAR_CLEAN.class);

            // This runs on the calling thread before the result is built, so getObjectInfo returns
            // only after every photo download has ended.
            this.downloadImg(carClean);

            wsr = new WebServiceResult<PS_CAR_CLEAN>();
            wsr.setMsg(this._message);
            wsr.setObj(carClean);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            wsr = null;
        }
        return wsr;
    }


    /**
     * Walks INFO and then each entry's PHOTOS. It skips a null carClean, INFO or PHOTOS list, and
     * any photo already on disk. Returns true when the walk finishes, or false when an exception
     * stops it part way.
     */
    private boolean downloadImg(PS_CAR_CLEAN carClean) {
        try {
            boolean res = true;

            if (carClean != null && carClean.getINFO() != null) {
                for (PS_CAR_CLEAN_INFO info : carClean.getINFO()) {
                    List<TB_CLN_CARCLEAN_PIC> photos = info.getPHOTOS();
                    if (photos != null) {
                        for (final TB_CLN_CARCLEAN_PIC pic : photos) {
                            if (AppFile.isFileExistSD(pic.getPIC_LOCAL_PATH())) continue;

                            String localPath = pic.getPIC_LOCAL_PATH();
                            // Splits at the last slash: for "a/b/c.jpg" the file is saved in "a/b"
                            // under PIC_NAME. A path with no slash gives -1, substring throws, and
                            // the catch ends the walk, so later photos are skipped.
                            int flag = localPath.lastIndexOf("/");

                            String fileDir = localPath.substring(0, flag);

                            // The server path is appended without its first character, so a
                            // PIC_URL of "/img/1.jpg" adds "img/1.jpg" to the link URL.
                            OkHttpUtils
                                    .get()
                                    .url(AppInfo.userInfo.getLinkUrl() + pic.getPIC_URL().substring(1))
                                    .build()
                                    .execute(new FileCallBack(false, fileDir, pic.getPIC_NAME()) {
                                        // Status -1 means failed, 1 means in progress and 2 means
                                        // finished. This callback and onResponse set a final value
                                        // under the pic lock and call notifyAll to wake the thread
                                        // waiting below.
                                        @Override
                                        public void onError(Call call, Exception e, int i) {
                                            synchronized (pic) {
                                                pic.setStatus(-1);
                                                pic.notifyAll();
                                            }
                                        }

                                        @Override
                                        public void onResponse(File file, int i) {
                                            synchronized (pic) {
                                                pic.setStatus(2);
                                                pic.notifyAll();
                                            }
                                        }

                                        @Override
                                        public void inProgress(float progress, long total, int id) {
                                            super.inProgress(progress, total, id);
                                            // Progress updates set the status without notifying. A
                                            // total of -1 counts as failure and a progress of 1 as
                                            // done, but only onError and onResponse wake the
                                            // waiting thread.
                                            if (total == -1) {
                                                pic.setStatus(-1);
                                            }
                                            else if (progress == 1) {
                                                pic.setStatus(2);
                                            }
                                            else {
                                                pic.setStatus(1);
                                            }
                                        }
                                    });

                            // 等待下载完成或失败
                            synchronized (pic) {
                                // A loop is used rather than a single wait, because the final
                                // status may already be set before this lock is taken and wait can
                                // return spuriously. The thread stays here until the status is 2
                                // or -1.
                                while (pic.getStatus() != 2 && pic.getStatus() != -1) {
                                    pic.wait();
                                }
                            }
                        }
                    }
                }

                res = true;
            }

            return res;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

}
