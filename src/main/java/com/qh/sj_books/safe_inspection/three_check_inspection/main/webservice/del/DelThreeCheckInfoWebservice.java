/*
 * Describes the RemoveThreeCheckInfo call for a single slave id: readInfo adds the id to the
 * parameter map before WSInfo performs the request, and getObjectInfo passes on the base result,
 * turning any exception into a logged null.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.webservice.del;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class DelThreeCheckInfoWebservice extends WSInfo {

    private String slave_id = "";

    /**
     * Without an id, readInfo still sends the slave_id parameter, as an empty string.
     */
    public DelThreeCheckInfoWebservice() {
        this._method = "RemoveThreeCheckInfo";
    }

    public DelThreeCheckInfoWebservice(String slave_id) {
        this._method = "RemoveThreeCheckInfo";
        this.slave_id = slave_id;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null) {
            _hashmap = new HashMap<String, Object>();
        }
        _hashmap.put("slave_id", slave_id);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        Object object = null;
        try {
            object = super.getObjectInfo();
        }catch (Exception ex){
            ex.printStackTrace();
            AppLog.Get().e(ex);
            object = null;
        }
        return object;
    }
}
