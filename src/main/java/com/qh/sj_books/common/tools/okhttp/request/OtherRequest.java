/*
 * Turns the collected request parts into an OkHttp Request wrapped in a RequestCall. build() adds
 * params to the url as query parameters in map order and adds each header. It then picks the body:
 * requestBody first, otherwise content as UTF-8 plain text, otherwise none. Finally it applies
 * method.
 */
package com.qh.sj_books.common.tools.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 按请求方式 method 组成请求：参数加在地址后，requestBody 为空而 content 不为空时以 content 为请求体
 */
public class OtherRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final RequestBody requestBody;
    private final String content;
    private final String method;
    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final int id;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id) {
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    public RequestCall build() {
        // An unparsable url makes HttpUrl.get throw here, before any request exists.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter encodes each key and value, so a base url with {k=v, n=1} ends
                // in ?k=v&n=1.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = requestBody;
        if (body == null && content != null) {
            body = RequestBody.create(MEDIA_TYPE_PLAIN, content);
        }
        // OkHttp requires a body for POST and rejects one for GET, so GET callers pass neither
        // requestBody nor content.
        builder.method(method, body);
        return new RequestCall(builder.build(), id);
    }
}
