/*
 * Saves one cleaning record in the background in two stages. First it posts each photo whose
 * IS_UPLOAD is not 1 to the server's file-receiving handler, one at a time, pausing two seconds
 * after each. Only if every post completes does it send the whole record as JSON through
 * SavePsCarCleanWebservice. The result object is left in the inherited obj field, and the returned
 * Integer is the status: -1 for an upload or connection failure, otherwise the web service's own
 * status.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.detail.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.main.model.Menu;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SavePsCarCleanAsyncTask extends BaseAsyncTask {
    private PS_CAR_CLEAN_INFO psCarCleanInfo=null;

    public SavePsCarCleanAsyncTask(PS_CAR_CLEAN_INFO psCarCleanInfo) {
        this.psCarCleanInfo = psCarCleanInfo;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Integer status;
        // The record is sent only after all photo uploads succeed; a failed upload returns -1 with
        // a message-only result in place of a server reply.
        if(!performUpLoadFile()){
            WebServiceResult<PS_CAR_CLEAN_INFO> resultInfo=new WebServiceResult<PS_CAR_CLEAN_INFO>();
            resultInfo.setMsg("图片上传失败..");
            obj=resultInfo;
            status=-1;
        }else{
            SavePsCarCleanWebservice webservice=new SavePsCarCleanWebservice(AppTools.getJsonString(psCarCleanInfo));
            // A false readInfo means the call itself did not complete, so a result carrying a
            // can't-reach-server message is built instead of reading the response.
            if(webservice.readInfo()){
                obj=webservice.getObjectInfo();
                status=webservice.getStatus();
            }else{
                WebServiceResult<PS_CAR_CLEAN_INFO> resultInfo=new WebServiceResult<PS_CAR_CLEAN_INFO>();
                resultInfo.setMsg("无法连接服务器");
                obj=resultInfo;
                status=-1;
            }
        }
        return status;
    }

    @Override
    protected void loaded(int k) {
        super.loaded(k);
    }

    /**
     * Returns true when the photo list is null or empty, or when every pending post finished
     * without an IOException or interruption; the first failure returns false and leaves the later
     * photos unsent.
     */
    private boolean performUpLoadFile() {
        String serverUrl = AppInfo.userInfo.getLinkUrl() + "WebHandler/FileReceiveHandler.ashx";
        List<TB_CLN_CARCLEAN_PIC> mDatas = psCarCleanInfo.getPHOTOS();
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getIS_UPLOAD() != 1) {
                    String path = serverUrl + "?PowerCode=" + Menu.DNClean;
                    path += "&ID=" + mDatas.get(i).getPIC_ID();
                    path += "&MASTER_ID=" + psCarCleanInfo.getMASTER().getMASTER_ID();
                    path += "&LOCAL_PATH=" + mDatas.get(i).getPIC_LOCAL_PATH();
                    path += "&PIC_NAME=" + mDatas.get(i).getPIC_NAME();
                    try {
                        // The response is closed at once and its content is never checked, so only
                        // a thrown exception counts as a failed upload.
                        OkHttpUtils.postFile().url(path)
                                .file(new File(mDatas.get(i).getPIC_LOCAL_PATH())).build().execute().close();
                        // The two-second pause runs after each upload; an interruption during it
                        // is treated as a failure.
                        Thread.sleep(2 * 1000L);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        return false;
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                        return false;
                    }

                }
            }
        }
        return true;
    }

}
