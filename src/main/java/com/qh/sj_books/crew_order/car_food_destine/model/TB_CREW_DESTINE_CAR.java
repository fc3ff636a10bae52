/*
 * Holds one crew meal order record as plain fields, each with a getter and a setter. Strings start
 * empty and counts start at zero, so a freshly constructed instance returns no nulls. The adapter
 * reads it to build a row. It multiplies YCRS by the sum of ZCCS, WCCS, WACCS and YCCS, adds ZC,
 * WC, WAC and YC, shows only the first ten characters of CCRQ and turns SIGN_STATUS and PJ_STATUS
 * into icons. Implementing Serializable lets an instance be placed in a Bundle or Intent extra.
 */
package com.qh.sj_books.crew_order.car_food_destine.model;

import java.io.Serializable;

/**
 * Every field here is a String or an int, both serializable, so default Java serialization covers
 * the whole record.
 */
public class TB_CREW_DESTINE_CAR implements Serializable {
    private String CAR_ID = "";
    /**
     * 车次
     */
    private String CC = "";
    /**
     * The adapter displays CWQD with every '@' replaced by '-', so "A@B" appears as "A-B".
     */
    private String CWQD = "";
    /**
     * 订单单位编码（原编码-工号）
     */
    private String DDDB_CODE = "";
    /**
     * 订单单位名称（原名称-姓名）
     */
    private String DDDB_NAME = "";
    /**
     * 预测人数
     */
    private int YCRS = 0;
    /**
     * 主餐次数
     */
    private int ZCCS = 0;
    /**
     * 卧餐次数
     */
    private int WCCS = 0;
    /**
     * 卧A次数
     */
    private int WACCS = 0;

    /**
     * 一次性餐盒次数
     */
    private int YCCS = 0;
    /**
     * 出车日期
     */
    private String CCRQ = "";
    /**
     * 制表人（原人员编码-工号）
     */
    private String INSERT_USER = "";
    /**
     * 制表日期
     */
    private String INSERT_DATE = "";
    /**
     * crewsystem-部门编码
     */
    private String INSERT_DEPT_CODE = "";
    /**
     * crewSystem-部门名称
     */
    private String INSERT_DEPT_NAME = "";
    /**
     * 是否签收0未签收  1签收
     */
    private int SIGN_STATUS = 0;

    /**
     * 评价标志0未评价 1已评价
     */
    private int PJ_STATUS = 0;
    /**
     * 评价等级编码
     */
    private String PJ_LEVEL_CODE = "";
    /**
     * 评价等级名称
     */
    private String PJ_LEVEL_NAME = "";
    /**
     * 评价内容
     */
    private String PJ_CONTENT = "";
    /**
     * 保障部门编码
     */
    private String MEAL_DEPT_CODE = "";
    /**
     * 保障部门名称
     */
    private String MEAL_DEPT_NAME = "";
    /**
     * 车厅位置
     */
    private String MEAL_PLACE = "";
    /**
     * 单位负责人（原编码-员工工号）
     */
    private String MEAL_UNIT_MAN_CODE = "";
    /**
     * 单位负责人名字
     */
    private String MEAL_UNIT_MAN_NAME = "";
    /**
     * 签收人
     */
    private String MEAL_UNIT_MAN_SIGN = "";
    /**
     * 签收时间
     */
    private String MEAL_UNIT_MAN_SIGN_DATE = "";
    /**
     * 车间主任编号
     */
    private String LEADER_CODE = "";
    /**
     * 车间主任名称
     */
    private String LEADER_NAME = "";
    /**
     * 评价时间
     */
    private String PJ_DATE = "";
    /**
     * 主餐
     */
    private int ZC = 0;
    /**
     * 卧餐
     */
    private int WC = 0;
    /**
     * 卧A
     */
    private int WAC = 0;
    /**
     * 预餐
     */
    private int YC = 0;

    private int JLJSZQ = 0;
    /**
     * 更新时间
     */
    private String UPDATE_TIME = "";

