/*
 * Fetches the three-check record for a departure date and class code on a background thread; on
 * success the parsed ThreeCheckInfo lands in obj and the service status becomes the result,
 * otherwise the result stays -1.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetThreeCheckInfoAsyncTask extends BaseAsyncTask {

    private String depart_date = "";
    private String class_code = "";

    /**
     * Both values are handed unchanged to GetThreeCheckInfoWebservice as request parameters.
     */
    public GetThreeCheckInfoAsyncTask(String depart_date,String class_code) {
        this.depart_date = depart_date;
        this.class_code = class_code;
    }

    @Override
    protected void loaded(int intReturnCode) {
        super.loaded(intReturnCode);
    }

    @Override
    protected Object doInBackground(Object... params) {
        Integer intReturnCode = -1;
        GetThreeCheckInfoWebservice task = new GetThreeCheckInfoWebservice(depart_date,class_code);
        if (task.readInfo()) {
            obj = task.getObjectInfo();
            intReturnCode = task.getStatus();
        }
        return intReturnCode;
    }
}
