/*
 * Turns a response into a File. For a download it creates destFileDir if needed, streams the body
 * into destFileName in 2 KB chunks and posts progress to the main thread after each chunk. For an
 * upload it returns a File for destFileDir without reading the body.
 */
package com.qh.sj_books.common.tools.okhttp.callback;

import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 文件请求回调。下载（isUpload 为 false）时把响应内容保存为 destFileDir 下的 destFileName 并报告进度，
 * 上传时 destFileDir 为上传的文件；两种情况都以该文件作为结果
 */
public abstract class FileCallBack extends Callback<File> {
    private final boolean isUpload;
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(boolean isUpload, String destFileDir, String destFileName) {
        this.isUpload = isUpload;
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        if (isUpload) {
            // On an upload, destFileDir holds the path of the file that was sent, not a directory.
            return new File(destFileDir);
        }
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // contentLength is -1 when the server sends no length; in that case every chunk
            // reports progress 1.
            final long total = response.body().contentLength();
            long sum = 0;
            byte[] buf = new byte[2048];
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
                sum += len;
                // A 4096 byte body reports 0.5 after the first 2048 byte chunk and 1.0 after the
                // second.
                final float progress = total > 0 ? sum * 1.0f / total : 1f;
                OkHttpUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
