/*
 * Builds the main screen's home cards, its common (bottom) menu and its two-level left menu from
 * the logged-in user's menu list in AppInfo.userInfo. The constructor fills four fixed tables
 * keyed by menu code: left icons, bottom icons, bottom view IDs and a home-page visibility flag.
 * The public methods read the user's menus and translate each one through these tables. The first
 * getMainMenuInfo call filters the user's menus by visibility flag and caches the result. Each
 * card then queries its local store for uploaded and not-uploaded records. updateMainMenuInfo
 * writes changes into the matching store and rebuilds the cards so their counts refresh.
 */
package com.qh.sj_books.main.model;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.residemenu.ResideMenuHeadInfo;
import com.qh.sj_books.common.controls.residemenu.ResideMenuItemInfo;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.datebase.presenter.DBBoiler;
import com.qh.sj_books.datebase.presenter.DBCleanInsideCar;
import com.qh.sj_books.datebase.presenter.DBClingage;
import com.qh.sj_books.datebase.presenter.DBCommand;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.datebase.presenter.DBFoodServer;
import com.qh.sj_books.datebase.presenter.DBMobileManage;
import com.qh.sj_books.datebase.presenter.DBOutSideArrange;
import com.qh.sj_books.datebase.presenter.DBTrainInspection;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserDeptInfo;
import com.qh.sj_books.user.model.UserMenuInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页和菜单定制信息
 */
public class MainInfo implements IMainInfo {

    /**
     * Read through getLeftMenuIcon, which falls back to default_left_icon for codes not present
     * here, so a code missing from this table still gets an icon instead of failing.
     */
    private Map<String, Integer> leftMenuIcons = null; // <菜单编码，图标ID>
    /**
     * Read through getBottomMenuIcon, which falls back to default_bottom_icon. Many codes share
     * down_crew_food_destine, so those common-menu entries look identical and differ only by text.
     */
    private Map<String, Integer> bottomMenuIcons = null; // <菜单编码，图标ID>
    /**
     * The value becomes the CommonUserModel id in getCommonMenuInfo, and getBottomMenuId returns
     * -1 for absent codes. Several codes share one ID; for example, CarBackCleaning reuses the
     * CarCleaning ID. The id alone therefore cannot tell those items apart.
     */
    private Map<String, Integer> bottomMenuIds = null; // <菜单编码，ID>
    /**
     * Only codes mapped to true pass the filter in initUserShowMenuInfo. A code absent from the
     * map counts as hidden because get returns null for it.
     */
    private Map<String, Boolean> mainShowMenu = null; // <菜单编码，true显示菜单>
    /**
     * Stays null until the first getMainMenuInfo call and then caches the user's visible menus.
     * Nothing shown here rebuilds it afterwards, so later changes to AppInfo.userInfo's menu list
     * do not change which cards appear.
     */
    private List<UserMenuInfo> mainUserShowMenu = null;
    /**
     * This is the same drawable that CrewReport and CrewManage map to, so an unknown code looks
     * exactly like those entries in the left menu.
     */
    private final int default_left_icon = R.mipmap.crew_report; // 默认左侧图标
    private final int default_bottom_icon = R.mipmap.down_default; // 默认底部图标
    private Context context = null;

    /**
     * 构造函数
     */
    public MainInfo(Context context) {
        super();
        this.context = context;
        // The four tables are filled eagerly here, and none of these init methods reads another
        // table, so their order does not matter. The user-dependent home list is deferred to
        // getMainMenuInfo, so constructing this object never reads AppInfo.userInfo.
        initLeftMenuIcons();
        initBottomMenuIcons();
        initMainShowMenu();
        initBottomMenuIds();
    }

