/*
 * Runs the phone-book web service call in the background, keeps the parsed list in the inherited
 * obj field and returns the service status code, or -1 when readInfo fails.
 */
package com.qh.sj_books.base_rule.phone_book.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class PhoneBookAsyncTask extends BaseAsyncTask {

    @Override
    protected Object doInBackground(Object... params) {
        PhoneBookWebservice ws = new PhoneBookWebservice();
        int code = -1;
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            code = ws.getStatus();
        }
        return code;
    }
}
