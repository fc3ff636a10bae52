/*
 * Adds request parameters by map or by single pair, returning the builder for chaining.
 */
package com.qh.sj_books.common.tools.okhttp.builder;

import java.util.Map;

public interface HasParamsable
{
    OkHttpRequestBuilder params(Map<String, String> params);
    OkHttpRequestBuilder addParams(String key, String val);
}