    /**
     * 此方法用于设定所有左侧菜单信息
     */
    private void initLeftMenuIcons() {
        // Each code maps to the drawable shown beside its item in the left reside menu. Codes
        // absent here, such as CarFoodDestine, resolve to default_left_icon through
        // getLeftMenuIcon.
        leftMenuIcons = new HashMap<String, Integer>();
        leftMenuIcons.put("RuleManage", R.mipmap.rule_manage); //规章制度
        leftMenuIcons.put("RsiManage", R.mipmap.rsi_manage); //安全整改
        leftMenuIcons.put("CleanManage", R.mipmap.clean_manage); //卫生质量管理
        leftMenuIcons.put("BussManage", R.mipmap.buss_manage); //乘务业务管理

        leftMenuIcons.put("Rules", R.mipmap.rules); //规章制度
        leftMenuIcons.put("PreventFire", R.mipmap.prevent_fire); //防寒防暑
        leftMenuIcons.put("Boilers", R.mipmap.boilers); //给水装置
        leftMenuIcons.put("GuardTrain", R.mipmap.guard_train); //在途列车
        leftMenuIcons.put("GreaseStain", R.mipmap.grease_stain); //抹油污
        leftMenuIcons.put("CarCleaning", R.mipmap.car_cleaning);// 车内卫生
        // CarBackCleaning shares the car_cleaning drawable with CarCleaning, so the two left-menu
        // items differ only by title.
        leftMenuIcons.put("CarBackCleaning", R.mipmap.car_cleaning);// 车后卫生
        leftMenuIcons.put("OutsideTidy", R.mipmap.outside_tidy);// 车外整理
        leftMenuIcons.put("CRHHygienic", R.mipmap.crhhygienic);// 动车组
        leftMenuIcons.put("FireLedger", R.mipmap.fireledger);// 消防台账
        leftMenuIcons.put("CrewReport", R.mipmap.crew_report);// 乘务日报
        leftMenuIcons.put("MsgCommand", R.mipmap.msg_command);// 列车通知
        leftMenuIcons.put("EMSLimit", R.mipmap.ems_limit);// 调图通知
        leftMenuIcons.put("JobGuide", R.mipmap.job_guide);// 比赛基地
        // CrewManage has an entry only in this table. In the common menu it would get down_default
        // as its icon and -1 as its id.
        leftMenuIcons.put("CrewManage", R.mipmap.crew_report);// 乘务管理系统
        leftMenuIcons.put("PhoneBook", R.mipmap.phone_book);// 电话本
        leftMenuIcons.put("AlarmClock", R.mipmap.alarm_clock_1);// 闹钟
        leftMenuIcons.put("MealCleaning", R.mipmap.meal_cleaning);// 上水、备品、中转开水
        leftMenuIcons.put("ThreeCheck", R.mipmap.three_check);// 台账（自检验复测）
        leftMenuIcons.put("MonthGreaseStain", R.mipmap.month_grease_stain);// 台账（卧铺油污情况）
        leftMenuIcons.put("Bedding", R.mipmap.bedding); // 台账（被褥）
        leftMenuIcons.put("CrewFoodOrderManage", R.mipmap.crew_food_order_manage);// 乘务食品预订管理
        leftMenuIcons.put("CrewFoodDestine", R.mipmap.crew_food_destine);// 乘务组预订（餐食预定）
        leftMenuIcons.put("SRFoodDestine", R.mipmap.sr_food_destine);// 安全生产（餐食预定）
        leftMenuIcons.put("HandoverManage", R.mipmap.hand_over_manage);// 交接班管理
        leftMenuIcons.put("FocusTraveler", R.mipmap.focus_traveler);// 重点旅客管理
        leftMenuIcons.put("PassengeRecord", R.mipmap.passenge_record);// 重点旅客语音
        leftMenuIcons.put("RailWayTelegraph", R.mipmap.rail_way_telegraph);// 路局电报
        leftMenuIcons.put("GiveawayManage", R.mipmap.giveaway_manage);// 列车救助
        // Giveaway and GiveawayManage share one drawable here and in the bottom table, but only
        // Giveaway has a bottom view ID.
        leftMenuIcons.put("Giveaway", R.mipmap.giveaway_manage);// 列车救助
        leftMenuIcons.put("DCarCleanManage", R.mipmap.car_food_destine);// 动车组卫生管理
        // Every code from here through DCQUERYClean reuses meal_cleaning, so these left-menu items
        // are told apart only by their menu names.
        leftMenuIcons.put("DNClean", R.mipmap.meal_cleaning);// 层内卫生
        leftMenuIcons.put("DWClean", R.mipmap.meal_cleaning);// 卧车区域
        leftMenuIcons.put("ZFClean", R.mipmap.meal_cleaning);// 站房、母婴区域
        leftMenuIcons.put("ZDClean", R.mipmap.meal_cleaning);// 站点卫生集中消毒
        leftMenuIcons.put("PSZDClean", R.mipmap.meal_cleaning);// 上水作业
        leftMenuIcons.put("PSCNClean", R.mipmap.meal_cleaning);// 厕内品牌
        leftMenuIcons.put("PSWPClean", R.mipmap.meal_cleaning);// 卧品品牌
        leftMenuIcons.put("PSCCClean", R.mipmap.meal_cleaning);// 乘务卫生品牌
        leftMenuIcons.put("PSZFClean", R.mipmap.meal_cleaning);// 座车品牌
        leftMenuIcons.put("PSCCZDClean", R.mipmap.meal_cleaning);// 重点清洁时间
        leftMenuIcons.put("PSQUERYClean", R.mipmap.meal_cleaning);// 上水数据查询
        leftMenuIcons.put("DCQUERYClean", R.mipmap.meal_cleaning);// 动车数据查询
    }

