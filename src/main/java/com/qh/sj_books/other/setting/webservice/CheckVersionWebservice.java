/*
 * Wraps the GetVersionInfo service method. readInfo puts the version type and number into the
 * inherited request parameter map and hands the call to WSInfo. getObjectInfo then turns the
 * reply's Data object into a VersionInfo, so call it only after readInfo.
 */
package com.qh.sj_books.other.setting.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.other.setting.model.VersionInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class CheckVersionWebservice extends WSInfo
{
    private String version_type = "" ;
    private String version_no = "" ;
    /**
     * The no-argument form leaves both request parameters as empty strings.
     */
    public CheckVersionWebservice()
    {
        _method = "GetVersionInfo" ;
    }
    public CheckVersionWebservice(String version_type,String version_no)
    {
        _method = "GetVersionInfo" ;
        this.version_type = version_type ;
        this.version_no = version_no ;
    }
    @Override
    public Boolean readInfo()
    {
        // The map is created lazily and reused, so repeated calls overwrite the same two keys
        // instead of adding more.
        if(_hashmap == null)
        {
            _hashmap = new HashMap<String, Object>() ;
        }
        _hashmap.put("version_type", version_type) ;
        _hashmap.put("version_no", version_no) ;
        return super.readInfo();
    }
    @Override
    public Object getObjectInfo()
    {
        VersionInfo versionInfo = null ;
        try
        {
            super.getObjectInfo();
            if(_jObject == null)
            {
                return null ;
            }
            JSONObject juser = ToJSONObject(_jObject, "Data");
            // A missing Data entry and a JSON null both mean no version info, and both give null.
            if(juser == null || juser == JSONObject.NULL)
            {
                return null ;
            }
            versionInfo = (VersionInfo)AppTools.jsonToObject(juser.toString(), VersionInfo.class) ;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return  versionInfo ;
    }
}
