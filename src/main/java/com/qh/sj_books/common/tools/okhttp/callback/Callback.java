/*
 * Receives the outcome of RequestCall.execute(callback). parseNetworkResponse runs on the network
 * thread and must read the body there, because the response is closed right after. onResponse or
 * onError, followed by onAfter, runs on the main thread.
 */
package com.qh.sj_books.common.tools.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse 在后台线程解析响应，其余方法在主线程执行
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * 请求结束（成功或失败）后执行
     */
    public void onAfter(int id) {
    }

    /**
     * 上传或下载进度，progress 为 0 到 1
     */
    public void inProgress(float progress, long total, int id) {
    }
}
