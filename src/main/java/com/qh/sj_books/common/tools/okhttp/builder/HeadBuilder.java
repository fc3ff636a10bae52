/*
 * Builds a HEAD OtherRequest from the inherited url, tag, params, headers and id, passing null for
 * its first two arguments.
 */
package com.qh.sj_books.common.tools.okhttp.builder;

import com.qh.sj_books.common.tools.okhttp.request.OtherRequest;
import com.qh.sj_books.common.tools.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }
}
