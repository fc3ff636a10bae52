/*
 * Fetches the unit list in the background. After a successful read, the parsed list goes into obj
 * and the service status is returned; otherwise the task returns -1 and does not assign obj.
 */
package com.qh.sj_books.handover_station.common.unit.webserive;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetUnitInfoAsyncTask extends BaseAsyncTask {

    @Override
    protected Object doInBackground(Object... params) {
        GetUnitInfoWebservice ws = new GetUnitInfoWebservice();
        int result = 0;
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            result = ws.getStatus();
        } else {
            result = -1;
        }
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