    /**
     * 此方法用于设定底部菜单图标
     */
    private void initBottomMenuIcons() {
        // Lookup for the common menu built by getCommonMenuInfo. Codes not listed, such as
        // CrewManage or CrewFoodOrderManage, resolve to default_bottom_icon.
        bottomMenuIcons = new HashMap<String, Integer>();

        // These four codes have bottom icons but no bottomMenuIds entry. A common-menu item for
        // any of them shows its own icon but carries id -1.
        bottomMenuIcons.put("RuleManage", R.mipmap.down_rule_manage); //规章制度下拉图标
        bottomMenuIcons.put("RsiManage", R.mipmap.down_rsi_manage); //安全整改下拉图标
        bottomMenuIcons.put("CleanManage", R.mipmap.down_clean_manage); //卫生质量管理下拉图标
        bottomMenuIcons.put("BussManage", R.mipmap.down_buss_manage); //乘务业务管理下拉图标

        bottomMenuIcons.put("Rules", R.mipmap.down_rules); //规章制度
        bottomMenuIcons.put("PreventFire", R.mipmap.down_prevent_fire); // 防寒防暑
        bottomMenuIcons.put("FireLedger", R.mipmap.down_fire_ledger); // 消防台账
        bottomMenuIcons.put("Boilers", R.mipmap.down_boilers); // 给水装置
        bottomMenuIcons.put("GuardTrain", R.mipmap.down_guard_train); // 在途列车
        bottomMenuIcons.put("GreaseStain", R.mipmap.down_grease_stain); // 抹油污
        bottomMenuIcons.put("CarCleaning", R.mipmap.down_car_cleaning);// 车内卫生
        bottomMenuIcons.put("CarBackCleaning", R.mipmap.down_car_cleaning);// 车后卫生
        bottomMenuIcons.put("OutsideTidy", R.mipmap.down_outside_tidy);// 车外整理
        bottomMenuIcons.put("CRHHygienic", R.mipmap.down_crhhygienic);// 动车组
        bottomMenuIcons.put("CrewReport", R.mipmap.down_crew_report);// 乘务日报
        bottomMenuIcons.put("MsgCommand", R.mipmap.down_msg_command);// 列车通知
        bottomMenuIcons.put("EMSLimit", R.mipmap.down_ems_limit);// 调图通知
        bottomMenuIcons.put("JobGuide", R.mipmap.down_job_guide);// 比赛基地
        bottomMenuIcons.put("PhoneBook", R.mipmap.down_phone_book);// 电话本
        bottomMenuIcons.put("AlarmClock", R.mipmap.down_alarm_clock);// 闹钟
        bottomMenuIcons.put("MealCleaning", R.mipmap.down_meal_cleaning);//上水、备品、中转开水
        bottomMenuIcons.put("ThreeCheck", R.mipmap.down_three_check);// 台账（自检验复测）
        bottomMenuIcons.put("MonthGreaseStain", R.mipmap.down_month_grease_stain);  // 台账（卧铺油污情况）
        bottomMenuIcons.put("Bedding", R.mipmap.down_bedding);// 台账（被褥）
        bottomMenuIcons.put("CrewFoodDestine", R.mipmap.down_crew_food_destine);// 乘务组预定
        // From here on every code reuses down_crew_food_destine, so these common-menu entries
        // share one icon and differ only by their text.
        bottomMenuIcons.put("SRFoodDestine", R.mipmap.down_crew_food_destine);// 配餐预定
        bottomMenuIcons.put("HandoverManage", R.mipmap.down_crew_food_destine);// 交接班管理
        bottomMenuIcons.put("FocusTraveler", R.mipmap.down_crew_food_destine);// 重点旅客管理
        bottomMenuIcons.put("PassengeRecord", R.mipmap.down_crew_food_destine);// 重点旅客语音
        bottomMenuIcons.put("RailWayTelegraph", R.mipmap.down_crew_food_destine);// 路局电报
        bottomMenuIcons.put("GiveawayManage", R.mipmap.down_crew_food_destine);// 列车救助
        bottomMenuIcons.put("Giveaway", R.mipmap.down_crew_food_destine);// 列车救助
        // CarFoodDestine appears here and in bottomMenuIds but not in leftMenuIcons. In the left
        // menu it therefore falls back to default_left_icon.
        bottomMenuIcons.put("CarFoodDestine", R.mipmap.down_crew_food_destine);//普通车组预定
        bottomMenuIcons.put("DCarCleanManage", R.mipmap.down_crew_food_destine); // 动车组卫生管理
        bottomMenuIcons.put("DNClean", R.mipmap.down_crew_food_destine); // 层内卫生
        bottomMenuIcons.put("DWClean", R.mipmap.down_crew_food_destine); // 卧车区域
        bottomMenuIcons.put("ZFClean", R.mipmap.down_crew_food_destine); // 站房、母婴区域
        bottomMenuIcons.put("ZDClean", R.mipmap.down_crew_food_destine); // 站点卫生集中消毒
        bottomMenuIcons.put("PSZDClean", R.mipmap.down_crew_food_destine); // 上水作业
        bottomMenuIcons.put("PSCNClean", R.mipmap.down_crew_food_destine); //  厕内品牌
        bottomMenuIcons.put("PSWPClean", R.mipmap.down_crew_food_destine); // 卧品品牌
        bottomMenuIcons.put("PSCCClean", R.mipmap.down_crew_food_destine); // 乘务卫生品牌
        bottomMenuIcons.put("PSZFClean", R.mipmap.down_crew_food_destine); // 座车品牌
        bottomMenuIcons.put("PSCCZDClean", R.mipmap.down_crew_food_destine); // 重点清洁时间
        bottomMenuIcons.put("PSQUERYClean", R.mipmap.down_crew_food_destine); // 上水数据查询
        bottomMenuIcons.put("DCQUERYClean", R.mipmap.down_crew_food_destine); // 动车数据查询
    }

    /**
     * 此方法用于设定 菜单ID
     */
    private void initBottomMenuIds() {
        // Codes such as RuleManage, GiveawayManage or DCarCleanManage have a bottom icon but no
        // entry here. Their common-menu item gets id -1 from getBottomMenuId.
        bottomMenuIds = new HashMap<String, Integer>();
        bottomMenuIds.put("Rules", R.id.main_down_Rules);
        bottomMenuIds.put("PreventFire", R.id.main_down_PreventFire);
        bottomMenuIds.put("Boilers", R.id.main_down_Boilers);
        bottomMenuIds.put("GuardTrain", R.id.main_down_GuardTrain);
        bottomMenuIds.put("GreaseStain", R.id.main_down_GreaseStain);
        bottomMenuIds.put("CarCleaning", R.id.main_down_CarCleaning);
        // CarBackCleaning maps to the CarCleaning view ID, so both common-menu items carry the
        // same id.
        bottomMenuIds.put("CarBackCleaning", R.id.main_down_CarCleaning);
        bottomMenuIds.put("OutsideTidy", R.id.main_down_OutsideTidy);
        bottomMenuIds.put("CrewReport", R.id.main_down_CrewReport);
        bottomMenuIds.put("MsgCommand", R.id.main_down_MsgCommand);
        bottomMenuIds.put("EMSLimit", R.id.main_down_EMSLimit);
        bottomMenuIds.put("CRHHygienic", R.id.main_down_CRHHygienic);
        bottomMenuIds.put("JobGuide", R.id.main_down_JobGuide);
        bottomMenuIds.put("FireLedger", R.id.main_down_FireLedger);
        bottomMenuIds.put("PhoneBook", R.id.main_down_PhoneBook);
        bottomMenuIds.put("AlarmClock", R.id.main_down_AlarmClock);
        bottomMenuIds.put("MealCleaning", R.id.main_down_MealCleaning);
        bottomMenuIds.put("ThreeCheck", R.id.main_down_ThreeCheck);
        bottomMenuIds.put("MonthGreaseStain", R.id.main_down_MonthGreaseStain);
        bottomMenuIds.put("Bedding", R.id.main_down_Bedding);
        bottomMenuIds.put("CrewFoodDestine", R.id.main_down_CrewFoodDestine);
        bottomMenuIds.put("SRFoodDestine", R.id.main_down_SRFoodDestine);
        // HandoverManage and FocusTraveler both reuse the SRFoodDestine view ID, so three codes
        // yield one id.
        bottomMenuIds.put("HandoverManage", R.id.main_down_SRFoodDestine);
        bottomMenuIds.put("FocusTraveler", R.id.main_down_SRFoodDestine);
        bottomMenuIds.put("PassengeRecord", R.id.main_down_PassengeRecord);
        bottomMenuIds.put("RailWayTelegraph", R.id.main_down_RailWayTelegraph);
        bottomMenuIds.put("Giveaway", R.id.main_down_Giveaway);
        bottomMenuIds.put("CarFoodDestine", R.id.main_down_CarFoodDestine);
        bottomMenuIds.put("DNClean", R.id.main_down_DNClean);
        bottomMenuIds.put("DWClean", R.id.main_down_DWClean);
        bottomMenuIds.put("ZFClean", R.id.main_down_ZFClean);
        bottomMenuIds.put("ZDClean", R.id.main_down_ZDClean);
        bottomMenuIds.put("PSZDClean", R.id.main_down_PSZDClean);
        // PSCNClean, PSWPClean and PSCCClean reuse the PSZDClean view ID, so four codes end up
        // with the same id.
        bottomMenuIds.put("PSCNClean", R.id.main_down_PSZDClean);
        bottomMenuIds.put("PSWPClean", R.id.main_down_PSZDClean);
        bottomMenuIds.put("PSCCClean", R.id.main_down_PSZDClean);
        bottomMenuIds.put("PSZFClean", R.id.main_down_PSZFClean);
        bottomMenuIds.put("PSCCZDClean", R.id.main_down_PSCCZDClean);
        bottomMenuIds.put("PSQUERYClean", R.id.main_down_PSQUERYClean);
        bottomMenuIds.put("DCQUERYClean", R.id.main_down_DCQUERYClean);
    }

