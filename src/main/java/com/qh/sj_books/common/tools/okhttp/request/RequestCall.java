/*
 * Runs one built Request on the shared client. The blocking execute() returns the response and
 * turns any non-2xx code into an IOException. execute(callback) enqueues the call and wraps a
 * non-null body so upload progress reaches inProgress. It lets the callback parse the response on
 * the network thread, then posts onResponse or onError, each followed by onAfter, to the main
 * thread. id is passed unchanged to each callback method.
 */
package com.qh.sj_books.common.tools.okhttp.request;

import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 一次可执行的请求：execute() 同步执行，execute(callback) 异步执行并在主线程回调
 */
public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /**
     * 同步执行，服务器返回错误码时抛出 IOException
     */
    public Response execute() throws IOException {
        Response response = OkHttpUtils.getOkHttpClient().newCall(request).execute();
        // isSuccessful means a code from 200 to 299; the response is closed before throwing so its
        // connection is released.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("request failed, response's code is : " + response.code());
        }
        // On success the caller owns the response and has to close it.
        return response;
    }

    /**
     * 异步执行：上传的请求体报告进度，响应交给 callback 解析
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        Request call = request;
        if (request.body() != null) {
            // The wrapped body keeps the original content type and length; only the writing is
            // counted.
            call = request.newBuilder().method(request.method(), new ProgressBody(request.body(), callback)).build();
        }
        OkHttpUtils.getOkHttpClient().newCall(call).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Server error codes arrive here, not in onFailure, so they are turned into an
                    // IOException that carries the code.
                    if (!response.isSuccessful()) {
                        sendFail(callback, call, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    // The finally block closes the response before onResponse runs on the main
                    // thread, so the body must be fully consumed here.
                    final Object result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(callback, call, e);
                } finally {
                    // Closed on every path, including the early return for an error code.
                    response.close();
                }
            }
        });
    }

    private void sendFail(final Callback callback, final Call call, final Exception e) {
        OkHttpUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    /**
     * 写出请求体时报告上传进度
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback callback;

        ProgressBody(RequestBody body, Callback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // -1 when the body's length is unknown; in that case each write reports progress 1.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are passed on first and counted after, so progress reflects data
                    // already handed to the sink; a 10000 byte body written as 8192 then 1808
                    // bytes reports about 0.82 and then 1.0.
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 1f;
                    OkHttpUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress, total, id);
                        }
                    });
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            // Flushing pushes the last buffered bytes through the counting sink so that the final
            // progress value is posted.
            buffered.flush();
        }
    }
}
