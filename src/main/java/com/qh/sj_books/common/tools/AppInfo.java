/*
 * Central holder of app-wide constants and shared static state: a log tag, two broadcast action
 * names, an update package address, and SD-card storage folders, each built once at class load by
 * appending a fixed subfolder to AppFile.getSDRootPath(). The mutable fields userInfo,
 * GOOUT_DATETIME and LOGSAVE_DAY are read and written by other classes; AppLog uses userInfo when
 * saving log records and LOGSAVE_DAY when pruning old log files.
 */
package com.qh.sj_books.common.tools;

import com.qh.sj_books.user.model.UserInfo;

/**
 * 全局变量配置表
 */
public class AppInfo {
    /* 运行时日志输出TAG标志 */
    public static final String TAG = "SJBOOK_PRO";
    /* 登录用户信息 */
    public static UserInfo userInfo = null;

    public static final String SJ_UPDATE_ACTION = "sj_update_action";// 更新完成后发送的广播
    public static final String SJ_ALARM_ACTION = "sj_alarm_action";// 广播接收当闹钟响的时候

    /** 安装包更新下载地址 */
    public static final String SR_UPDATE_APK_PATH = "http://203.0.113.42:8080/pdaweb/lcz.apk";

    /* 规章下载存放路径 */
    public static final String RULE_DOWNLOAD_PATH = AppFile.getSDRootPath() + "/QuickHigh/Rules/";
    /* 电话本下载存放路径 */
    public static final String PHONE_BOOK_DOWNLOAD_PATH = AppFile.getSDRootPath() + "/QuickHigh/PhoneBook/";
    /* 消防台账存放路径 */
    public static final String FIREACCOUNT_DOWNLOAD_PATH = AppFile.getSDRootPath() + "/QuickHigh/FireAccount/";
    /* 工作票存放文件夹路径 */
    public static final String JOBBOOKS_DOWNLOAD_PATH = AppFile.getSDRootPath() + "/QuickHigh/JobBooks/";
    /* 安装包存放路径 */
    public static final String APK_DOWNLOAD_PATH = AppFile.getSDRootPath() + "/QuickHigh/Apk/";

    /** 三检手签图片路径 */
    public static final String THREE_CHECK_SIGN_PATH = AppFile.getSDRootPath() + "/QuickHigh/Sign/";
    /** 出勤时间 */
    public static String GOOUT_DATETIME = "";
    /** 日志保留时间 */
    public static int LOGSAVE_DAY = 15;
}
