/*
 * Wraps one SharedPreferences file, opened in MODE_MULTI_PROCESS and reached through a lazily
 * created shared instance, with setter and getter pairs for its keys. Setters open an editor and
 * commit synchronously; getters return a fixed default when a key is absent. Most values are JSON
 * or plain strings passed through untouched. The two inspection-section histories are read,
 * capped, deduplicated and rewritten as JSON lists. getPdaWebUrl rewrites a URL's host and port
 * from a stored value.
 */
package com.qh.sj_books.common.tools;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.qh.sj_books.safe_inspection.fire_inspection.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置文件存储配置辅助类<br>
 */
@SuppressLint("WorldReadableFiles")
public class AppPreference
{

	/** 实例化 */
	private static AppPreference preference = null;
	/** SharePreference */
	private SharedPreferences sharedPreference;
	/** 包名 */
	private String packageName = "";
	/** 是否首次安装应用程序 */
	private final String ISFIRSTINSTALLATION = "isFirstInstallation";
	/** 是否已经上传了硬件信息 */
	private final String ISUPLOADHARDWAREINFORMATION = "isUploadInformation";
	/** key:用户登录信息 */
	private final String USER_INFO = "userInfo";
	/** key:当前数据访问地址 */
	private final String WS_URL = "wsurl";
	/** key:规章文档 */
	private final String RULE_DIR = "ruleDir";
	/** key:电话本信息 */
	private final String PHONE_BOOK = "phoneBook";
	/** key:应用版本 */
	private final String APP_VERSION = "appVersion";
	/** key:首次点检区段历史 */
	private final String BEGIN_INSPECTION_SECTION_HISTORY = "beginInspectionSectionHistory";
	/** key:末次点检区段历史 */
	private final String END_INSPECTION_SECTION_HISTORY = "endInspectionSectionHistory";
	/** key:上传时间 */
	private final String UPLOAD_TIME = "uploadTime";
	/** 保存点检区段的长度 */
	private final int saveInspectionSectionLength = 30;
	/** 部门信息 */
	private final String DEPTMENT = "deptMent";
	/** 出勤时间 */
	private final String GOOUT_DATETIME = "";
	/** 车站信息 */
	private final String STATION = "stationList";
	/** 单位信息 */
	private final String UNIT = "unit";
	/** 车次信息 */
	private final String TRAIN_CODE = "trainCode";
	/** 车型信息 */
	private final String CAR_CLASS = "carClass";
	/** key:pdaweb 服务地址（主机:端口），未设定时用代码中的地址 */
	private final String PDA_WEB_URL = "pdaWebUrl";
	/**
	 * Public, so direct construction is possible besides getInstance; every instance opens the
	 * same file, whose name matches Android's default preferences name for this package, so values
	 * in the default preferences live here too.
	 */
	public AppPreference()
	{
		packageName = AppContext.getInstance().getPackageName()
				+ "_preferences";
		sharedPreference = AppContext.getInstance().getSharedPreferences(
				packageName,
				android.content.Context.MODE_MULTI_PROCESS);
	}

	/**
	 * 获取实例化对象
	 */
	public static synchronized AppPreference getInstance()
	{
		// getInstance is synchronized, so concurrent first calls still build one shared instance.
		if (preference == null)
			preference = new AppPreference();

		return preference;
	}

	/**
	 * 设置是否首次安装应用程序
	 */
	public void setIsFirstInstallation(boolean isFirstInstallation)
	{
		// Every setter follows this pattern: commit writes to disk synchronously before returning,
		// and its success result is ignored.
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putBoolean(ISFIRSTINSTALLATION, isFirstInstallation);
		editor.commit();
	}

	/**
	 * 获取应用程序是否首次是安装
	 */
	public boolean getIsFirstInstallation()
	{
		// A missing key counts as a first install, so this stays true until
		// setIsFirstInstallation(false) is stored.
		boolean isFirstInstallation = sharedPreference.getBoolean(
				ISFIRSTINSTALLATION, true);
		return isFirstInstallation;
	}

