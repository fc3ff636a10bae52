/*
 * Lets a caller obtain the CookieStore an implementer keeps.
 */
package com.qh.sj_books.common.tools.okhttp.cookie.store;

public interface HasCookieStore
{
    CookieStore getCookieStore();
}
