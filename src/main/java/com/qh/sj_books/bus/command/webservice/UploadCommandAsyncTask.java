/*
 * Runs the command upload off the UI thread by building an UploadCommandWebservice from the given
 * list and returning its status as the task result, with completion handled by BaseAsyncTask.
 */
package com.qh.sj_books.bus.command.webservice;

import android.content.Context;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;

import java.util.List;

public class UploadCommandAsyncTask extends BaseAsyncTask {

    private List<TB_BUS_CREW_COMMAND> commands = null;
    private Context mContext = null;

    public UploadCommandAsyncTask(Context context , List<TB_BUS_CREW_COMMAND> commandList) {
        super();
        commands = commandList;
        mContext = context;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        // Stays -1 when readInfo fails, so a failed call is told apart from any status the service
        // reports.
        Integer intResult = -1;

        UploadCommandWebservice ws = new UploadCommandWebservice(commands);

        if (ws.readInfo()){
            obj = ws.getObjectInfo();
            intResult = ws.getStatus();
        }

        return intResult;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