	/**
	 * 设置用户登录信息Json
	 */
	public void setUserInfo(String jsonUserInfo)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(USER_INFO, jsonUserInfo);
		editor.commit();
	}

	/**
	 * 获取用户登录信息Json
	 */
	public String getUserInfo()
	{
		String jsonUserInfo = sharedPreference.getString(USER_INFO, "");
		return jsonUserInfo;
	}

	/**
	 * 设置是否已经上传硬件信息
	 */
	public void setIsUploadInformation(boolean isUploadInformation)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putBoolean(ISUPLOADHARDWAREINFORMATION, isUploadInformation);
		editor.commit();
	}

	/**
	 * 获取应用程序是否已经上传硬件信息
	 */
	public boolean getIsUploadInformation()
	{
		// A missing key defaults to false, so the upload is treated as not yet done.
		boolean isUploadInformation = sharedPreference.getBoolean(
				ISUPLOADHARDWAREINFORMATION, false);
		return isUploadInformation;
	}

	/**
	 * 清除用户登录信息
	 */
	public void removeUserInfo()
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		// Removing the key makes getUserInfo fall back to its default again.
		editor.remove(USER_INFO);
		editor.commit();
	}

	/**
	 * 设置数据访问地址
	 */
	public void setWsUrl(String url)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(WS_URL, url);
		editor.commit();
	}

	/**
	 * 设置 pdaweb 服务地址（主机:端口）
	 */
	public void setPdaWebUrl(String hostAndPort)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(PDA_WEB_URL, hostAndPort);
		editor.commit();
	}

	/**
	 * 返回 pdaweb 地址 url，其主机与端口换成设定的地址；未设定时原样返回
	 */
	public String getPdaWebUrl(String url)
	{
		String hostAndPort = sharedPreference.getString(PDA_WEB_URL, "");
		return hostAndPort.equals("") ? url : url.replaceFirst("//[^/]*", "//" + hostAndPort);
	}

	/**
	 * 获取数据访问地址
	 */
	public String getWsUrl()
	{
		// Returns the stored address as saved; unlike getPdaWebUrl it does no rewriting.
		String jsonUserInfo = sharedPreference.getString(WS_URL, "");
		return jsonUserInfo;
	}

	/**
	 * 设置规章文档
	 */
	public void setRuleDir(String json)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(RULE_DIR, json);
		editor.commit();
	}

	/**
	 * 获取规章文档
	 */
	public String getRuleDir()
	{
		String jsonRuleDirInfo = sharedPreference.getString(RULE_DIR, "");
		return jsonRuleDirInfo;
	}

	/**
	 * 设置电话本
	 */
	public void setPhoneBook(String json)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(PHONE_BOOK, json);
		editor.commit();
	}

	/**
	 * 获取电话本
	 */
	public String getPhoneBook()
	{
		String phoneStr = sharedPreference.getString(PHONE_BOOK, "");
		return phoneStr;
	}

	/**
	 * 设置应用版本
	 */
	public void setAppVersion(String version)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(APP_VERSION, version);
		editor.commit();
	}
	
	/**
	 * 获取上传周期
	 */
	public int getUploadTime()
	{
		// 取得相应的值，如果没有该值，说明还未写入，用0作为默认值
		int time = sharedPreference.getInt(UPLOAD_TIME,0);
		return time;
	}

	/**
	 * 设置上传时间
	 */
	public void setUploadTime(int uploadTime) {
		// Stored as an int; getUploadTime returns 0 until this has been called.
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putInt(UPLOAD_TIME, uploadTime);
		editor.commit();
	}

	/**
	 * 
	 * 获取应用版本
	 */
	public String getAppVersion()
	{
		String phoneStr = sharedPreference.getString(APP_VERSION, "");
		return phoneStr;
	}
	

	/**
	 * 记录首次点检区段
	 */
	public void setBeginInspectionSectionHistory(FilterModel section) {
		// Keeps a most-recent-first list of at most 30: when 30 or more are stored, index 29 is
		// dropped, then an older entry with the same history is removed, and section goes to the
		// front. For example, 30 distinct entries plus a new one stay at 30; if one of them
		// matched, the result is 29.
		List<FilterModel> datas = getBeginInspectionSectionHistory();
		// With no stored history (jsonToList gives null) a fresh one-item list is built without
		// the dedupe step.
		if (datas == null) {
			datas = new ArrayList<FilterModel>();
			datas.add(section);
		} else {
			if (datas.size() > (saveInspectionSectionLength - 1)) {
				datas.remove((saveInspectionSectionLength - 1));
			}
			datas = filter(section, datas);
			datas.add(0, section);
		}
		// The whole list is serialized back to JSON, replacing the previous value.
		String json = AppTools.getJsonString(datas);
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(BEGIN_INSPECTION_SECTION_HISTORY, json);
		editor.commit();
	}
	
	/**
	 * 获取首次点检区段
	 */
	public List<FilterModel> getBeginInspectionSectionHistory(){
		String json = sharedPreference.getString(BEGIN_INSPECTION_SECTION_HISTORY,
				"");
		List<FilterModel> datas = AppTools.jsonToList(json,
				FilterModel.class);
		return datas;
	}
	
	/**
	 * 记录末次点检区段
	 */
	public void setEndInspectionSectionHistory(FilterModel section){
		// Same capping and dedupe rules as the first-section history, stored under a separate key.
		List<FilterModel> datas = getEndInspectionSectionHistory();
		if(datas==null){
			datas = new ArrayList<FilterModel>();
			datas.add(section);
		}else{
			if(datas.size()>(saveInspectionSectionLength-1)){
				datas.remove((saveInspectionSectionLength-1));
			}
			datas = filter(section, datas);
			datas.add(0,section);
		}
		String json = AppTools.getJsonString(datas);
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(END_INSPECTION_SECTION_HISTORY, json);
		editor.commit();
	}
	
	/**
	 * 获取末次点检区段
	 */
	public List<FilterModel> getEndInspectionSectionHistory(){
		String json = sharedPreference.getString(END_INSPECTION_SECTION_HISTORY,
				"");
		List<FilterModel> datas = AppTools.jsonToList(json,
				FilterModel.class);
		return datas;
	}
	
	/**
	 * Removes only the first entry whose history equals section's, mutating and returning the same
	 * list; section.getHistory() must be non-null because equals is called on it.
	 */
	private List<FilterModel> filter(FilterModel section,List<FilterModel> datas){
		for (int i = 0; i < datas.size(); i++) {
			if (section.getHistory().equals(datas.get(i).getHistory())){
				datas.remove(i);
				break;
			}
		}
		return datas;
	}
	
	/**
	 * 保存部门集合
	 */
	public void setDeptMent(String json)
	{
		// Department data is stored as an opaque string; parsing is left to callers.
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(DEPTMENT, json);
		editor.commit();
	}
	
	/**
	 * 返回部门信息
	 */
    public String getDeptMent()
    {
    	String jsonDeptInfo = sharedPreference.getString(DEPTMENT, "");
		return jsonDeptInfo;
    }
    /**
	 * 设置出勤时间
	 * */
	public void setGOOUT_DATETIME(String datetime)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(GOOUT_DATETIME, datetime);
		editor.commit();
	}
	
	/**
	 * 返回出勤时间
	 */
    public String getGOOUT_DATETIME()
    {
    	String datetime = sharedPreference.getString(GOOUT_DATETIME, "");
		return datetime;
    }
    
    /**
     *保存车站信息表
     * */
	public void setStationList(String json)
	{
		// Like the department list, station data is kept as whatever JSON string the caller
		// passes.
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(STATION, json);
		editor.commit();
	}
	
	/**
	 * 返回车站信息表
	 */
    public String getStationList()
    {
    	String station = sharedPreference.getString(STATION, "");
		return station;
    }
    
    /**
     *保存单位信息
     * */
	public void setUnitList(String json)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(UNIT, json);
		editor.commit();
	}
	
	/**
	 * 返回单位信息
	 */
    public String getUnitList()
    {
    	String unit = sharedPreference.getString(UNIT, "");
		return unit;
    }
    /**
     *保存车次信息
     * */
	public void setTrainCode(String trainCode)
	{
		// Train code and car class are plain strings, each overwritten by the latest call.
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(TRAIN_CODE, trainCode);
		editor.commit();
	}
	
	/**
	 * 返回车次信息
	 */
    public String getTrainCode()
    {
    	String trainCode = sharedPreference.getString(TRAIN_CODE, "");
		return trainCode;
    }
    /**
     *保存车型信息
     * */
	public void setCarClass(String carClass)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(CAR_CLASS, carClass);
		editor.commit();
	}
	
	/**
	 * 返回车型信息
	 */
    public String getCarClass()
    {
    	String carClass = sharedPreference.getString(CAR_CLASS, "");
		return carClass;
    }

}
