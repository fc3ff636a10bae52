/*
 * Uploads a car-clean record's photos one at a time, then sends the whole record as JSON to the
 * save web service, all off the UI thread. doInBackground calls performUpLoadFile first. It calls
 * SaveCarCleanWebservice only when every pending photo was posted without an exception. The
 * integer it returns and the object it stores in the inherited obj field are left for the base
 * task to report. Every local failure gives -1 together with a WebServiceResult that carries only
 * a message.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.detail.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.main.model.Menu;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SaveCarCleanAsyncTask extends BaseAsyncTask {

    /**
     * The record being saved: its PHOTOS list and MASTER id build the upload URLs, and the whole
     * object is serialized for the save call.
     */
    private CAR_CLEAN_INFO carCleanInfo = null;

    public SaveCarCleanAsyncTask(CAR_CLEAN_INFO carCleanInfo) {
        this.carCleanInfo = carCleanInfo;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Integer res = null;

        //先上传图片和文件
        boolean ret = performUpLoadFile();

        // A failed upload skips the server save entirely, so the record is not saved while one of
        // its photos failed to post.
        if (!ret) {
            WebServiceResult<CAR_CLEAN_INFO> r = new WebServiceResult<>();
            r.setMsg("图片上传失败..");
            obj = r;
            res = -1;
        } else {
            SaveCarCleanWebservice ws = new SaveCarCleanWebservice(AppTools.getJsonString(carCleanInfo));
            // False means the call itself did not complete, so the service's status is not read
            // and -1 is returned instead.
            if (ws.readInfo()) {
                obj = ws.getObjectInfo();
                // On a completed call the service's own status becomes the task result, whatever
                // value the server sent.
                res = ws.getStatus();
            } else {
                WebServiceResult<CAR_CLEAN_INFO> r = new WebServiceResult<>();
                r.setMsg("无法连接服务器");
                obj = r;
                res = -1;
            }
        }

        return res;
    }


    //上传图片
    private boolean performUpLoadFile() {
        // The base address comes from the logged-in user's link URL, so AppInfo.userInfo must be
        // set before this task runs.
        String UpLoadUrl = AppInfo.userInfo.getLinkUrl() + "WebHandler/FileReceiveHandler.ashx";   //上传地址.

        List<TB_CLN_CARCLEAN_PIC> pics = carCleanInfo.getPHOTOS();
        if (pics != null && pics.size() > 0) {
            for (int i = 0; i < pics.size(); i++) {
                // Photos flagged 1 were sent earlier and are skipped; any other flag value is
                // uploaded again.
                if (pics.get(i).getIS_UPLOAD() == 1)//已上传 skip
                    continue;

                //设置参数
                String url = UpLoadUrl + "?PowerCode=" + Menu.DNClean;
                url += "&ID=" + pics.get(i).getPIC_ID();
                url += "&MASTER_ID=" + carCleanInfo.getMASTER().getMASTER_ID();
                url += "&LOCAL_PATH=" + pics.get(i).getPIC_LOCAL_PATH();
                url += "&PIC_NAME=" + pics.get(i).getPIC_NAME();

                try {
                    // The response is closed at once without reading its status, so only an
                    // IOException counts as an upload failure.
                    OkHttpUtils.postFile().url(url).file(
                            new File(pics.get(i).getPIC_LOCAL_PATH()))
                            .build()
                            .execute()
                            .close();
                    // The pause runs after each upload, so three pending photos add about six
                    // seconds before the save call starts.
                    Thread.sleep(2000); //休眠2秒

                } catch (IOException e) {
                    e.printStackTrace();
                    AppLog.Get().d("CarClean->uploadImg", e.toString());
                    // The first failure stops the loop; photos later in the list are not
                    // attempted.
                    return false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    AppLog.Get().d("CarClean->uploadImg", e.toString());
                    return false;
                }
            }
        }
        // Also reached when the photo list is null or empty, which lets the save go ahead.
        return true;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
