/*
 * Entry point for the HTTP helpers: get, post and postFile each return a new builder per request.
 * Every request then runs on one lazily created OkHttpClient, and runOnMainThread is how results
 * and progress are passed back to the UI thread.
 */
package com.qh.sj_books.common.tools.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.qh.sj_books.common.tools.okhttp.builder.GetBuilder;
import com.qh.sj_books.common.tools.okhttp.builder.PostFileBuilder;
import com.qh.sj_books.common.tools.okhttp.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * HTTP 请求入口：get() 发 GET 请求，post() 以表单提交参数，postFile() 以请求体上传文件；回调在主线程执行
 */
public class OkHttpUtils {
    private static OkHttpClient client;
    private static Handler handler;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    /**
     * Created on the first call and reused afterwards; synchronized so two threads cannot each
     * build a client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 在主线程执行
     */
    public static void runOnMainThread(Runnable runnable) {
        synchronized (OkHttpUtils.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        // post always queues the runnable, so it runs later even when called from the main thread.
        handler.post(runnable);
    }
}
