/*
 * Runs the DelProvideFkInfo call with the JSON given at construction. It leaves a result object in
 * obj and returns a status code.
 */
package com.qh.sj_books.food_issued.apply.fk.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

public class DelProvideFkAsyncTask extends BaseAsyncTask {

    //1需要保存的对象
    private String json= "";

    //2构建函数传入参数
    public DelProvideFkAsyncTask(String json){
        this.json=json;
    }
    //3返回保存结果信息
    @Override
    protected Object doInBackground(Object... params) {
        //需要调用的类类名
        DelProvideFkWebservice ws =new DelProvideFkWebservice(json);
        int result;
        // On success, obj takes the service's message object, which is null if parsing threw, and
        // the service supplies the status. On failure, obj gets a "cannot connect to server"
        // message and -1 is returned.
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            result = ws.getStatus();
        } else {
            RSSignResultInfo info = new RSSignResultInfo();
            info.setMsg("无法连接服务器");
            obj = info;
            result = -1;	//放的是目前网络的状态
        }

        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