    /**
     * 此方法用于设定所有百宝箱的页面中显示的菜单对象
     */
    private void initMainShowMenu() {
        // Unlike the other three tables, the keys come from Menu constants rather than string
        // literals, and initUserShowMenuInfo compares them with each menu's POWERCODE. Every code
        // set to true below has a branch in getMainShowInfo that fills a card. The codes set to
        // false are filtered out before getMainShowInfo sees them.
        mainShowMenu = new HashMap<String, Boolean>();
        // 百宝箱首页中各菜单显示情况初始化
        mainShowMenu.put(Menu.RuleManage, false);
        mainShowMenu.put(Menu.RsiManage, false);
        mainShowMenu.put(Menu.CleanManage, false);
        mainShowMenu.put(Menu.BussManage, false);
        mainShowMenu.put(Menu.Rules, false); // 规章制度
        mainShowMenu.put(Menu.CrewManage, false); // 乘务管理系统
        mainShowMenu.put(Menu.PreventFire, true); // 防寒防暑
        mainShowMenu.put(Menu.Boilers, true); // 给水装置
        mainShowMenu.put(Menu.GuardTrain, true); // 在途列车
        mainShowMenu.put(Menu.GreaseStain, true); // 抹油污
        mainShowMenu.put(Menu.CarCleaning, true); // 车内卫生
        mainShowMenu.put(Menu.CarBackCleaning, true); // 车后卫生
        mainShowMenu.put(Menu.OutsideTidy, true); // 车外整理
        mainShowMenu.put(Menu.CRHHygienic, true); // 动车组
        mainShowMenu.put(Menu.FireLedger, false); // 消防台账
        // CrewReport, MsgCommand and EMSLimit appear on the home page. FireLedger above and the
        // ledger, booking and cleaning codes below stay hidden even when the user holds them.
        mainShowMenu.put(Menu.CrewReport, true); // 乘务日报
        mainShowMenu.put(Menu.MsgCommand, true); // 列车通知
        mainShowMenu.put(Menu.EMSLimit, true); // 调图通知
        mainShowMenu.put(Menu.JobGuide, false); // 比赛基地
        mainShowMenu.put(Menu.PhoneBook, false); // 电话本
        mainShowMenu.put(Menu.AlarmClock, false); // 闹钟
        mainShowMenu.put(Menu.MealCleaning, true); // 上水、备品、中转开水
        mainShowMenu.put(Menu.ThreeCheck, false);// 台账（自检验复测）
        mainShowMenu.put(Menu.MonthGreaseStain, false);  // 台账（卧铺油污情况）
        mainShowMenu.put(Menu.Bedding, false); // 被褥
        mainShowMenu.put(Menu.CrewFoodDestine, false);// 乘务组预定
        mainShowMenu.put(Menu.SRFoodDestine, false);// 配餐预定
        mainShowMenu.put(Menu.HandoverManage, false); // 交接班管理
        mainShowMenu.put(Menu.FocusTraveler, false); // 重点旅客管理
        mainShowMenu.put(Menu.PassengeRecord, false); // 重点旅客语音
        mainShowMenu.put(Menu.RailWayTelegraph, false); // 路局电报
        mainShowMenu.put(Menu.GiveawayManage, false); // 列车救助
        mainShowMenu.put(Menu.Giveaway, false); // 列车救助
        mainShowMenu.put(Menu.CarFoodDestine, false); // 普快餐食预定
        mainShowMenu.put(Menu.DCarCleanManage, false);// 动车组卫生管理
        mainShowMenu.put(Menu.DNClean, false);// 层内卫生
        mainShowMenu.put(Menu.DWClean, false);// 卧车区域
        mainShowMenu.put(Menu.ZFClean, false);// 站房、母婴区域
        mainShowMenu.put(Menu.ZDClean, false);// 站点卫生集中消毒
        mainShowMenu.put(Menu.PSZDClean, false);// 上水作业
        mainShowMenu.put(Menu.PSCNClean, false);// 厕内品牌
        mainShowMenu.put(Menu.PSWPClean, false);// 卧品品牌
        mainShowMenu.put(Menu.PSCCClean, false);// 乘务卫生品牌
        mainShowMenu.put(Menu.PSZFClean, false);// 座车品牌
        mainShowMenu.put(Menu.PSCCZDClean, false);// 重点卫生时间
        mainShowMenu.put(Menu.PSQUERYClean, false);// 上水数据查询
        mainShowMenu.put(Menu.DCQUERYClean, false);// 动车数据查询

    }

