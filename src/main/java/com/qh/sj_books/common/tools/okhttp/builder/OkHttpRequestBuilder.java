/*
 * Holds the fields shared by all request builders. Each setter returns this cast to T, so calls
 * chain on the subclass type, and a subclass's build() turns the collected values into a
 * RequestCall.
 */
package com.qh.sj_books.common.tools.okhttp.builder;

import com.qh.sj_books.common.tools.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求构造器的公共部分：地址、标记、请求头、参数和请求编号；addParams 逐个加参数，由各构造器决定参数放在地址后还是请求体中
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        if (this.params == null) {
            // LinkedHashMap keeps the parameters in the order they were added, which is the order
            // they appear in the query or form; a repeated key overwrites the earlier value.
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
