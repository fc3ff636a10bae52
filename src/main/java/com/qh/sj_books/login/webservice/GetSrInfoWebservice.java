/*
 * Wraps the getSrInfo web method. readInfo puts the two credentials into the inherited parameter
 * map and then defers to WSInfo.readInfo. getObjectInfo reads the "Data" object from the parsed
 * response and maps it to a UserInfo. Callers run readInfo first and only ask for the object when
 * it returns true, as GetSrInfoAsyncTask does. A missing response, a missing or JSON-null Data
 * object, or any exception makes getObjectInfo return null.
 */
package com.qh.sj_books.login.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.user.model.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 根据账号密码获取使用系统的业务以及标准
 */

public class GetSrInfoWebservice extends WSInfo
{
    private String userName = "";
    private String userPsd = "";

    /**
     * 构造方法
     */
    public GetSrInfoWebservice()
    {
        // The no-argument form leaves both credentials as empty strings.
        _method = "getSrInfo";
    }
    /**
     * 构造方法
     */
    public GetSrInfoWebservice(String userName, String userPsd)
    {
        _method = "getSrInfo";
        this.userName = userName;
        this.userPsd = userPsd;
    }
    /**
     * 获取属性值
     */
    @Override
    public Boolean readInfo()
    {
        // An existing map is reused, so any keys already in it stay alongside these two.
        if(_hashmap == null)
        {
            _hashmap = new HashMap<>();
        }

        // The user name is sent under key bzCode and the password under key bzName.
        _hashmap.put("bzCode",userName);
        _hashmap.put("bzName", userPsd);
        return super.readInfo();
    }
    @Override
    public Object getObjectInfo()
    {
        try
        {
            super.getObjectInfo();
            // _jObject is checked right after the base call; if no response object is there, the
            // result is null.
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