    /**
     * 初始化用户真实菜单数据
     */
    private void initUserShowMenuInfo() {
        // This runs only while the cache is null, and it always assigns a list. With no logged-in
        // user or no menu list, the cache becomes an empty list rather than null. Later
        // getMainMenuInfo calls therefore do not retry it, even if a user is set afterwards.
        mainUserShowMenu = new ArrayList<UserMenuInfo>();
        if (AppInfo.userInfo != null) {
            List<UserMenuInfo> userMenuInfos = AppInfo.userInfo.getMenuInfo();
            if (userMenuInfos != null) {
                for (int i = 0; i < userMenuInfos.size(); i++) {
                    UserMenuInfo userMenuInfo = userMenuInfos.get(i);
                    String powerCode = userMenuInfo.getPOWERCODE();
                    // The null check keeps a code absent from mainShowMenu from unboxing null. The
                    // user's list order is kept. For example, holding Menu.CrewReport,
                    // Menu.PhoneBook and Menu.Boilers in that order yields cards for CrewReport
                    // and then Boilers, because PhoneBook is flagged false.
                    if (mainShowMenu.get(powerCode) != null && mainShowMenu.get(powerCode).booleanValue()) {
                        mainUserShowMenu.add(userMenuInfo);
                    }
                }
            }
        }
    }

    /**
     * 此方法用于获取所有左侧菜单图标
     *
     * @param menuName 菜单编码
     * @return 左侧菜单图标ID
     */
    private int getLeftMenuIcon(String menuName) {
        // Checking containsKey before get avoids unboxing a null Integer. For example,
        // "CarFoodDestine" is not in leftMenuIcons, so the result is default_left_icon.
        return leftMenuIcons.containsKey(menuName) ?
                leftMenuIcons.get(menuName) : default_left_icon;
    }

    /**
     * 此方法用于获取所有首页展示菜单图标
     *
     * @return 首页图标
     */
    @Override
    public List<MainShowInfo> getMainMenuInfo() {
        // Only the filtering is cached. The loop below calls getMainShowInfo afresh on every call,
        // so the uploaded and not-uploaded data are re-read from the stores each time. This
        // re-read is what lets updateMainMenuInfo refresh the counts.
        if (mainUserShowMenu == null) {
            initUserShowMenuInfo();
        }
        // A new list is built on each call, so callers can keep or modify it without touching the
        // cached filtered list.
        List<MainShowInfo> mainShowInfos = new ArrayList<>();
        for (int i = 0; i < mainUserShowMenu.size(); i++) {
            // getMainShowInfo returns null for many codes, but the visibility filter only lets
            // through codes whose branches build a full card.
            mainShowInfos.add(getMainShowInfo(mainUserShowMenu.get(i)));
        }
        return mainShowInfos;
    }