    public String getCAR_ID() {
        return CAR_ID;
    }

    /**
     * Setters store the argument as given, so passing null replaces the empty-string default with
     * null.
     */
    public void setCAR_ID(String CAR_ID) {
        this.CAR_ID = CAR_ID;
    }

    public String getCC() {
        return CC;
    }

    public void setCC(String CC) {
        this.CC = CC;
    }

    public String getCWQD() {
        return CWQD;
    }

    public void setCWQD(String CWQD) {
        this.CWQD = CWQD;
    }

    public String getDDDB_CODE() {
        return DDDB_CODE;
    }

    public void setDDDB_CODE(String DDDB_CODE) {
        this.DDDB_CODE = DDDB_CODE;
    }

    public String getDDDB_NAME() {
        return DDDB_NAME;
    }

    public void setDDDB_NAME(String DDDB_NAME) {
        this.DDDB_NAME = DDDB_NAME;
    }

    /**
     * YCRS is multiplied, not added, in the adapter's total, so a zero here zeroes the planned
     * part however large the four count fields are.
     */
    public int getYCRS() {
        return YCRS;
    }

    public void setYCRS(int YCRS) {
        this.YCRS = YCRS;
    }

    /**
     * ZCCS, WCCS, WACCS and YCCS are summed before the multiplication; for example 2, 0, 1 and 0
     * with YCRS 5 give 15.
     */
    public int getZCCS() {
        return ZCCS;
    }

    public void setZCCS(int ZCCS) {
        this.ZCCS = ZCCS;
    }

    public int getWCCS() {
        return WCCS;
    }

    public void setWCCS(int WCCS) {
        this.WCCS = WCCS;
    }

    public int getWACCS() {
        return WACCS;
    }

    public void setWACCS(int WACCS) {
        this.WACCS = WACCS;
    }

    /**
     * CCRQ is expected to start with a ten-character date, since the adapter shows
     * substring(0,10); a shorter value makes that call throw.
     */
    public String getCCRQ() {
        return CCRQ;
    }

