/*
 * Builds a GET request whose params become query parameters on the url, with no request body.
 */
package com.qh.sj_books.common.tools.okhttp.builder;

import com.qh.sj_books.common.tools.okhttp.request.OtherRequest;
import com.qh.sj_books.common.tools.okhttp.request.RequestCall;

import java.util.Map;

/**
 * GET 请求：参数拼接在地址后
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {

    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "GET", url, tag, params, headers, id).build();
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }
}
