/*
 * Holds the string keys for the menu categories and for each function of the app. Each key's value
 * is the same text as its field name, so a code string can be compared with these fields using
 * equals. The fields are static but not final. Their values are therefore not compile-time
 * constants and cannot be used as switch case labels, and assigning one at runtime changes it for
 * every reader.
 */
package com.qh.sj_books.main.model;

public class Menu {

	/**
	 * These four keys are the top-level categories, and the groups further down sit under headings
	 * that name these categories.
	 */
	public static String RuleManage = "RuleManage";// 重要规章
	public static String RsiManage = "RsiManage";// 安全检查
	public static String CleanManage = "CleanManage";// 卫生整洁
	public static String BussManage = "BussManage";// 餐饮服务
	
	// 重要规章
	public static String Rules = "Rules";// 规章
	// 安全检查
	public static String PreventFire = "PreventFire";
	public static String Boilers = "Boilers";
	public static String GuardTrain = "GuardTrain";
	public static String GreaseStain = "GreaseStain";

	// 卫生整洁
	public static String CarCleaning = "CarCleaning";
	public static String CarBackCleaning = "CarBackCleaning";
	public static String OutsideTidy = "OutsideTidy";
	public static String CRHHygienic = "CRHHygienic";

	/**
	 * FireLedger is listed outside the category groups around it.
	 */
	public static String FireLedger = "FireLedger";// 客车防火检查台账

	// 车组报单列车车次/动车列车车次
	public static String CrewReport = "CrewReport";
	public static String MsgCommand = "MsgCommand";
	public static String EMSLimit = "EMSLimit";
	public static String JobGuide = "JobGuide";
	public static String CrewManage = "CrewManage";// 车组管理
	// 其他功能
	public static String PhoneBook = "PhoneBook";// 电话本
	public static String AlarmClock = "AlarmClock";// 闹铐
	public static String MealCleaning = "MealCleaning";// 环保及餐饮卫生整洁情况问题

	// =====动车保洁
	public static String ThreeCheck = "ThreeCheck";// 动车日常整洁作业三检查
	public static String MonthGreaseStain = "MonthGreaseStain";// 动车月度（专项）油渍污渍清洗消毒作业记录

	// =====餐饮服务
	public static String Bedding = "Bedding";// 铺被
	public static String CrewFoodDestine = "CrewFoodDestine";// 车组午餐订餐
	public static String SRFoodDestine = "SRFoodDestine";
	public static String HandoverManage = "HandoverManage";// 交接班
	public static String FocusTraveler = "FocusTraveler";// 重点旅客
	public static String PassengeRecord = "PassengeRecord";// 旅客记事
	public static String RailWayTelegraph = "RailWayTelegraph";// 电报签收
	public static String GiveawayManage = "GiveawayManage";// 赠品管理
	public static String Giveaway = "Giveaway";// 赠品发放
	public static String CarFoodDestine = "CarFoodDestine";// 随车机械师订餐

	// 动车保洁
	// 动车公寓保洁───对应车组报单列表查询
	public static String DCarCleanManage = "DCarCleanManage";// 动车保洁
	public static String DNClean = "DNClean";
	public static String DWClean = "DWClean";
	// 动车做发保洁───动车综合报单
	public static String ZFClean = "ZFClean";
	public static String ZDClean = "ZDClean";
	// 普速保洁───报单列表
	public static String PSZDClean = "PSZDClean";// 普速综合普速:终点站保洁
	public static String PSCNClean = "PSCNClean";
	public static String PSWPClean = "PSWPClean";
	public static String PSCCClean = "PSCCClean";

	// 普速卫生整洁
	// 03 作业类型： 途中保洁质量控制单 功能命名：卫生整洁-普速车电报、 单报+途中保洁质量控制单
	public static String PSZFClean = "PSZFClean";// 作业类型： 整车换人 功能命名：
													// 普速报单+《整车换人更换作业记录单》、
													// 普速报单+《整车换人初步确认单》、 普速报单+《整车换人再次确认单》、
													// 普速报单+《整车换人作业记录单》
	public static String PSCCZDClean = "PSCCZDClean";// 普速综合普速:终到
														// 单报+开通吧途中保洁作息时间表
														// 普速终到单报保洁单、普速终到单报交接单

	// 普速卫生整洁——环保及餐饮卫生整洁问题录入
	public static String PSQUERYClean = "PSQUERYClean";// 卫生整洁-普速车电报
	public static String DCQUERYClean = "DCQUERYClean";// 卫生整洁-动车(包括城际)

}
