/*
 * Wraps the SaveCommandInfo web method: the list constructor serialises commands to JSON once,
 * readInfo puts that string under the "json" parameter, and the base class makes the call and
 * holds the status.
 */
package com.qh.sj_books.bus.command.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;

import java.util.HashMap;
import java.util.List;

public class UploadCommandWebservice extends WSInfo {

    private String json = "";
    private List<TB_BUS_CREW_COMMAND> commands = null;

    public UploadCommandWebservice() {
        super();
        _method = "SaveCommandInfo";
    }

    public UploadCommandWebservice(String jsonString) {
        this();

        this.json = jsonString;
    }

    public UploadCommandWebservice(List<TB_BUS_CREW_COMMAND> commandList) {
        this();
        commands = commandList;
        json = AppTools.getJsonString(commandList);
    }

    @Override
    public Boolean readInfo() {
        // Created lazily; repeated calls overwrite the same key rather than adding another.
        if (_hashmap == null)
            _hashmap = new HashMap<>();

        _hashmap.put("json", json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        // The base class parses the response but its value is dropped, so this always returns null
        // and failures are only logged.
        try {
            super.getObjectInfo();

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }

        return null;
    }
}
