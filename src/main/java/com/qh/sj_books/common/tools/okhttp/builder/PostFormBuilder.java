/*
 * Builds a POST whose params are sent as a url-encoded form body instead of going onto the url.
 */
package com.qh.sj_books.common.tools.okhttp.builder;

import com.qh.sj_books.common.tools.okhttp.request.OtherRequest;
import com.qh.sj_books.common.tools.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

/**
 * POST 请求：参数以表单放在请求体中，不拼接在地址后
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        // params is passed as null so the form fields are not also added to the url; with no
        // params the body is an empty form.
        return new OtherRequest(form.build(), null, "POST", url, tag, null, headers, id).build();
    }
}