    public void setCCRQ(String CCRQ) {
        this.CCRQ = CCRQ;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }

    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }

    /**
     * The adapter shows the sign icon only for exactly 1; 0 and any other value hide it.
     */
    public int getSIGN_STATUS() {
        return SIGN_STATUS;
    }

    public void setSIGN_STATUS(int SIGN_STATUS) {
        this.SIGN_STATUS = SIGN_STATUS;
    }

    public String getPJ_LEVEL_CODE() {
        return PJ_LEVEL_CODE;
    }

    public void setPJ_LEVEL_CODE(String PJ_LEVEL_CODE) {
        this.PJ_LEVEL_CODE = PJ_LEVEL_CODE;
    }

    public String getPJ_LEVEL_NAME() {
        return PJ_LEVEL_NAME;
    }

    public void setPJ_LEVEL_NAME(String PJ_LEVEL_NAME) {
        this.PJ_LEVEL_NAME = PJ_LEVEL_NAME;
    }

    public String getPJ_CONTENT() {
        return PJ_CONTENT;
    }

    public void setPJ_CONTENT(String PJ_CONTENT) {
        this.PJ_CONTENT = PJ_CONTENT;
    }

    /**
     * PJ_STATUS follows the same rule as SIGN_STATUS: only 1 shows the review icon.
     */
    public int getPJ_STATUS() {
        return PJ_STATUS;
    }

    public void setPJ_STATUS(int PJ_STATUS) {
        this.PJ_STATUS = PJ_STATUS;
    }

    public String getMEAL_DEPT_CODE() {
        return MEAL_DEPT_CODE;
    }

    public void setMEAL_DEPT_CODE(String MEAL_DEPT_CODE) {
        this.MEAL_DEPT_CODE = MEAL_DEPT_CODE;
    }

    public String getMEAL_DEPT_NAME() {
        return MEAL_DEPT_NAME;
    }

    public void setMEAL_DEPT_NAME(String MEAL_DEPT_NAME) {
        this.MEAL_DEPT_NAME = MEAL_DEPT_NAME;
    }

    public String getMEAL_PLACE() {
        return MEAL_PLACE;
    }

    public void setMEAL_PLACE(String MEAL_PLACE) {
        this.MEAL_PLACE = MEAL_PLACE;
    }

    public String getMEAL_UNIT_MAN_CODE() {
        return MEAL_UNIT_MAN_CODE;
    }

    public void setMEAL_UNIT_MAN_CODE(String MEAL_UNIT_MAN_CODE) {
        this.MEAL_UNIT_MAN_CODE = MEAL_UNIT_MAN_CODE;
    }

    public String getMEAL_UNIT_MAN_NAME() {
        return MEAL_UNIT_MAN_NAME;
    }

    public void setMEAL_UNIT_MAN_NAME(String MEAL_UNIT_MAN_NAME) {
        this.MEAL_UNIT_MAN_NAME = MEAL_UNIT_MAN_NAME;
    }

    public String getMEAL_UNIT_MAN_SIGN() {
        return MEAL_UNIT_MAN_SIGN;
    }

    public void setMEAL_UNIT_MAN_SIGN(String MEAL_UNIT_MAN_SIGN) {
        this.MEAL_UNIT_MAN_SIGN = MEAL_UNIT_MAN_SIGN;
    }

    public String getMEAL_UNIT_MAN_SIGN_DATE() {
        return MEAL_UNIT_MAN_SIGN_DATE;
    }

    public void setMEAL_UNIT_MAN_SIGN_DATE(String MEAL_UNIT_MAN_SIGN_DATE) {
        this.MEAL_UNIT_MAN_SIGN_DATE = MEAL_UNIT_MAN_SIGN_DATE;
    }

    public String getLEADER_CODE() {
        return LEADER_CODE;
    }

    public void setLEADER_CODE(String LEADER_CODE) {
        this.LEADER_CODE = LEADER_CODE;
    }

    public String getLEADER_NAME() {
        return LEADER_NAME;
    }

    public void setLEADER_NAME(String LEADER_NAME) {
        this.LEADER_NAME = LEADER_NAME;
    }

    public String getPJ_DATE() {
        return PJ_DATE;
    }

    public void setPJ_DATE(String PJ_DATE) {
        this.PJ_DATE = PJ_DATE;
    }

    /**
     * ZC, WC, WAC and YC are added straight onto the product, so a product of 15 with these at 1,
     * 1, 0 and 0 shows 17.
     */
    public int getZC() {
        return ZC;
    }

    public void setZC(int ZC) {
        this.ZC = ZC;
    }

    /**
     * WC is one of the four extra quantities, not to be confused with WCCS, which is summed into
     * the multiplied counts.
     */
    public int getWC() {
        return WC;
    }

    public void setWC(int WC) {
        this.WC = WC;
    }

    public int getWAC() {
        return WAC;
    }

    public void setWAC(int WAC) {
        this.WAC = WAC;
    }

    /**
     * YC counts toward the total, but the adapter's separate YC icon depends on the detail list,
     * not on this value.
     */
    public int getYC() {
        return YC;
    }

    public void setYC(int YC) {
        this.YC = YC;
    }

    public int getJLJSZQ() {
        return JLJSZQ;
    }

    public void setJLJSZQ(int JLJSZQ) {
        this.JLJSZQ = JLJSZQ;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    /**
     * UPDATE_TIME, like the other date-like fields, is kept as a plain String with no parsing or
     * format check here.
     */
    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    /**
     * YCCS sits at the end of the accessor list but is summed with ZCCS, WCCS and WACCS in the
     * adapter's planned figure.
     */
    public int getYCCS() {
        return YCCS;
    }

    public void setYCCS(int YCCS) {
        this.YCCS = YCCS;
    }
}
