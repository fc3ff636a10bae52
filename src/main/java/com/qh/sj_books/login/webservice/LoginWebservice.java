/*
 * Wraps the Login web method. readInfo adds the user code and password to the inherited parameter
 * map and then runs WSInfo.readInfo. getObjectInfo maps the "Data" object of the parsed response
 * to a UserInfo. Callers run readInfo first and only call getObjectInfo when it returns true, as
 * LoginAsyncTask does. A missing response, a missing or JSON-null Data object, or any exception
 * makes getObjectInfo return null.
 */
package com.qh.sj_books.login.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.user.model.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 根据账号密码登录
 */

public class LoginWebservice extends WSInfo
{
    private String userName = "";
    private String userPsd = "";
    private String cid = "";
    private String token = "";
    private int isFirst = 0;

    /**
     * 构造方法
     */
    public LoginWebservice()
    {
        // The no-argument form leaves both credentials as empty strings.
        _method = "Login";
    }
    /**
     * 构造方法
     */
    public LoginWebservice(String userName, String userPsd)
    {
        _method = "Login";
        this.userName = userName;
        this.userPsd = userPsd;
    }
    /**
     * 获取属性值
     */
    @Override
    public Boolean readInfo()
    {
        // An existing map is reused, so any keys already in it are sent as well.
        if(_hashmap == null)
        {
            _hashmap = new HashMap<>();
        }

        // The user name is sent under key userCode and the password under key password.
        _hashmap.put("userCode",userName);
        _hashmap.put("password", userPsd);
        return super.readInfo();
    }
    @Override
    public Object getObjectInfo()
    {
        try
        {
            super.getObjectInfo();
            // _jObject is checked right after the base call; without a response object, the result
            // is null.
            if(_jObject == null)
            {
                return null;
            }

            JSONObject juser = ToJSONObject(_jObject, "Data");
            if(juser == null || juser == JSONObject.NULL)
            {
                return null;
            }

            UserInfo userInfo = (UserInfo) AppTools.jsonToObject(juser.toString(), UserInfo.class);

            return userInfo;
        }
        catch(Exception ex)
        {
            // Exceptions are logged and swallowed, so a parse failure reaches the caller only as
            // null.
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }

        return null;
    }

}