    /**
     * 此方法用于获取单个首页展示图标
     *
     * @param userMenuInfo 用户菜单对象
     * @return 对应首页菜单展示对象
     */
    private MainShowInfo getMainShowInfo(UserMenuInfo userMenuInfo) {
        // getPOWERCODE must not return null, since every branch test below calls equals on it.
        String powerCode = userMenuInfo.getPOWERCODE();
        // A code that matches none of the branches below gets this empty MainShowInfo back, not
        // null.
        MainShowInfo mainShowInfo = new MainShowInfo();
        /**添加菜单特定图标与数据操作方法*/
        //防寒防暑
        if (powerCode.equals(Menu.PreventFire)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_fireledger); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            DBFireInspection dbFire = new DBFireInspection();
            Object upload = dbFire.getDataByIsUpload(true);
            mainShowInfo.setUploadDatas(upload);
            //菜单未上传数量
            Object unUpload = dbFire.getDataByIsUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        //给水装置
        else if (powerCode.equals(Menu.Boilers)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_boilers); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            Object upload = DBBoiler.getByUpload(true);
            mainShowInfo.setUploadDatas(upload);
            //菜单未上传数量
            Object unUpload = DBBoiler.getByUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 在途列车 ---TrainInspection
        else if (powerCode.equals(Menu.GuardTrain)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_guard_train); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            Object upload = DBTrainInspection.getByIsUpload(true);
            mainShowInfo.setUploadDatas(upload);
            //菜单未上传数量
            Object unUpload = DBTrainInspection.getByIsUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 抹油污 ---Clingage
        else if (powerCode.equals(Menu.GreaseStain)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_grease_stain); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            //菜单已上传数量
            Object upload = DBClingage.getByIsUpload(true);
            mainShowInfo.setUploadDatas(upload);
            // 菜单未上传数量
            Object unUpload = DBClingage.getByIsUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 车内卫生  ---CleanInsideCar
        else if (powerCode.equals(Menu.CarCleaning)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_car_cleaning); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            DBCleanInsideCar dbCleanInsideCar = new DBCleanInsideCar();
            // The second argument separates the two cleaning cards. It is 0 here and 1 in the
            // CarBackCleaning branch below, so both cards query the same store class and differ
            // only in this argument.
            Object upload = dbCleanInsideCar.getDataByIsUpload(true, 0);
            mainShowInfo.setUploadDatas(upload);
            // 菜单未上传数量
            Object unUpload = dbCleanInsideCar.getDataByIsUpload(false, 0);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 车后卫生
        else if (powerCode.equals(Menu.CarBackCleaning)) {
            // CarBackCleaning reuses the CarCleaning card icon, so only the title tells the two
            // cards apart.
            mainShowInfo.setHeadImg(R.mipmap.lef_car_cleaning); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            DBCleanInsideCar dbCleanInsideCar = new DBCleanInsideCar();
            Object upload = dbCleanInsideCar.getDataByIsUpload(true, 1);
            mainShowInfo.setUploadDatas(upload);
            // 菜单未上传数量
            Object unUpload = dbCleanInsideCar.getDataByIsUpload(false, 1);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        //  车外整理 ---OutSideArrange
        else if (powerCode.equals(Menu.OutsideTidy)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_outside_tidy); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            DBOutSideArrange dbOutSideArrange = new DBOutSideArrange();
            Object upload = dbOutSideArrange.getDataByIsUpload(true);
            mainShowInfo.setUploadDatas(upload);
            //  菜单未上传数量
            Object unUpload = dbOutSideArrange.getDataByIsUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 动车组卫生 ---MobileManage
        else if (powerCode.equals(Menu.CRHHygienic)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_crhhygienic); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            DBMobileManage dbMobileManage = new DBMobileManage();
            Object upload = dbMobileManage.getDataByIsUpload(true);
            mainShowInfo.setUploadDatas(upload);
            // 菜单未上传数量
            Object unUpload = dbMobileManage.getDataByIsUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 乘务日报   ---CrewReporter
        else if (powerCode.equals(Menu.CrewReport)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_crew_report); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            //菜单已上传数量
            DBCrewReporter dbCrewReporter = new DBCrewReporter();
            Object upload = dbCrewReporter.getDataByIsUpload(true);
            mainShowInfo.setUploadDatas(upload);
            //  菜单未上传数量
            Object unUpload = dbCrewReporter.getDataByIsUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 列车通知 ---Command
        else if (powerCode.equals(Menu.MsgCommand)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_msg_command); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            Object upload = DBCommand.getByUpload(0, true);
            mainShowInfo.setUploadDatas(upload);
            //  菜单未上传数量
            Object unUpload = DBCommand.getByUpload(0, false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 调图通知 ---Command
        else if (powerCode.equals(Menu.EMSLimit)) {
            mainShowInfo.setHeadImg(R.mipmap.lef_ems_limit); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            //  菜单已上传数量
            Object upload = DBCommand.getByUpload(1, true);
            mainShowInfo.setUploadDatas(upload);
            //  菜单未上传数量
            Object unUpload = DBCommand.getByUpload(1, false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        //上水，备品、中转进水 ---FoodServer
        else if (powerCode.equals(Menu.MealCleaning)) {
            // The icon resource here is left__meal_cleaning, with a double underscore, unlike the
            // lef_ prefix the other cards use.
            mainShowInfo.setHeadImg(R.mipmap.left__meal_cleaning); // 设置菜单标题图标ID
            mainShowInfo.setTitle(userMenuInfo.getMENUNAME()); // 设置菜单标题名称
            mainShowInfo.setPowercode(powerCode);// 设置百条界面权限
            // 菜单已上传数量
            DBFoodServer dbFoodServer = new DBFoodServer();
            Object upload = dbFoodServer.getDataByIsUpload(true);
            mainShowInfo.setUploadDatas(upload);
            // 菜单未上传数量
            Object unUpload = dbFoodServer.getDataByIsUpload(false);
            mainShowInfo.setUnUploadDatas(unUpload);
        }
        // 自检验复测许可证 ---ThreeCheck
        else if (powerCode.equals(Menu.ThreeCheck)) {
            // From here down, every matched code produces null instead of a card. None of these
            // codes is flagged true in mainShowMenu, so getMainMenuInfo never passes them in
            // through its filtered list.
            mainShowInfo = null;
        }
        // 卧铺油污情况登记簿 ---MonthGreaseStain
        else if (powerCode.equals(Menu.MonthGreaseStain)) {
            mainShowInfo = null;
        }
        //电话本
        else if (powerCode.equals(Menu.PhoneBook)) {
            mainShowInfo = null;
        }
        //闹钟
        else if (powerCode.equals(Menu.AlarmClock)) {
            mainShowInfo = null;
        }
        // 被褥登记簿 ---Bedding
        else if (powerCode.equals(Menu.Bedding)) {
            mainShowInfo = null;
        }
        // 乘务组预定 ---CrewFoodDestine
        else if (powerCode.equals(Menu.CrewFoodDestine)) {
            mainShowInfo = null;
        }
        // 安全生产预定 ---SRFoodDestine
        else if (powerCode.equals(Menu.SRFoodDestine)) {
            mainShowInfo = null;
        }
        //安全生产交接班管理
        else if (powerCode.equals(Menu.HandoverManage)) {
            mainShowInfo = null;

        }
        //重点旅客管理
        else if (powerCode.equals(Menu.FocusTraveler)) {
            mainShowInfo = null;
        }
        //重点旅客语音记录
        else if (powerCode.equals(Menu.PassengeRecord)) {
            mainShowInfo = null;
        }
        //路局 电报
        else if (powerCode.equals(Menu.RailWayTelegraph)) {
            mainShowInfo = null;
        }
        // 普快餐食预定
        else if (powerCode.equals(Menu.CarFoodDestine)) {
            mainShowInfo = null;
        }
        // 层内 清洁
        else if (powerCode.equals(Menu.DNClean)) {
            mainShowInfo = null;
        }
        // 卧车 清洁
        else if (powerCode.equals(Menu.DWClean)) {
            mainShowInfo = null;
        }
        // 站点 清洁
        else if (powerCode.equals(Menu.ZDClean)) {
            mainShowInfo = null;
        }
        // 站房 清洁
        else if (powerCode.equals(Menu.ZFClean)) {
            mainShowInfo = null;
        }
        // 上水作业 清洁
        else if (powerCode.equals(Menu.PSZDClean)) {
            mainShowInfo = null;
        }
        // 卧品 清洁
        else if (powerCode.equals(Menu.PSWPClean)) {
            mainShowInfo = null;
        }
        // 乘务 清洁
        else if (powerCode.equals(Menu.PSCCClean)) {
            mainShowInfo = null;
        }
        // 厕内 清洁
        else if (powerCode.equals(Menu.PSCNClean)) {
            mainShowInfo = null;
        }
        // 座车 清洁
        else if (powerCode.equals(Menu.PSZFClean)) {
            mainShowInfo = null;
        }
        // 重点卫生管理 清洁
        else if (powerCode.equals(Menu.PSCCZDClean)) {
            mainShowInfo = null;
        }
        // 普快上水 清洁
        else if (powerCode.equals(Menu.PSQUERYClean)) {
            mainShowInfo = null;
        }
        // 动车 清洁
        else if (powerCode.equals(Menu.DCQUERYClean)) {
            mainShowInfo = null;
        }

        // The result is one of three things: a filled card, null for the codes tested from
        // ThreeCheck down, or an empty card for any other code.
        return mainShowInfo;
    }

    /**
     * 此方法用于获取所有底部菜单图标
     *
     * @param menuName 菜单编码
     * @return 底部菜单图标ID
     */
    private int getBottomMenuIcon(String menuName) {
        // For example, "CrewManage" has only a left icon, so it resolves here to down_default.
        return bottomMenuIcons.containsKey(menuName) ?
                bottomMenuIcons.get(menuName) : default_bottom_icon;
    }

    /**
     * 此方法用于获取所有底部菜单ID
     *
     * @param menuName 菜单编码
     * @return 底部菜单ID，未找到时为-1
     */
    private int getBottomMenuId(String menuName) {
        // For example, "RuleManage" has a bottom icon but no id, so its common-menu item shows
        // down_rule_manage while carrying id -1.
        return bottomMenuIds.containsKey(menuName) ?
                bottomMenuIds.get(menuName) : -1;
    }

    /**
     * 此方法用于获取默认常用菜单
     *
     * @return 常用菜单模型
     */
    @Override
    public List<CommonUserModel> getCommonMenuInfo() {
        // Stays null when no user is logged in or the user has no menu list. With a list but no
        // item marked ALWAYSMENU == 1, the result is an empty list, so callers must handle both
        // cases.
        List<CommonUserModel> commonUserModels = null;
        if (AppInfo.userInfo != null) {
            List<UserMenuInfo> userMenuInfos = AppInfo.userInfo
                    .getMenuInfo();
            if (userMenuInfos != null) {
                commonUserModels = new ArrayList<CommonUserModel>();
                for (int i = 0; i < userMenuInfos.size(); i++) {
                    // Only the value 1 marks a common menu; any other value skips the item. The
                    // output keeps the order of the user's menu list.
                    if (userMenuInfos.get(i).getALWAYSMENU() == 1) {
                        CommonUserModel commonUserModel = new CommonUserModel();
                        // The icon and the id come from separate tables, so one item can get a
                        // real icon together with id -1.
                        commonUserModel.setMenuIcon(getBottomMenuIcon(userMenuInfos.get(i).getPOWERCODE()));
                        commonUserModel.setId(getBottomMenuId(userMenuInfos.get(i).getPOWERCODE()));
                        commonUserModel.setInfo(userMenuInfos.get(i).getMENUNAME());
                        commonUserModels.add(commonUserModel);
                    }
                }
            }
        }
        return commonUserModels;
    }


    /**
     * 此方法用于获取左侧菜单头数据
     *
     * @return 菜单头数据
     */
    @Override
    public ResideMenuHeadInfo getLeftMenuHeadData() {
        // AppInfo.userInfo is read without a null check, so this must only be called after a user
        // is set. Only the base info and the department list inside it may be null.
        UserBaseInfo userBaseInfo = AppInfo.userInfo.getUserInfo();
        List<UserDeptInfo> userDeptInfos = AppInfo.userInfo.getDeptInfo();
        // 用户名称和部门信息
        String title = "";
        // Each department name is followed by two spaces, so the subtitle keeps a trailing
        // separator: departments "A" and "B" give "A  B  ". It stays empty with no departments or
        // a null list, and the title stays empty when the base info is null.
        String subTitle = "";
        if (userBaseInfo != null) {
            title = userBaseInfo.getUsername();
        }
        if (userDeptInfos != null) {
            for (int i = 0; i < userDeptInfos.size(); i++) {
                subTitle = subTitle + userDeptInfos.get(i).getDeptname()
                        + "  ";
            }
        }

        // The head icon is fixed; only the title and subtitle vary by user.
        ResideMenuHeadInfo resideMenuHeadInfo = new ResideMenuHeadInfo(R.mipmap.menu_head, title, subTitle);
        return resideMenuHeadInfo;
    }

    /**
     * 此方法用于用户获取所有菜单信息
     *
     * @return 菜单对象List
     */
    @Override
    public List<ResideMenuItemInfo> getLeftMenuItemData() {
        // Like getLeftMenuHeadData, this requires AppInfo.userInfo to be set. It returns null when
        // the menu list is null, and otherwise a list holding root items only.
        List<UserMenuInfo> menuInfos = AppInfo.userInfo.getMenuInfo();
        List<ResideMenuItemInfo> datas = null;
        if (menuInfos != null) {
            datas = new ArrayList<ResideMenuItemInfo>();
            // The first pass groups the items. Those whose PARENTCODE is "ROOTS" go into the root
            // list in input order. Every other item is added under its PARENTCODE in temp, keeping
            // input order within each group.
            Map<String, List<ResideMenuItemInfo>> temp = new HashMap<String, List<ResideMenuItemInfo>>();
            List<ResideMenuItemInfo> resideMenuItemInfos = new ArrayList<ResideMenuItemInfo>();
            for (int i = 0; i < menuInfos.size(); i++) {
                UserMenuInfo menuInfo = menuInfos.get(i);
                // Null entries are skipped, but a non-null entry whose PARENTCODE is null would
                // throw at the equals call below.
                if (menuInfo != null) {
                    ResideMenuItemInfo resideMenuItemInfo = new ResideMenuItemInfo();
                    resideMenuItemInfo.setIcon(getLeftMenuIcon(menuInfo.getPOWERCODE()));
                    resideMenuItemInfo.setTitle(menuInfo.getMENUNAME());
                    resideMenuItemInfo.setUserMenuInfo(menuInfo);
                    if (menuInfo.getPARENTCODE().equals("ROOTS")) {
                        resideMenuItemInfos.add(resideMenuItemInfo);
                    } else {
                        if (temp.containsKey(menuInfo.getPARENTCODE())) {
                            temp.get(menuInfo.getPARENTCODE()).add(resideMenuItemInfo);
                        } else {
                            List<ResideMenuItemInfo> sResideMenuItemInfos = new ArrayList<ResideMenuItemInfo>();
                            sResideMenuItemInfos.add(resideMenuItemInfo);
                            temp.put(menuInfo.getPARENTCODE(), sResideMenuItemInfos);
                        }
                    }
                }
            }
            // The second pass attaches to each root the group keyed by the root's MENUCODE. The
            // tree is only two levels deep: a child whose parent is not a root is never attached,
            // and a root without children gets null rather than an empty list. For example, R
            // (ROOTS, code M), C1 (parent M) and C2 (parent X) yield root R with sons [C1], and C2
            // is dropped.
            for (int j = 0; j < resideMenuItemInfos.size(); j++) {
                ResideMenuItemInfo info = resideMenuItemInfos.get(j);
                // Grouping finishes before this lookup, so a child listed before its parent in the
                // input is still attached.
                info.setSonMenuItems(temp.get(info.getUserMenuInfo().getMENUCODE()));
                datas.add(info);
            }
        }

        return datas;
    }

    /**
     * 此方法ID 首页数据刷新和未上传数量刷新公共方法
     *
     * @param powerCode  权限编码
     * @param dataObject 数据对象集合
     * @return 刷新好的对象数组
     */
    @Override
    public List<MainShowInfo> updateMainMenuInfo(String powerCode, Object dataObject) {
        // Stays null unless powerCode matches one of the twelve store-backed branches. Every other
        // code, including those with empty bodies at the end, leaves the stores untouched and
        // returns null instead of a card list. A null powerCode throws at the first equals call.
        List<MainShowInfo> list = null;
        // 防寒防暑
        if (powerCode.equals(Menu.PreventFire)) {
            DBFireInspection db = new DBFireInspection();
            // The write must come before the rebuild. getMainMenuInfo re-queries upload status
            // from the stores, so calling it after updateByList is what makes the new counts show.
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //乘务日报
        else if (powerCode.equals(Menu.CrewReport)) {
            DBCrewReporter db = new DBCrewReporter();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //车内卫生
        else if (powerCode.equals(Menu.CarCleaning)) {
            DBCleanInsideCar db = new DBCleanInsideCar();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //车后卫生
        else if (powerCode.equals(Menu.CarBackCleaning)) {
            DBCleanInsideCar db = new DBCleanInsideCar();
            // Both cleaning codes write through DBCleanInsideCar with no extra argument, unlike
            // the reads in getMainShowInfo, which pass 0 or 1.
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //车外整理
        else if (powerCode.equals(Menu.OutsideTidy)) {
            DBOutSideArrange db = new DBOutSideArrange();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //动车卫生
        else if (powerCode.equals(Menu.CRHHygienic)) {
            DBMobileManage db = new DBMobileManage();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //列车通知
        else if (powerCode.equals(Menu.MsgCommand)) {
            // The update goes through the static DBCommand.updateByList, and the instance created
            // on this line is not kept. MsgCommand and EMSLimit take this same path.
            new DBCommand();
            DBCommand.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //调图通知
        else if (powerCode.equals(Menu.EMSLimit)) {
            new DBCommand();
            DBCommand.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //给水装置
        else if (powerCode.equals(Menu.Boilers)) {
            DBBoiler db = new DBBoiler();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //在途列车
        else if (powerCode.equals(Menu.GuardTrain)) {
            DBTrainInspection db = new DBTrainInspection();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //抹油污
        else if (powerCode.equals(Menu.GreaseStain)) {
            DBClingage db = new DBClingage();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        }
        //上水、备品、中转开水
        else if (powerCode.equals(Menu.MealCleaning)) {
            DBFoodServer db = new DBFoodServer();
            db.updateByList(dataObject);
            list = getMainMenuInfo();
        } else if (powerCode.equals(Menu.PhoneBook)) {
        } else if (powerCode.equals(Menu.AlarmClock)) {
        } else if (powerCode.equals(Menu.ThreeCheck)) {
        } else if (powerCode.equals(Menu.Bedding)) {
        } else if (powerCode.equals(Menu.CrewFoodDestine)) {
        } else if (powerCode.equals(Menu.SRFoodDestine)) {
        } else if (powerCode.equals(Menu.HandoverManage)) {
        } else if (powerCode.equals(Menu.FocusTraveler)) {

        } else if (powerCode.equals(Menu.PassengeRecord)) {

        } else if (powerCode.equals(Menu.RailWayTelegraph)) {

        } else if (powerCode.equals(Menu.Giveaway)) {
        } else if (powerCode.equals(Menu.CarFoodDestine)) {

        } else if (powerCode.equals(Menu.DNClean)) {

        } else if (powerCode.equals(Menu.DWClean)) {
        } else if (powerCode.equals(Menu.ZDClean)) {
        } else if (powerCode.equals(Menu.ZFClean)) {

        } else if (powerCode.equals(Menu.PSZDClean)) {
        } else if (powerCode.equals(Menu.PSCNClean)) {
        } else if (powerCode.equals(Menu.PSWPClean)) {
        } else if (powerCode.equals(Menu.PSCCClean)) {
        } else if (powerCode.equals(Menu.PSZFClean)) {
        } else if (powerCode.equals(Menu.PSCCZDClean)) {
        } else if (powerCode.equals(Menu.PSQUERYClean)) {
        } else if (powerCode.equals(Menu.DCQUERYClean)) {
        }
        // For a store-backed code, the returned list is a freshly built card list whose counts
        // already reflect the write.
        return list;
    }
}
