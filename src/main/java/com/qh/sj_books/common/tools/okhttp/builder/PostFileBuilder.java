/*
 * Builds a POST whose body is the raw bytes of one file, sent as application/octet-stream; any
 * params still go onto the url as query parameters.
 */
package com.qh.sj_books.common.tools.okhttp.builder;

import com.qh.sj_books.common.tools.okhttp.request.OtherRequest;
import com.qh.sj_books.common.tools.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * POST 请求：文件内容即请求体
 */
public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        // file(...) has to be called before build, because the body is created from that file
        // here.
        return new OtherRequest(RequestBody.create(MEDIA_TYPE_STREAM, file), null, "POST", url, tag, params, headers, id).build();
    }
}
