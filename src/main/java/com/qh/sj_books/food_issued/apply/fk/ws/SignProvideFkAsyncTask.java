/*
 * Runs the SignGiveAwayFkInfo call with the JSON given at construction. Its outcome goes into obj,
 * and the returned int is the service status or -1 when no connection was made.
 */
package com.qh.sj_books.food_issued.apply.fk.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

public class SignProvideFkAsyncTask extends BaseAsyncTask {

    //1需要保存的对象
    private String json= "";

    //2构建函数传入参数
    public SignProvideFkAsyncTask(String json){
        this.json=json;
    }
    //3返回保存结果信息
    @Override
    protected Object doInBackground(Object... params) {
        //需要调用的类类名
        SignProvideFkWebservice ws =new SignProvideFkWebservice(json);
        int result;
        if (ws.readInfo()) {
            // obj may be null here if parsing the reply threw. The fallback branch instead builds
            // a WebServiceResult typed for GIVEAWAY that carries only the connection error text.
            obj = ws.getObjectInfo();
            result = ws.getStatus();
        } else {
            WebServiceResult<GIVEAWAY> info =new WebServiceResult<>();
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
